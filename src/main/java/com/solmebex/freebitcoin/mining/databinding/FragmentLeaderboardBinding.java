/*
 * Gives typed access to the leaderboard screen's list and ad banner. Callers either inflate
 * through one of the static overloads or pass an existing root to bind, which accepts only a view
 * tagged as this layout's root. Construction finds the views through mapBindings, clears the root
 * tag, stores the binding on the root and marks it dirty. With no variables or expressions in the
 * layout, executeBindings only resets the flags, and all list setup is left to the code that holds
 * the binding.
 */
package com.solmebex.freebitcoin.mining.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solmebex.freebitcoin.mining.R;

/**
 * Binding for the fragment_leaderboard layout. It holds the leaderboard list and the banner.
 */
public class FragmentLeaderboardBinding extends ViewDataBinding {

    /**
     * No included layouts need their own bindings, so this stays null.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView_leaderboard, 1);
        sViewsWithIds.put(R.id.adView_admob_banner, 2);
    }

    /**
     * -1 sets every bit, so the binding reads as pending from creation until a pass clears it. The
     * lock on this guards every access, because the pass runs later than requestRebind is called.
     */
    private long mDirtyFlags = -1L;
    public final com.google.android.gms.ads.AdView adViewAdmobBanner;
    private final LinearLayout mboundView0;
    public final RecyclerView recyclerViewLeaderboard;

    public FragmentLeaderboardBinding(DataBindingComponent bindingComponent, View root) {
        // Passing 0 means no observable fields, matching onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // 3 is the root plus the views with ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // These casts depend on the XML keeping an AdView and a RecyclerView under these ids; any
        // other class fails here with a ClassCastException.
        this.adViewAdmobBanner = (com.google.android.gms.ads.AdView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag, the one bind checks.
        this.mboundView0.setTag(null);
        this.recyclerViewLeaderboard = (RecyclerView) bindings[1];
        // Attaches this binding to the root view so DataBindingUtil can look it up later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there is nothing to bind selectively; it only
                // makes hasPendingBindings true until the next pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the -1 a new instance starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With nothing observed, no change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Nothing is bound from the flags because the layout has no expressions.
            dirtyFlags = mDirtyFlags;
            // Resetting to 0 ends the pending state reported by hasPendingBindings.
            mDirtyFlags = 0;
        }
    }

    /**
     * Inflates the data binding layout fragment_leaderboard.
     */
    public static FragmentLeaderboardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentLeaderboardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentLeaderboardBinding>inflate(inflater, R.layout.fragment_leaderboard, root, attachToRoot, bindingComponent);
    }
    public static FragmentLeaderboardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentLeaderboardBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root is detached before bind checks its tag.
        return bind(inflater.inflate(R.layout.fragment_leaderboard, null, false), bindingComponent);
    }
    /**
     * Binds the given root view into an instance of the data binding layout fragment_leaderboard.
     */
    public static FragmentLeaderboardBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentLeaderboardBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's root tag is accepted.
        if (!"layout/fragment_leaderboard_0".equals(view.getTag())) {
            // Binding the same root twice also fails here, because the first construction set its
            // tag to null.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLeaderboardBinding(bindingComponent, view);
    }
}
