package com.solmebex.freebitcoin.mining.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solmebex.freebitcoin.mining.AppTestBase;
import com.solmebex.freebitcoin.mining.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class LeaderboardFragmentTest extends AppTestBase {

    @Test
    public void rowsShowUsersHighestBalanceFirst() throws Exception {
        // far above what other tests' users earn, so these lead the board
        credit(signIn("Low"), "0.01");
        credit(signIn("Top"), "0.03");
        credit(signIn("Mid"), "0.02");
        RecyclerView list = tab(R.id.navigation_leaderboard, LeaderboardFragment.class).binding.recyclerViewLeaderboard;
        waitFor(() -> list.getChildCount() >= 3);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            rows.append(((TextView) row.getChildAt(1)).getText()).append(' ').append(((TextView) row.getChildAt(2)).getText()).append(',');
        }
        assertEquals("Top 0.03,Mid 0.02,Low 0.01,", rows.toString());
    }
}
