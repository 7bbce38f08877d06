/*
 * Checks that InterstitialAdMobOnClickModel forwards each ad event to its callback listener, and
 * in what order. The sequence covers load, open and close of a shown ad, a failure when it is
 * shown again with nothing loaded, and the events of the reload that follows. A dynamic proxy
 * stands in for the listener and records each called method's name.
 */
package com.solmebex.freebitcoin.mining.adsnetworks;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.solmebex.freebitcoin.mining.AppTestBase;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class InterstitialAdMobOnClickModelTest extends AppTestBase {

    @Test
    public void forwardsEveryAdEventAndFailsShowWithNoAd() {
        List<String> events = new ArrayList<>();
        InterstitialAdMobOnClickModel model = new InterstitialAdMobOnClickModel(app);
        // Every listener call adds its method name to events. The proxy ignores add's boolean
        // result because the listener methods return void.
        model.setSetAdsCallBackListener((InterstitialAdMobOnClickModel.SetAdsCallBackListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{InterstitialAdMobOnClickModel.SetAdsCallBackListener.class},
                (proxy, method, args) -> events.add(method.getName())));
        idleFor(10);
        model.showInterstitialAd();
        idleFor(10);
        // the shown ad is used up: showing again at once finds no ad
        model.showInterstitialAd();
        idleFor(10);
        // the next load, 10 s after the close, sets the model's listener on its (recording) ad
        AdListener[] listener = new AdListener[1];
        // Replacing the model's ad field lets the test capture the listener that the model sets on
        // the next ad it loads.
        model.mInterstitialAd = new InterstitialAd(app) {
            @Override
            public void setAdListener(AdListener adListener) {
                super.setAdListener(listener[0] = adListener);
            }
        };
        // Advancing the clock this far runs that delayed load, which fills listener[0] before it
        // is used.
        idleFor(10000);
        // Events are fired by hand on the captured listener; they must follow the reload's own
        // onAdLoaded in the expected list.
        listener[0].onAdFailedToLoad(3);
        listener[0].onAdLeftApplication();
        assertEquals(Arrays.asList("onAdLoaded", "onAdOpened", "onAdClosed", "onAdFailedToLoad",
                "onAdLoaded", "onAdFailedToLoad", "onAdLeftApplication"), events);
    }
}
