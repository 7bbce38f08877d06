/*
 * Binds one leaderboard row, a root layout with an image, a name text and a balance text, to a
 * LeaderBoard item. setItem stores the item, marks flag 0x1 and asks for a rebind. executeBindings
 * then reads image, name and balance from the item and pushes them to the views. mDirtyFlags is
 * shared state guarded by synchronized(this). It starts at -1 so the first pass always runs.
 */
package com.solmebex.freebitcoin.mining.databinding;

import android.view.View;

import com.solmebex.freebitcoin.mining.BR;
import com.solmebex.freebitcoin.mining.R;

public class AdapterItemLeaderboardBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view reached here comes from mapBindings' slots, not from an id lookup.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.ImageView imageViewLeaderboardImage;
    private final android.widget.LinearLayout mboundView0;
    public final com.solmebex.freebitcoin.mining.customviews.CTextView textVIewLeaderboardBalance;
    public final com.solmebex.freebitcoin.mining.customviews.CTextView textVIewLeaderboardName;
    // variables
    private com.solmebex.freebitcoin.mining.models.LeaderBoard mItem;

    // runtime
    private long mDirtyFlags = -1;
    /**
     * Slots: 0 is the root, 1 is the image, 2 is the name and 3 is the balance. Each has its tag
     * cleared after it is taken.
     */
    public AdapterItemLeaderboardBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.imageViewLeaderboardImage = (android.widget.ImageView) bindings[1];
        this.imageViewLeaderboardImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textVIewLeaderboardBalance = (com.solmebex.freebitcoin.mining.customviews.CTextView) bindings[3];
        this.textVIewLeaderboardBalance.setTag(null);
        this.textVIewLeaderboardName = (com.solmebex.freebitcoin.mining.customviews.CTextView) bindings[2];
        this.textVIewLeaderboardName.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 so the first pass binds all three views even before an item is set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: any pending 0x1 is replaced, and either bit alone passes the
                // 0x3 test.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Any other id returns false, so the caller knows the variable was not taken.
            case BR.item :
                setItem((com.solmebex.freebitcoin.mining.models.LeaderBoard) variable);
                return true;
        }
        return false;
    }

    public void setItem(com.solmebex.freebitcoin.mining.models.LeaderBoard Item) {
        this.mItem = Item;
        synchronized(this) {
            // Flag 0x1 means the item changed; executeBindings clears it after reading.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public com.solmebex.freebitcoin.mining.models.LeaderBoard getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so changes inside a LeaderBoard are not picked up until setItem or
        // invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and reset under the lock; flags set during this pass wait for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemBalance = null;
        // The item is read once into a local, so a concurrent setItem can't change it mid-pass.
        com.solmebex.freebitcoin.mining.models.LeaderBoard item = mItem;
        java.lang.String itemImage = null;
        java.lang.String itemName = null;

        // Mask 0x3 fires on an item change (0x1) or a full invalidation (0x2). Both re-read all
        // three fields.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all three strings stay null, and null is what gets passed to
                // the image and text setters.
                if (item != null) {
                    // read item.image
                    itemImage = item.getImage();
                    // read item.balance
                    itemBalance = item.getBalance();
                    // read item.name
                    itemName = item.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // R.drawable.icon_rupee is loaded as a drawable and handed to
            // DatabindingAdapter.setImageUrl together with the image URL.
            com.solmebex.freebitcoin.mining.databinding.DatabindingAdapter.setImageUrl(this.imageViewLeaderboardImage, itemImage, getDrawableFromResource(imageViewLeaderboardImage, R.drawable.icon_rupee));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textVIewLeaderboardBalance, itemBalance);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textVIewLeaderboardName, itemName);
        }
    }

    public static AdapterItemLeaderboardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AdapterItemLeaderboardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<AdapterItemLeaderboardBinding>inflate(inflater, com.solmebex.freebitcoin.mining.R.layout.adapter_item_leaderboard, root, attachToRoot, bindingComponent);
    }
    public static AdapterItemLeaderboardBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AdapterItemLeaderboardBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.solmebex.freebitcoin.mining.R.layout.adapter_item_leaderboard, null, false), bindingComponent);
    }
    public static AdapterItemLeaderboardBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AdapterItemLeaderboardBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A RuntimeException is thrown unless the view carries this layout's root tag.
        if (!"layout/adapter_item_leaderboard_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterItemLeaderboardBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
