// Stand-in for the Facebook SDK's AccessToken: carries the logged-in user's id, name and e-mail
// (a token without a user id has no user); not the real SDK.
package com.facebook;

import java.util.ArrayList;

public class AccessToken {

    private static AccessToken currentAccessToken;
    private final String userId;
    /**
     * The SDK's AccessToken holds no name or e-mail. This stub keeps them for GraphRequest's me
     * answer.
     */
    final String name;
    final String email;

    public AccessToken(String userId, String name, String email) {
        this.userId = userId;
        this.name = name;
        this.email = email;
    }

    public static AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        AccessToken oldAccessToken = currentAccessToken;
        currentAccessToken = accessToken;
        for (AccessTokenTracker tracker : new ArrayList<>(AccessTokenTracker.trackers)) {
            tracker.onCurrentAccessTokenChanged(oldAccessToken, accessToken);
        }
    }

    public String getUserId() {
        return userId;
    }
}
