// Stand-in for the Facebook SDK's AccessTokenTracker: told each change of the current token until
// stopTracking(); not the real SDK.
package com.facebook;

import java.util.ArrayList;
import java.util.List;

public abstract class AccessTokenTracker {

    static final List<AccessTokenTracker> trackers = new ArrayList<>();

    public AccessTokenTracker() {
        // Trackers are called synchronously by setCurrentAccessToken, unlike the SDK's
        // broadcast-based tracker.
        trackers.add(this);
    }

    protected abstract void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken);

    public void stopTracking() {
        trackers.remove(this);
    }
}
