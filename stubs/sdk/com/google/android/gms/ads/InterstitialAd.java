// Stand-in for the Google Mobile Ads SDK's InterstitialAd: loads at once, and a shown ad counts as
// opened and closed; not the real SDK.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    // Every ad unit serves the same placeholder.
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    // Loaded at once; onAdLoaded is posted, so it reaches the listener set at delivery time.
    public void loadAd(AdRequest adRequest) {
        // Never fails and needs no ad unit id here, unlike the SDK, which throws
        // IllegalStateException when the id is unset.
        loaded = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (adListener != null) {
            adListener.onAdOpened();
            adListener.onAdClosed();
        }
    }
}
