/*
 * Tests the Spin screen reached from Home. open() taps Home's earn-more tile and fixes the wheel's
 * pick. spinTo() then taps spin, idles through the interstitial and the turn, and returns the
 * alert with the expected title. The tests check a paying segment's credit and countdown, a claim
 * refused under a wrong Constants.SECRET_KEY, leaving while the ad is pending, and an empty
 * segment.
 */
package com.solmebex.freebitcoin.mining.fragments;

import android.app.Dialog;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.solmebex.freebitcoin.mining.AppTestBase;
import com.solmebex.freebitcoin.mining.R;
import com.solmebex.freebitcoin.mining.main.MainActivity;
import com.solmebex.freebitcoin.mining.utils.Constants;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class SpinFragmentTest extends AppTestBase {

    /**
     * Set by open(). Every later view lookup goes through it, so open() or spinTo() must run
     * first.
     */
    private MainActivity activity;

    /** Opens Spin from Home's "earn more" and makes its random pick the segment. */
    private void open(int segment) throws Exception {
        HomeFragment home = HomeFragmentTest.launch();
        activity = (MainActivity) home.getActivity();
        home.binding.layoutEarnMore.performClick();
        idleFor(10);
        SpinFragment spin = (SpinFragment) HomeFragmentTest.shown(activity);
        // With one element, any index drawn from this array gives the segment, so the outcome is
        // fixed.
        spin.spin_random_index = new int[]{segment};
        HomeFragmentTest.ready(spin);
    }

    /** Opens Spin at the segment, spins; gives the dialog. */
    private Dialog spinTo(int segment, String title) throws Exception {
        open(segment);
        activity.findViewById(R.id.button_spin_claim_more_bitcoin).performClick();
        idleFor(4000); // the interstitial
        idleFor(2000 + 1000 + 8 * 45); // spinrotate, then the turn to the segment
        // Checks the turn is over before the result alert is looked up.
        assertTrue(activity.findViewById(R.id.imageView_spin).getAnimation().hasEnded());
        return alert(title);
    }

    @Test
    public void rewardSegmentCreditsItsAmountAndBackReturns() throws Exception {
        String id = signIn("Sam");
        Dialog reward = spinTo(2, "Congratulations");
        assertEquals("You have rewarded\n0.0000002 Bitcoin Miner.", text(reward, R.id.dialog_content));
        reward.findViewById(R.id.button_success).performClick();
        alert("SUCCESS");
        assertEquals("0.0000002", balance(id));
        TextView button = (TextView) activity.findViewById(R.id.button_spin_claim_more_bitcoin);
        // The countdown may first read 02:00 or 01:59. A second later it must read 01:5x, for
        // example 02:00 then 01:59, so it counts down from about two minutes.
        waitFor(() -> button.getText().toString().matches("0[12]:\\d\\d"));
        idleFor(1000);
        assertTrue(button.getText().toString().matches("01:5\\d"));
        activity.findViewById(R.id.imageView_spin_back).performClick();
        idleFor(10);
        assertTrue(HomeFragmentTest.shown(activity) instanceof HomeFragment);
    }

    @Test
    public void refusedClaimKeepsTheWait() throws Exception {
        signIn("Rex");
        Dialog reward = spinTo(3, "Congratulations");
        // Constants.SECRET_KEY is static and shared by all tests, so the finally puts the usual
        // value back even when the click or the ERROR alert check throws.
        Constants.SECRET_KEY = "WRONG_KEY";
        try {
            reward.findViewById(R.id.button_success).performClick();
            alert("ERROR").findViewById(R.id.button_cancel).performClick();
        } finally {
            Constants.SECRET_KEY = "YOUR_SECRET_KEY";
        }
        // Kept so the check below can show that the next tap left the wheel's animation as it was.
        Animation turned = activity.findViewById(R.id.imageView_spin).getAnimation();
        idleFor(10000); // the next ad loads
        activity.findViewById(R.id.button_spin_claim_more_bitcoin).performClick();
        idleFor(4000);
        // Same object: the tap after the refused claim started no new turn.
        assertSame(turned, activity.findViewById(R.id.imageView_spin).getAnimation());
    }

    @Test
    public void leavingBeforeTheAdAnswersIsSafe() throws Exception {
        signIn("Lea");
        open(1);
        View button = activity.findViewById(R.id.button_spin_claim_more_bitcoin);
        button.performClick();
        idleFor(4000); // the ad shows and the wheel turns
        // A second tap while the first spin's ad and turn are under way, then leaving at once.
        button.performClick();
        activity.findViewById(R.id.imageView_spin_back).performClick();
        idleFor(4000); // the next ad is not loaded yet: its failure comes after Spin is gone
        assertTrue(HomeFragmentTest.shown(activity) instanceof HomeFragment);
    }

    @Test
    public void emptySegmentSaysTryAgain() throws Exception {
        String id = signIn("Una");
        assertEquals("You may try it again", text(spinTo(8, "Oops!"), R.id.dialog_content));
        // The empty segment leaves the new user's balance at "0".
        assertEquals("0", balance(id));
    }
}
