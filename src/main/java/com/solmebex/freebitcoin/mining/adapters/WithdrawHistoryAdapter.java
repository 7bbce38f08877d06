/*
 * Shows a list of History entries in a RecyclerView. Each holder keeps one
 * AdapterItemWithdrawHistoryBinding. Binding a position hands that entry to the row binding and
 * applies it immediately.
 */
package com.solmebex.freebitcoin.mining.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solmebex.freebitcoin.mining.databinding.AdapterItemWithdrawHistoryBinding;
import com.solmebex.freebitcoin.mining.models.History;

import java.util.List;

public class WithdrawHistoryAdapter extends RecyclerView.Adapter<WithdrawHistoryAdapter.ViewHolder> {

    private Context context;
    private List<History> historyList;

    public WithdrawHistoryAdapter(Context context, List<History> historyList) {
        this.context = context;
        this.historyList = historyList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only so layout params resolve against it. The RecyclerView attaches
        // the row, so attachToRoot stays false.
        return new ViewHolder(AdapterItemWithdrawHistoryBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.binding.setItem(historyList.get(position));
        // Applies the item right away rather than on the next frame, so a recycled row never shows
        // the previous entry while being laid out.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return historyList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        AdapterItemWithdrawHistoryBinding binding;

        ViewHolder(AdapterItemWithdrawHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
