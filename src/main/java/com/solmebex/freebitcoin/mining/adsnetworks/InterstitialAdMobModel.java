/*
 * Loads one AdMob interstitial on construction and shows it on the main thread when asked. The
 * constructor builds a single AdRequest that every reload reuses. requestNewInterstitial both
 * loads and re-attaches the listener, so after each close a new ad is fetched unless the app is in
 * the background. showInterstitialAd posts to a Handler on the context's main looper, and it skips
 * showing when no ad is loaded yet or the app is backgrounded.
 */
package com.solmebex.freebitcoin.mining.adsnetworks;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.solmebex.freebitcoin.mining.R;
import com.solmebex.freebitcoin.mining.utils.AndroidUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Calendar;

public class InterstitialAdMobModel {

    Context context;
    private Handler handler;
    public InterstitialAd mInterstitialAd;
    AdRequest adRequest;

    public InterstitialAdMobModel(Context context) {

        this.context=context;

        // Bound to the main looper, so the work that showInterstitialAd posts runs on the UI
        // thread whatever thread calls it.
        handler = new Handler(context.getMainLooper());

        this.adRequest = new AdRequest.Builder().build();

        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId(context.getResources().getString(R.string.admob_interstitial_unit_id));

        requestNewInterstitial();
    }

    private void requestNewInterstitial() {
        mInterstitialAd.loadAd(adRequest);

        mInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                super.onAdClosed();

                // Fetch the next ad only while in the foreground; otherwise this object starts no
                // further load.
                if (!AndroidUtils.isAppIsInBackground(context)) {
                    requestNewInterstitial();
                }
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);

            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();

            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

            }
        });
    }

    public void showInterstitialAd() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Both checks run on the main thread at the moment of showing, not at the moment
                // the call was made.
                if(mInterstitialAd.isLoaded()
                        && !AndroidUtils.isAppIsInBackground(context) ) {
                    long currentTimeStamp = System.currentTimeMillis();
                    //get current date class
                    Calendar calendar = Calendar.getInstance();
                    //append current time in calendar
                    calendar.setTimeInMillis(currentTimeStamp);
                    Log.d("ShowAds","Current Minutes : "+calendar.get(Calendar.SECOND));
                    mInterstitialAd.show();
                }else{
                    Log.d("msg", "Failed to load InterstitialAd");
                }
            }
        });

    }

    private void runOnUiThread(Runnable runnable) {
        handler.post(runnable);
    }
}
