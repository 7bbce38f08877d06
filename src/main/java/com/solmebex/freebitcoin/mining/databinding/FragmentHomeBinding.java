/*
 * Gives typed references to the home screen's views so callers need no findViewById. The inflate
 * overloads either pass the work to DataBindingUtil or inflate the layout detached and hand the
 * root to bind, which checks the root's layout tag before it builds the binding. The constructor
 * resolves every view through mapBindings using the id-to-slot table, then marks the binding
 * dirty. The layout has no bound expressions, so a rebind pass only clears the dirty flags and
 * never touches a view.
 */
package com.solmebex.freebitcoin.mining.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solmebex.freebitcoin.mining.R;
import com.solmebex.freebitcoin.mining.customviews.CButton;
import com.solmebex.freebitcoin.mining.customviews.CTextView;

/**
 * Binding for the fragment_home layout. It holds the balance and price texts, the claim button,
 * the earn-more row and the banner.
 */
public class FragmentHomeBinding extends ViewDataBinding {

    /**
     * Null because the layout has no included layouts whose bindings must be resolved.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView_home_balance, 1);
        sViewsWithIds.put(R.id.textView_home_rupee, 2);
        sViewsWithIds.put(R.id.textView_home_dollor, 3);
        sViewsWithIds.put(R.id.textView_home_euro, 4);
        sViewsWithIds.put(R.id.button_home_claim_free_bitcoin, 5);
        sViewsWithIds.put(R.id.layout_earn_more, 6);
        sViewsWithIds.put(R.id.adView_admob_banner, 7);
    }

    /**
     * Starts with every bit set (-1), so the binding counts as pending until a pass clears it. All
     * reads and writes happen under synchronized(this) because requestRebind runs the pass later,
     * not inside the caller.
     */
    private long mDirtyFlags = -1L;
    public final com.google.android.gms.ads.AdView adViewAdmobBanner;
    public final CButton buttonHomeClaimFreeBitcoin;
    public final LinearLayout layoutEarnMore;
    private final LinearLayout mboundView0;
    public final CTextView textViewHomeBalance;
    public final CTextView textViewHomeDollor;
    public final CTextView textViewHomeEuro;
    public final CTextView textViewHomeRupee;

    public FragmentHomeBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 tells the base class this binding observes no local fields, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // 8 is the root plus the views with ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // Each cast assumes the layout puts this view class under that id; if the view's class
        // changes in the XML, construction fails here with a ClassCastException.
        this.adViewAdmobBanner = (com.google.android.gms.ads.AdView) bindings[7];
        this.buttonHomeClaimFreeBitcoin = (CButton) bindings[5];
        this.layoutEarnMore = (LinearLayout) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag, the one bind checks.
        this.mboundView0.setTag(null);
        this.textViewHomeBalance = (CTextView) bindings[1];
        this.textViewHomeDollor = (CTextView) bindings[3];
        this.textViewHomeEuro = (CTextView) bindings[4];
        this.textViewHomeRupee = (CTextView) bindings[2];
        // Stores this binding on the root so DataBindingUtil can find it again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, since no variables exist; any nonzero value is enough to
                // make hasPendingBindings report true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any set bit, including the initial -1 before the first invalidateAll.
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
        // Nothing is observed, so no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Nothing is bound from the flags because the layout has no expressions.
            dirtyFlags = mDirtyFlags;
            // Clearing the flags here is what makes hasPendingBindings return false once a pass
            // has run.
            mDirtyFlags = 0;
        }
    }

    /**
     * Inflates the data binding layout fragment_home.
     */
    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentHomeBinding>inflate(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }
    public static FragmentHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHomeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, so the returned root is detached; bind still runs
        // its tag check on it.
        return bind(inflater.inflate(R.layout.fragment_home, null, false), bindingComponent);
    }
    /**
     * Binds the given root view into an instance of the data binding layout fragment_home.
     */
    public static FragmentHomeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHomeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's root tag is accepted.
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            // The constructor clears the root's plain tag, so calling bind a second time on the
            // same root also fails here, as does a view from any other layout.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeBinding(bindingComponent, view);
    }
}
