/*
 * Binds the motion-call phone switch screen, where a title bar, a switch and a settings text are
 * driven by the model's observable isMotionCallOn and by a presenter. When isMotionCallOn is true,
 * executeBindings shows the settings text and unchecks the switch; when it is false, it hides the
 * text and checks the switch. A toggle flows back two ways: the inverse listener writes the
 * negated checked state into the model, and the checked-change callback asks the presenter to save
 * the negated state. Clicks on the title bar's left button and on the settings text reach the
 * presenter through numbered callbacks dispatched by source id.
 */
package com.melsatra.mynetvue4;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsatra.mynetvue4.generated.callback.OnCheckedChangeListener;
import com.melsatra.mynetvue4.generated.callback.OnClickListener;
import com.melsatra.mynetvue4.ui.camera.service.motioncall.phoneswitch.MotionPhoneSwitchModel;
import com.melsatra.mynetvue4.ui.camera.service.motioncall.phoneswitch.MotionPhoneSwitchPresenter;
import com.melsatra.mynetvue4.view.NVTitleBar;
import com.melsatra.mynetvue4.view.SwitchButton;

public class MotionPhoneSwitchBindingImpl extends MotionPhoneSwitchBinding implements OnClickListener.Listener, OnCheckedChangeListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // noty_tv has no binding expression, so it is found by its id and placed at slot 4.
        sViewsWithIds.put(R.id.noty_tv, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final NVTitleBar mboundView1;
    @NonNull
    private final TextView mboundView3;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback2;
    // Inverse Binding Event Handlers
    private InverseBindingListener timeSetSbandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of !model.isMotionCallOn.get()
            //         is model.isMotionCallOn.set(!callbackArg_0)
            boolean callbackArg_0 = timeSetSb.isChecked();
            // localize variables for thread safety
            // model.isMotionCallOn
            ObservableBoolean modelIsMotionCallOn = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.isMotionCallOn != null
            boolean modelIsMotionCallOnJavaLangObjectNull = false;
            // model
            MotionPhoneSwitchModel model = mModel;



            // A null model or a null isMotionCallOn makes the write a no-op.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelIsMotionCallOn = model.isMotionCallOn;
                modelIsMotionCallOnJavaLangObjectNull = (modelIsMotionCallOn) != (null);

                if (modelIsMotionCallOnJavaLangObjectNull) {


                    // Example: the user checks the switch, so callbackArg_0 is true and set(false)
                    // runs. The change notification then leads to a pass that checks the switch
                    // again with !false = true and hides mboundView3.
                    modelIsMotionCallOn.set(!callbackArg_0);
                }
            }
        }
    };

    public MotionPhoneSwitchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MotionPhoneSwitchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 reserves one observable-field slot, used for isMotionCallOn at local id 0.
        super(bindingComponent, root, 1
            , (TextView) bindings[4]
            , (SwitchButton) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (NVTitleBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.timeSetSb.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnCheckedChangeListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate bit. It passes both the 0x8 listener test and the 0xd
                // value test (0x8 & 0xd = 0x8), so the first pass both attaches listeners and sets
                // values.
                mDirtyFlags = 0x8L;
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
        // Id 28 goes to setPresenter and 17 to setModel; other ids return false.
        if (28 == variableId) {
            setPresenter((MotionPhoneSwitchPresenter) variable);
        }
        else if (17 == variableId) {
            setModel((MotionPhoneSwitchModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable MotionPhoneSwitchPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 is outside the 0xd mask, so a new presenter causes a pass that rebinds
            // nothing; the callbacks pick up mPresenter when they fire.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable MotionPhoneSwitchModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 is inside 0xd, so the next pass reads model.isMotionCallOn again and
            // re-registers to observe it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the slot that updateRegistration uses for isMotionCallOn; other ids are
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeModelIsMotionCallOn((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIsMotionCallOn(ObservableBoolean ModelIsMotionCallOn, int fieldId) {
        // Only fieldId 0, a change of the observable's own value, sets bit 0x1 and returns true to
        // request a rebind.
        if (fieldId == 0) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model
        MotionPhoneSwitchModel model = mModel;
        // model.isMotionCallOn
        ObservableBoolean modelIsMotionCallOn = null;
        // model.isMotionCallOn.get()
        boolean modelIsMotionCallOnGet = false;
        // !model.isMotionCallOn.get()
        boolean androidDatabindingAdaptersCompoundButtonBindingAdapterSetCheckedModelIsMotionCallOn = false;
        // model.isMotionCallOn.get() ? View.VISIBLE : View.GONE
        int modelIsMotionCallOnViewVisibleViewGone = 0;

        // 0xd combines the isMotionCallOn bit (0x1), the model bit (0x4) and the invalidate bit
        // (0x8).
        if ((dirtyFlags & 0xdL) != 0) {
                if (model != null) {
                    modelIsMotionCallOn = model.isMotionCallOn;
                }
                // Registering on each pass points slot 0 at the current model's observable, or at
                // nothing when it is null.
                updateRegistration(0, modelIsMotionCallOn);

                if (modelIsMotionCallOn != null) {
                    // With no model or no observable the value stays false, so the text is hidden
                    // and the switch checked.
                    modelIsMotionCallOnGet = modelIsMotionCallOn.get();
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (modelIsMotionCallOnGet) {
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                    }
                }

                androidDatabindingAdaptersCompoundButtonBindingAdapterSetCheckedModelIsMotionCallOn = !modelIsMotionCallOnGet;
                modelIsMotionCallOnViewVisibleViewGone = ((modelIsMotionCallOnGet) ? (View.VISIBLE) : (View.GONE));
        }
        // Listeners are attached only on an invalidate pass, so later model or presenter changes
        // do not attach them again.
        if ((0x8L & dirtyFlags) != 0) {
            this.mboundView1.setOnLeftBtnClick(mCallback1);
            this.mboundView3.setOnClickListener(mCallback3);
            // Registers both the checked-change callback and the inverse listener, so one toggle
            // both updates the model and calls the presenter.
            CompoundButtonBindingAdapter.setListeners(this.timeSetSb, mCallback2, timeSetSbandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView3.setVisibility(modelIsMotionCallOnViewVisibleViewGone);
            CompoundButtonBindingAdapter.setChecked(this.timeSetSb, androidDatabindingAdaptersCompoundButtonBindingAdapterSetCheckedModelIsMotionCallOn);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        MotionPhoneSwitchPresenter presenter = mPresenter;



        switch(sourceId) {
            // Source 1 is the title bar's left button and source 3 is mboundView3; with a null
            // presenter, either click does nothing.
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // presenter.pressBack()
                    presenter.pressBack();
                }
                break;
            }
            case 3: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // presenter.gotoMotionCallTimeSetting()
                    presenter.gotoMotionCallTimeSetting();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // presenter
        MotionPhoneSwitchPresenter presenter = mPresenter;
        // !callbackArg_1
        boolean callbackArg_1Phoneswitch1HideSetting = false;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // presenter != null
        presenterJavaLangObjectNull = (presenter) != (null);
        // The presenter receives the negation of the new checked state, matching the model's
        // inverted meaning: checking the switch saves false.
        if (presenterJavaLangObjectNull) {




            // read !callbackArg_1
            callbackArg_1Phoneswitch1HideSetting = !callbackArg_1;

            // read presenter.saveMotionSatus(!callbackArg_1)
            presenter.saveMotionSatus(callbackArg_1Phoneswitch1HideSetting);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.isMotionCallOn
        flag 1 (0x2L): presenter
        flag 2 (0x4L): model
        flag 3 (0x8L): null
        flag 4 (0x10L): model.isMotionCallOn.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): model.isMotionCallOn.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
