/*
 * Checks the invite tab for a signed-in user. The code shown beside the copy icon must be the user
 * id. The invite button must share text containing that id, and the copy icon must put the id on
 * the clipboard.
 */
package com.solmebex.freebitcoin.mining.fragments;

import android.content.ClipboardManager;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solmebex.freebitcoin.mining.AppTestBase;
import com.solmebex.freebitcoin.mining.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InviteFragmentTest extends AppTestBase {

    @Test
    public void showsSharesAndCopiesTheUserIdAsCode() throws Exception {
        String id = signIn("Ivy");
        InviteFragment invite = tab(R.id.navigation_invite, InviteFragment.class);
        // The code's TextView is found as the first child of the copy icon's parent, so this
        // depends on that layout order.
        assertEquals(id, ((TextView) ((ViewGroup) invite.binding.imageViewInviteCopy.getParent()).getChildAt(0)).getText().toString());
        invite.binding.buttonInviteFriends.performClick();
        Intent sent = shadowOf(invite.getActivity()).getNextStartedActivity();
        // Accepts the share intent whether it is sent directly or wrapped in a chooser; in the
        // latter case it is unwrapped from EXTRA_INTENT.
        if (Intent.ACTION_CHOOSER.equals(sent.getAction())) {
            sent = sent.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // (?s) lets the dot cross line breaks, and \b keeps the id from matching inside a longer
        // token. For example, id 12 would not match text that holds only 123.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).matches("(?s).*\\b" + id + "\\b.*"));
        invite.binding.imageViewInviteCopy.performClick();
        assertEquals(id, app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
    }
}
