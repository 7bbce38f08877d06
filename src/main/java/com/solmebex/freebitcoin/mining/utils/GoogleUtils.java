/*
 * Wraps Google Sign-In for one activity. The constructor builds a client that asks for the user's
 * email, and signIn launches its sign-in screen under a fixed request code. The activity must pass
 * its own onActivityResult calls here, so the result is matched by that code and handed to the
 * GoogleListener. Every outcome, including a missing sign-in screen, goes to that listener, so
 * setGoogleListener has to be called before signIn.
 */
package com.solmebex.freebitcoin.mining.utils;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public class GoogleUtils {
    /**
     * This request code tags the sign-in launch, and onActivityResult ignores results that carry
     * any other code.
     */
    private static final int RC_SIGN_IN = 9001;
    // ConnectionResult.SERVICE_MISSING: no Google Play services to sign in with
    private static final int SERVICE_MISSING = 1;
    public GoogleListener googleListener;
    AppCompatActivity activity;
    private GoogleSignInClient googleSignInClient;

    public void setGoogleListener(GoogleListener googleListener) {
        this.googleListener = googleListener;
    }

    public GoogleUtils(AppCompatActivity activity) {
        this.activity = activity;
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        googleSignInClient = GoogleSignIn.getClient(activity, gso);
    }

    public void signIn() {
        try {
            activity.startActivityForResult(googleSignInClient.getSignInIntent(), RC_SIGN_IN);
        } catch (ActivityNotFoundException e) {
            // Reached when no activity can handle the sign-in intent. The failure is reported with
            // SERVICE_MISSING and the exception's message instead of being thrown.
            googleListener.onConnectionFailed(SERVICE_MISSING, e.getMessage());
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_SIGN_IN) {
            return;
        }
        try {
            // getResult(ApiException.class) rethrows a failed sign-in task as ApiException, and
            // its Status goes to onFailed. Only a successful task reaches onLoginSuccess.
            GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
            googleListener.onLoginSuccess(account);
        } catch (ApiException e) {
            googleListener.onFailed(e.getStatus());
        }
    }

    public interface GoogleListener {
        void onConnectionFailed(int errorCode, String errorMessage);

        void onLoginSuccess(GoogleSignInAccount account);

        void onFailed(Status status);
    }
}
