/*
 * Follows the same load-and-show flow as InterstitialAdMobModel, with two differences. A closed or
 * failed ad triggers a reload after a 10-second delay while the app is in the foreground. Each ad
 * event is also forwarded to an optional SetAdsCallBackListener, but only after
 * setSetAdsCallBackListener has been called, since isCallBack starts false and is set only there.
 * showInterstitialAd also reports onAdFailedToLoad when it cannot show, so a caller still gets a
 * callback when nothing was loaded.
 */
package com.solmebex.freebitcoin.mining.adsnetworks;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.solmebex.freebitcoin.mining.R;
import com.solmebex.freebitcoin.mining.utils.AndroidUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Calendar;

public class InterstitialAdMobOnClickModel {

    Context context;
    private Handler handler;
    public InterstitialAd mInterstitialAd;
    AdRequest adRequest;

    public InterstitialAdMobOnClickModel(Context context) {

        this.context=context;

        handler = new Handler(context.getMainLooper());

        this.adRequest = new AdRequest.Builder().build();

        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId(context.getResources().getString(R.string.admob_interstitial_unit_id));

        requestNewInterstitial();
    }

    private void requestNewInterstitial() {
        // Called again on each close or failure and re-sets the listener each time; the listener
        // reads isCallBack when each event fires, so a callback registered after construction
        // still receives later events.
        mInterstitialAd.loadAd(adRequest);

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();

                // Checked per event, so any events that fire before registration are dropped.
                if(isCallBack){
                    setAdsCallBackListener.onAdClosed();
                }

                if (!AndroidUtils.isAppIsInBackground(context)) {

                    // Uses a fresh main-looper Handler per event, and the 10000 ms delay starts
                    // the reload 10 seconds after the close rather than immediately.
                    final Handler handler = new Handler(Looper.getMainLooper());

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            requestNewInterstitial();
                        }
                    }, 10000);
                }
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);

                if(isCallBack){
                    setAdsCallBackListener.onAdFailedToLoad();
                }

                // Retries a failed load every 10 seconds for as long as loads keep failing in the
                // foreground; a failure while backgrounded ends the retry loop.
                if (!AndroidUtils.isAppIsInBackground(context)) {

                    final Handler handler = new Handler(Looper.getMainLooper());

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            requestNewInterstitial();
                        }
                    }, 10000);
                }
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();

                if(isCallBack){
                    setAdsCallBackListener.onAdLeftApplication();
                }
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();

                if(isCallBack){
                    setAdsCallBackListener.onAdOpened();
                }

            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                if(isCallBack){
                    setAdsCallBackListener.onAdLoaded();
                }

            }
        });
    }

    public void showInterstitialAd() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(mInterstitialAd.isLoaded()
                        && !AndroidUtils.isAppIsInBackground(context)) {
                    long currentTimeStamp = System.currentTimeMillis();
                    //get current date class
                    Calendar calendar = Calendar.getInstance();
                    //append current time in calendar
                    calendar.setTimeInMillis(currentTimeStamp);
                    Log.d("ShowAds","Current Minutes : "+calendar.get(Calendar.SECOND));
                    mInterstitialAd.show();
                }else{
                    Log.d("msg", "Failed to load InterstitialAd");

                    // Tells the caller the ad could not be shown, because none is loaded or the
                    // app is backgrounded, so it can go on without waiting for onAdClosed.
                    if(isCallBack){
                        setAdsCallBackListener.onAdFailedToLoad();
                    }
                }
            }
        });

    }

    private void runOnUiThread(Runnable runnable) {
        handler.post(runnable);
    }

    /**
     * Stays false until setSetAdsCallBackListener runs, and no method here sets it back to false.
     */
    private boolean isCallBack = false;

    public SetAdsCallBackListener setAdsCallBackListener;

    /**
     * Replaces any earlier listener, so only the latest one receives events.
     */
    public void setSetAdsCallBackListener(SetAdsCallBackListener callBackListener) {

        isCallBack = true;

        this.setAdsCallBackListener = callBackListener;
    }

    /**
     * Receives events forwarded from the AdMob listener; onAdFailedToLoad drops the library's
     * error code and also fires from showInterstitialAd when nothing can be shown.
     */
    public interface SetAdsCallBackListener{

        void onAdClosed();

        void onAdFailedToLoad();

        void onAdLeftApplication();

        void onAdOpened();

        void onAdLoaded();

    }
}
