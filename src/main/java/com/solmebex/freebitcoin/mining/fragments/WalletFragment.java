/*
 * Builds the wallet screen. It first shows the cached balance and prices from StoreUserData, then
 * starts three asynchronous requests whose callbacks save fresh values and redraw the same four
 * text views. Under a tab strip, a ViewPager holds two child pages, a withdraw form and a history
 * list, and choosing the second page asks the history child to reload. initViews also registers
 * this fragment on the application object so other code can call its public refresh methods.
 * storeUserData is created in initViews and must exist before updateData or any request callback
 * runs.
 */
package com.solmebex.freebitcoin.mining.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solmebex.freebitcoin.mining.R;
import com.solmebex.freebitcoin.mining.databinding.FragmentWalletBinding;
import com.solmebex.freebitcoin.mining.main.MyApplication;
import com.solmebex.freebitcoin.mining.utils.AndroidUtils;
import com.solmebex.freebitcoin.mining.utils.Constants;
import com.solmebex.freebitcoin.mining.utils.StoreUserData;
import com.google.android.gms.ads.AdRequest;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletFragment extends Fragment {

    /**
     * Set in onCreateView before initViews; the request callbacks use it later to redraw.
     */
    FragmentWalletBinding binding;
    private StoreUserData storeUserData;

    public WalletFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wallet, container, false);
        initViews();
        return binding.getRoot();
    }

    private void initViews() {
        // Created before updateData and the requests, since both read from it.
        storeUserData = new StoreUserData(getActivity());
        // WithdrawFragment refreshes the wallet through this after a withdrawal
        MyApplication.getmInstance().walletFragment = this;

        // Shows the stored values at once, so the screen is not blank while the requests are
        // running.
        updateData();

        // Using the child fragment manager makes the pages children of this fragment, which is
        // what lets getFragments below find the history page.
        binding.viewPagerWallet.setAdapter(new WalletPagerAdapter(getChildFragmentManager()));
        binding.tabLayoutWallet.setupWithViewPager(binding.viewPagerWallet);
        binding.viewPagerWallet.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The History page is made beside the Withdraw page, so reload it when it is shown
                if (position != 1)
                    return;
                // Goes through every child; only HistoryFragment instances reload, so the withdraw
                // page is left alone.
                for (Fragment fragment : getChildFragmentManager().getFragments()) {
                    if (fragment instanceof HistoryFragment)
                        ((HistoryFragment) fragment).getWithdrawHistory();
                }
            }
        });

        // The three requests finish in any order. Each callback calls updateData, which redraws
        // all four fields from storage, so the last one to finish still shows every value saved so
        // far.
        getCurrentBalance();
        getCurrentPriceINR();
        getCurrentPrice();

        binding.adViewAdmobBanner.loadAd(new AdRequest.Builder().build());
    }

    private void updateData() {
        binding.textViewWalletBalance.setText(storeUserData.getString(Constants.USER_BALANCE));
        binding.textViewWalletRupee.setText(storeUserData.getString(Constants.BTC_RUPEE));

        binding.textViewWalletDollor.setText(storeUserData.getString(Constants.BTC_DOLLOR));
        binding.textViewWalletEuro.setText(storeUserData.getString(Constants.BTC_EURO));
    }

    public void getCurrentPrice() {
        try {
            Call<ResponseBody> call = AndroidUtils.callPriceAPI().getCurrentPriceUS();
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // Retrofit returns a null body for an unsuccessful HTTP status; the
                        // exception that follows is caught below, and the stored prices stay as
                        // they were.
                        String responseString = response.body().string();
                        if (responseString != null && responseString.length() > 0) {
                            // Expects an object with "bpi" mapping currency codes to objects that
                            // each hold a string "rate". getJSONObject throws if a key is missing,
                            // which also ends in the catch.
                            JSONObject jsonObject = new JSONObject(responseString).getJSONObject("bpi");

                            // An empty "bpi" object skips the save and the redraw.
                            if (jsonObject != null && jsonObject.length() > 0) {
                                // USD is saved before EUR is read, so if "EUR" is missing the new
                                // dollar rate is already stored but updateData is not reached
                                // until some later redraw.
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

    public void getCurrentPriceINR() {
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
                                // Reads only "INR" from this response; the dollar and euro rates
                                // come from getCurrentPrice.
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

    public void getCurrentBalance() {
        try {
            // Sends the stored user id; if none has been saved yet, the request goes out with
            // whatever getString returns for a missing key.
            Call<ResponseBody> call = AndroidUtils.callAPI().getBalance(storeUserData.getString(Constants.USER_ID));
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        String responseString = response.body().string();
                        if (responseString != null && responseString.length() > 0) {
                            // The whole body is stored unparsed as the balance and shown verbatim,
                            // so a body of "0.5" appears as "0.5".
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

    private class WalletPagerAdapter extends FragmentPagerAdapter {

        WalletPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // getCount is 2, so only 0 and 1 reach this: 0 is the withdraw page and 1 the history
            // page, matching the position 1 check in onPageSelected.
            return position == 0 ? new WithdrawFragment() : new HistoryFragment();
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // These titles become the tab labels through setupWithViewPager.
            return position == 0 ? "Withdraw" : "History";
        }
    }
}
