/*
 * Lets a newly signed-up user send an invite code to the server with their stored user id, or
 * skip. A confirmed success and a skip both set USER_IS_SIGNUP to "0" and open MainActivity. A
 * non-cancelable progress dialog, built once in initViews, covers the screen while the request
 * runs and is dismissed in both callbacks.
 */
package com.solmebex.freebitcoin.mining.main;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.solmebex.freebitcoin.mining.R;
import com.solmebex.freebitcoin.mining.databinding.ActivityReferralBinding;
import com.solmebex.freebitcoin.mining.utils.AndroidUtils;
import com.solmebex.freebitcoin.mining.utils.Constants;
import com.solmebex.freebitcoin.mining.utils.StoreUserData;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReferralActivity extends AppCompatActivity {

    AppCompatActivity activity;
    ActivityReferralBinding binding;
    private StoreUserData storeUserData;
    private SweetAlertDialog sweetAlertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity=this;
        binding= DataBindingUtil.setContentView(activity, R.layout.activity_referral);
        binding.setHandler(new UserClickListener());
        initViews();
    }

    public class UserClickListener{
        public void onClick(View view){
            if(view==binding.buttonReferralRedeemNow){
                // The emptiness check uses the untrimmed text. For example, "  " passes the check
                // and is sent as an empty code after trimming.
                if(TextUtils.isEmpty(binding.editTextReferralCode.getText().toString())){
                    Snackbar.make(binding.editTextReferralCode,"Enter Invite Code",Snackbar.LENGTH_LONG).show();
                }else{
                    referralAPICall(binding.editTextReferralCode.getText().toString().trim());
                }
            }else if(view==binding.butonReferralSkip){
                    // Skipping clears the signup flag just like a successful redemption.
                    storeUserData.setString(Constants.USER_IS_SIGNUP,"0");
                    startActivity(new Intent(activity,MainActivity.class));
                    finish();
            }
        }
    }


    private void initViews(){
        storeUserData=new StoreUserData(activity);
        // A single dialog is built and reused for every request. Because it cannot be cancelled,
        // it stays up until a callback dismisses it.
        sweetAlertDialog=new SweetAlertDialog(activity,SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog.getProgressHelper().setBarColor(ContextCompat.getColor(activity,R.color.colorAccent));
        sweetAlertDialog.setTitleText(getString(R.string.label_loading));
        sweetAlertDialog.setCancelable(false);
    }

    private void referralAPICall(String code){
        try {
            sweetAlertDialog.show();
            Call<ResponseBody> call=AndroidUtils.callAPI().addReferral(storeUserData.getString(Constants.USER_ID),code);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Dismissed first, so the dialog closes whatever the reply holds or throws.
                    sweetAlertDialog.dismiss();
                    try {
                        String data=response.body().string();
                        if(data!=null && data.length()>0){
                            try {
                                Log.d("ResponseData","Data : "+data);
                                JSONObject jsonObject=new JSONObject(data);
                                // Status "1" means redeemed. A missing status or msg throws into
                                // the inner catch, and then no dialog appears.
                                if(jsonObject.getString("status").equals("1")){
                                    new SweetAlertDialog(activity,SweetAlertDialog.SUCCESS_TYPE)
                                            .setTitleText("")
                                            .setContentText(jsonObject.getString("msg"))
                                            .setConfirmText("OK")
                                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sDialog) {
                                                    sDialog.dismiss();
                                                    // Navigation waits until the user confirms the
                                                    // success dialog.
                                                    storeUserData.setString(Constants.USER_IS_SIGNUP,"0");
                                                    startActivity(new Intent(activity,MainActivity.class));
                                                    activity.finish();
                                                }
                                            })
                                            .show();
                                }else{
                                    // On rejection the server's msg is shown and the screen stays
                                    // open, so another code can be entered.
                                    new SweetAlertDialog(activity,SweetAlertDialog.ERROR_TYPE)
                                            .setTitleText("")
                                            .setContentText(jsonObject.getString("msg"))
                                            .show();
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }catch (Exception e){e.printStackTrace();}
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    sweetAlertDialog.dismiss();
                    // Network failures close the progress dialog but show the user no message.
                    t.printStackTrace();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
