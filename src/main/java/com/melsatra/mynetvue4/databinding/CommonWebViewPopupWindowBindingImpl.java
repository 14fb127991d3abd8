/*
 * Drives the web page's popup menu: four text rows whose clicks go to a
 * CommonWebViewMenuPresenter, and a pageClosable flag on the model that toggles the last row and
 * the third row's background. setModel, setPresenter and the pageClosable observable set bits in
 * mDirtyFlags; executeBindings takes those bits, re-reads pageClosable when it or the model
 * changed, and on the first full pass installs one click listener per row. Each listener carries a
 * source id that _internalCallbackOnClick maps back to a presenter method.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public class CommonWebViewPopupWindowBindingImpl extends CommonWebViewPopupWindowBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views carry ids, so mapBindings finds all five, the root plus four rows, by their
        // tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback36;
    /**
     * Click listeners are created once in the constructor and attached only on the invalidate
     * pass; they never change afterwards.
     */
    private final android.view.View.OnClickListener mCallback34;
    private final android.view.View.OnClickListener mCallback35;
    private final android.view.View.OnClickListener mCallback33;

    public CommonWebViewPopupWindowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CommonWebViewPopupWindowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One registration slot, used by the model's pageClosable observable.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback36 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 4);
        mCallback34 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 2);
        mCallback35 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 3);
        mCallback33 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first rebind installs the listeners and applies
        // pageClosable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate bit; it is the only bit that attaches the click listeners,
                // and it is also part of the 0xb mask, so the first pass does both.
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
        // 34 selects the model and 46 the presenter, the same ids the setters announce; anything
        // else is reported as not handled.
        if (34 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.web.CommonWebViewModel) variable);
        }
        else if (46 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.web.CommonWebViewMenuPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.melsatra.mynetvue4.ui.web.CommonWebViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.web.CommonWebViewMenuPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x4 falls outside every mask in executeBindings, so changing the presenter writes
            // nothing to the views; the click handler picks up the new presenter at the next click
            // because it reads mPresenter then.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelPageClosable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value change of the ObservableBoolean, sets bit 0x1 and asks for a
     * rebind.
     */
    private boolean onChangeModelPageClosable(androidx.databinding.ObservableBoolean ModelPageClosable, int fieldId) {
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
        int modelPageClosableViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable modelPageClosableMboundView3AndroidBooleanTrueRDrawableNvV6WindowItemBgMboundView3AndroidDrawableNvV6WindowItemBg = null;
        androidx.databinding.ObservableBoolean modelPageClosable = null;
        boolean androidBooleanTrue = false;
        synchronized(this) {
            // Flags are copied and cleared under the lock so a change arriving during the pass is
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.ui.web.CommonWebViewModel model = mModel;
        com.melsatra.mynetvue4.ui.web.CommonWebViewMenuPresenter presenter = mPresenter;

        if ((dirtyFlags & 0xbL) != 0) {


            // 0xb covers pageClosable, model and invalidate; a null model or null observable
            // leaves the flag false.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (model != null) {
                        // read model.PageClosable
                        modelPageClosable = model.pageClosable;
                    }
                    // updateRegistration moves slot 0 onto the current observable, so a previous
                    // model's pageClosable no longer triggers rebinds.
                    updateRegistration(0, modelPageClosable);

                    if (modelPageClosable != null) {
                        // read model.PageClosable.get()
                        androidBooleanTrue = modelPageClosable.get();
                    }
                if((dirtyFlags & 0xbL) != 0) {
                    if(androidBooleanTrue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.PageClosable.get())
                    modelPageClosableViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(androidBooleanTrue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if((dirtyFlags & 0xbL) != 0) {
                    if(androidBooleanTrue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.PageClosable.get()) ? @drawable/nv_v6_window_item_bg : null
                    modelPageClosableMboundView3AndroidBooleanTrueRDrawableNvV6WindowItemBgMboundView3AndroidDrawableNvV6WindowItemBg = ((androidx.databinding.ViewDataBinding.safeUnbox(androidBooleanTrue)) ? (AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.nv_v6_window_item_bg)) : (null));
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Rows and source ids pair as mboundView1 with 1 (refresh), mboundView2 with 2
            // (openUrlWithWebBrowser), mboundView3 with 3 (share) and mboundView4 with 4
            // (closePage).
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView1, mCallback33);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView2, mCallback34);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView3, mCallback35);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView4, mCallback36);
        }
        // pageClosable true gives mboundView3 the nv_v6_window_item_bg background and shows
        // mboundView4; false sets that background to null and makes mboundView4 GONE.
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, modelPageClosableMboundView3AndroidBooleanTrueRDrawableNvV6WindowItemBgMboundView3AndroidDrawableNvV6WindowItemBg);
            this.mboundView4.setVisibility(modelPageClosableViewVISIBLEViewGONE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.melsatra.mynetvue4.ui.web.CommonWebViewMenuPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // The presenter is copied to a local once so it cannot change between the null test and
        // the call; with no presenter set, a click does nothing.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            // sourceId is the number given to each OnClickListener in the constructor; ids outside
            // 1 to 4 fall through with no call.
            switch(sourceId) {
                case 4: {
                    // presenter.closePage(view)
                    presenter.closePage(callbackArg_0);
                    break;
                }
                case 2: {
                    // presenter.openUrlWithWebBrowser(view)
                    presenter.openUrlWithWebBrowser(callbackArg_0);
                    break;
                }
                case 3: {
                    // presenter.share(view)
                    presenter.share(callbackArg_0);
                    break;
                }
                case 1: {
                    // presenter.refresh(view)
                    presenter.refresh(callbackArg_0);
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
