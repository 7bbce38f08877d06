/*
 * Checks the list screens. Users credited large amounts must lead the leaderboard in balance
 * order, each row showing name then balance. The leaderboard and history fragments must also close
 * their progress dialog when the activity is torn down while they are still loading.
 */
package com.solmebex.freebitcoin.mining.fragments;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solmebex.freebitcoin.mining.AppTestBase;
import com.solmebex.freebitcoin.mining.R;
import com.solmebex.freebitcoin.mining.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LeaderboardFragmentTest extends AppTestBase {

    @Test
    public void rowsShowUsersHighestBalanceFirst() throws Exception {
        // far above what other tests' users earn, so these lead the board
        credit(signIn("Low"), "0.01");
        // Credits are given out of order, so the expected result shows sorting by balance and not
        // insertion order.
        credit(signIn("Top"), "0.03");
        credit(signIn("Mid"), "0.02");
        RecyclerView list = tab(R.id.navigation_leaderboard, LeaderboardFragment.class).binding.recyclerViewLeaderboard;
        // At least three rows must be bound, but only the first three are read.
        waitFor(() -> list.getChildCount() >= 3);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            // Row child 1 is the name and child 2 the balance, which shows as credited, for
            // example "0.03".
            rows.append(((TextView) row.getChildAt(1)).getText()).append(' ').append(((TextView) row.getChildAt(2)).getText()).append(',');
        }
        assertEquals("Top 0.03,Mid 0.02,Low 0.01,", rows.toString());
    }

    @Test
    public void leavingWhileAListLoadsEndsItsProgress() throws Exception {
        signIn("Lou");
        for (Fragment list : new Fragment[]{new LeaderboardFragment(), new HistoryFragment()}) {
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
            // commitNow swaps the fragment in synchronously, so its load, and with it the progress
            // dialog, starts before the next line.
            main.get().getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, list).commitNow();
            Dialog progress = ShadowDialog.getLatestDialog();
            assertTrue(progress.isShowing());
            // The looper is not idled first, so the server answer has not been delivered. The
            // dialog can only close through the teardown itself.
            main.pause().stop().destroy();
            assertFalse(list.getClass().getName(), progress.isShowing());
        }
    }
}
