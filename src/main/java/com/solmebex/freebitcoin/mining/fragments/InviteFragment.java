/*
 * Invite screen: through data binding it places the user id in the layout as a referral code and
 * sets a click handler object, then loads a banner ad.
 */
package com.solmebex.freebitcoin.mining.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solmebex.freebitcoin.mining.R;
import com.solmebex.freebitcoin.mining.databinding.FragmentInviteBinding;
import com.solmebex.freebitcoin.mining.utils.AndroidUtils;
import com.solmebex.freebitcoin.mining.utils.Constants;
import com.solmebex.freebitcoin.mining.utils.StoreUserData;
import com.google.android.gms.ads.AdRequest;

public class InviteFragment extends Fragment {

    FragmentInviteBinding binding;
    StoreUserData storeUserData;

    public InviteFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_invite, container, false);
        initViews();
        return binding.getRoot();
    }

    private void initViews()
    {
        storeUserData = new StoreUserData(getActivity());

        // Set data to Binding Views
        binding.setReferralCode(storeUserData.getString(Constants.USER_ID));

        // Set ClickListener
        binding.setHandler(new UserClickListener());

        // Load Ads
        binding.adViewAdmobBanner.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Layout click handler that tells views apart by comparing them with the binding's fields. The
     * invite button shares the user id and package name, the copy icon puts the user id on the
     * clipboard, and any other view is ignored.
     */
    public class UserClickListener {
        public void onClick(View view) {
            if (view == binding.buttonInviteFriends)
                AndroidUtils.shareIntent(getActivity(), storeUserData.getString(Constants.USER_ID), getActivity().getPackageName());
            else if (view == binding.imageViewInviteCopy)
                AndroidUtils.setClipboard(getActivity(), storeUserData.getString(Constants.USER_ID));
        }
    }
}
