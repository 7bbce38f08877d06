// Stand-in for the Facebook SDK's ProfileTracker: the stand-in fetches no profiles, so the current
// profile never changes and this never calls back; not the real SDK.
package com.facebook;

public abstract class ProfileTracker {

    protected abstract void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile);

    public void stopTracking() {
    }
}
