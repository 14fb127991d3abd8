/*
 * Connects a menu layout's views to a MenuPresenter by attaching click listeners that pass each
 * tap to a presenter method. The constructor locates the nine views, clears their tags and calls
 * invalidateAll, which marks the state dirty and schedules executeBindings. setPresenter sets bit
 * 0x1 and schedules a rebind. executeBindings then creates or reuses one small listener holder per
 * action, points it at the current presenter and attaches it to its view. The model is stored, but
 * no binding here reads it.
 */
package com.melsatra.mynetvue4;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsatra.mynetvue4.ui.menu.MenuModel;
import com.melsatra.mynetvue4.ui.menu.MenuPresenter;
import com.melsatra.mynetvue4.view.CircleImageView;

public class MenuBindingImpl extends MenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // A view with an id but no binding tag is found by its id; name_tv fills slot 8 of the
        // bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name_tv, 8);
    }
    // listeners
    private OnClickListenerImpl mPresenterSupportClickAndroidViewViewOnClickListener;
    /**
     * Each holder is created on its first use in executeBindings and then reused; later passes
     * replace only the presenter it points at.
     */
    private OnClickListenerImpl1 mPresenterAboutClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPresenterAcountClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mPresenterMotionClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mPresenterPromotionClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mPresenterVuebellClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mPresenterShowPhotoDialogAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the root and returns an array of 9 views, indices 0 to 8, which the
     * private constructor casts in a fixed order.
     */
    public MenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero is the number of observable fields this binding watches. The slots are cast to the
        // base class fields in the order its constructor expects; for example, slot 0 is the root
        // LinearLayout and slot 1 the CircleImageView.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[6]
            , (CheckBox) bindings[4]
            , (LinearLayout) bindings[0]
            , (CheckBox) bindings[2]
            , (CheckBox) bindings[7]
            , (CircleImageView) bindings[1]
            , (TextView) bindings[8]
            , (CheckBox) bindings[5]
            , (CheckBox) bindings[3]
            );
        // Once the views are stored, their tags are cleared; headMv instead receives the literal
        // tag "pressEffect".
        this.aboutBtn.setTag(null);
        this.accountBtn.setTag(null);
        this.activityHome.setTag(null);
        this.appNameBtn.setTag(null);
        this.discoveryBtn.setTag(null);
        this.headMv.setTag("pressEffect");
        this.support.setTag(null);
        this.supportMotion.setTag(null);
        setRootTag(root);
        // Forces a first executeBindings, so listeners are set even if setPresenter is never
        // called; with no presenter, each view gets a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops earlier bits, but 0x4 alone passes the 0x5
                // test in executeBindings, so every listener is re-evaluated.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids route by value: 28 goes to setPresenter and 17 to setModel. Any other id returns
        // false, so the caller knows it was not handled; a wrong object type for a matching id
        // fails at the cast.
        if (28 == variableId) {
            setPresenter((MenuPresenter) variable);
        }
        else if (17 == variableId) {
            setModel((MenuModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable MenuPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 is the presenter flag, and OR keeps other pending bits.
            // notifyPropertyChanged then tells observers of this binding, and requestRebind
            // schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable MenuModel Model) {
        // Only stores the reference: no dirty bit is set, no rebind is requested, and
        // executeBindings never reads mModel.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field because this binding registers no observable fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter running during the pass sets
        // fresh bits that cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // presenter
        MenuPresenter presenter = mPresenter;
        View.OnClickListener presenterMotionClickAndroidViewViewOnClickListener = null;
        View.OnClickListener presenterPromotionClickAndroidViewViewOnClickListener = null;
        View.OnClickListener presenterVuebellClickAndroidViewViewOnClickListener = null;
        View.OnClickListener presenterShowPhotoDialogAndroidViewViewOnClickListener = null;
        View.OnClickListener presenterAcountClickAndroidViewViewOnClickListener = null;
        View.OnClickListener presenterAboutClickAndroidViewViewOnClickListener = null;
        View.OnClickListener presenterSupportClickAndroidViewViewOnClickListener = null;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        // Mask 0x5 covers the presenter bit 0x1 and the invalidate bit 0x4. For example, after
        // setPresenter alone, 0x1 & 0x5 = 0x1, so the listeners are rebuilt.
        if ((dirtyFlags & 0x5L) != 0) {
            presenterJavaLangObjectNull = (presenter) != (null);
            // With a null presenter, all seven locals stay null, so the block below detaches every
            // listener.
            if (presenterJavaLangObjectNull) {
                if (mPresenterSupportClickAndroidViewViewOnClickListener == null) {
                    mPresenterSupportClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue returns the holder itself for a non-null presenter, so the same holder
                // instance stays attached across presenter swaps.
                presenterSupportClickAndroidViewViewOnClickListener = mPresenterSupportClickAndroidViewViewOnClickListener.setValue(presenter);
                if (mPresenterAboutClickAndroidViewViewOnClickListener == null) {
                    mPresenterAboutClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                presenterAboutClickAndroidViewViewOnClickListener = mPresenterAboutClickAndroidViewViewOnClickListener.setValue(presenter);
                if (mPresenterAcountClickAndroidViewViewOnClickListener == null) {
                    mPresenterAcountClickAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                }
                presenterAcountClickAndroidViewViewOnClickListener = mPresenterAcountClickAndroidViewViewOnClickListener.setValue(presenter);
                if (mPresenterMotionClickAndroidViewViewOnClickListener == null) {
                    mPresenterMotionClickAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                }
                presenterMotionClickAndroidViewViewOnClickListener = mPresenterMotionClickAndroidViewViewOnClickListener.setValue(presenter);
                if (mPresenterPromotionClickAndroidViewViewOnClickListener == null) {
                    mPresenterPromotionClickAndroidViewViewOnClickListener = new OnClickListenerImpl4();
                }
                presenterPromotionClickAndroidViewViewOnClickListener = mPresenterPromotionClickAndroidViewViewOnClickListener.setValue(presenter);
                if (mPresenterVuebellClickAndroidViewViewOnClickListener == null) {
                    mPresenterVuebellClickAndroidViewViewOnClickListener = new OnClickListenerImpl5();
                }
                presenterVuebellClickAndroidViewViewOnClickListener = mPresenterVuebellClickAndroidViewViewOnClickListener.setValue(presenter);
                if (mPresenterShowPhotoDialogAndroidViewViewOnClickListener == null) {
                    mPresenterShowPhotoDialogAndroidViewViewOnClickListener = new OnClickListenerImpl6();
                }
                presenterShowPhotoDialogAndroidViewViewOnClickListener = mPresenterShowPhotoDialogAndroidViewViewOnClickListener.setValue(presenter);
            }
        }
        // Same mask as above; each view receives either its holder or null.
        if ((dirtyFlags & 0x5L) != 0) {
            this.aboutBtn.setOnClickListener(presenterAboutClickAndroidViewViewOnClickListener);
            this.accountBtn.setOnClickListener(presenterAcountClickAndroidViewViewOnClickListener);
            this.appNameBtn.setOnClickListener(presenterVuebellClickAndroidViewViewOnClickListener);
            this.discoveryBtn.setOnClickListener(presenterPromotionClickAndroidViewViewOnClickListener);
            this.headMv.setOnClickListener(presenterShowPhotoDialogAndroidViewViewOnClickListener);
            this.support.setOnClickListener(presenterSupportClickAndroidViewViewOnClickListener);
            this.supportMotion.setOnClickListener(presenterMotionClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations


    public static class OnClickListenerImpl implements View.OnClickListener{
        private MenuPresenter value;
        /**
         * Returns null for a null presenter, so the caller attaches no listener rather than one
         * whose onClick would dereference null.
         */
        public OnClickListenerImpl setValue(MenuPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Reads the presenter stored by the latest setValue, so a click after setPresenter
            // reaches the new presenter without re-attaching.
            this.value.supportClick(arg0); 
        }
    }
    /**
     * The remaining holders follow the same pattern, each passing the clicked view to a different
     * presenter method.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private MenuPresenter value;
        public OnClickListenerImpl1 setValue(MenuPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.aboutClick(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private MenuPresenter value;
        public OnClickListenerImpl2 setValue(MenuPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.acountClick(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements View.OnClickListener{
        private MenuPresenter value;
        public OnClickListenerImpl3 setValue(MenuPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.motionClick(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements View.OnClickListener{
        private MenuPresenter value;
        public OnClickListenerImpl4 setValue(MenuPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.promotionClick(arg0); 
        }
    }
    public static class OnClickListenerImpl5 implements View.OnClickListener{
        private MenuPresenter value;
        public OnClickListenerImpl5 setValue(MenuPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.vuebellClick(arg0); 
        }
    }
    /**
     * Attached to headMv, the circular image view, and sends its taps to showPhotoDialog.
     */
    public static class OnClickListenerImpl6 implements View.OnClickListener{
        private MenuPresenter value;
        public OnClickListenerImpl6 setValue(MenuPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.showPhotoDialog(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
