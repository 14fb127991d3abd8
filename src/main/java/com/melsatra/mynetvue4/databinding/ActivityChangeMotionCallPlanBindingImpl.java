/*
 * Links the confirm button of the motion call plan screen to a ChangeMotionCallPlanPresenter,
 * whose onChangePlanClick runs with the clicked view. setPresenter and invalidateAll mark dirty
 * bits under the object lock and request a rebind. executeBindings then reads and clears the bits
 * and sets or clears the button's click listener. The radio group, radio buttons and title are
 * only looked up here and exposed through the base class. The root RelativeLayout is kept in a
 * private field.
 */
package com.melsatra.mynetvue4.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import com.melsatra.mynetvue4.R;

public class ActivityChangeMotionCallPlanBindingImpl extends ActivityChangeMotionCallPlanBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The title, radio group and both radio buttons go to slots 2 to 5 by id. Slot 0, the
        // root, and slot 1, the confirm button, are located through their layout tags.
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.pay_rg, 3);
        sViewsWithIds.put(R.id.left_rb, 4);
        sViewsWithIds.put(R.id.right_rb, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // listeners
    private OnClickListenerImpl mPresenterOnChangePlanClickAndroidViewViewOnClickListener;
    // bit 0x1: presenter changed, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public ActivityChangeMotionCallPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 is the root layout, 1 the confirm button, and 2 to 5 the views mapped
        // by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityChangeMotionCallPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.melsatra.mynetvue4.view.NVStateButton) bindings[1]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.RadioButton) bindings[5]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[2]
            );
        this.confirmPay.setTag(null);
        // The root is held only in this class, since the base class has no field for it, and its
        // tag is cleared like the button's.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This forces a full first pass, so the button's listener is set even if no presenter is
        // ever supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the flags instead of ORing into them, so a pending
                // presenter bit is absorbed into the full rebind, which the 0x3 mask still
                // catches.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 28 selects the presenter, the id also passed to notifyPropertyChanged; other ids
        // return false, and a value of the wrong type fails the cast.
        if (28 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.camera.service.motioncall.ChangeMotionCallPlanPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.camera.service.motioncall.ChangeMotionCallPlanPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // For example, flags of 0 become 0x1, so the next pass updates the listener without a
            // full rebind.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The copy is taken and the field cleared in one locked step, so changes made during
            // the pass are kept for the next one.
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.ui.camera.service.motioncall.ChangeMotionCallPlanPresenter Presenter = mPresenter;
        android.view.View.OnClickListener androidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null presenter leaves the listener null, so the button loses any earlier click
                // handler.
                if (Presenter != null) {
                    // read Presenter::onChangePlanClick
                    if (mPresenterOnChangePlanClickAndroidViewViewOnClickListener == null) {
                        // The listener is built once and reused, and later passes only retarget it
                        // to the current presenter.
                        mPresenterOnChangePlanClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    mPresenterOnChangePlanClickAndroidViewViewOnClickListener.setValue(Presenter);
                    androidViewViewOnClickListener = mPresenterOnChangePlanClickAndroidViewViewOnClickListener;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.confirmPay.setOnClickListener(androidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.melsatra.mynetvue4.ui.camera.service.motioncall.ChangeMotionCallPlanPresenter value;
        public OnClickListenerImpl setValue(com.melsatra.mynetvue4.ui.camera.service.motioncall.ChangeMotionCallPlanPresenter value) {
            this.value = value;
            // Gives back null for a null presenter; otherwise returns this listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Relies on setValue having stored a presenter before the first click.
            this.value.onChangePlanClick(arg0); 
        }
    }
}
