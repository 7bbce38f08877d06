/*
 * Home screen that shows the user's balance and Bitcoin prices and runs a timed claim flow built
 * around interstitial ads. The screen first paints values cached in StoreUserData. It then starts
 * async requests whose callbacks write fresh values back to storage and repaint through
 * updateData. Tapping claim shows the progress dialog for four seconds and then an interstitial;
 * when that ad closes, a reward alert is offered, and its CLAIM button records the click time,
 * posts the claim and shows another ad. A two-minute cooldown, computed from the server time and
 * the stored click time, drives the button text, and the isDisabled flag links these steps.
 */
package com.solmebex.freebitcoin.mining.fragments;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solmebex.freebitcoin.mining.R;
import com.solmebex.freebitcoin.mining.adsnetworks.InterstitialAdMobOnClickModel;
import com.solmebex.freebitcoin.mining.databinding.FragmentHomeBinding;
import com.solmebex.freebitcoin.mining.main.MainActivity;
import com.solmebex.freebitcoin.mining.utils.AndroidUtils;
import com.solmebex.freebitcoin.mining.utils.Constants;
import com.solmebex.freebitcoin.mining.utils.StoreUserData;
import com.google.android.gms.ads.AdRequest;

import java.util.Calendar;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings({"FieldCanBeLocal", "ConstantConditions"})
public class HomeFragment extends Fragment {

    // Created in onCreateView, so every method that touches views may only run after inflation.
    FragmentHomeBinding binding;
    private StoreUserData storeUserData;
    private Dialog dialog;
    // isDisabled is set true while a server-time or claim request is in flight, or while the
    // cooldown runs, and set false when these end; onAdClosed offers the reward only while it is
    // false. isClicked marks a pending tap on the claim button, so a failed ad load shows an error
    // only in answer to that tap.
    private boolean isDisabled = false, isClicked = false;
    // The single live cooldown timer; setRemainCountTimer replaces it and onDestroyView cancels
    // it, so ticks stop writing to a destroyed view.
    public CountDownTimer remainCountDownTimer;
    private InterstitialAdMobOnClickModel interstitialAdMobOnClickModel;

    public HomeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        initViews();
        return binding.getRoot();
    }

    // The order matters: storage, the progress dialog and the ad model must exist before
    // updateData, the click listeners and the ad callbacks use them.
    private void initViews() {
        storeUserData = new StoreUserData(getActivity());
        dialog = getProgress();
        interstitialAdMobOnClickModel = new InterstitialAdMobOnClickModel(getActivity());

        // Starts disabled so an ad that closes before the server time arrives cannot offer a
        // reward; the getServerDte response clears the flag.
        isDisabled = true;
        // Shows the cached values at once; the network callbacks below overwrite them later.
        updateData();

        binding.buttonHomeClaimFreeBitcoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isClicked = true;
                if (dialog != null && !dialog.isShowing())
                    dialog.show();

                // The 4000 ms delay keeps the progress dialog on screen before the interstitial is
                // requested; the dialog is dismissed first so it does not sit above the ad.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog != null && dialog.isShowing())
                            dialog.dismiss();
                        interstitialAdMobOnClickModel.showInterstitialAd();
                    }
                }, 4000);
            }
        });

        binding.layoutEarnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens SpinFragment in the activity's frame container, with a back stack entry so
                // Back returns here; the cast requires the host activity to be MainActivity.
                getActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .replace(((MainActivity) getActivity()).binding.frameContainer.getId(), new SpinFragment())
                        .addToBackStack("SpinFragment")
                        .commit();
            }
        });

        // false stores the result as SERVER_DATE and runs the cooldown check rather than recording
        // a click.
        getServerDte(false);
        // These four requests are independent and may finish in any order; each callback repaints
        // all four fields from storage.
        getCurrentBalance();
        getCurrentPriceINR();
        getCurrentPrice();

        interstitialAdMobOnClickModel.setSetAdsCallBackListener(new InterstitialAdMobOnClickModel.SetAdsCallBackListener() {

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdOpened() {
                // Clears the pending tap so a later onAdFailedToLoad is not treated as an answer
                // to it.
                isClicked = false;
            }

            @Override
            public void onAdClosed() {
                // isAdded guards against building a dialog once the fragment has left its
                // activity, when getActivity would return null.
                if (!isDisabled && isAdded())
                    showAlert("Congratulations", "You have rewarded\n 0.0000005 Bitcoin Miner.", 2);
            }

            @Override
            public void onAdFailedToLoad() {
                if (isClicked && isAdded()) {
                    isClicked = false;
                    showAlert("Oops!", "Please try again\n after few moments", 1);
                }
            }

            @Override
            public void onAdLeftApplication() {

            }
        });

        binding.adViewAdmobBanner.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onDestroyView() {
        if (remainCountDownTimer != null)
            remainCountDownTimer.cancel();
        super.onDestroyView();
    }

    // Reads all four values from storage rather than from a response, so any callback can call it
    // and the screen always shows the latest value of each field. The strings are displayed
    // exactly as they were stored.
    private void updateData() {
        binding.textViewHomeBalance.setText(storeUserData.getString(Constants.USER_BALANCE));
        binding.textViewHomeRupee.setText(storeUserData.getString(Constants.BTC_RUPEE));

        binding.textViewHomeDollor.setText(storeUserData.getString(Constants.BTC_DOLLOR));
        binding.textViewHomeEuro.setText(storeUserData.getString(Constants.BTC_EURO));
    }

    // Reads the "bpi" object and stores the USD and EUR "rate" strings. A missing key, a null body
    // or bad JSON throws inside onResponse, is printed, and leaves the old values in place.
    private void getCurrentPrice() {
        try {
            Call<ResponseBody> call = AndroidUtils.callPriceAPI().getCurrentPriceUS();
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // response.body() is null on a non-2xx response; the resulting exception
                        // is caught below and nothing is stored.
                        String responseString = response.body().string();
                        if (responseString != null && responseString.length() > 0) {
                            JSONObject jsonObject = new JSONObject(responseString).getJSONObject("bpi");

                            if (jsonObject != null && jsonObject.length() > 0) {
                                storeUserData.setString(Constants.BTC_DOLLOR, jsonObject.getJSONObject("USD").getString("rate"));
                                storeUserData.setString(Constants.BTC_EURO, jsonObject.getJSONObject("EUR").getString("rate"));

                                updateData();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Same parsing as getCurrentPrice, but it stores only the INR rate.
    private void getCurrentPriceINR() {
        try {

            Call<ResponseBody> call = AndroidUtils.callPriceAPI().getCurrentPriceIN();
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        String responseString = response.body().string();
                        if (responseString != null && responseString.length() > 0) {
                            JSONObject jsonObject = new JSONObject(responseString).getJSONObject("bpi");

                            if (jsonObject != null && jsonObject.length() > 0) {
                                storeUserData.setString(Constants.BTC_RUPEE, jsonObject.getJSONObject("INR").getString("rate"));

                                updateData();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Builds a txnID from the user id and signs the user id, FIX_AMOUNT and txnID together; the
    // same three values and the signature go to addBitcoin, so they must stay in step.
    private void claimFreeBitcoinAPICall() {
        try {
            isDisabled = true;

            if (dialog != null && !dialog.isShowing())
                dialog.show();

            String txnID = AndroidUtils.getTXNID(storeUserData.getString(Constants.USER_ID));
            String signature = AndroidUtils.getSignature(
                    storeUserData.getString(Constants.USER_ID),
                    String.valueOf(Constants.FIX_AMOUNT),
                    txnID);

            Call<ResponseBody> call = AndroidUtils.callAPI().addBitcoin(
                    storeUserData.getString(Constants.USER_ID),
                    String.valueOf(Constants.FIX_AMOUNT),
                    txnID,
                    signature
            );
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (dialog != null && dialog.isShowing())
                        dialog.dismiss();

                    try {
                        // Re-enabled before parsing, so a malformed body still clears the flag.
                        isDisabled = false;
                        String responseString = response.body().string();
                        Log.d("ResponseData", "Data : " + responseString);
                        if (responseString != null && responseString.length() > 0) {
                            JSONObject jsonObject = new JSONObject(responseString);
                            if (jsonObject != null && jsonObject.length() > 0) {
                                // Status "1" is success. The refreshes include
                                // getServerDte(false), which restarts the cooldown from the new
                                // server time and the CLICKED_DATE stored by getServerDte(true).
                                if (jsonObject.getString("status").equals("1")) {
                                    showAlert("SUCCESS", jsonObject.getString("msg"), 0);
                                    getCurrentBalance();
                                    getCurrentPriceINR();
                                    getCurrentPrice();
                                    getServerDte(false);

                                } else {
                                    // Type 1 alert: its OK button shows another interstitial.
                                    showAlert("ERROR", jsonObject.getString("msg"), 1);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    if (dialog != null && dialog.isShowing())
                        dialog.dismiss();
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // The whole response body is stored as the balance string without any parsing.
    private void getCurrentBalance() {
        try {
            Call<ResponseBody> call = AndroidUtils.callAPI().getBalance(storeUserData.getString(Constants.USER_ID));
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        String responseString = response.body().string();
                        if (responseString != null && responseString.length() > 0) {
                            storeUserData.setString(Constants.USER_BALANCE, responseString);
                            updateData();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // The parameter shadows the isClicked field. true stores the converted time as CLICKED_DATE;
    // false stores it as SERVER_DATE and checks the cooldown against it. A failure or parse error
    // leaves isDisabled true.
    private void getServerDte(final boolean isClicked) {
        try {
            isDisabled = true;

            Call<ResponseBody> call = AndroidUtils.callAPI().getServerDate();
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        isDisabled = false;
                        String responseString = response.body().string();
                        if (responseString != null && responseString.length() > 0) {
                            // Both stored dates pass through the same conversion, so getCalendar
                            // can compare them on equal terms in checkTimeDiff.
                            responseString = AndroidUtils.getUTCToLocalTime(responseString);
                            if (isClicked) {
                                storeUserData.setString(Constants.CLICKED_DATE, responseString);
                            } else {
                                storeUserData.setString(Constants.SERVER_DATE, responseString);
                                checkTimeDiff(storeUserData.getString(Constants.SERVER_DATE));
                            }
                        }
                    } catch (Exception e) {
                        isDisabled = true;
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    isDisabled = true;
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Enforces a 120000 ms cooldown between the stored click time and the server time. Example:
    // click 10:00:00, server 10:01:30 gives a diff of 90000, so a 30000 ms countdown starts;
    // server 10:02:30 gives 150000, which is above the limit, so the button is enabled.
    private void checkTimeDiff(String date) {
        try {
            isDisabled = true;
            final Calendar calendarServer = AndroidUtils.getCalendar(date);
            Calendar calendarClick = AndroidUtils.getCalendar(storeUserData.getString(Constants.CLICKED_DATE));
            final long compareTime = 120000;
            long timeDiff;

            // When getCalendar gives no click calendar, no cooldown applies and the button is
            // enabled.
            if (calendarClick != null) {
                timeDiff = calendarServer.getTimeInMillis() - calendarClick.getTimeInMillis();
                if (timeDiff > compareTime) {
                    // Posted through the button's queue so the flag and text change run on its UI
                    // thread.
                    binding.buttonHomeClaimFreeBitcoin.post(new Runnable() {
                        @Override
                        public void run() {
                            isDisabled = false;
                            binding.buttonHomeClaimFreeBitcoin.setText("Claim free bitcoin");

                        }
                    });
                } else {
                    // A click time later than the server time is clamped to a diff of 0, so the
                    // full 120000 ms countdown runs.
                    if (timeDiff < 0)
                        timeDiff = 0;
                    setRemainCountTimer(compareTime - timeDiff);
                }
            } else {
                binding.buttonHomeClaimFreeBitcoin.post(new Runnable() {
                    @Override
                    public void run() {
                        isDisabled = false;
                        binding.buttonHomeClaimFreeBitcoin.setText("Claim free bitcoin");
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Cancels any earlier timer so only one writes the button text. It ticks every 1000 ms and
    // shows mm:ss; for example, 30000 ms shows "00:30" at the first tick. Hours are dropped by the
    // % 60, but the input never exceeds 120000 ms.
    private void setRemainCountTimer(long timeDiff) {
        binding.buttonHomeClaimFreeBitcoin.post(new Runnable() {
            @Override
            public void run() {
                // The flag stays true for the whole countdown; the first tick then replaces this
                // text.
                isDisabled = true;
                binding.buttonHomeClaimFreeBitcoin.setText("Claim free bitcoin");

            }
        });
        if (remainCountDownTimer != null)
            remainCountDownTimer.cancel();

        remainCountDownTimer = new CountDownTimer(timeDiff, 1000) {
            public void onTick(long millisUntilFinished) {
                long remain = millisUntilFinished / 1000;
                long sec = remain % 60;
                long minutes = remain / 60 % 60;

                binding.buttonHomeClaimFreeBitcoin.setText(String.format("%02d:%02d", minutes, sec));
            }

            // The cooldown is over: re-enables claiming and restores the label.
            public void onFinish() {
                binding.buttonHomeClaimFreeBitcoin.post(new Runnable() {
                    @Override
                    public void run() {
                        isDisabled = false;
                        binding.buttonHomeClaimFreeBitcoin.setText("Claim free bitcoin");
                    }
                });
            }

        };
        remainCountDownTimer.start();

    }

    // Type 0 shows a success alert with only OK. Type 1 shows an error alert whose OK is the
    // cancel button and also shows an ad. Type 2 offers a reward with CANCEL and CLAIM. The local
    // dialog shadows the progress dialog field, and any pending tap is cleared.
    private void showAlert(String title, String string, final int type) {
        isClicked = false;
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_alert, null);
        dialog.setContentView(view);

        // Full width and a fixed height taken from dimension resources.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, (int) getActivity().getResources().getDimension(R.dimen._220sdp));

        TextView textViewTitle = dialog.findViewById(R.id.dialog_title);
        TextView textViewContent = dialog.findViewById(R.id.dialog_content);
        Button buttonSuccess = dialog.findViewById(R.id.button_success);
        Button buttonCancel = dialog.findViewById(R.id.button_cancel);

        textViewTitle.setText(title);
        textViewContent.setText(string);

        switch (type) {
            case 0:
                buttonSuccess.setText("OK");
                buttonCancel.setVisibility(View.GONE);
                break;
            case 1:
                buttonCancel.setText("OK");
                buttonSuccess.setVisibility(View.GONE);
                break;
            case 2:
                buttonCancel.setText("CANCEL");
                buttonSuccess.setText("CLAIM");
                break;
        }


        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                // Only the error alert follows up with an interstitial; it is posted so the dialog
                // is cancelled first.
                if (type == 1)
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            interstitialAdMobOnClickModel.showInterstitialAd();
                        }
                    });
            }
        });

        buttonSuccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                // Disables claiming for every alert type until a later server-time or claim
                // response clears it.
                isDisabled = true;

                if (type == 2) {
                    // Records the click time from the server while the claim is posted; both are
                    // async, so their responses may arrive in either order.
                    getServerDte(true);

                    claimFreeBitcoinAPICall();

                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            interstitialAdMobOnClickModel.showInterstitialAd();
                        }
                    });
                }
            }
        });

        // The user must pick a button, since taps outside the dialog do nothing.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    // Builds the progress dialog once; callers then only show and dismiss it. A Glide failure is
    // printed, so the dialog still works without its animation.
    private Dialog getProgress() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_progress, null);
        dialog.setContentView(view);
        dialog.getWindow().setLayout((int) getActivity().getResources().getDimension(R.dimen._240sdp), (int) getActivity().getResources().getDimension(R.dimen._220sdp));

        ImageView imageView = dialog.findViewById(R.id.imageView_progress);
        try {
            Glide.with(getActivity()).load(R.drawable.image_progress_new).asGif().into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

}
