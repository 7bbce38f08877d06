/*
 * Binds the login screen's views and routes clicks on the Facebook and Google images to a
 * UserClickListener set as the handler variable. The constructor maps the view tree into fields,
 * creates two click adapters with source ids 1 and 2, and calls invalidateAll. The pass run later
 * by executeBindings attaches those adapters. Setters and executeBindings share the mDirtyFlags
 * bitmask under the instance lock: setters OR in bits, and executeBindings takes and clears them.
 */
package com.solmebex.freebitcoin.mining.databinding;

import android.view.View;

import com.solmebex.freebitcoin.mining.BR;
import com.solmebex.freebitcoin.mining.R;

/**
 * Binding for activity_login. Both sign-in images forward their clicks to the one
 * UserClickListener handler.
 */
public class ActivityLoginBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The hidden login button is found by id at index 3; the images are found by their binding
     * tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.login_button, 3);
    }
    // views
    public final android.widget.ImageView imageViewFacebook;
    public final android.widget.ImageView imageViewGoogle;
    public final com.facebook.login.widget.LoginButton loginButton;
    private final android.widget.LinearLayout mboundView0;
    /**
     * Built once in the constructor, so every full invalidation reattaches the same listener
     * objects.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    // variable values
    private com.solmebex.freebitcoin.mining.main.LoginActivity.UserClickListener mHandler;
    // runtime
    private long mDirtyFlags = -1;
    public ActivityLoginBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Root at 0, Facebook image at 1, Google image at 2, login button at 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.imageViewFacebook = (android.widget.ImageView) bindings[1];
        // Clears the binding tag that mapBindings matched on, leaving the view's tag free.
        this.imageViewFacebook.setTag(null);
        this.imageViewGoogle = (android.widget.ImageView) bindings[2];
        this.imageViewGoogle.setTag(null);
        // Left with its tag because it was found by id, not by a binding tag.
        this.loginButton = (com.facebook.login.widget.LoginButton) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so DataBindingUtil can find it again from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Must come after the callbacks exist, since the pass it schedules attaches them.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 forces the full pass that attaches the click listeners.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it, so changes made before the next frame
        // merge into one pass.
        requestRebind();
    }

    /**
     * Any set bit counts as pending, including the starting -1 before invalidateAll runs.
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
     * Only BR.handler is accepted; other ids return false so the caller knows the variable was not
     * taken. A handler of the wrong type throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case BR.handler :
                setHandler((com.solmebex.freebitcoin.mining.main.LoginActivity.UserClickListener) variable);
                return true;
        }
        return false;
    }

    public void setHandler(com.solmebex.freebitcoin.mining.main.LoginActivity.UserClickListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // The listeners read mHandler at click time, so a new handler needs no reattaching.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the handler property changed.
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    public com.solmebex.freebitcoin.mining.main.LoginActivity.UserClickListener getHandler() {
        return mHandler;
    }

    /**
     * No observable fields were registered (0 in the super call), so there is nothing to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a setter running during this pass
            // sets fresh bits and schedules another pass. Example: a handler set before the first
            // frame gives 0x2 | 0x1 = 0x3, and the listeners attach in that one pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {

                this.imageViewFacebook.setOnClickListener(mCallback1);
                this.imageViewGoogle.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both images reach the same handler.onClick, which tells them apart by the View. A click
        // before a handler is set is dropped.
        com.solmebex.freebitcoin.mining.main.LoginActivity.UserClickListener handler = mHandler;
        if (handler != null) {
            handler.onClick(callbackArg_0);
        }
    }
    public static ActivityLoginBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The component interface declares no getters, so nothing in this binding reads the one
        // passed.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_login, optionally under root, and creates this binding
        // from the inflated root.
        return android.databinding.DataBindingUtil.<ActivityLoginBinding>inflate(inflater, com.solmebex.freebitcoin.mining.R.layout.activity_login, root, attachToRoot, bindingComponent);
    }
    public static ActivityLoginBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's XML layout params are not applied; bind then
        // checks the tag.
        return bind(inflater.inflate(com.solmebex.freebitcoin.mining.R.layout.activity_login, null, false), bindingComponent);
    }
    public static ActivityLoginBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for activity_login passes. A view from another layout throws, with
        // its tag in the message.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
