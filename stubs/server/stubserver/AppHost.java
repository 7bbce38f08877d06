/*
 * Stand-in for the phone that hosts the app, not a test: starts the replacement server
 * (StubServer.main, port from -Dport, default 8080), points the app's URL settings at it, lets
 * Robolectric create MyApplication from the manifest, launches the manifest's launcher activity
 * and prints what that first screen shows. Run: mvn -q test -Dtest=AppHost
 */
package stubserver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solmebex.freebitcoin.mining.main.MyApplication;
import com.solmebex.freebitcoin.mining.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void start() throws Exception {
        String port = System.getProperty("port", "8080");
        StubServer.main(new String[]{port});
        Constants.BASE_URL = Constants.PRICE_URL = "http://127.0.0.1:" + port + "/";
        Context context = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + MyApplication.getmInstance().getClass().getName());
        // an installed app is signed; FacebookUtils reads the signature
        Shadows.shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).signatures =
                new Signature[]{new Signature("0123456789abcdef")};
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Launcher: " + launcher.getName());
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "");
    }

    /**
     * A phone draws the screen, but here the first screen is printed as a view tree, and an
     * invisible or gone view is left out with all its children.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String description = view.getContentDescription() != null ? " (" + view.getContentDescription() + ")" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text + description);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
