/*
 * Signs the user in through Google or Facebook, then registers that identity with the server. Both
 * providers' listeners pass into loginAPICall a name, email, provider id, a one-letter provider
 * type ("g" or "f") and an image URL. The server's reply is copied field by field into
 * StoreUserData, and its is_signup flag decides whether ReferralActivity or MainActivity opens
 * next. Results of started sign-in flows come back through onActivityResult, which forwards them
 * to both helpers, and onDestroy stops the Facebook token and profile tracking.
 */
package com.solmebex.freebitcoin.mining.main;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.solmebex.freebitcoin.mining.R;
import com.solmebex.freebitcoin.mining.databinding.ActivityLoginBinding;
import com.solmebex.freebitcoin.mining.utils.AndroidUtils;
import com.solmebex.freebitcoin.mining.utils.Constants;
import com.solmebex.freebitcoin.mining.utils.FacebookUtils;
import com.solmebex.freebitcoin.mining.utils.GoogleUtils;
import com.solmebex.freebitcoin.mining.utils.StoreUserData;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {

    AppCompatActivity activity;
    ActivityLoginBinding binding;
    private GoogleUtils googleUtils;
    private FacebookUtils facebookUtils;
    private StoreUserData storeUserData;

    private static final String TAG = LoginActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity=this;
        // FacebookUtils is built before the layout exists, but initViews needs
        // binding.loginButton, so initViews must run after setContentView.
        facebookUtils = new FacebookUtils(activity);
        binding= DataBindingUtil.setContentView(activity, R.layout.activity_login);
        // Clicks declared in the layout are routed to UserClickListener through this handler.
        binding.setHandler(new UserClickListener());
        initViews();
    }

    private void initViews(){
        // Created here because the asynchronous login callback writes into it later.
        storeUserData=new StoreUserData(activity);
        googleUtils=new GoogleUtils(activity);
        googleUtils.setGoogleListener(new GoogleUtils.GoogleListener() {
            @Override
            public void onConnectionFailed(int errorCode, String errorMessage) {
                Log.d("googleutils","onConnectionFailed : "+errorCode + " : "+errorMessage);
            }

            @Override
            public void onLoginSuccess(GoogleSignInAccount account) {
                try{
                    Log.d("googleutils","onLoginSuccess : "+account.getId() + " : "+account.getDisplayName());
                    // A null photo URL is sent as an empty string. Any exception here is only
                    // printed, so no login call is made.
                    loginAPICall(account.getDisplayName(),account.getEmail(),account.getId(),"g",account.getPhotoUrl()!=null?account.getPhotoUrl().toString():"");
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(Status status) {
                Log.d("googleutils","onFailed : "+status.getStatusCode() + " : "+status.getStatusMessage());
            }
        });


        facebookUtils.initViews(binding.loginButton);
        facebookUtils.setFaceBookListener(new FacebookUtils.FaceBookListener() {
            @Override
            public void onLoginSuccess(LoginResult loginResult) {
                Log.d(TAG, "onLoginSuccess : " + loginResult.getAccessToken().getUserId());
                // A Facebook success does not log in directly; it asks for the user's details,
                // which arrive later in onUserInfo.
                facebookUtils.getUserDetails(loginResult.getAccessToken());
            }

            @Override
            public void onLoginCancel() {
                Log.d(TAG, "onLoginCancel : ");
            }

            @Override
            public void onLoginError(FacebookException error) {
                Log.d(TAG, "onLoginError : " + error.getMessage());
            }

            @Override
            public void onUserInfo(JSONObject userInfo) {
                // A null or empty details object shows an error dialog instead of attempting the
                // server login.
                if(userInfo!=null && userInfo.length()>0){
                    Log.d(TAG, "onUserInfo : " + userInfo.toString());
                    try {
                        // Token tracking is stopped before the server call, so later token changes
                        // no longer reach this listener.
                        facebookUtils.stopTrackingAccessToken();
                        String id=userInfo.getString("id");
                        String name=userInfo.getString("name");
                        // getString throws when id or name is absent, which skips the login.
                        // optString instead yields an empty string when email is absent, so a
                        // profile without an email still logs in.
                        String email=userInfo.optString("email");
                        // The profile image URL is built from the Facebook id rather than read
                        // from the details.
                        String imageURL="https://graph.facebook.com/" + id + "/picture?type=large";
                        loginAPICall(name, email, id, "f", imageURL);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else{
                    new SweetAlertDialog(activity, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText("")
                            .setContentText(activity.getString(R.string.alert_facebook_error))
                            .show();
                }
            }

            @Override
            public void onFriendsInfo(JSONArray data) {
                // Friends data is only logged and never used for login.
                if(data!=null){
                    Log.d(TAG, "onFriendsInfo : " + data.toString());
                }
            }
        });

    }

    public class UserClickListener{
        public void onClick(View view){
            // Tapping the Facebook image clicks the SDK login button, so the callback registered
            // on that button drives the flow.
            if(view==binding.imageViewFacebook){
                binding.loginButton.performClick();
            }else if(view==binding.imageViewGoogle){
                googleUtils.signIn();
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked here; every result goes to both helpers.
        googleUtils.onActivityResult(requestCode, resultCode, data);
        facebookUtils.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        facebookUtils.stopTrackingAccessToken();
        facebookUtils.stopTrackingProfile();
    }


    /**
     * Runs asynchronously through Retrofit's enqueue, so this method returns at once and all
     * results are handled in the callbacks. Any exception while building or enqueuing the call is
     * only printed.
     */
    private void loginAPICall(String name,String email,String social_id,String social_type,String image){
        try {
            Call<ResponseBody> call= AndroidUtils.callAPI().login(name, email, social_id, social_type, image);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // An exception while reading the body is caught by the outer catch and
                        // only printed, leaving the user on this screen with no message.
                        String data=response.body().string();
                        if(data!=null && data.length()>0){
                            try {
                                Log.d("ResponseData","Data : "+data);
                                JSONObject jsonObject=new JSONObject(data);
                                // Only a status of "1" counts as success. A missing status throws,
                                // and the inner catch swallows it.
                                if(jsonObject.getString("status").equals("1")){
                                    jsonObject=jsonObject.getJSONObject("data");
                                    // optString stores an empty string for any key the server
                                    // omits, so every user field is overwritten on each login.
                                    storeUserData.setString(Constants.USER_ID,jsonObject.optString("user_id"));
                                    storeUserData.setString(Constants.USER_NAME,jsonObject.optString("name"));
                                    storeUserData.setString(Constants.USER_EMAIL,jsonObject.optString("email"));
                                    storeUserData.setString(Constants.USER_SOCIAL_TYPE,jsonObject.optString("social_type"));
                                    storeUserData.setString(Constants.USER_SOCIAL_ID,jsonObject.optString("social_id"));
                                    storeUserData.setString(Constants.USER_IMAGE,jsonObject.optString("image"));
                                    storeUserData.setString(Constants.USER_BALANCE,jsonObject.optString("balance"));
                                    storeUserData.setString(Constants.CREATED_DATE,jsonObject.optString("created_date"));
                                    storeUserData.setString(Constants.USER_IS_SIGNUP,jsonObject.optString("is_signup"));
                                    // The flag is read back from the store just written. For
                                    // example, is_signup "1" opens ReferralActivity, while "0" or
                                    // an absent value opens MainActivity.
                                    if(storeUserData.getString(Constants.USER_IS_SIGNUP).equals("1")){
                                        startActivity(new Intent(activity, ReferralActivity.class));
                                    }else{
                                        startActivity(new Intent(activity, MainActivity.class));
                                    }
                                    // Finishing removes the login screen, so Back from the next
                                    // screen does not return here.
                                    finish();
                                }else{
                                    // Non-success replies show the server's msg text, anchored to
                                    // the Facebook image view.
                                    Snackbar.make(binding.imageViewFacebook,jsonObject.optString("msg"),Snackbar.LENGTH_LONG).show();
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }catch (Exception e){e.printStackTrace();}
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Network failures are only printed; the user gets no feedback.
                    t.printStackTrace();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
