/*
 * Binds one withdrawal-history row, three texts for address, amount and status, to a History item.
 * setItem stores the item and sets flag 0x1. executeBindings reads the fields and turns the status
 * code into a word through extra flag bits. Status "0" shows "Pending", "1" shows "Success", and
 * any other value, null included, shows "Fail". mDirtyFlags is guarded by synchronized(this).
 */
package com.solmebex.freebitcoin.mining.databinding;

import android.view.View;

import com.solmebex.freebitcoin.mining.BR;

public class AdapterItemWithdrawHistoryBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    public final com.solmebex.freebitcoin.mining.customviews.CTextView textViewHistoryContent;
    public final com.solmebex.freebitcoin.mining.customviews.CTextView textViewHistoryPrice;
    public final com.solmebex.freebitcoin.mining.customviews.CTextView textViewHistoryStatus;
    // variables
    private com.solmebex.freebitcoin.mining.models.History mItem;

    // runtime
    private long mDirtyFlags = -1;
    public AdapterItemWithdrawHistoryBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewHistoryContent = (com.solmebex.freebitcoin.mining.customviews.CTextView) bindings[1];
        this.textViewHistoryContent.setTag(null);
        this.textViewHistoryPrice = (com.solmebex.freebitcoin.mining.customviews.CTextView) bindings[2];
        this.textViewHistoryPrice.setTag(null);
        this.textViewHistoryStatus = (com.solmebex.freebitcoin.mining.customviews.CTextView) bindings[3];
        this.textViewHistoryStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set; the 0x3 mask then treats it like a new item and re-reads every
                // field.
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
            // Any other id returns false.
            case BR.item :
                setItem((com.solmebex.freebitcoin.mining.models.History) variable);
                return true;
        }
        return false;
    }

    public void setItem(com.solmebex.freebitcoin.mining.models.History Item) {
        this.mItem = Item;
        synchronized(this) {
            // Marks the item as changed for the next executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public com.solmebex.freebitcoin.mining.models.History getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Fields inside History are not observed; the row updates only through setItem or
        // invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so flags set meanwhile are
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemAddress = null;
        com.solmebex.freebitcoin.mining.models.History item = mItem;
        java.lang.String itemAmount = null;
        java.lang.String itemStatus = null;
        boolean statusIsPending = false;
        java.lang.String successOrFail = null;
        java.lang.String statusText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves itemStatus null, so statusIsPending is false and the row
                // shows "Fail" with empty address and amount.
                if (item != null) {
                    // read item.status
                    itemStatus = item.getStatus();
                    // read item.address
                    itemAddress = item.getAddress();
                    // read item.amount
                    itemAmount = item.getAmount();
                }


                // read ("0").equals(item.status)
                statusIsPending = ("0").equals(itemStatus);
            if((dirtyFlags & 0x3L) != 0) {
                if(statusIsPending) {
                        // Bit 0x20 records the "0" case. Bit 0x10 opens the second comparison
                        // below only when the status is not "0".
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        // Reached only when the status is not "0". For example, status "1" sets 0x8 and gives
        // "Success", while "2" sets 0x4 and gives "Fail".
        if ((dirtyFlags & 0x10L) != 0) {
            // read ("1").equals(item.status)
            boolean statusIsSuccess = ("1").equals(itemStatus);
            if((dirtyFlags & 0x10L) != 0) {
                if(statusIsSuccess) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // A null or unknown status gives "Fail" here.
            successOrFail = ((statusIsSuccess) ? ("Success") : ("Fail"));
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // Pending takes precedence. For "0", successOrFail was never computed and stays
                // null, but it is not used.
                statusText = ((statusIsPending) ? ("Pending") : (successOrFail));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewHistoryContent, itemAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewHistoryPrice, itemAmount);
            // All three texts are set on every pass that passed the 0x3 test, even if only one
            // value changed.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewHistoryStatus, statusText);
        }
    }

    public static AdapterItemWithdrawHistoryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AdapterItemWithdrawHistoryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<AdapterItemWithdrawHistoryBinding>inflate(inflater, com.solmebex.freebitcoin.mining.R.layout.adapter_item_withdraw_history, root, attachToRoot, bindingComponent);
    }
    public static AdapterItemWithdrawHistoryBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AdapterItemWithdrawHistoryBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind() checks the root tag.
        return bind(inflater.inflate(com.solmebex.freebitcoin.mining.R.layout.adapter_item_withdraw_history, null, false), bindingComponent);
    }
    public static AdapterItemWithdrawHistoryBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AdapterItemWithdrawHistoryBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view without this layout's root tag causes a RuntimeException naming the tag it found.
        if (!"layout/adapter_item_withdraw_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterItemWithdrawHistoryBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): status is not "1"
        flag 3 (0x8L): status is "1"
        flag 4 (0x10L): status is not "0"
        flag 5 (0x20L): status is "0"
    flag mapping end*/
}
