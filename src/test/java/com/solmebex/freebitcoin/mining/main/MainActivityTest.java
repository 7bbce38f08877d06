/*
 * Tests MainActivity's bottom navigation and what its resume and restarts do. The first test taps
 * each item and finds the fragment in the frame container. The second waits for the stored balance
 * and server date, then restarts the activity and expects the rating alert only after the third
 * start.
 */
package com.solmebex.freebitcoin.mining.main;

import android.support.v4.app.Fragment;

import com.solmebex.freebitcoin.mining.AppTestBase;
import com.solmebex.freebitcoin.mining.R;
import com.solmebex.freebitcoin.mining.fragments.AccountFragment;
import com.solmebex.freebitcoin.mining.fragments.HomeFragment;
import com.solmebex.freebitcoin.mining.fragments.InviteFragment;
import com.solmebex.freebitcoin.mining.fragments.LeaderboardFragment;
import com.solmebex.freebitcoin.mining.fragments.WalletFragment;
import com.solmebex.freebitcoin.mining.utils.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MainActivityTest extends AppTestBase {

    @Test
    public void navigationShowsEachFragment() throws Exception {
        signIn("Nav");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Parallel arrays: items[i] must show shown[i]. Home comes last, so the loop also checks
        // returning to the first screen.
        int[] items = {R.id.navigation_wallet, R.id.navigation_invite, R.id.navigation_leaderboard,
                R.id.navigation_account, R.id.navigation_home};
        Class<?>[] shown = {WalletFragment.class, InviteFragment.class, LeaderboardFragment.class,
                AccountFragment.class, HomeFragment.class};
        assertTrue(shownIn(activity) instanceof HomeFragment);
        for (int i = 0; i < items.length; i++) {
            activity.binding.navigation.findViewById(items[i]).performClick();
            idleFor(10);
            Fragment fragment = shownIn(activity);
            assertEquals(shown[i], fragment.getClass());
            assertTrue(fragment.isVisible());
        }
    }

    private static Fragment shownIn(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(activity.binding.frameContainer.getId());
    }

    @Test
    public void resumeStoresServerBalanceAndDateRatingDialogOnThirdStart() throws Exception {
        credit(signIn("Rate"), "0.00001");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Waits until the credited 0.00001 is stored as the balance and a server date has been
        // stored.
        waitFor(() -> "0.00001".equals(store.getString(Constants.USER_BALANCE)) && !store.getString(Constants.SERVER_DATE).isEmpty());
        // setup() was start 1. Pass 2 checks there is no alert after start 1 and restarts. Pass 3
        // checks there is none after start 2 and restarts, so the check below follows start 3.
        for (int start = 2; start <= 3; start++) {
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
            controller.pause().stop().restart().resume(); // restart() also runs onStart
        }
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
