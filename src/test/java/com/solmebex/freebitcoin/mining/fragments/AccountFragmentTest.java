/*
 * Drives the account tab as a signed-in user. It must show the stored name and a loaded avatar. It
 * must start a mail intent to the feedback address and a market details intent for this package.
 * On sign-out it must clear the stored user id, start LoginActivity and finish the main activity.
 */
package com.solmebex.freebitcoin.mining.fragments;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmebex.freebitcoin.mining.AppTestBase;
import com.solmebex.freebitcoin.mining.R;
import com.solmebex.freebitcoin.mining.main.LoginActivity;
import com.solmebex.freebitcoin.mining.utils.Constants;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountFragmentTest extends AppTestBase {

    @Test
    public void showsUserStartsFeedbackAndRateAndSignsOut() throws Exception {
        signIn("Ada");
        AccountFragment account = tab(R.id.navigation_account, AccountFragment.class);
        Activity main = account.getActivity();
        ViewGroup root = (ViewGroup) account.getView();
        // Children are read by position, index 0 the avatar and 1 the name, so reordering the
        // layout's top-level views breaks these lines.
        assertEquals("Ada", ((TextView) root.getChildAt(1)).getText().toString());
        assertNotNull(((ImageView) root.getChildAt(0)).getDrawable());
        account.binding.layoutFeedback.performClick();
        // getNextStartedActivity removes the recorded intent, so each click is checked against its
        // own intent.
        Intent mail = shadowOf(main).getNextStartedActivity();
        // Joining action and data into one string shows both in a single failure message.
        assertEquals(Intent.ACTION_SENDTO + " mailto:" + Constants.FEEDBACK_EMAIL, mail.getAction() + " " + mail.getDataString());
        account.binding.layoutRateus.performClick();
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " market://details?id=" + app.getPackageName(), rate.getAction() + " " + rate.getDataString());
        account.binding.layoutSignout.performClick();
        // A cleared key reads back as the store's default for missing strings.
        assertEquals("", store.getString(Constants.USER_ID));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
