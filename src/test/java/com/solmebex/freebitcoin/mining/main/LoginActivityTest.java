/*
 * Tests sign-in from the launcher screen. launch() checks that the package's launch Intent names
 * LoginActivity and starts it. answer() taps the Facebook or Google image and feeds the started
 * sign-in Intent a result, as the picker would. nextScreen() waits for the screen that
 * LoginActivity opens next. The Facebook side runs through the SDK stubs, whose LoginManager turns
 * the result Intent's extras into a token.
 */
package com.solmebex.freebitcoin.mining.main;

import android.app.Activity;
import android.content.Intent;

import com.solmebex.freebitcoin.mining.AppTestBase;
import com.solmebex.freebitcoin.mining.R;
import com.solmebex.freebitcoin.mining.utils.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTestBase {

    private LoginActivity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoginActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, launcher).setup().get();
    }

    /** Taps an image, then answers the sign-in Intent it started as the account picker would. */
    private Intent answer(LoginActivity activity, int resultCode, Intent result, boolean facebook) {
        (facebook ? activity.binding.imageViewFacebook : activity.binding.imageViewGoogle).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // startActivityForResult is also recorded as a plain start. Taking it off here leaves
        // nextScreen() to see only the screen opened after sign-in.
        shadowOf(activity).getNextStartedActivity();
        // Robolectric hands the result to onActivityResult with the request code the Intent was
        // started with, which is 0xface for the Facebook stub.
        shadowOf(activity).receiveResult(started.intent, resultCode, result);
        return started.intent;
    }

    private Class<?> nextScreen(LoginActivity activity) throws Exception {
        // The next start may follow queued work, such as the Graph stub's posted answer, so this
        // polls.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return Class.forName(shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void launcherStartsWithTheApplication() {
        launch();
        assertTrue(app instanceof MyApplication);
        assertNotNull(MyApplication.getmInstance().interstitialAdMobModel);
    }

    @Test
    public void facebookLoginSignsUpNewUserThenKnowsThem() throws Exception {
        // A fresh id each run keeps the first sign-in a new user. Reusing the same Intent on the
        // second launch makes it a known user.
        Intent user = new Intent().putExtra("id", "fb-" + System.nanoTime()).putExtra("name", "Ann").putExtra("email", "ann@mail.example");
        LoginActivity first = launch();
        // The stub LoginManager puts the requested read permissions into the started Intent's
        // "permissions" extra.
        assertEquals(Arrays.asList("public_profile", "email", "user_friends"),
                answer(first, Activity.RESULT_OK, user, true).getStringArrayListExtra("permissions"));
        assertEquals(ReferralActivity.class, nextScreen(first));
        assertEquals("Ann ann@mail.example", store.getString(Constants.USER_NAME) + " " + store.getString(Constants.USER_EMAIL));
        LoginActivity second = launch();
        answer(second, Activity.RESULT_OK, user, true);
        assertEquals(MainActivity.class, nextScreen(second));
    }

    @Test
    public void facebookTokenWithoutUserShowsError() throws Exception {
        LoginActivity activity = launch();
        // An empty RESULT_OK Intent makes the stub build a token with no user id. Its me request
        // then answers null, and the alert must carry the Facebook error text.
        answer(activity, Activity.RESULT_OK, new Intent(), true);
        waitFor(() -> ShadowAlertDialog.getLatestDialog() instanceof SweetAlertDialog);
        assertEquals(activity.getString(R.string.alert_facebook_error),
                ((android.widget.TextView) ShadowAlertDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.content_text)).getText().toString());
    }

    @Test
    public void googleLoginOpensReferralForNewUser() throws Exception {
        LoginActivity activity = launch();
        answer(activity, Activity.RESULT_OK, new Intent().putExtra("id", "g-" + System.nanoTime())
                .putExtra("display_name", "Bo").putExtra("email", "bo@mail.example"), false);
        assertEquals(ReferralActivity.class, nextScreen(activity));
        assertEquals("bo@mail.example", store.getString(Constants.USER_EMAIL));
    }

    @Test
    public void googleFailureLogsNobodyIn() throws Exception {
        LoginActivity activity = launch();
        answer(activity, Activity.RESULT_CANCELED, new Intent().putExtra("status_code", 12501), false);
        // Real time for work off the main thread to post back, then the looper is idled, before
        // checking that nothing started.
        Thread.sleep(300);
        idleFor(100);
        assertNull(shadowOf(activity).peekNextStartedActivity());
        assertEquals("", store.getString(Constants.USER_ID));
    }
}
