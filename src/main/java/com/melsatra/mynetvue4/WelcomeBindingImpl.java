/*
 * Wires the welcome layout's two state buttons and its text view to the presenter's login,
 * register and buy handlers. Changes are tracked in mDirtyFlags under the object's lock:
 * setPresenter sets bit 0 and invalidateAll sets bit 1, each then requests a rebind.
 * executeBindings takes and clears the flags and, when either bit is set, sets or clears the three
 * click listeners. The listener objects are kept between passes, and only the presenter they
 * forward to is swapped.
 */
package com.melsatra.mynetvue4;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class WelcomeBindingImpl extends WelcomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 6 hold views found by id alone. Slots 0 to 3 are the views located by binding
        // tags, which are the four whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.imageView, 5);
        sViewsWithIds.put(R.id.videoView, 6);
    }
    /**
     * Created lazily the first time a non-null presenter is bound, then reused on later passes
     * with only their presenter reference replaced.
     */
    private OnClickListenerImpl mPresenterOnLoginAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mPresenterOnBuyAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPresenterOnRegisterAndroidViewViewOnClickListener;

    public WelcomeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, one more than the highest slot index, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WelcomeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (com.melsatra.mynetvue4.view.NVStateButton) bindings[3]
            , (com.melsatra.mynetvue4.view.NVStateButton) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.HorizontalScrollView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.VideoView) bindings[6]
            );
        this.activityWelcome.setTag(null);
        this.button2.setTag(null);
        this.button3.setTag(null);
        this.textView2.setTag(null);
        setRootTag(root);
        // Ends construction with a full invalidation, so the first binding pass runs even before
        // any presenter is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing whatever bits were pending with bit 1 alone;
                // that is enough because executeBindings tests the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from a presenter change or a full invalidation, means a binding pass is
            // still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 28 is the generated id of the "presenter" variable
        if (28 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.welcome.WelcomePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.welcome.WelcomePresenter Presenter) {
        this.mPresenter = Presenter;
        // Only marks the presenter dirty and schedules a rebind; the listeners change on the next
        // executeBindings, not here.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and clears them under the lock, so a setPresenter arriving during this
        // pass sets fresh bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.ui.welcome.WelcomePresenter presenter = mPresenter;
        android.view.View.OnClickListener presenterOnLoginAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterOnBuyAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterOnRegisterAndroidViewViewOnClickListener = null;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 = 0x2, so the branch
        // runs; flags of 0 would skip both blocks and leave the listeners untouched.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null presenter all three locals stay null, so the pass below removes the
                // click listeners instead of keeping stale ones.
                if (presenter != null) {
                    // read presenter::onLogin(view)
                    presenterOnLoginAndroidViewViewOnClickListener = (((mPresenterOnLoginAndroidViewViewOnClickListener == null) ? (mPresenterOnLoginAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterOnLoginAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onBuy(view)
                    presenterOnBuyAndroidViewViewOnClickListener = (((mPresenterOnBuyAndroidViewViewOnClickListener == null) ? (mPresenterOnBuyAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPresenterOnBuyAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onRegister(view)
                    presenterOnRegisterAndroidViewViewOnClickListener = (((mPresenterOnRegisterAndroidViewViewOnClickListener == null) ? (mPresenterOnRegisterAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPresenterOnRegisterAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // button2 goes to onLogin, button3 to onRegister, and textView2 to onBuy.
            this.button2.setOnClickListener(presenterOnLoginAndroidViewViewOnClickListener);
            this.button3.setOnClickListener(presenterOnRegisterAndroidViewViewOnClickListener);
            this.textView2.setOnClickListener(presenterOnBuyAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.melsatra.mynetvue4.ui.welcome.WelcomePresenter value;
        /**
         * Returns itself for a non-null presenter and null otherwise, so the listener installed on
         * the view is either this forwarder or none at all.
         */
        public OnClickListenerImpl setValue(com.melsatra.mynetvue4.ui.welcome.WelcomePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the presenter stored by the most recent setValue.
            this.value.onLogin(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.melsatra.mynetvue4.ui.welcome.WelcomePresenter value;
        public OnClickListenerImpl1 setValue(com.melsatra.mynetvue4.ui.welcome.WelcomePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBuy(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.melsatra.mynetvue4.ui.welcome.WelcomePresenter value;
        public OnClickListenerImpl2 setValue(com.melsatra.mynetvue4.ui.welcome.WelcomePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRegister(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
