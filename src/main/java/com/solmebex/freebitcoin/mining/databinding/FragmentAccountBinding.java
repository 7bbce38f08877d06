/*
 * Binds the account screen: it loads the user's image URL, sets the name, and routes clicks on
 * three rows to an AccountFragment UserClickListener. The setters for handler, image and name each
 * store the value, set one bit in mDirtyFlags under the instance lock, and request a rebind.
 * executeBindings later takes the bits and updates only the views whose bit, or the
 * full-invalidation bit 0x8, is set. The constructor must create the three click adapters before
 * invalidateAll, because the first pass attaches them.
 */
package com.solmebex.freebitcoin.mining.databinding;

import android.view.View;

import com.solmebex.freebitcoin.mining.BR;
import com.solmebex.freebitcoin.mining.R;

/**
 * Binding for fragment_account. It shows the user's image and name, and forwards the feedback,
 * rate-us and sign-out clicks to the one UserClickListener handler.
 */
public class FragmentAccountBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The banner is found by id at index 6; the other views are found by their binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.adView_admob_banner, 6);
    }
    // views
    public final com.google.android.gms.ads.AdView adViewAdmobBanner;
    public final android.widget.LinearLayout layoutFeedback;
    public final android.widget.LinearLayout layoutRateus;
    public final android.widget.LinearLayout layoutSignout;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final com.solmebex.freebitcoin.mining.customviews.CTextView mboundView2;
    /**
     * Source ids 1, 2 and 3 go with feedback, rate-us and sign-out. The handler never receives
     * them.
     */
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback5;

    // variables
    private com.solmebex.freebitcoin.mining.fragments.AccountFragment.UserClickListener mHandler;
    private java.lang.String mImage;
    private java.lang.String mName;

    // runtime
    private long mDirtyFlags = -1;
    public FragmentAccountBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Root at 0, image at 1, name at 2, feedback, rate-us and sign-out rows at 3 to 5, banner
        // at 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // The banner keeps its tag because it was found by id, not by a binding tag.
        this.adViewAdmobBanner = (com.google.android.gms.ads.AdView) bindings[6];
        this.layoutFeedback = (android.widget.LinearLayout) bindings[3];
        // Clears the binding tag mapBindings used to find the row, so the view's tag is free
        // again.
        this.layoutFeedback.setTag(null);
        this.layoutRateus = (android.widget.LinearLayout) bindings[4];
        this.layoutRateus.setTag(null);
        this.layoutSignout = (android.widget.LinearLayout) bindings[5];
        this.layoutSignout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.solmebex.freebitcoin.mining.customviews.CTextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root so DataBindingUtil can return it from the view.
        setRootTag(root);
        // listeners
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback5 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Called after the callbacks exist so the first pass has listeners to attach.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x8 forces a first pass that attaches the listeners and sets the image and name,
                // null until set.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending, including the starting -1 before invalidateAll.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unknown ids return false. A value of the wrong type for a known id throws ClassCastException
     * at its cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case BR.handler :
                setHandler((com.solmebex.freebitcoin.mining.fragments.AccountFragment.UserClickListener) variable);
                return true;
            case BR.image :
                setImage((java.lang.String) variable);
                return true;
            case BR.name :
                setName((java.lang.String) variable);
                return true;
        }
        return false;
    }

    public void setHandler(com.solmebex.freebitcoin.mining.fragments.AccountFragment.UserClickListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // The listeners read mHandler at click time, so a new handler needs no reattaching.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        // The pass this schedules finds only bit 0x1, which no view checks, so it updates nothing.
        super.requestRebind();
    }
    public com.solmebex.freebitcoin.mining.fragments.AccountFragment.UserClickListener getHandler() {
        return mHandler;
    }
    public void setImage(java.lang.String Image) {
        // A null or empty URL later clears any pending load and shows the placeholder, through
        // setImageUrl.
        this.mImage = Image;
        synchronized(this) {
            // Image bit; executeBindings tests it with mask 0xa.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.image);
        super.requestRebind();
    }
    public java.lang.String getImage() {
        return mImage;
    }
    public void setName(java.lang.String Name) {
        // A null name is passed straight to setText.
        this.mName = Name;
        synchronized(this) {
            // Name bit; combined with 0x8 into mask 0xc.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }
    public java.lang.String getName() {
        return mName;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (0 in the super call), so there is nothing to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a setter running during this pass
            // sets new bits and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String image = mImage;
        // Example: setName alone gives flags 0x4. 0x4 & 0xa is 0, so the image is not reloaded,
        // while 0x4 & 0xc is nonzero, so only the name is set.
        java.lang.String name = mName;

        // Mask 0xa: an image change or a full invalidation. The placeholder stands in while the
        // image loads, when it fails, and when there is no URL.
        if ((dirtyFlags & 0xaL) != 0) {

            // The placeholder drawable is looked up again on every pass that updates the image.
            com.solmebex.freebitcoin.mining.databinding.DatabindingAdapter.setImageUrl(this.mboundView1, image, getDrawableFromResource(mboundView1, R.drawable.image_user_placeholder));
        }
        // Mask 0xc: a name change or a full invalidation.
        if ((dirtyFlags & 0xcL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, name);
        }
        // Listeners are attached only on a full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            // The same three adapter objects are reattached on each full invalidation.
            this.layoutFeedback.setOnClickListener(mCallback3);
            this.layoutRateus.setOnClickListener(mCallback4);
            this.layoutSignout.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All three rows reach the same handler.onClick, which tells them apart by the View. A
        // click before a handler is set is dropped.
        com.solmebex.freebitcoin.mining.fragments.AccountFragment.UserClickListener handler = mHandler;
        if (handler != null) {
            handler.onClick(callbackArg_0);
        }
    }

    public static FragmentAccountBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The component interface declares no getters, so the default one is never read here.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAccountBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_account, optionally under root, and builds this
        // binding from its root view.
        return android.databinding.DataBindingUtil.<FragmentAccountBinding>inflate(inflater, com.solmebex.freebitcoin.mining.R.layout.fragment_account, root, attachToRoot, bindingComponent);
    }
    public static FragmentAccountBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAccountBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the root's XML layout params are not applied; bind checks
        // the tag.
        return bind(inflater.inflate(com.solmebex.freebitcoin.mining.R.layout.fragment_account, null, false), bindingComponent);
    }
    public static FragmentAccountBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAccountBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root from any other layout throws here, with the found tag in the message.
        if (!"layout/fragment_account_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAccountBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): image
        flag 2 (0x4L): name
        flag 3 (0x8L): null
    flag mapping end*/
}
