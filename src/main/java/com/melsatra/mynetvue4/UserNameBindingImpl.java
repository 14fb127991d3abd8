/*
 * Implements two-way binding between the edit field editName and the model's observable name.
 * executeBindings copies model.name into the field, and an inverse listener copies user edits back
 * into model.name. Dirty bits 0x1 (name changed), 0x2 (new model) and 0x4 (full invalidation)
 * decide what each pass does. onChangeModelName and setModel set those bits, invalidateAll sets
 * 0x4, and executeBindings takes and clears them.
 */
package com.melsatra.mynetvue4;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melsatra.mynetvue4.ui.menu2.acount.ChangeUserNameModel;

public class UserNameBindingImpl extends UserNameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Unbound views are looked up by id into slots 2 to 6. Slot 0 is the root and slot 1 the
        // edit field, giving the 7 slots requested from mapBindings.
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.left_text, 3);
        sViewsWithIds.put(R.id.center_title, 4);
        sViewsWithIds.put(R.id.right_text, 5);
        sViewsWithIds.put(R.id.txt_change_nick_name_tip, 6);
    }
    /**
     * Runs when the edit field's text changes: it reads the current text and writes it into
     * model.name. If the model or its name field is null, the edit is dropped and the model stays
     * unchanged.
     */
    private android.databinding.InverseBindingListener editNameandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.name.get()
            //         is model.name.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editName);
            // localize variables for thread safety
            // model
            ChangeUserNameModel Model = mModel;
            // model != null
            boolean javaLangObjectNull = false;
            // model.name
            android.databinding.ObservableField<java.lang.String> ModelName = null;
            // model.name != null
            boolean ModelNameJavaLangObjectNull = false;



            javaLangObjectNull = (Model) != (null);
            if (javaLangObjectNull) {


                ModelName = Model.name;

                ModelNameJavaLangObjectNull = (ModelName) != (null);
                if (ModelNameJavaLangObjectNull) {




                    // Setting the field notifies its registered listeners, and this binding is one
                    // of them under registration id 0.
                    ModelName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Holds -1 until the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public UserNameBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private UserNameBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable field this binding listens to, model.name, under
        // registration id 0.
        super(bindingComponent, root, 1
            , (com.melsatra.mynetvue4.view.NVTextView) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.melsatra.mynetvue4.view.NVTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.editName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 makes the next pass refresh the text and also attach the inverse text
                // listener.
                mDirtyFlags = 0x4L;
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
        // Only variable id 17 is known here; every other id returns false.
        if (17 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.menu2.acount.ChangeUserNameModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x2, so the next pass reads the new model's name and moves registration 0 onto it.
     */
    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.menu2.acount.ChangeUserNameModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only whole-object changes (BR._all) set bit 0x1; any other fieldId returns false and
     * triggers no rebind.
     */
    private boolean onChangeModelName(android.databinding.ObservableField<java.lang.String> ModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing under the lock lets a change made during this pass schedule a fresh
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> modelName = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxModelName = null;
        // This local shadows the field of the same name for the rest of the pass.
        com.melsatra.mynetvue4.ui.menu2.acount.ChangeUserNameModel mModel = this.mModel;

        // Any of the three bits re-reads the name and re-registers id 0. With a null model or a
        // null name field, the text is set to null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (mModel != null) {
                    // read model.name
                    modelName = mModel.name;
                }
                updateRegistration(0, modelName);
                if (modelName != null) {
                    androidxDatabindingViewDataBindingSafeUnboxModelName = modelName.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.editName, androidxDatabindingViewDataBindingSafeUnboxModelName);
        }
        // 0x4 comes only from invalidateAll, so the listener is attached on the first pass and on
        // later full invalidations, not on every name or model change. The null callbacks mean
        // only the inverse listener reacts to edits.
        if ((dirtyFlags & 0x4L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editNameandroidTextAttrChanged);
        }
    }
}
