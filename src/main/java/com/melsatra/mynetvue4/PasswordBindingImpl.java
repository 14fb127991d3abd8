/*
 * Keeps three password EditTexts and a tips TextView in step with the ObservableField<String>
 * members of a ChangePassModel. Model to view: setModel or a field change sets a bit in
 * mDirtyFlags. executeBindings then re-reads each field whose own bit, the model bit or the
 * first-pass bit is set, re-registering an observer on each field it reads. View to model: text
 * watchers attached on the first pass call the inverse listeners, which copy the typed text into
 * the matching field. That field change then flows back through onFieldChange.
 */
package com.melsatra.mynetvue4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melsatra.mynetvue4.ui.menu2.account.ChangePassModel;

public class PasswordBindingImpl extends PasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views looked up by id fill slots 5 to 8 of the nine-slot array. Slots 1 to 4 hold views
        // tagged in the layout, and slot 0 holds the root.
        sViewsWithIds.put(R.id.title_bar, 5);
        sViewsWithIds.put(R.id.left_text, 6);
        sViewsWithIds.put(R.id.center_title, 7);
        sViewsWithIds.put(R.id.right_text, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    // Inverse Binding Event Handlers
    private InverseBindingListener editTextConfirmPwdandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change of editTextConfirmPwd once its watcher is attached. The text is
        // dropped when there is no model or the model has no confirmPass field.
        @Override
        public void onChange() {
            // Inverse of model.confirmPass.get()
            String editTextConfirmPwdandroidTextAttrChanged = TextViewBindingAdapter.getTextString(editTextConfirmPwd);
            // model
            ChangePassModel model = mModel;
            // model.confirmPass != null
            boolean modelConfirmPassJavaLangObjectNull = false;
            // model.confirmPass
            ObservableField<java.lang.String> modelConfirmPass = null;
            // model != null
            boolean modelJavaLangObjectNull = false;





            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                modelConfirmPass = model.confirmPass;

                modelConfirmPassJavaLangObjectNull = (modelConfirmPass) != (null);
                if (modelConfirmPassJavaLangObjectNull) {




                    // Setting the field notifies its observer, so onChangeModelConfirmPass marks
                    // flag 0x8 and the next pass writes the same text back. The adapter's setText
                    // skips text that already matches, which keeps the cursor in place and stops a
                    // loop.
                    modelConfirmPass.set(((String) (editTextConfirmPwdandroidTextAttrChanged)));
                }
            }
        }
    };
    private InverseBindingListener editTextNewPwdandroidTextAttrChanged = new InverseBindingListener() {
        // Follows the same path as the confirm-password listener, for editTextNewPwd and
        // model.newPass; the resulting field change marks flag 0x1.
        @Override
        public void onChange() {
            // Inverse of model.newPass.get()
            String editTextNewPwdandroidTextAttrChanged = TextViewBindingAdapter.getTextString(editTextNewPwd);
            // model
            ChangePassModel model = mModel;
            // model.newPass != null
            boolean modelNewPassJavaLangObjectNull = false;
            // model.newPass
            ObservableField<java.lang.String> modelNewPass = null;
            // model != null
            boolean modelJavaLangObjectNull = false;





            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                modelNewPass = model.newPass;

                modelNewPassJavaLangObjectNull = (modelNewPass) != (null);
                if (modelNewPassJavaLangObjectNull) {




                    modelNewPass.set(((String) (editTextNewPwdandroidTextAttrChanged)));
                }
            }
        }
    };
    private InverseBindingListener editTextOldPwdandroidTextAttrChanged = new InverseBindingListener() {
        // Follows the same path for editTextOldPwd and model.oldPass; the resulting field change
        // marks flag 0x4.
        @Override
        public void onChange() {
            // Inverse of model.oldPass.get()
            String editTextOldPwdandroidTextAttrChanged = TextViewBindingAdapter.getTextString(editTextOldPwd);
            // model
            ChangePassModel model = mModel;
            // model.oldPass != null
            boolean modelOldPassJavaLangObjectNull = false;
            // model.oldPass
            ObservableField<java.lang.String> modelOldPass = null;
            // model != null
            boolean modelJavaLangObjectNull = false;





            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                modelOldPass = model.oldPass;

                modelOldPassJavaLangObjectNull = (modelOldPass) != (null);
                if (modelOldPassJavaLangObjectNull) {




                    modelOldPass.set(((String) (editTextOldPwdandroidTextAttrChanged)));
                }
            }
        }
    };

    public PasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0, the three EditTexts and the tips view by tag at 1 to 4, and
        // the four id-mapped title-bar views at 5 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 reserves registration slots 0 to 3, one per observed
        // ObservableField, matching the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (com.melsatra.android.view.NVTextView) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (com.melsatra.android.view.NVTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.editTextConfirmPwd.setTag(null);
        this.editTextNewPwd.setTag(null);
        this.editTextOldPwd.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // The field initializer has set every bit. invalidateAll narrows it to 0x20, which still
        // re-reads all fields because every read mask includes 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5 in the mapping. It selects every read block, and it is the only
                // bit that attaches the text watchers.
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
        // 34 is the binding-variable id for model, matching notifyPropertyChanged in setModel.
        // Other ids are refused with false.
        if (34 == variableId) {
            setModel((ChangePassModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable ChangePassModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Flag 0x10 is in all four read masks. A new model therefore re-reads all four fields
            // and moves the observer registrations onto the new model's fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot given to updateRegistration: 0 is newPass, 1 tips,
        // 2 oldPass and 3 confirmPass. Returning true requests a rebind; other slot ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelNewPass((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelTips((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelOldPass((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelConfirmPass((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelNewPass(ObservableField<java.lang.String> ModelNewPass, int fieldId) {
        // Only whole-object notifications mark the field dirty. A notification for any other
        // property id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTips(ObservableField<java.lang.String> ModelTips, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOldPass(ObservableField<java.lang.String> ModelOldPass, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelConfirmPass(ObservableField<java.lang.String> ModelConfirmPass, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a change arriving during this
            // pass marks the next pass rather than being lost.
            mDirtyFlags = 0;
        }
        java.lang.String modelNewPassGet = null;
        java.lang.String modelTipsGet = null;
        java.lang.String modelOldPassGet = null;
        java.lang.String modelConfirmPassGet = null;
        ObservableField<java.lang.String> modelNewPass = null;
        ObservableField<java.lang.String> modelTips = null;
        ChangePassModel model = mModel;
        ObservableField<java.lang.String> modelOldPass = null;
        ObservableField<java.lang.String> modelConfirmPass = null;

        // 0x3f covers all six flags; when no bit is set, nothing is read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 combines newPass (0x1), model (0x10) and the first pass (0x20). Example: typing
            // into the new-password field leaves dirtyFlags at 0x1. Then 0x1 & 0x31 is nonzero
            // here, while 0x32, 0x34 and 0x38 all give zero, so only editTextNewPwd is rewritten.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (model != null) {
                        // read model.newPass
                        modelNewPass = model.newPass;
                    }
                    // This is called even when the field is null. In that case registration slot 0
                    // stops observing the previous field, so a field from an old model no longer
                    // marks this binding dirty.
                    updateRegistration(0, modelNewPass);


                    if (modelNewPass != null) {
                        // read model.newPass.get()
                        modelNewPassGet = modelNewPass.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (model != null) {
                        // read model.tips
                        modelTips = model.tips;
                    }
                    updateRegistration(1, modelTips);


                    if (modelTips != null) {
                        // read model.tips.get()
                        modelTipsGet = modelTips.get();
                    }
            }
            // 0x34 is oldPass plus the model and first-pass bits. 0x38 below does the same for
            // confirmPass, and 0x32 above does it for tips.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (model != null) {
                        // read model.oldPass
                        modelOldPass = model.oldPass;
                    }
                    updateRegistration(2, modelOldPass);


                    if (modelOldPass != null) {
                        // read model.oldPass.get()
                        modelOldPassGet = modelOldPass.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (model != null) {
                        // read model.confirmPass
                        modelConfirmPass = model.confirmPass;
                    }
                    updateRegistration(3, modelConfirmPass);


                    if (modelConfirmPass != null) {
                        // read model.confirmPass.get()
                        modelConfirmPassGet = modelConfirmPass.get();
                    }
            }
        }
        // View writes use the same masks as the reads, so a view is only touched when its value
        // was just read in this pass.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextConfirmPwd, modelConfirmPassGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Each watcher forwards text changes to its inverse listener. The watchers are
            // attached only on passes carrying flag 0x20, which invalidateAll sets; later field or
            // model changes leave them as they are.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextConfirmPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextConfirmPwdandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextNewPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextNewPwdandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextOldPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextOldPwdandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextNewPwd, modelNewPassGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextOldPwd, modelOldPassGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // tips is one-way: mboundView4 has no watcher, so it only displays the model value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelTipsGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.newPass
        flag 1 (0x2L): model.tips
        flag 2 (0x4L): model.oldPass
        flag 3 (0x8L): model.confirmPass
        flag 4 (0x10L): model
        flag 5 (0x20L): null
    flag mapping end*/
}
