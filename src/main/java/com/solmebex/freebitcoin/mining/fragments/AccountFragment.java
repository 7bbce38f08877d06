/*
 * Shows the signed-in user's stored name and image through the account layout's binding variables,
 * and routes taps on three action rows to email, store rating or sign-out. onCreateView inflates
 * the binding and calls initViews, which has to happen before onResume and onPause because both
 * read binding. The banner ad is loaded once per created view and is paused and resumed along with
 * the fragment.
 */
package com.solmebex.freebitcoin.mining.fragments;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solmebex.freebitcoin.mining.R;
import com.solmebex.freebitcoin.mining.databinding.FragmentAccountBinding;
import com.solmebex.freebitcoin.mining.main.LoginActivity;
import com.solmebex.freebitcoin.mining.utils.AndroidUtils;
import com.solmebex.freebitcoin.mining.utils.Constants;
import com.solmebex.freebitcoin.mining.utils.StoreUserData;
import com.google.android.gms.ads.AdRequest;

public class AccountFragment extends Fragment {

    FragmentAccountBinding binding;

    private StoreUserData storeUserData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_account, container, false);
        initViews();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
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

    private void initViews() {
        // Kept in a field because the sign-out branch of the click listener clears it.
        storeUserData = new StoreUserData(getActivity());

        binding.setName(storeUserData.getString(Constants.USER_NAME));
        binding.setImage(storeUserData.getString(Constants.USER_IMAGE));
        // The handler is set as a layout variable, and its onClick receives the view that was
        // tapped.
        binding.setHandler(new UserClickListener());

        // The ad is loaded each time the view is created. onResume only resumes it, onPause pauses it.
        binding.adViewAdmobBanner.loadAd(new AdRequest.Builder().build());
    }

    public class UserClickListener {

        public void onClick(View view) {
            // Compares the tapped view's identity against the bound rows. A view that matches none
            // of the three is ignored.
            if (view == binding.layoutFeedback) {
                AndroidUtils.emailIntent(getActivity());
            } else if (view == binding.layoutRateus) {
                AndroidUtils.playStoreIntent(getActivity(), getActivity().getPackageName());
            } else if (view == binding.layoutSignout) {
                // Stored user data is cleared before LoginActivity starts. The host activity is
                // finished so it leaves the back stack.
                storeUserData.clearData(getActivity());
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();
            }
        }
    }
}
