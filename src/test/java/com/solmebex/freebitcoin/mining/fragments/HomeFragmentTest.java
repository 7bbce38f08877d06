/*
 * Exercises the home tab's claim flow against the stub server. Prices and balance load first. A
 * claim shows a progress dialog, then a dialog titled by the outcome, and a confirmed reward
 * reaches the server and starts a countdown on the button. Other cases cover a signature the
 * server refuses and a stored click date that cannot be parsed. Helpers reach the fragment's
 * fields directly or by reflection, and they advance the looper clock past the app's delays.
 */
package com.solmebex.freebitcoin.mining.fragments;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.solmebex.freebitcoin.mining.AppTestBase;
import com.solmebex.freebitcoin.mining.R;
import com.solmebex.freebitcoin.mining.main.MainActivity;
import com.solmebex.freebitcoin.mining.utils.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Properties;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class HomeFragmentTest extends AppTestBase {

    static Fragment shown(MainActivity activity) {
        // launch casts this result, so the fragment shown right after MainActivity's setup must be
        // the HomeFragment.
        return activity.getSupportFragmentManager().findFragmentById(activity.binding.frameContainer.getId());
    }

    static HomeFragment launch() {
        return (HomeFragment) shown(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    /** Waits until the fragment has the server date and its button is free. */
    static void ready(Fragment fragment) throws Exception {
        // isDisabled is private, so it is read by reflection; renaming that field breaks every
        // test here.
        Field disabled = fragment.getClass().getDeclaredField("isDisabled");
        disabled.setAccessible(true);
        waitFor(() -> !disabled.getBoolean(fragment));
    }

    private static Dialog claim(HomeFragment home, String title) throws Exception {
        home.binding.buttonHomeClaimFreeBitcoin.performClick();
        // The latest dialog right after the click must be the progress one, recognised by its
        // imageView_progress view.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing() && progress.findViewById(R.id.imageView_progress) != null);
        // Four seconds of looper time carry the flow past the progress stage before the outcome
        // dialog is awaited.
        idleFor(4000);
        return alert(title);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void showsPricesAndClaimsThenCountsDown() throws Exception {
        String id = signIn("Hal");
        HomeFragment home = launch();
        Properties rates = new Properties();
        // Expected prices come from the rates.properties resource beside StubServer rather than
        // being written here.
        rates.load(StubServer.class.getResourceAsStream("rates.properties"));
        waitFor(() -> text(home.binding.textViewHomeRupee).equals(rates.getProperty("INR"))
                && text(home.binding.textViewHomeDollor).equals(rates.getProperty("USD"))
                && text(home.binding.textViewHomeEuro).equals(rates.getProperty("EUR")));
        assertEquals("0", text(home.binding.textViewHomeBalance));
        ready(home);
        // Clicking button_success on the "Congratulations" dialog sends the claim. The "SUCCESS"
        // dialog then confirms the server accepted it.
        claim(home, "Congratulations").findViewById(R.id.button_success).performClick();
        alert("SUCCESS");
        // After one claim the balance reads 0.0000005, and the button's label turns into an mm:ss
        // countdown.
        waitFor(() -> text(home.binding.textViewHomeBalance).equals("0.0000005")
                && text(home.binding.buttonHomeClaimFreeBitcoin).matches("\\d\\d:\\d\\d"));
        assertEquals("0.0000005", balance(id));
        // at once again: the ad shown for the first claim has no successor loaded yet
        claim(home, "Oops!");
        // The pattern accepts 01:50 to 01:59, so the wait started by the first claim must still be
        // under two minutes.
        assertTrue(text(home.binding.buttonHomeClaimFreeBitcoin).matches("01:5\\d"));
        // closing the try-again dialog keeps the wait: the next ad, once loaded, offers no reward
        ShadowDialog.getLatestDialog().findViewById(R.id.button_cancel).performClick();
        // Ten seconds of clock time let the next ad load. The later click, followed by four more
        // seconds, must leave no dialog showing.
        idleFor(10000);
        home.binding.buttonHomeClaimFreeBitcoin.performClick();
        idleFor(4000);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void refusedSignatureShowsServerError() throws Exception {
        String id = signIn("Eve");
        HomeFragment home = launch();
        ready(home);
        // With the wrong key, the app's signature no longer matches and the server answers
        // "Invalid signature". Constants is static and shared by all tests, so the finally block
        // restores the key.
        Constants.SECRET_KEY = "WRONG_KEY";
        try {
            claim(home, "Congratulations").findViewById(R.id.button_success).performClick();
            assertEquals("Invalid signature", text(alert("ERROR"), R.id.dialog_content));
        } finally {
            Constants.SECRET_KEY = "YOUR_SECRET_KEY";
        }
        // The refused credit must leave the server balance unchanged.
        assertEquals("0", balance(id));
    }

    @Test
    public void unparseableClickDateLeavesClaimFree() throws Exception {
        signIn("Ida");
        // A click date that does not parse must not block the claim: the button keeps its idle
        // label and the claim still goes through.
        store.setString(Constants.CLICKED_DATE, "yesterday");
        HomeFragment home = launch();
        ready(home);
        assertEquals("Claim free bitcoin", text(home.binding.buttonHomeClaimFreeBitcoin));
        claim(home, "Congratulations");
    }
}
