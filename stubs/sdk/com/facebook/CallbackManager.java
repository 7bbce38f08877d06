// Stand-in for the Facebook SDK's CallbackManager: hands the login result to the registered login
// callback; not the real SDK.
package com.facebook;

import android.content.Intent;

import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

/**
 * The SDK's CallbackManager is an interface, but this stub is a class.
 */
public class CallbackManager {

    private FacebookCallback<LoginResult> loginCallback;

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }

    // Stand-in internal: LoginManager.registerCallback sets the login callback here.
    public void registerLoginCallback(FacebookCallback<LoginResult> callback) {
        loginCallback = callback;
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return requestCode == FacebookSdk.getCallbackRequestCodeOffset() && loginCallback != null
                && LoginManager.getInstance().onActivityResult(resultCode, data, loginCallback);
    }
}
