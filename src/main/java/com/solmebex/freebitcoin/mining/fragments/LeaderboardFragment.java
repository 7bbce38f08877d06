/*
 * Fetches the leaderboard once each time the view is created and shows it in a vertical
 * RecyclerView. A progress dialog covers the request until a response or a failure arrives, and a
 * successful response installs a new adapter over the returned list. The request is kept in a
 * field, so onDestroyView can cancel it along with the dialog.
 */
package com.solmebex.freebitcoin.mining.fragments;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.solmebex.freebitcoin.mining.R;
import com.solmebex.freebitcoin.mining.adapters.LeaderBoardAdapter;
import com.solmebex.freebitcoin.mining.databinding.FragmentLeaderboardBinding;
import com.solmebex.freebitcoin.mining.models.LeaderBoard;
import com.solmebex.freebitcoin.mining.models.LeaderBoardResponse;
import com.solmebex.freebitcoin.mining.utils.AndroidUtils;
import com.solmebex.freebitcoin.mining.utils.DividerItemDecoration;
import com.solmebex.freebitcoin.mining.utils.StoreUserData;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 */
public class LeaderboardFragment extends Fragment {

    FragmentLeaderboardBinding binding;
    private StoreUserData storeUserData;
    private Dialog dialog;
    /**
     * Starts empty; a successful response replaces it with the response's own list instead of
     * adding to it.
     */
    private List<LeaderBoard> leaderBoardList = new ArrayList<>();
    private LeaderBoardAdapter leaderBoardAdapter;
    /**
     * Held so onDestroyView can cancel a request that is still running.
     */
    private Call<LeaderBoardResponse> call;

    public LeaderboardFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_leaderboard, container, false);
        initViews();
        return binding.getRoot();
    }

    private void initViews()
    {
        storeUserData = new StoreUserData(getActivity());
        dialog = getProgress();

        binding.adViewAdmobBanner.loadAd(new AdRequest.Builder().build());

        // A vertical list with a divider drawn between rows.
        binding.recyclerViewLeaderboard.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.recyclerViewLeaderboard.addItemDecoration(new DividerItemDecoration(getActivity()));

        getLeaderBoard();
    }

    private void getLeaderBoard()
    {
        try {
            // Shown before the request is queued; both callbacks dismiss it.
            dialog.show();
            call = AndroidUtils.callAPI().leaderBoard();
            call.enqueue(new Callback<LeaderBoardResponse>() {
                @Override
                public void onResponse(Call<LeaderBoardResponse> call, Response<LeaderBoardResponse> response) {
                    dialog.dismiss();
                    try {
                        LeaderBoardResponse leaderBoardResponse = response.body();
                        // Only status "1" fills the list. A null body from a non-2xx response, or
                        // any other status, leaves the current list; a null status throws and is
                        // caught below.
                        if (leaderBoardResponse != null && leaderBoardResponse.getStatus().equals("1"))
                        {
                            // clear only empties the previous list, because the next line makes
                            // the field point to the response's list, and that list goes to the
                            // adapter.
                            leaderBoardList.clear();
                            leaderBoardList = leaderBoardResponse.getData();
                            // A new adapter is built on each success instead of notifying the old
                            // one.
                            leaderBoardAdapter = new LeaderBoardAdapter(getActivity(), leaderBoardList);
                            binding.recyclerViewLeaderboard.setAdapter(leaderBoardAdapter);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<LeaderBoardResponse> call, Throwable t) {
                    dialog.dismiss();
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        // the request and its progress dialog end with the view that shows them
        if (call != null)
            call.cancel();
        dialog.dismiss();
        super.onDestroyView();
    }

    private Dialog getProgress() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_progress, null);
        dialog.setContentView(view);
        // Same progress dialog as on the home screen, but with a taller height.
        dialog.getWindow().setLayout((int) getActivity().getResources().getDimension(R.dimen._240sdp), (int) getActivity().getResources().getDimension(R.dimen._260sdp));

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
