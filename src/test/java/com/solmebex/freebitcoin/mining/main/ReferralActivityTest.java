/*
 * Tests the invite-code screen: a blank code, skipping, a valid code from another user, and
 * refused codes. redeem() types a code, taps Redeem, waits for the resulting SweetAlert past its
 * progress state, and checks its type and text. R here is the SweetAlert library's, which is why
 * the snackbar id is spelled out in full.
 */
package com.solmebex.freebitcoin.mining.main;

import android.app.Dialog;
import android.widget.TextView;

import com.solmebex.freebitcoin.mining.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.R;
import cn.pedant.SweetAlert.SweetAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReferralActivityTest extends AppTestBase {

    private ReferralActivity launch() {
        return Robolectric.buildActivity(ReferralActivity.class).setup().get();
    }

    /** Types the code, taps Redeem and waits for the answer's alert. */
    private static SweetAlertDialog redeem(ReferralActivity activity, String code, int type, String msg) throws Exception {
        // Kept so the wait needs a new dialog. Without it, the second redeem() in a test would
        // accept the previous alert.
        Dialog before = ShadowDialog.getLatestDialog();
        activity.binding.editTextReferralCode.setText(code);
        activity.binding.buttonReferralRedeemNow.performClick();
        // A progress-type alert does not end the wait.
        waitFor(() -> ShadowDialog.getLatestDialog() != before
                && ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlerType() != SweetAlertDialog.PROGRESS_TYPE);
        SweetAlertDialog alert = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(type, alert.getAlerType());
        assertEquals(msg, ((TextView) alert.findViewById(R.id.content_text)).getText().toString());
        // While the answer's alert is up, no other screen has been started.
        assertNull(shadowOf(activity).peekNextStartedActivity());
        return alert;
    }

    @Test
    public void emptyCodeAsksForCodeAndSkipOpensMain() throws Exception {
        signIn("Skip");
        ReferralActivity activity = launch();
        activity.binding.buttonReferralRedeemNow.performClick();
        idleFor(10);
        TextView snackbar = activity.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals("Enter Invite Code", snackbar.getText().toString());
        assertNull(shadowOf(activity).peekNextStartedActivity());
        // Skip opens MainActivity and finishes this activity even without a code.
        activity.binding.butonReferralSkip.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anotherUsersCodeCreditsThemThenOpensMain() throws Exception {
        // Owner signs in only to get an id to use as the code. Newbie, signed in after, redeems
        // it.
        String owner = signIn("Owner");
        signIn("Newbie");
        ReferralActivity activity = launch();
        // Confirming the success alert is what opens MainActivity, since redeem() checked that
        // nothing had started before.
        redeem(activity, owner, SweetAlertDialog.SUCCESS_TYPE, "Invite code applied: Owner got 0.000001 BTC")
                .findViewById(R.id.confirm_button).performClick();
        assertEquals("0.000001", balance(owner));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedCodesShowServerMsg() throws Exception {
        String own = signIn("Self");
        ReferralActivity activity = launch();
        redeem(activity, own, SweetAlertDialog.ERROR_TYPE, "You can't use your own invite code");
        // The same activity is reused, and redeem() waits for a dialog other than the own-code
        // alert.
        redeem(activity, "no-such-code", SweetAlertDialog.ERROR_TYPE, "Invalid invite code");
    }
}
