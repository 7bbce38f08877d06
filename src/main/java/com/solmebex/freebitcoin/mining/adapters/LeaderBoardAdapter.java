/*
 * Shows a list of LeaderBoard items in a RecyclerView. Each holder keeps the
 * AdapterItemLeaderboardBinding inflated for it. Binding a position sets that item on the row's
 * binding and flushes it at once.
 */
package com.solmebex.freebitcoin.mining.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solmebex.freebitcoin.mining.databinding.AdapterItemLeaderboardBinding;
import com.solmebex.freebitcoin.mining.models.LeaderBoard;

import java.util.List;

public class LeaderBoardAdapter extends RecyclerView.Adapter<LeaderBoardAdapter.ViewHolder> {

    private Context context;
    private List<LeaderBoard> leaderBoardList;

    public LeaderBoardAdapter(Context context, List<LeaderBoard> leaderBoardList) {
        this.context = context;
        this.leaderBoardList = leaderBoardList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself. The parent is
        // still passed so the row's layout params resolve against it.
        return new ViewHolder(AdapterItemLeaderboardBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.binding.setItem(leaderBoardList.get(position));
        // Runs the bindings now instead of on the next frame, so the row is measured with the new
        // item's content.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return leaderBoardList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        AdapterItemLeaderboardBinding binding;

        ViewHolder(AdapterItemLeaderboardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
