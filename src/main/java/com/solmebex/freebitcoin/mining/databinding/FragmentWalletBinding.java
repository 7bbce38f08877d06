/*
 * Exposes the views of the fragment_wallet layout as public final fields: a balance text, three
 * currency texts, a tab layout, a view pager and the banner ad. The layout declares no binding
 * variables. Construction runs mapBindings once over the inflated tree and casts each array slot
 * into its field. The static inflate overloads all funnel into DataBindingUtil or into bind, and
 * bind checks the root tag before it calls the constructor. The dirty-flag methods keep the
 * binding contract, but with no expressions executeBindings writes nothing into the views.
 */
package com.solmebex.freebitcoin.mining.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solmebex.freebitcoin.mining.R;
import com.solmebex.freebitcoin.mining.customviews.CTextView;
import com.google.android.gms.ads.AdView;

public class FragmentWalletBinding extends ViewDataBinding {

    /**
     * Left null because this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each view id maps to an index in the bindings array, numbered 1 to 7. Index 0 is kept
        // for the root, which mapBindings identifies by its layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView_wallet_balance, 1);
        sViewsWithIds.put(R.id.textView_wallet_rupee, 2);
        sViewsWithIds.put(R.id.textView_wallet_dollor, 3);
        sViewsWithIds.put(R.id.textView_wallet_euro, 4);
        sViewsWithIds.put(R.id.tabLayout_wallet, 5);
        sViewsWithIds.put(R.id.viewPager_wallet, 6);
        sViewsWithIds.put(R.id.adView_admob_banner, 7);
    }

    /**
     * All bits set at creation means a pending rebind until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    public final com.google.android.gms.ads.AdView adViewAdmobBanner;
    private final LinearLayout mboundView0;
    public final TabLayout tabLayoutWallet;
    public final CTextView textViewWalletBalance;
    public final CTextView textViewWalletDollor;
    public final CTextView textViewWalletEuro;
    public final CTextView textViewWalletRupee;
    public final ViewPager viewPagerWallet;

    public FragmentWalletBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 8 covers the root plus the seven ids registered above. Each cast below must
        // match the view type that sits at that index in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.adViewAdmobBanner = (com.google.android.gms.ads.AdView) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared once it has been consumed. A second bind on the same
        // view would therefore throw.
        this.mboundView0.setTag(null);
        this.tabLayoutWallet = (TabLayout) bindings[5];
        this.textViewWalletBalance = (CTextView) bindings[1];
        this.textViewWalletDollor = (CTextView) bindings[3];
        this.textViewWalletEuro = (CTextView) bindings[4];
        this.textViewWalletRupee = (CTextView) bindings[2];
        this.viewPagerWallet = (ViewPager) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Lock held while setting the single dirty bit. requestRebind then schedules
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero flag, including the initial -1, counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so any variableId yields false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags atomically. There are no expressions to apply afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Inflates the data binding layout fragment_wallet.
     */
    public static FragmentWalletBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the data binding layout fragment_wallet.
     */
    public static FragmentWalletBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which inflates the layout into the optional parent and
        // builds this binding from the result.
        return DataBindingUtil.<FragmentWalletBinding>inflate(inflater, R.layout.fragment_wallet, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates the data binding layout fragment_wallet.
     */
    public static FragmentWalletBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the data binding layout fragment_wallet.
     */
    public static FragmentWalletBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, so no container layout params are applied. The new view then
        // goes through bind.
        return bind(inflater.inflate(R.layout.fragment_wallet, null, false), bindingComponent);
    }
    /**
     * Binds the given root view into an instance of the data binding layout fragment_wallet.
     */
    public static FragmentWalletBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds the given root view into an instance of the data binding layout fragment_wallet.
     */
    public static FragmentWalletBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of fragment_wallet carries this tag. Anything else throws a
        // RuntimeException that shows the tag actually found.
        if (!"layout/fragment_wallet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWalletBinding(bindingComponent, view);
    }
}
