/*
 * Binds the referral screen layout: a root LinearLayout, a redeem button, a skip button and a
 * referral-code edit text. It holds one variable, a ReferralActivity.UserClickListener handler.
 * Binding attaches one click listener to each button. Each click goes through
 * _internalCallbackOnClick, which reads mHandler at that moment and forwards the view to
 * handler.onClick. mDirtyFlags is guarded by synchronized(this) and records what executeBindings
 * still has to apply.
 */
package com.solmebex.freebitcoin.mining.databinding;

import android.view.View;

import com.solmebex.freebitcoin.mining.BR;
import com.solmebex.freebitcoin.mining.R;

public class ActivityReferralBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Places the view with this id in slot 3 of the bindings array, so the constructor can read
     * the edit text from there.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.editText_referral_code, 3);
    }
    // views
    public final com.solmebex.freebitcoin.mining.customviews.CButton butonReferralSkip;
    public final com.solmebex.freebitcoin.mining.customviews.CButton buttonReferralRedeemNow;
    public final com.solmebex.freebitcoin.mining.customviews.CEditText editTextReferralCode;
    private final android.widget.LinearLayout mboundView0;
    /**
     * Serves the skip button and calls back with source id 2. mCallback8 serves the redeem button
     * with source id 1.
     */
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback8;

    // variable values
    private com.solmebex.freebitcoin.mining.main.ReferralActivity.UserClickListener mHandler;
    // runtime
    private long mDirtyFlags = -1;
    /**
     * mapBindings fills 4 slots: 0 is the root layout, 1 is redeem, 2 is skip and 3 is the edit
     * text. setTag(null) runs only on slots 0 to 2.
     */
    public ActivityReferralBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.butonReferralSkip = (com.solmebex.freebitcoin.mining.customviews.CButton) bindings[2];
        this.butonReferralSkip.setTag(null);
        this.buttonReferralRedeemNow = (com.solmebex.freebitcoin.mining.customviews.CButton) bindings[1];
        this.buttonReferralRedeemNow.setTag(null);
        this.editTextReferralCode = (com.solmebex.freebitcoin.mining.customviews.CEditText) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback8 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Sets flag 0x2 so that the first executeBindings attaches the button listeners.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is replaced by 0x2, the only flag
                // executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Starts at -1, so a new binding reports pending work until its first executeBindings
            // clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Only BR.handler is accepted; any other id returns false.
            case BR.handler :
                setHandler((com.solmebex.freebitcoin.mining.main.ReferralActivity.UserClickListener) variable);
                return true;
        }
        return false;
    }

    public void setHandler(com.solmebex.freebitcoin.mining.main.ReferralActivity.UserClickListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Marks the handler as changed. No view needs rewiring for it, because the callbacks
            // read mHandler on each click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    public com.solmebex.freebitcoin.mining.main.ReferralActivity.UserClickListener getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never forces a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setHandler that runs during
            // this pass sets flags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solmebex.freebitcoin.mining.main.ReferralActivity.UserClickListener handler = mHandler;
        // Listeners are attached only on a full invalidation (0x2). Setting a handler (0x1) alone
        // does not reattach them.
        if ((dirtyFlags & 0x2L) != 0) {

                this.butonReferralSkip.setOnClickListener(mCallback9);
                this.buttonReferralRedeemNow.setOnClickListener(mCallback8);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean handlerJavaLangObjectNull = false;
        // mHandler is read once into a local, so the null check and the call use the same object.
        com.solmebex.freebitcoin.mining.main.ReferralActivity.UserClickListener handler = mHandler;



        switch(sourceId) {
            // Source id 2 is the skip button. Both cases pass the clicked view to the same
            // handler.onClick, and nothing happens while the handler is null.
            case 2: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // handler.onClick(callbackArg_0)
                if (handlerJavaLangObjectNull) {


                    handler.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // handler.onClick(callbackArg_0)
                if (handlerJavaLangObjectNull) {


                    handler.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    public static ActivityReferralBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityReferralBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityReferralBinding>inflate(inflater, com.solmebex.freebitcoin.mining.R.layout.activity_referral, root, attachToRoot, bindingComponent);
    }
    public static ActivityReferralBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityReferralBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks and binds the new root.
        return bind(inflater.inflate(com.solmebex.freebitcoin.mining.R.layout.activity_referral, null, false), bindingComponent);
    }
    public static ActivityReferralBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityReferralBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the layout's tag, or a RuntimeException with the actual tag is
        // thrown.
        if (!"layout/activity_referral_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityReferralBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
