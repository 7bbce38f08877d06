/*
 * Wraps Facebook login and Graph API lookups behind one listener. The constructor initializes the
 * SDK and logs the app's signing key hash. One initViews overload then creates the CallbackManager
 * and sets up login, and the host must pass its onActivityResult calls through so the result
 * reaches the registered callback. Login success, cancel and error, plus the user and friend data
 * fetched by getUserDetails, all go to the FaceBookListener. Access token and profile trackers log
 * changes until they are stopped.
 */
package com.solmebex.freebitcoin.mining.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.Log;

import com.solmebex.freebitcoin.mining.main.MyApplication;
import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestBatch;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

public class FacebookUtils {
    private static final String TAG = FacebookUtils.class.getSimpleName();
    /**
     * Every SDK callback below calls this without a null check, so it must be set before login or
     * getUserDetails can report a result.
     */
    public FaceBookListener faceBookListener;
    Context context;

    public void setFaceBookListener(FaceBookListener faceBookListener) {
        this.faceBookListener = faceBookListener;
    }

    public FacebookUtils(Context context) {
        this.context = context;
        // The SDK uses the application context from MyApplication, while the passed context is
        // used only for the key hash lookup.
        FacebookSdk.sdkInitialize(MyApplication.getmInstance().getApplicationContext());
        AppEventsLogger.activateApp(MyApplication.getmInstance());
        getHashKey();
    }

    /**
     * Each call to startFacebookTracking replaces this tracker state.
     */
    private AccessTokenTracker accessTokenTracker;
    private AccessToken accessToken;
    private ProfileTracker profileTracker;
    private Profile profile;
    /**
     * Null until an initViews overload runs, so onActivityResult must not be called before one of
     * them.
     */
    private CallbackManager callbackManager;

    /**
     * Button-based login: the button starts login itself when tapped, and its results are routed
     * through the newly created CallbackManager.
     */
    public void initViews(LoginButton loginButton) {
        callbackManager = CallbackManager.Factory.create();
        //Setting the Facebook read permissions on the login button

        loginButton.setReadPermissions(Arrays.asList("public_profile", "email", "user_friends"));
        loginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                faceBookListener.onLoginSuccess(loginResult);
            }

            @Override
            public void onCancel() {
                faceBookListener.onLoginCancel();
            }

            @Override
            public void onError(FacebookException error) {
                faceBookListener.onLoginError(error);
            }
        });
        startFacebookTracking();
    }

    /**
     * Starts login immediately instead of waiting for a button. The fragment is used only when
     * loginActivity is null, so one of the two must be non-null.
     */
    public void initViews(AppCompatActivity loginActivity, Fragment fragment) {
        callbackManager = CallbackManager.Factory.create();
        //Logging in with read permissions from the activity, or else from the fragment
        if (loginActivity != null) {
            LoginManager.getInstance().logInWithReadPermissions(loginActivity, Arrays.asList("public_profile", "email", "user_friends"));
        } else
            LoginManager.getInstance().logInWithReadPermissions(fragment, Arrays.asList("public_profile", "email", "user_friends"));

        // The callback is registered after login has started, which still works because the result
        // arrives later through onActivityResult.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                faceBookListener.onLoginSuccess(loginResult);
            }

            @Override
            public void onCancel() {
                faceBookListener.onLoginCancel();
            }

            @Override
            public void onError(FacebookException error) {
                faceBookListener.onLoginError(error);
            }
        });
        startFacebookTracking();
    }

    /**
     * Callbacks the host implements: the first three are reported by login, and the last two by
     * getUserDetails.
     */
    public interface FaceBookListener {
        void onLoginSuccess(LoginResult loginResult);

        void onLoginError(FacebookException error);

        void onLoginCancel();

        void onFriendsInfo(JSONArray friends);

        void onUserInfo(JSONObject user);
    }

    // Logs the app's signing key hash; failures are ignored
    private void getHashKey() {
        try {
            // GET_SIGNATURES returns the signing certificates. Each one is hashed on its own, so
            // an app with several signers logs one hash per signer.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                // Base64.DEFAULT adds a line break at the end of the logged string.
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {
        } catch (NoSuchAlgorithmException e) {
        }
    }

    /**
     * Fetches the profile (id, name, email) and the friend list for the given token in one
     * asynchronous batch. Each result goes to the listener as it completes.
     */
    public void getUserDetails(AccessToken accessToken) {
        //Creating a Request for User Details Retriever
        GraphRequest userRequest = GraphRequest.newMeRequest(
                accessToken,
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        faceBookListener.onUserInfo(object);
                    }
                });

        //Creating request parameters with the id, name and email fields
        Bundle userParameters = new Bundle();
        userParameters.putString("fields", "id,name,email");
        userRequest.setParameters(userParameters);

        //Creating a Request for Friends Retriever
        GraphRequest friendsRequest = GraphRequest.newMyFriendsRequest(
                accessToken,
                new GraphRequest.GraphJSONArrayCallback() {
                    @Override
                    public void onCompleted(JSONArray objects, GraphResponse response) {
                        faceBookListener.onFriendsInfo(objects);
                    }
                });

        Bundle friendsParameters = new Bundle();
        friendsParameters.putString("fields", "uid");
        friendsRequest.setParameters(friendsParameters);

        //Executing two requests in Batches
        GraphRequestBatch graphRequestBatch = new GraphRequestBatch(userRequest, friendsRequest);
        //Logging out once both requests have completed
        graphRequestBatch.addCallback(new GraphRequestBatch.Callback() {
            @Override
            public void onBatchCompleted(GraphRequestBatch graphRequests) {
                // Runs only after both request callbacks have run, so the current login is cleared
                // once the details arrive and a new login is needed before further fetches.
                LoginManager.getInstance().logOut();
            }
        });
        graphRequestBatch.executeAsync();
    }

    /**
     * Must be called from the host's onActivityResult so the login result reaches the registered
     * FacebookCallback. It depends on callbackManager having been created by initViews.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    public void startFacebookTracking() {
        //Stopping the trackers of an earlier start before replacing them
        if (accessTokenTracker != null)
            accessTokenTracker.stopTracking();
        if (profileTracker != null)
            profileTracker.stopTracking();
        // The SDK trackers begin tracking as soon as they are constructed, so no startTracking
        // call follows.
        accessTokenTracker = new AccessTokenTracker() {
            @Override
            protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {
                Log.d(TAG, "onCurrentAccessTokenChanged");
            }
        };
        accessToken = AccessToken.getCurrentAccessToken();
        profileTracker = new ProfileTracker() {
            @Override
            protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
                // A null profile prints as an empty string, so the first login logs an empty old
                // side before the colon.
                Log.d(TAG, "onCurrentProfileChanged : " + ((oldProfile == null) ? "" : oldProfile.toString()) + " : " + ((currentProfile == null) ? "" : currentProfile.toString()));
            }
        };
    }

    /**
     * Requires startFacebookTracking to have run first, because otherwise the tracker is still
     * null.
     */
    public void stopTrackingAccessToken() {
        accessTokenTracker.stopTracking();
    }

    /**
     * Like stopTrackingAccessToken, this depends on a prior startFacebookTracking call.
     */
    public void stopTrackingProfile() {
        profileTracker.stopTracking();
    }
}
