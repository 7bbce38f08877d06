/*
 * Base for app tests run under Robolectric. Before each test it makes sure a stub server is
 * running and points the app's base and price URLs at it. It also gives each test the application
 * and its StoreUserData. Helpers use the app's own API client against that server to sign users
 * in, credit them and read balances. Others drive the main looper so that posted callbacks and
 * delayed timers run. waitFor polls a condition for up to ten seconds, and tab and alert build on
 * it.
 */
package com.solmebex.freebitcoin.mining;

import android.app.Application;
import android.app.Dialog;
import android.content.pm.Signature;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.solmebex.freebitcoin.mining.main.MainActivity;
import com.solmebex.freebitcoin.mining.utils.AndroidUtils;
import com.solmebex.freebitcoin.mining.utils.Constants;
import com.solmebex.freebitcoin.mining.utils.StoreUserData;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** Runs the app under Robolectric against one in-process stub server. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * The field is static, so the first test starts the server and later tests reuse it rather
     * than starting another.
     */
    private static StubServer server;
    protected Application app;
    protected StoreUserData store;

    @Before
    public void pointAtServer() {
        if (server == null) {
            server = StubServer.start(0);
        }
        // Both URLs point at the stub, so the app's API calls and price lookups reach it instead
        // of the network.
        Constants.BASE_URL = Constants.PRICE_URL = server.url();
        app = RuntimeEnvironment.getApplication();
        store = new StoreUserData(app);
        // an installed app is signed; FacebookUtils reads the signature
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("0123456789abcdef")};
    }

    /** Logs a new user in on the server and stores it as LoginActivity does; gives the user id. */
    protected String signIn(String name) throws Exception {
        // The email and image are derived from the name. The third argument appends
        // System.nanoTime so every call differs; for example, "Ada" at 123 sends "Ada123". The
        // "data" object of the reply supplies the fields stored below.
        JSONObject user = new JSONObject(AndroidUtils.callAPI().login(name, name + "@mail.example",
                name + System.nanoTime(), "g", "http://img.example/" + name).execute().body().string()).getJSONObject("data");
        store.setString(Constants.USER_ID, user.getString("user_id"));
        store.setString(Constants.USER_NAME, user.getString("name"));
        store.setString(Constants.USER_IMAGE, user.getString("image"));
        store.setString(Constants.USER_BALANCE, user.getString("balance"));
        return user.getString("user_id");
    }

    /** Credits a user on the server through the app's own signed call. */
    protected static void credit(String userId, String amount) throws Exception {
        // A fresh transaction id, plus a signature over the user id, amount and that id, go with
        // the credit. The response body is never read.
        String txn = AndroidUtils.getTXNID(userId);
        AndroidUtils.callAPI().addBitcoin(userId, amount, txn, AndroidUtils.getSignature(userId, amount, txn)).execute();
    }

    protected static String balance(String userId) throws Exception {
        // Returns the raw response body as the balance text, which tests compare to strings such
        // as "0".
        return AndroidUtils.callAPI().getBalance(userId).execute().body().string();
    }

    /** Runs the main looper (server answers arrive there) until the condition holds. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // The deadline is ten seconds. Each round sleeps 10 ms so network threads can post their
        // answers, then idles the main looper to run what they posted.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Opens MainActivity, taps this bottom-navigation item and gives the fragment it shows. */
    protected static <T extends Fragment> T tab(int item, Class<T> type) throws Exception {
        // setup() takes the activity through create, start and resume before the navigation item
        // is clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(item).performClick();
        // The fragment swap need not be immediate, so the loop waits until the container holds a
        // fragment of the wanted type.
        waitFor(() -> type.isInstance(main.getSupportFragmentManager().findFragmentById(R.id.frame_container)));
        return type.cast(main.getSupportFragmentManager().findFragmentById(R.id.frame_container));
    }

    protected static void idleFor(long millis) {
        // idleFor advances the looper clock, so delayed posts due within the span run without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits for an app dialog (dialog_alert) with this title to show. */
    protected static Dialog alert(final String title) throws Exception {
        waitFor(() -> {
            // The latest dialog is re-read each round because a newer one may replace it. Only
            // dialogs that have a dialog_title view with the matching text count.
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.dialog_title) != null
                    && title.equals(text(d, R.id.dialog_title));
        });
        return ShadowDialog.getLatestDialog();
    }

    protected static String text(Dialog dialog, int id) {
        // Assumes the view with this id is a TextView; any other view type fails the cast.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
