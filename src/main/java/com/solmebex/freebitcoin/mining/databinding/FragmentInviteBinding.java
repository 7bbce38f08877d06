/*
 * Connects the invite screen to two variables: a referral code shown in a text view, and a click
 * handler that receives taps on the invite button and the copy image. Each setter records a dirty
 * bit and requests a rebind. executeBindings later reads the bits, sets the code text when it
 * changed, and attaches both click listeners on a full pass. Both listeners route back through
 * _internalCallbackOnClick, which reads the current handler at click time, so swapping handlers
 * needs no new listeners. The flag mapping at the end of the class lists which bit each variable
 * owns.
 */
package com.solmebex.freebitcoin.mining.databinding;

import android.view.View;

import com.solmebex.freebitcoin.mining.BR;
import com.solmebex.freebitcoin.mining.R;

/**
 * Binding for fragment_invite. It shows the referral code, and forwards the invite and copy clicks
 * to the one UserClickListener handler.
 */
public class FragmentInviteBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other binding layouts.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The banner is found by id at index 4; the other views are found by their binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.adView_admob_banner, 4);
    }
    // views
    public final com.google.android.gms.ads.AdView adViewAdmobBanner;
    public final com.solmebex.freebitcoin.mining.customviews.CButton buttonInviteFriends;
    public final android.widget.ImageView imageViewInviteCopy;
    private final android.widget.LinearLayout mboundView0;
    private final com.solmebex.freebitcoin.mining.customviews.CTextView mboundView1;
    /**
     * Built once in the constructor and reused, so each full pass attaches the same two listener
     * objects again rather than new ones.
     */
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback7;

    // variables
    private com.solmebex.freebitcoin.mining.fragments.InviteFragment.UserClickListener mHandler;
    /**
     * Null until setReferralCode is called, and passed to the text adapter as it is.
     */
    private java.lang.String mReferralCode;

    // runtime
    private long mDirtyFlags = -1;
    public FragmentInviteBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Root at 0, code text at 1, invite button at 2, copy image at 3, banner at 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.adViewAdmobBanner = (com.google.android.gms.ads.AdView) bindings[4];
        this.buttonInviteFriends = (com.solmebex.freebitcoin.mining.customviews.CButton) bindings[2];
        // Removes the tags mapBindings used to find these views, so their own getTag returns null
        // after binding.
        this.buttonInviteFriends.setTag(null);
        this.imageViewInviteCopy = (android.widget.ImageView) bindings[3];
        this.imageViewInviteCopy.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.solmebex.freebitcoin.mining.customviews.CTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback7 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Schedules the first pass, so the listeners get attached even if no variable is ever set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x4 forces a first pass that attaches the listeners and sets the code, null
                // until set.
                mDirtyFlags = 0x4L;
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
        // Returns true only for the two ids this layout declares; any other id returns false, so
        // the caller knows it was not consumed.
        switch(variableId) {
            case BR.handler :
                // The cast throws ClassCastException if an object of the wrong type is passed
                // under this id.
                setHandler((com.solmebex.freebitcoin.mining.fragments.InviteFragment.UserClickListener) variable);
                return true;
            case BR.referralCode :
                setReferralCode((java.lang.String) variable);
                return true;
        }
        return false;
    }

    public void setHandler(com.solmebex.freebitcoin.mining.fragments.InviteFragment.UserClickListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // The listeners read mHandler at click time, so a new handler needs no reattaching.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs observers of this binding; requestRebind schedules the
        // pass. Bit 0x1 alone still runs a pass, but no view changes, since executeBindings tests
        // only 0x2 and 0x4.
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    public com.solmebex.freebitcoin.mining.fragments.InviteFragment.UserClickListener getHandler() {
        return mHandler;
    }
    public void setReferralCode(java.lang.String ReferralCode) {
        this.mReferralCode = ReferralCode;
        synchronized(this) {
            // Example: with flags at 0, this sets them to 0x2; in the pass 0x2 & 0x6 is nonzero,
            // so the text is set, and 0x2 & 0x4 is zero, so the listeners are not attached again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.referralCode);
        super.requestRebind();
    }
    public java.lang.String getReferralCode() {
        return mReferralCode;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared in one locked step, so a setter that runs during the
            // pass records its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read outside the lock, so the text gets whatever value the field holds at this moment.
        java.lang.String referralCode = mReferralCode;

        // Mask 0x6: a code change or a full invalidation.
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, referralCode);
        }
        // Listeners are attached only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            // After construction the flags are 0x4, because invalidateAll overwrites -1. The first
            // pass therefore both sets the text, null if no code was set, and attaches the
            // listeners.
            this.buttonInviteFriends.setOnClickListener(mCallback6);
            this.imageViewInviteCopy.setOnClickListener(mCallback7);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both views reach the same handler.onClick, which tells them apart by the View. A click
        // before a handler is set is dropped.
        com.solmebex.freebitcoin.mining.fragments.InviteFragment.UserClickListener handler = mHandler;
        if (handler != null) {
            handler.onClick(callbackArg_0);
        }
    }

    public static FragmentInviteBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentInviteBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentInviteBinding>inflate(inflater, com.solmebex.freebitcoin.mining.R.layout.fragment_invite, root, attachToRoot, bindingComponent);
    }
    public static FragmentInviteBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentInviteBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The root is inflated detached and must still pass bind's tag check.
        return bind(inflater.inflate(com.solmebex.freebitcoin.mining.R.layout.fragment_invite, null, false), bindingComponent);
    }
    public static FragmentInviteBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentInviteBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view from another layout fails here, and so does a root already bound once, because
        // the constructor cleared its tag.
        if (!"layout/fragment_invite_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentInviteBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): referralCode
        flag 2 (0x4L): null
    flag mapping end*/
}
