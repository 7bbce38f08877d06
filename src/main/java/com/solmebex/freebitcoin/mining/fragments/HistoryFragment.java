/*
 * Fetches the signed-in user's withdrawal history from the server and lists it in a vertical
 * RecyclerView, with a progress dialog shown while the request runs. onCreateView inflates the
 * binding and calls initViews, which builds the dialog and then calls getWithdrawHistory to show
 * it and enqueue the Retrofit call. The call is kept in a field so onDestroyView can cancel it.
 * Both callbacks dismiss the dialog. Only a response whose status is "1" replaces the list
 * contents and installs a new adapter.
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
import com.solmebex.freebitcoin.mining.adapters.WithdrawHistoryAdapter;
import com.solmebex.freebitcoin.mining.databinding.FragmentHistoryBinding;
import com.solmebex.freebitcoin.mining.models.HIstoryResponse;
import com.solmebex.freebitcoin.mining.models.History;
import com.solmebex.freebitcoin.mining.utils.AndroidUtils;
import com.solmebex.freebitcoin.mining.utils.Constants;
import com.solmebex.freebitcoin.mining.utils.DividerItemDecoration;
import com.solmebex.freebitcoin.mining.utils.StoreUserData;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HistoryFragment extends Fragment {

    FragmentHistoryBinding binding;

    private Dialog dialog;
    private StoreUserData storeUserData;

    private WithdrawHistoryAdapter withdrawHistoryAdapter;
    /**
     * The same list is reused across responses: it is cleared and refilled but never replaced, and
     * each new adapter receives it.
     */
    private List<History> historyList = new ArrayList<>();
    private Call<HIstoryResponse> call;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_history, container, false);
        initViews();
        return binding.getRoot();
    }

    private void initViews() {
        storeUserData = new StoreUserData(getActivity());
        // Must be built before getWithdrawHistory, which shows it immediately. onDestroyView also
        // dismisses it, so it has to be non-null by then.
        dialog = getProgress();

        binding.recyclerViewHistory.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.recyclerViewHistory.addItemDecoration(new DividerItemDecoration(getActivity()));

        getWithdrawHistory();

    }

    public void getWithdrawHistory() {
        try {
            dialog.show();
            // The user id stored under Constants.USER_ID is the only request parameter.
            call = AndroidUtils.callAPI().withdrawHistory(storeUserData.getString(Constants.USER_ID));
            call.enqueue(new Callback<HIstoryResponse>() {
                @Override
                public void onResponse(Call<HIstoryResponse> call, Response<HIstoryResponse> response) {
                    // Dismissed before parsing, so the dialog closes even if the code below
                    // throws.
                    dialog.dismiss();
                    try {
                        HIstoryResponse hIstoryResponse = response.body();
                        // A null body, which Retrofit gives for a non-2xx response, or any status
                        // other than "1" leaves the current list and adapter unchanged. A null
                        // status throws and is caught below.
                        if (hIstoryResponse != null && hIstoryResponse.getStatus().equals("1")) {

                            historyList.clear();
                            historyList.addAll(hIstoryResponse.getData());
                            // Each success creates a new adapter rather than notifying the old
                            // one. Every adapter shares historyList.
                            withdrawHistoryAdapter = new WithdrawHistoryAdapter(getActivity(), historyList);
                            binding.recyclerViewHistory.setAdapter(withdrawHistoryAdapter);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<HIstoryResponse> call, Throwable t) {
                    dialog.dismiss();
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The request and its progress dialog end with the view that shows them.
     */
    @Override
    public void onDestroyView() {
        // call stays null only if getWithdrawHistory threw before assigning it.
        if (call != null)
            call.cancel();
        // Dismissing a dialog that is no longer showing has no effect, so this is fine after a
        // callback has already closed it.
        dialog.dismiss();
        super.onDestroyView();
    }

    private Dialog getProgress() {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        View dialogView = layoutInflater.inflate(R.layout.dialog_progress, null);
        dialog.setContentView(dialogView);

        // Gives the window a fixed size from two dimension resources, truncated from float pixels
        // to int.
        dialog.getWindow().setLayout((int) getActivity().getResources().getDimension(R.dimen._240sdp),
                (int) getActivity().getResources().getDimension(R.dimen._260sdp));

        ImageView imageView = dialog.findViewById(R.id.imageView_progress);
        // A Glide failure is only logged. The dialog is still returned, just without the animated
        // image.
        try {
            Glide.with(getActivity())
                    .load(R.drawable.image_progress_new)
                    .asGif()
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Touches outside the dialog do not close it. The back key still can, because cancelable
        // keeps its default.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
