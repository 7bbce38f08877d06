/*
 * A withdrawal form that sends the stored user id and the typed wallet address to the server
 * behind a progress dialog. The JSON reply's status decides between a SUCCESS and an ERROR alert.
 * On success, the wallet fragment held by MyApplication is asked to re-fetch the balance and
 * prices. A network failure or an unparsable reply only closes the progress dialog and shows
 * nothing.
 */
package com.solmebex.freebitcoin.mining.fragments;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solmebex.freebitcoin.mining.R;
import com.solmebex.freebitcoin.mining.databinding.FragmentWithdrawBinding;
import com.solmebex.freebitcoin.mining.main.MyApplication;
import com.solmebex.freebitcoin.mining.utils.AndroidUtils;
import com.solmebex.freebitcoin.mining.utils.Constants;
import com.solmebex.freebitcoin.mining.utils.StoreUserData;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithdrawFragment extends Fragment {

    FragmentWithdrawBinding binding;
    private StoreUserData storeUserData;
    private Dialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_withdraw, container, false);
        initViews();
        return binding.getRoot();
    }

    private void initViews() {
        storeUserData = new StoreUserData(getActivity());
        dialog = getProgress();
        // The emptiness check uses the untrimmed text, so a field of only spaces passes and is
        // sent as an empty string after trim().
        binding.buttonWithdrawSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(binding.editTextWithdrawWalletAddress.getText().toString())) {
                    Snackbar.make(binding.editTextWithdrawWalletAddress, "Enter Bitcoin Wallet Address.", Snackbar.LENGTH_LONG).show();
                } else {
                    requestWithdrawAmount(binding.editTextWithdrawWalletAddress.getText().toString().trim());
                }
            }
        });
    }

    /**
     * The dialog is shown before the call is queued, and both callbacks dismiss it before anything
     * else. A null body throws inside the try, so no alert appears.
     */
    private void requestWithdrawAmount(String address) {
        try {
            dialog.show();
            Call<ResponseBody> call = AndroidUtils.callAPI().withdrawBitcoin(storeUserData.getString(Constants.USER_ID), address);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    dialog.dismiss();
                    try {
                        String responseString = response.body().string();
                        if (responseString != null && responseString.length() > 0) {
                            JSONObject jsonObject = new JSONObject(responseString);
                            if (jsonObject != null && jsonObject.length() > 0) {
                                // Only the string "1" counts as success; a reply without "status"
                                // or "msg" throws and is caught, with no alert.
                                if (jsonObject.getString("status").equals("1")) {
                                    showAlert("SUCCESS", jsonObject.getString("msg"));
                                    // After a successful withdrawal, the wallet fragment re-reads
                                    // the balance and both prices.
                                    MyApplication.getmInstance().walletFragment.getCurrentBalance();
                                    MyApplication.getmInstance().walletFragment.getCurrentPriceINR();
                                    MyApplication.getmInstance().walletFragment.getCurrentPrice();
                                } else {
                                    showAlert("ERROR", jsonObject.getString("msg"));
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    dialog.dismiss();
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns early when the fragment is detached, since getActivity is needed to build the
     * dialog. Only the success button is shown, as OK, and it just closes the dialog.
     */
    private void showAlert(String title, String content) {
        if (!isAdded())
            return;
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_alert, null);
        dialog.setContentView(view);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) getActivity().getResources().getDimension(R.dimen._220sdp));
        TextView textViewTitle = dialog.findViewById(R.id.dialog_title);
        final TextView textViewContent = dialog.findViewById(R.id.dialog_content);
        Button buttonSuccess = dialog.findViewById(R.id.button_success);
        Button buttonCancel = dialog.findViewById(R.id.button_cancel);
        textViewTitle.setText(title);
        textViewContent.setText(content);
        buttonSuccess.setText("OK");
        buttonCancel.setVisibility(View.GONE);

        buttonSuccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Same progress dialog as in SpinFragment but with height _220sdp; a Glide failure is caught,
     * and touching outside does not close it.
     */
    private Dialog getProgress() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_progress, null);
        dialog.setContentView(view);
        dialog.getWindow().setLayout((int) getActivity().getResources().getDimension(R.dimen._240sdp),
                (int) getActivity().getResources().getDimension(R.dimen._220sdp));
        ImageView imageView_progress = dialog.findViewById(R.id.imageView_progress);
        try {
            Glide.with(getActivity()).load(R.drawable.image_progress_new).asGif().into(imageView_progress);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
