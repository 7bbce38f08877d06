/*
 * A wheel-spin reward screen that allows one spin per two-minute wait, timed by the server's
 * clock. On start it fetches the server date and compares it with the stored time of the last
 * spin. It then either enables the button or runs a countdown shown on the button. A tap shows a
 * progress dialog for four seconds and then an interstitial ad, and only when that ad closes while
 * isDisabled is false does the wheel spin to a random segment. After the spin the server date is
 * saved as the new spin time, and a dialog lets the user claim the segment's amount through a
 * signed server call.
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solmebex.freebitcoin.mining.R;
import com.solmebex.freebitcoin.mining.adsnetworks.InterstitialAdMobOnClickModel;
import com.solmebex.freebitcoin.mining.databinding.FragmentSpinBinding;
import com.solmebex.freebitcoin.mining.utils.AndroidUtils;
import com.solmebex.freebitcoin.mining.utils.Constants;
import com.solmebex.freebitcoin.mining.utils.StoreUserData;
import com.google.android.gms.ads.AdRequest;

import java.util.Calendar;
import java.util.Random;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SpinFragment extends Fragment {

    private FragmentSpinBinding binding;
    private Dialog dialog;
    private StoreUserData storeUserData;
    private InterstitialAdMobOnClickModel interstitialAdMobOnClickModel;
    /**
     * Shared gate for starting a spin, checked only in onAdClosed. It is true while a server date
     * request, a countdown or a claim is pending, or after a failed date fetch. It becomes false
     * once the wait is known to be over.
     */
    private boolean isDisabled = false;
    /**
     * Marks that the user tapped and is waiting for an ad, so that a load failure shows the retry
     * alert only in that case; cleared when the ad opens or the alert is shown.
     */
    private boolean isClicked = false;
    /**
     * Countdown to the next allowed spin; setRemainCountTimer replaces it and onDestroyView
     * cancels it, so ticks never write to a released binding.
     */
    public CountDownTimer remainCountDownTimer;

    /**
     * Segments the wheel may stop on, each picked with chance 1 in 5; 8 is the losing segment, and
     * the others map to amounts in getActualBitcoinValue.
     */
    int[] spin_random_index = {1, 2, 3, 4, 8};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before initViews, which reads its views and registers listeners
        // on them.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_spin, container, false);
        initViews();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner is resumed and paused with the fragment, so it only runs while the screen is
        // visible.
        if (binding.adViewAdmobBanner != null) {
            binding.adViewAdmobBanner.resume();
        }
    }

    @Override
    public void onPause() {
        if (binding.adViewAdmobBanner != null) {
            binding.adViewAdmobBanner.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Stops a running countdown before the view goes away, because onTick and onFinish write
        // to the button through the binding.
        if (remainCountDownTimer != null) {
            remainCountDownTimer.cancel();
        }
        super.onDestroyView();
    }

    /**
     * Builds the helpers before anything uses them; getServerDte's callback needs storeUserData,
     * and the click handlers need the dialog and ad model.
     */
    private void initViews() {
        storeUserData = new StoreUserData(getActivity());
        interstitialAdMobOnClickModel = new InterstitialAdMobOnClickModel(getActivity());
        dialog = getProgress();
        binding.adViewAdmobBanner.loadAd(new AdRequest.Builder().build());
        // Blocks spinning from the start until the first server date answer has been checked.
        isDisabled = true;
        getServerDte(false);
        binding.imageViewSpinBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
        binding.buttonSpinClaimMoreBitcoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isClicked = true;
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }
                // The progress dialog stays up for 4000 ms before the interstitial is shown; the
                // spin itself starts only from onAdClosed.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        interstitialAdMobOnClickModel.showInterstitialAd();
                    }
                }, 4000);
            }
        });
        // The overlay behaves exactly like the claim button: it shows the dialog and then the ad
        // after the same delay.
        binding.textViewSpinOverlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isClicked = true;
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        interstitialAdMobOnClickModel.showInterstitialAd();
                    }
                }, 4000);
            }
        });

        interstitialAdMobOnClickModel.setSetAdsCallBackListener(new InterstitialAdMobOnClickModel.SetAdsCallBackListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad() {
                // The isAdded check keeps showAlert from running with no activity to build the
                // dialog from.
                if (isClicked && isAdded()) {
                    isClicked = false;
                    showAlert("Oops!", "Please try again\n after few moments", 1, -1);
                }
            }

            @Override
            public void onAdOpened() {
                isClicked = false;
            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {
                // Sets isDisabled before spinning, so a second close event cannot start another
                // spin while the wheel is still turning.
                if (!isDisabled && isAdded()) {
                    isDisabled = true;
                    spinNow(getRandomSpinIndex());
                }
            }
        });
    }

    /**
     * The parameter shadows the isClicked field. When it is true, the server time is also saved as
     * the spin time, which starts a new two-minute wait. On failure, on an empty body, or on an
     * exception, isDisabled stays true, so no spin is possible until a later fetch succeeds.
     */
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
                            responseString = AndroidUtils.getUTCToLocalTime(responseString);
                            if (isClicked) {
                                // Both keys get the same value, so checkTimeDiff sees a difference
                                // of 0 and starts the full two-minute countdown.
                                storeUserData.setString(Constants.SPIN_CLICKED_DATE, responseString);
                                storeUserData.setString(Constants.SERVER_DATE, responseString);
                                checkTimeDiff(storeUserData.getString(Constants.SERVER_DATE));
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

    /**
     * Takes the server time minus the saved spin time. If no spin time parses (getCalendar gives
     * null), the button is enabled. For example, server 10:03:30 and spin 10:02:00 give a
     * difference of 90000 ms, which is not above 120000, so a 30000 ms countdown starts.
     */
    private void checkTimeDiff(final String dateString) {
        try {
            isDisabled = true;
            Calendar serverCalendar = AndroidUtils.getCalendar(dateString);
            Calendar calendar = AndroidUtils.getCalendar(storeUserData.getString(Constants.SPIN_CLICKED_DATE));
            // minimum wait between two spins
            long compareTime = 2 * 60 * 1000;
            if (calendar != null) {
                long timeDiff = serverCalendar.getTimeInMillis() - calendar.getTimeInMillis();
                if (timeDiff > compareTime) {
                    binding.buttonSpinClaimMoreBitcoin.post(new Runnable() {
                        @Override
                        public void run() {
                            isDisabled = false;
                            binding.buttonSpinClaimMoreBitcoin.setText("Start Spin");
                        }
                    });
                } else {
                    // A saved spin time later than the server time is clamped, so the countdown
                    // never exceeds two minutes.
                    if (timeDiff < 0) {
                        timeDiff = 0;
                    }
                    setRemainCountTimer(compareTime - timeDiff);
                }
            } else {
                binding.buttonSpinClaimMoreBitcoin.post(new Runnable() {
                    @Override
                    public void run() {
                        isDisabled = false;
                        binding.buttonSpinClaimMoreBitcoin.setText("Start Spin");
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a disable step first, so the button stays locked while the countdown runs. Any earlier
     * timer is cancelled, so only one ever writes to the button.
     */
    private void setRemainCountTimer(long timeCount) {
        binding.buttonSpinClaimMoreBitcoin.post(new Runnable() {
            @Override
            public void run() {
                isDisabled = true;
                binding.buttonSpinClaimMoreBitcoin.setText("Start Spin");
            }
        });
        if (remainCountDownTimer != null) {
            remainCountDownTimer.cancel();
        }
        remainCountDownTimer = new CountDownTimer(timeCount, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Turns the remaining time into mm:ss; for example, 90500 ms gives 90 s, shown as
                // 01:30.
                long secondsCount = millisUntilFinished / 1000;
                long seconds = secondsCount % 60;
                long minutes = ((secondsCount / 60) % 60);

                binding.buttonSpinClaimMoreBitcoin.setText(String.format("%02d:%02d", minutes, seconds));
            }

            @Override
            public void onFinish() {
                // When the wait ends, the button is unlocked; isDisabled turns false in the posted
                // runnable.
                binding.buttonSpinClaimMoreBitcoin.post(new Runnable() {
                    @Override
                    public void run() {
                        isDisabled = false;
                        binding.buttonSpinClaimMoreBitcoin.setText("Start Spin");
                    }
                });
            }
        };
        remainCountDownTimer.start();
    }

    /**
     * Locks spinning and shows progress, then sends the user id, the amount, a transaction id
     * built from the user id, and a signature over all three. On a network failure only the dialog
     * is closed, so isDisabled stays true.
     */
    private void claimFreeBitcoinAPICall(String bitcoinAmout) {
        try {
            isDisabled = true;
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
            String txnID = AndroidUtils.getTXNID(storeUserData.getString(Constants.USER_ID));
            String signature = AndroidUtils.getSignature(storeUserData.getString(Constants.USER_ID), bitcoinAmout, txnID);
            Call<ResponseBody> call = AndroidUtils.callAPI().addMoreBitcoin(storeUserData.getString(Constants.USER_ID),
                    bitcoinAmout, txnID, signature, "1");
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    try {
                        // the wait after this spin holds whatever the answer: ask the server again
                        getServerDte(false);
                        String responseString = response.body().string();
                        Log.d("ResponseData", "Data : " + responseString);
                        if (responseString != null && responseString.length() > 0) {
                            // A status of "1" gives a SUCCESS alert of type 0. Any other status
                            // gives an ERROR alert of type 1, whose OK button then shows an
                            // interstitial.
                            JSONObject jsonObject = new JSONObject(responseString);
                            if (jsonObject != null && jsonObject.length() > 0) {
                                if (jsonObject.getString("status").equals("1")) {
                                    showAlert("SUCCESS", jsonObject.getString("msg"), 0, -1);
                                } else {
                                    showAlert("ERROR", jsonObject.getString("msg"), 1, -1);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Plays the spinrotate animation resource, and when it ends, a decelerating turn from 0 to 360
     * − 45 × index degrees, kept in place by fillAfter. For example, index 2 turns 270° over 1000
     * + 6 × 45 = 1270 ms, and index 8 turns 0° over 1000 ms.
     */
    private void spinNow(final int randomSelect) {
        final RotateAnimation rotate;
        final RotateAnimation spinRotate;

        // Rotate around the view's center, stopping at the selected segment
        rotate = new RotateAnimation(0, (360 - (randomSelect * 45)), Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        // set the rotation time in millisecond
        rotate.setDuration(1000 + ((8 - randomSelect) * 45));

        // Set the Interpolator
        rotate.setInterpolator(new DecelerateInterpolator());

        // keep the final angle after the animation ends
        rotate.setFillAfter(true);

        binding.imageViewSpin.setDrawingCacheEnabled(true);

        spinRotate = (RotateAnimation) AnimationUtils.loadAnimation(getActivity(),
                R.anim.spinrotate);
        spinRotate.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.imageViewSpin.startAnimation(rotate);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        rotate.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            // Saves the spin time through the server before showing the result. Index 8 gives a
            // retry alert; any other index offers a claim dialog that carries the index.
            @Override
            public void onAnimationEnd(Animation animation) {
                getServerDte(true);
                if (randomSelect == 8) {
                    showAlert("Oops!", "You may try it again", 1, -1);
                } else {
                    showAlert("Congratulations",
                            "You have rewarded\n" + getActualBitcoinValue(randomSelect) + " Bitcoin Miner.", 2, randomSelect);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Start the animation
        binding.imageViewSpin.startAnimation(spinRotate);

    }

    /**
     * Picks an entry of spin_random_index with uniform chance, so every listed segment is equally
     * likely.
     */
    private int getRandomSpinIndex() {
        int randomIndex = new Random().nextInt(spin_random_index.length);
        int randomInt = spin_random_index[randomIndex];
        Log.d("SpinData", "Data : " + randomInt);
        return randomInt;
    }

    /**
     * Maps a segment index to the amount string sent in the claim. Index 8 and any unlisted value
     * give "0.0".
     */
    private String getActualBitcoinValue(int index) {
        String bitcoinAmount = "0.0";
        switch (index) {
            case 1:
                bitcoinAmount = "0.0000001";
                break;
            case 2:
                bitcoinAmount = "0.0000002";
                break;
            case 3:
                bitcoinAmount = "0.0000005";
                break;
            case 4:
                bitcoinAmount = "0.0000010";
                break;
            case 8:
                bitcoinAmount = "0.0";
                break;
            default: {
                bitcoinAmount = "0.0";
            }
        }

        return bitcoinAmount;
    }

    /**
     * Builds the single progress dialog reused by the taps and the claim. It has a fixed size and
     * no title, and touching outside does not close it. A Glide failure is caught, so the dialog
     * is still returned.
     */
    private Dialog getProgress() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_progress, null);
        dialog.setContentView(view);
        dialog.getWindow().setLayout((int) getActivity().getResources().getDimension(R.dimen._240sdp),
                (int) getActivity().getResources().getDimension(R.dimen._260sdp));
        ImageView imageView_progress = dialog.findViewById(R.id.imageView_progress);
        try {
            Glide.with(getActivity()).load(R.drawable.image_progress_new).asGif().into(imageView_progress);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * The type sets the buttons. Type 0 shows only OK on the success button. Type 1 shows only OK
     * on the cancel button, which opens an interstitial after closing. Type 2 shows CANCEL and
     * CLAIM. Any other type leaves both buttons as the layout defines them. randomSelect is used
     * only by type 2; callers pass −1 otherwise.
     */
    private void showAlert(String title, String content, final int type, final int randomSelect) {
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
        switch (type) {
            case 0: {
                buttonSuccess.setText("OK");
                buttonCancel.setVisibility(View.GONE);
                break;
            }
            case 1: {
                buttonCancel.setText("OK");
                buttonSuccess.setVisibility(View.GONE);
                break;
            }
            case 2: {
                buttonCancel.setText("CANCEL");
                buttonSuccess.setText("CLAIM");
                break;
            }
        }
        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                if (type == 1) {
                    // Posting defers the ad to a later pass of the message loop, so it starts
                    // after this click handling and the dialog cancel have run.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            interstitialAdMobOnClickModel.showInterstitialAd();
                        }
                    });
                }
            }
        });

        buttonSuccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                if (type == 2) {
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            interstitialAdMobOnClickModel.showInterstitialAd();
                        }
                    });
                    // The claim request is sent right after the ad is posted, so it runs while the
                    // ad is on screen.
                    claimFreeBitcoinAPICall(getActualBitcoinValue(randomSelect));
                }
            }
        });

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
