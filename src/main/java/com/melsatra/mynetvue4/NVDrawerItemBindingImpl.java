/*
 * Fills a drawer row from an NVDrawerItemModel: its text, left icon and click handler, a
 * new-message view, and two spacer views that are shown or hidden from observable booleans.
 * Setting the model, or a change to any of its four registered observables, only ORs a bit into
 * mDirtyFlags. executeBindings then takes a copy of the bits, rereads the affected model values
 * and applies each one to its view. Clicks on the container go through one reusable
 * OnClickListenerImpl that forwards them to the model.
 */
package com.melsatra.mynetvue4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NVDrawerItemBindingImpl extends NVDrawerItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // text_container has no binding tag, so it is found by id and placed at index 7 of the
        // 8-slot bindings array.
        sViewsWithIds.put(R.id.text_container, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView5;
    @NonNull
    private final android.view.View mboundView6;
    // listeners
    private OnClickListenerImpl mModelOnClickAndroidViewViewOnClickListener;

    public NVDrawerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NVDrawerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots that updateRegistration uses (ids 0 to 3), while
        // the 8 above is the number of views.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.container.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        // The left icon view and the text view are given the string tag gonePressEffect instead of
        // a cleared tag, so that tag stays readable on those two views after setup.
        this.mboundView5.setTag("gonePressEffect");
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.text.setTag("gonePressEffect");
        setRootTag(root);
        // Sets mDirtyFlags to 0x20, so the first pass runs every block in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask tested in executeBindings, so assigning it alone
                // forces a full rebind.
                mDirtyFlags = 0x20L;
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
        // Only id 34, the model, is known here; any other variable id returns false.
        if (34 == variableId) {
            setModel((com.melsatra.mynetvue4.view.drawer.item.NVDrawerItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.view.drawer.item.NVDrawerItemModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x10 appears in every per-value mask (0x31 to 0x38, and 0x30), so replacing the
            // model rereads all values and rebuilds the registrations.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 3 are the ones given to updateRegistration for text, hasTopMargin,
        // hasBottomMargin and hasNewMessage, and they map to flags 0x1, 0x2, 0x4 and 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeModelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelHasTopMargin((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelHasBottomMargin((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelHasNewMessage((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelText(androidx.databinding.ObservableField<java.lang.String> ModelText, int fieldId) {
        // Only BR._all counts; a true return makes the base class request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelHasTopMargin(androidx.databinding.ObservableBoolean ModelHasTopMargin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelHasBottomMargin(androidx.databinding.ObservableBoolean ModelHasBottomMargin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelHasNewMessage(androidx.databinding.ObservableBoolean ModelHasNewMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are cleared under the lock before the reads, so a change that lands during this
        // pass sets a new bit and triggers a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model.hasBottomMargin.get()
        boolean modelHasBottomMarginGet = false;
        // model
        com.melsatra.mynetvue4.view.drawer.item.NVDrawerItemModel model = mModel;
        // model.text
        androidx.databinding.ObservableField<java.lang.String> modelText = null;
        // model.hasTopMargin.get()
        boolean modelHasTopMarginGet = false;
        // model.getLeftIcon(getRoot().getContext())
        android.graphics.drawable.Drawable modelGetLeftIcon = null;
        // model.hasNewMessage.get()
        boolean modelHasNewMessageGet = false;
        // model.hasTopMargin
        androidx.databinding.ObservableBoolean modelHasTopMargin = null;
        // model.onClick
        OnClickListenerImpl modelOnClickAndroidViewViewOnClickListener = null;
        int modelHasTopMarginViewVISIBLEViewGONE = 0;
        int modelHasNewMessageViewVISIBLEViewINVISIBLE = 0;
        // model.text.get()
        java.lang.String modelTextGet1 = null;
        int modelHasBottomMarginViewVISIBLEViewGONE = 0;
        // model.hasBottomMargin
        androidx.databinding.ObservableBoolean modelHasBottomMargin = null;
        // model.hasNewMessage
        androidx.databinding.ObservableBoolean modelHasNewMessage = null;

        // 0x3f covers flags 0 to 5; if none is set, nothing is read, and every mask in the apply
        // phase below is also zero.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: a change to model.text sets 0x1, so 0x31 is nonzero and only the text is
            // reread and rebound, while the margin and message blocks are skipped.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (model != null) {
                        // read model.text
                        modelText = model.text;
                    }
                    updateRegistration(0, modelText);


                    if (modelText != null) {
                        // read model.text.get()
                        modelTextGet1 = modelText.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (model != null) {
                        // read model.hasTopMargin
                        modelHasTopMargin = model.hasTopMargin;
                    }
                    updateRegistration(1, modelHasTopMargin);


                    if (modelHasTopMargin != null) {
                        // read model.hasTopMargin.get()
                        modelHasTopMarginGet = modelHasTopMargin.get();
                    }
                if((dirtyFlags & 0x32L) != 0) {
                    if(modelHasTopMarginGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // A false or missing hasTopMargin gives GONE, so the top spacer takes no space;
                // with a null model the boolean stays false.
                if (modelHasTopMarginGet) {
                    modelHasTopMarginViewVISIBLEViewGONE = android.view.View.VISIBLE;
                } else {
                    modelHasTopMarginViewVISIBLEViewGONE = android.view.View.GONE;
                }
            }
            // The left icon and click listener are not observables, so they are recomputed only
            // when the model is replaced (0x10) or on a full invalidate (0x20), not when other
            // fields change.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (model != null) {
                        // read model.getLeftIcon(getRoot().getContext())
                        modelGetLeftIcon = model.getLeftIcon(getRoot().getContext());
                        // read model.onClick

                        if(mModelOnClickAndroidViewViewOnClickListener == null) {
                            mModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        modelOnClickAndroidViewViewOnClickListener = mModelOnClickAndroidViewViewOnClickListener.setValue(model);
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (model != null) {
                        // read model.hasBottomMargin
                        modelHasBottomMargin = model.hasBottomMargin;
                    }
                    updateRegistration(2, modelHasBottomMargin);


                    if (modelHasBottomMargin != null) {
                        // read model.hasBottomMargin.get()
                        modelHasBottomMarginGet = modelHasBottomMargin.get();
                    }
                if((dirtyFlags & 0x34L) != 0) {
                    if(modelHasBottomMarginGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if (modelHasBottomMarginGet) {
                    modelHasBottomMarginViewVISIBLEViewGONE = android.view.View.VISIBLE;
                } else {
                    modelHasBottomMarginViewVISIBLEViewGONE = android.view.View.GONE;
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (model != null) {
                        // read model.hasNewMessage
                        modelHasNewMessage = model.hasNewMessage;
                    }
                    updateRegistration(3, modelHasNewMessage);


                    if (modelHasNewMessage != null) {
                        // read model.hasNewMessage.get()
                        modelHasNewMessageGet = modelHasNewMessage.get();
                    }
                if((dirtyFlags & 0x38L) != 0) {
                    if(modelHasNewMessageGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // read model.hasNewMessage.get() ? View.VISIBLE : View.INVISIBLE
                modelHasNewMessageViewVISIBLEViewINVISIBLE = ((modelHasNewMessageGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x38L) != 0) {

            this.mboundView4.setVisibility(modelHasNewMessageViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // With a null model both locals stay null, so the container gets a null click handler
            // and the left icon's background is set to null.
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.container, modelOnClickAndroidViewViewOnClickListener);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, modelGetLeftIcon);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.mboundView6.setVisibility(modelHasBottomMarginViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, modelTextGet1);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.mboundView1.setVisibility(modelHasTopMarginViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * The model this listener forwards to; it is replaced on each rebind that recomputes the
         * listener.
         */
        private com.melsatra.mynetvue4.view.drawer.item.NVDrawerItemModel value;
        public OnClickListenerImpl setValue(com.melsatra.mynetvue4.view.drawer.item.NVDrawerItemModel value) {
            this.value = value;
            // Returning null for a null model makes the caller bind no listener at all, so this
            // binding never routes a click to a null value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.text
        flag 1 (0x2L): model.hasTopMargin
        flag 2 (0x4L): model.hasBottomMargin
        flag 3 (0x8L): model.hasNewMessage
        flag 4 (0x10L): model
        flag 5 (0x20L): null
        flag 6 (0x40L): model.hasTopMargin.get() == false
        flag 7 (0x80L): model.hasTopMargin.get() == true
        flag 8 (0x100L): model.hasNewMessage.get() == false
        flag 9 (0x200L): model.hasNewMessage.get() == true
        flag 10 (0x400L): model.hasBottomMargin.get() == false
        flag 11 (0x800L): model.hasBottomMargin.get() == true
    flag mapping end*/
}
