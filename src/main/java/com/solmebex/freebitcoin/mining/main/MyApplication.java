/*
 * Holds a process-wide instance and an interstitial ad model. It runs a Timer that, one second
 * after start and then every 60 seconds, asks the ad model to show an interstitial while the app
 * is in the foreground.
 */
package com.solmebex.freebitcoin.mining.main;

import android.app.Application;
import android.util.Log;

import com.solmebex.freebitcoin.mining.adsnetworks.InterstitialAdMobModel;
import com.solmebex.freebitcoin.mining.fragments.WalletFragment;
import com.solmebex.freebitcoin.mining.utils.AndroidUtils;

import java.util.Timer;
import java.util.TimerTask;

public class MyApplication extends Application {

    /**
     * Set in onCreate, so it is null until the application has been created.
     */
    public static MyApplication mInstance;
    public InterstitialAdMobModel interstitialAdMobModel;
    public WalletFragment walletFragment;
    public boolean isPause=false;
    private Timer timer;
    public static synchronized MyApplication getmInstance(){
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance=this;
        interstitialAdMobModel=new InterstitialAdMobModel(getApplicationContext());
        if(timer==null){
            timer=new Timer();
            // Times are in milliseconds: a first run after 1000, then every 60000.
            timer.schedule(timerTask,1*1000,60*1000);
        }
    }


    private TimerTask timerTask=new TimerTask() {
        @Override
        public void run() {
            Log.d("msg","Timer Task");
            // The TimerTask runs on the Timer's own background thread, not the main thread.
            if(!AndroidUtils.isAppIsInBackground(getApplicationContext())){
                interstitialAdMobModel.showInterstitialAd();
            }
        }
    };

}
