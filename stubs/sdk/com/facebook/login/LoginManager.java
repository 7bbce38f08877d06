/*
 * Stand-in for the Facebook SDK's LoginManager, not the real SDK. Logging in starts the Intent
 * "com.facebook.LOGIN" (extra "permissions": the asked read permissions, an ArrayList<String>) for
 * result with request code FacebookSdk.getCallbackRequestCodeOffset() (0xface = 64206). Whoever
 * plays Facebook (a test, or whoever starts the app) answers with a result Intent:
 *   extra "error" (String) present: onError(FacebookException(error)), whatever the result code;
 *   RESULT_OK: onSuccess with a token, now the current one, of the user given by the String extras
 *     "id", "name", "email" (no "id": a token without a user, so the me request answers null);
 *   any other result code, or no Intent: onCancel.
 */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;

import java.util.ArrayList;
import java.util.Collection;

public class LoginManager {

    private static final LoginManager instance = new LoginManager();

    public static LoginManager getInstance() {
        return instance;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        activity.startActivityForResult(loginIntent(permissions), FacebookSdk.getCallbackRequestCodeOffset());
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        fragment.startActivityForResult(loginIntent(permissions), FacebookSdk.getCallbackRequestCodeOffset());
    }

    private Intent loginIntent(Collection<String> permissions) {
        return new Intent("com.facebook.LOGIN").putStringArrayListExtra("permissions", new ArrayList<>(permissions));
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbackManager.registerLoginCallback(callback);
    }

    public boolean onActivityResult(int resultCode, Intent data, FacebookCallback<LoginResult> callback) {
        String error = data != null ? data.getStringExtra("error") : null;
        if (error != null) {
            callback.onError(new FacebookException(error));
        } else if (resultCode != Activity.RESULT_OK || data == null) {
            callback.onCancel();
        } else {
            AccessToken accessToken = new AccessToken(data.getStringExtra("id"), data.getStringExtra("name"), data.getStringExtra("email"));
            AccessToken.setCurrentAccessToken(accessToken);
            callback.onSuccess(new LoginResult(accessToken));
        }
        return true;
    }

    public void logOut() {
        // Only the token is cleared, while the SDK's logOut also clears the current Profile.
        AccessToken.setCurrentAccessToken(null);
    }
}
