/*
 * Drives the not-purchased cloud-service screen from a NotPurchasedModel and a
 * NotPurchasedPresenter: the title bar text, a description text, whether the bottom button is
 * shown, and clicks on both buttons. Changes to the model, the presenter or the model's three
 * observables set bits in mDirtyFlags under a lock. executeBindings consumes those bits and
 * updates only the affected views. Clicks on topBtn and bottomBtn reach _internalCallbackOnClick
 * with ids 1 and 2, which call buy or startTrial on whatever presenter is set at click time.
 */
package com.melsatra.mynetvue4.ui.cloudservice;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public class NotPurchasedActivityBindingImpl extends NotPurchasedActivityBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * middle_anchor is mapped by id into slot 5 of the bindings array. No expression writes to it,
     * and the constructor does not clear its tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.middle_anchor, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback261;
    /**
     * mCallback261 (id 2) goes to bottomBtn and mCallback260 (id 1) to topBtn. Both are created
     * once and handed to the buttons only during a full refresh.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback260;

    public NotPurchasedActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array holds six views, indexes 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NotPurchasedActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots. Index mapping: 0 is the root LinearLayout, 1 is
        // titleBar, 2 is the description text, 3 is topBtn, 4 is bottomBtn and 5 is middleAnchor.
        super(bindingComponent, root, 3
            , (com.melsatra.android.view.NVStateButton) bindings[4]
            , (android.view.View) bindings[5]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1]
            , (com.melsatra.android.view.NVStateButton) bindings[3]
            );
        this.bottomBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.titleBar.setTag(null);
        this.topBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback261 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 2);
        mCallback260 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit, and it is the only bit that reaches the
                // click-listener step in executeBindings.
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
        // 34 is the id of the model variable and 46 the id of the presenter; any other id returns
        // false.
        if (34 == variableId) {
            setModel((NotPurchasedModel) variable);
        }
        else if (46 == variableId) {
            setPresenter((NotPurchasedPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable NotPurchasedModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable NotPurchasedPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x10 is in none of the view masks, so a new presenter redraws nothing. The click
            // handler reads mPresenter only when a click happens.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls: 0 is canStartTrial, 1 is title and 2 is desc.
        // Each handler sets the low bit of the same number.
        switch (localFieldId) {
            case 0 :
                return onChangeModelCanStartTrial((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelDesc((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelCanStartTrial(androidx.databinding.ObservableBoolean ModelCanStartTrial, int fieldId) {
        // Only fieldId 0, a change of the whole observable value, marks the bit. The other two
        // handlers follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitle(androidx.databinding.ObservableField<java.lang.String> ModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDesc(androidx.databinding.ObservableField<java.lang.String> ModelDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes made during the pass schedule another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.ui.cloudservice.NotPurchasedModel model = mModel;
        androidx.databinding.ObservableField<java.lang.String> modelDesc = null;
        com.melsatra.mynetvue4.ui.cloudservice.NotPurchasedPresenter presenter = mPresenter;
        androidx.databinding.ObservableBoolean modelCanStartTrial = null;
        java.lang.String modelDescGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelTitle = null;
        int bottomBtnViewVISIBLEViewGONE = 0;
        java.lang.String modelTitleGet = null;
        boolean modelCanStartTrialGet = false;

        // 0x2f is every bit except the presenter bit 0x10.
        if ((dirtyFlags & 0x2fL) != 0) {


            // 0x29 is full refresh, model or canStartTrial. A null model or a false value leaves
            // modelCanStartTrialGet false, which makes bottomBtn GONE.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (model != null) {
                        // read model.canStartTrial
                        modelCanStartTrial = model.canStartTrial;
                    }
                    updateRegistration(0, modelCanStartTrial);


                    if (modelCanStartTrial != null) {
                        // read model.canStartTrial.get()
                        modelCanStartTrialGet = modelCanStartTrial.get();
                    }
            if((dirtyFlags & 0x29L) != 0) {
                if(modelCanStartTrialGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                    // read model.canStartTrial ? View.VISIBLE : View.GONE
                    bottomBtnViewVISIBLEViewGONE = ((modelCanStartTrialGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x2a is full refresh, model or title.
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (model != null) {
                        // read model.title
                        modelTitle = model.title;
                    }
                    updateRegistration(1, modelTitle);


                    if (modelTitle != null) {
                        // read model.title.get()
                        modelTitleGet = modelTitle.get();
                    }
            }
            // 0x2c is full refresh, model or desc.
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (model != null) {
                        // read model.desc
                        modelDesc = model.desc;
                    }
                    updateRegistration(2, modelDesc);


                    if (modelDesc != null) {
                        // read model.desc.get()
                        modelDescGet = modelDesc.get();
                    }
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.bottomBtn.setVisibility(bottomBtnViewVISIBLEViewGONE);
        }
        // Runs only on a full refresh, so the listeners are attached once; setModel and
        // setPresenter do not attach them again.
        if ((dirtyFlags & 0x20L) != 0) {

            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.bottomBtn, mCallback261);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.topBtn, mCallback260);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelDescGet);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // The title goes to the NVTitleBar through its own setTitleText rather than a text
            // adapter.
            this.titleBar.setTitleText(modelTitleGet);
        }
    }
    /**
     * Receives the id given to each OnClickListener when it was created and sends the click to the
     * presenter.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.melsatra.mynetvue4.ui.cloudservice.NotPurchasedPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // With no presenter set, a click is ignored.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {



            // Id 1 comes from topBtn and calls buy; id 2 comes from bottomBtn and calls
            // startTrial.
            switch(sourceId) {
                case 1: {
                    presenter.buy();
                    break;
                }
                case 2: {
                    presenter.startTrial();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.canStartTrial
        flag 1 (0x2L): model.title
        flag 2 (0x4L): model.desc
        flag 3 (0x8L): model
        flag 4 (0x10L): presenter
        flag 5 (0x20L): null
    flag mapping end*/
}
