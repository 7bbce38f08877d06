/*
 * Holds typed references to the views of the fragment_spin layout, which declares no binding
 * variables. The constructor has the data binding library walk the inflated tree once through
 * mapBindings. That call fills an array whose slots come from the static id table, and the
 * constructor then casts each slot into a final field. The static inflate and bind methods are the
 * entry points, and each one ends in the constructor; bind first checks that the root carries this
 * layout's tag. Nothing is bound, so the invalidateAll, requestRebind, executeBindings cycle only
 * sets and clears a dirty flag.
 */
package com.solmebex.freebitcoin.mining.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solmebex.freebitcoin.mining.R;
import com.solmebex.freebitcoin.mining.customviews.CButton;
import com.solmebex.freebitcoin.mining.customviews.CTextView;
import com.google.android.gms.ads.AdView;

public class FragmentSpinBinding extends ViewDataBinding {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root LinearLayout,
        // which is found through its tag ending in _0 rather than through an id, so the ids here
        // start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView_spin_back, 1);
        sViewsWithIds.put(R.id.imageView_spin, 2);
        sViewsWithIds.put(R.id.textView_spin_overlay, 3);
        sViewsWithIds.put(R.id.imageView_spin_arrow, 4);
        sViewsWithIds.put(R.id.button_spin_claim_more_bitcoin, 5);
        sViewsWithIds.put(R.id.adView_admob_banner, 6);
    }

    /**
     * The starting value -1 sets every bit, so a new binding reports pending bindings even before
     * invalidateAll narrows the flag to 1.
     */
    private long mDirtyFlags = -1L;
    public final com.google.android.gms.ads.AdView adViewAdmobBanner;
    public final CButton buttonSpinClaimMoreBitcoin;
    public final ImageView imageViewSpin;
    public final ImageView imageViewSpinArrow;
    public final ImageView imageViewSpinBack;
    private final LinearLayout mboundView0;
    public final CTextView textViewSpinOverlay;

    public FragmentSpinBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array size 7 is the root plus the six mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.adViewAdmobBanner = (com.google.android.gms.ads.AdView) bindings[6];
        this.buttonSpinClaimMoreBitcoin = (CButton) bindings[5];
        this.imageViewSpin = (ImageView) bindings[2];
        this.imageViewSpinArrow = (ImageView) bindings[4];
        this.imageViewSpinBack = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's plain tag after mapping means a later bind call on this same root
        // fails the tag check.
        this.mboundView0.setTag(null);
        this.textViewSpinOverlay = (CTextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the object's lock, as hasPendingBindings and executeBindings
        // also take it. The value 1 is the only dirty bit, because the layout has no variables.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Inflates the data binding layout fragment_spin.
     */
    public static FragmentSpinBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The overloads without a component pass the library's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the data binding layout fragment_spin.
     */
    public static FragmentSpinBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentSpinBinding>inflate(inflater, R.layout.fragment_spin, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates the data binding layout fragment_spin.
     */
    public static FragmentSpinBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the data binding layout fragment_spin.
     */
    public static FragmentSpinBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the root gets no layout params
        // from a container. The result still passes through bind's tag check.
        return bind(inflater.inflate(R.layout.fragment_spin, null, false), bindingComponent);
    }
    /**
     * Binds the given root view into an instance of the data binding layout fragment_spin.
     */
    public static FragmentSpinBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds the given root view into an instance of the data binding layout fragment_spin.
     */
    public static FragmentSpinBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from any other layout, or a root whose tag was already cleared by an earlier
        // binding, makes this throw a RuntimeException that includes the tag found.
        if (!"layout/fragment_spin_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSpinBinding(bindingComponent, view);
    }
}
