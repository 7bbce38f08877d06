/*
 * Checks that the application's ad timer calls show() on its interstitial once that ad is loaded.
 */
package com.solmebex.freebitcoin.mining.main;

import com.google.android.gms.ads.InterstitialAd;
import com.solmebex.freebitcoin.mining.AppTestBase;

import org.junit.Test;

public class MyApplicationTest extends AppTestBase {

    @Test
    public void timerShowsAnAdInForeground() throws Exception {
        // An array, so the anonymous subclass can count calls to show().
        int[] shown = {0};
        InterstitialAd ad = new InterstitialAd(app) {
            @Override
            public void show() {
                shown[0]++;
            }
        };
        ad.loadAd(null);
        // the app's own model; its timer's first run comes 1 s after the app starts
        MyApplication.getmInstance().interstitialAdMobModel.mInterstitialAd = ad;
        waitFor(() -> shown[0] == 1);
    }
}
