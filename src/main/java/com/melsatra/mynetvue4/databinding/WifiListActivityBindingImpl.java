/*
 * Drives the wifi list screen's bindings. It shows or hides the bottom button and swaps the text
 * at binding slot 2 according to model.isOnline, and it routes clicks from the title bar's two
 * buttons and the bottom button to the presenter. Each setter stores its variable, ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings later snapshots and clears those bits and
 * updates only the views whose inputs are dirty. The click listeners are created once in the
 * constructor and attached on the first pass; they read mPresenter at click time, so a presenter
 * set later takes effect without a rebind.
 */
package com.melsatra.mynetvue4.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.melsatra.mynetvue4.R;

public class WifiListActivityBindingImpl extends WifiListActivityBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // wifi_list_ptr_layout and wifi_list have ids but no expressions, so they take slots 4 and
        // 5. Slots 1 to 3 are the views with bindings, and slot 0 is the root.
        sViewsWithIds.put(R.id.wifi_list_ptr_layout, 4);
        sViewsWithIds.put(R.id.wifi_list, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;

    public WifiListActivityBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the title bar, the TextView at slot 2, the bottom button and the
        // two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WifiListActivityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.melsatra.mynetvue4.view.NVStateButton) bindings[3]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1]
            , (RecyclerView) bindings[5]
            , (com.melsatra.mynetvue4.view.NvPtrFrameLayout) bindings[4]
            );
        // Tags are cleared on each view that has binding expressions once it is captured; the
        // id-only views keep theirs.
        this.bottomBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 2);
        mCallback28 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 3);
        mCallback26 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        // Must come last: it sets the 0x4 first-pass flag and schedules the initial binding pass
        // after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 replaces the all-ones start value. It is the only bit that attaches the
                // click listeners, and it also forces the isOnline-driven values to be computed.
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
        // Ids 28 and 17 are the ones setPresenter and setModel report through
        // notifyPropertyChanged. Any other id returns false, so the caller knows the value was not
        // applied. A value of the wrong type throws ClassCastException.
        if (28 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.camera.control.wifi.WifiListPresenter) variable);
        }
        else if (17 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.camera.control.wifi.WifiListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.camera.control.wifi.WifiListPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No branch of executeBindings tests 0x1; the bit only keeps hasPendingBindings true
            // until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.camera.control.wifi.WifiListModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x2 is part of mask 0x6, so a new model recomputes both the button visibility and
            // the text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock; a setter that runs after this point sets new bits
            // and requests another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.ui.camera.control.wifi.WifiListPresenter presenter = mPresenter;
        com.melsatra.mynetvue4.ui.camera.control.wifi.WifiListModel model = mModel;
        java.lang.String modelIsOnlineChooseWifiText = null;
        int modelIsOnlineViewGONEViewVISIBLE = 0;
        boolean modelIsOnline = false;

        // 0x6 is model (0x2) or first pass (0x4). A null model leaves isOnline false.
        if ((dirtyFlags & 0x6L) != 0) {

                if (model != null) {
                    // read model.isOnline
                    modelIsOnline = model.isOnline;
                }
            if ((dirtyFlags & 0x6L) != 0) {
                if (modelIsOnline) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read model.isOnline ? online hint : offline hint
                modelIsOnlineChooseWifiText = ((modelIsOnline) ? (mboundView2.getResources().getString(R.string.devsettings_wifi_online_choose_wifi)) : (mboundView2.getResources().getString(R.string.devsettings_wifi_offline_choose_wifi)));
                // read model.isOnline ? android.view.View.GONE : android.view.View.VISIBLE
                modelIsOnlineViewGONEViewVISIBLE = ((modelIsOnline) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners are attached only on a pass that carries 0x4, that is after construction
            // or invalidateAll, since the wrappers never change.
            this.bottomBtn.setOnClickListener(mCallback28);
            this.titleBar.setOnLeftBtnClick(mCallback26);
            this.titleBar.setOnRightBtnClick(mCallback27);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: model.isOnline true gives GONE for the bottom button and the online
            // choose-wifi string; false, or a null model, gives VISIBLE and the offline string.
            this.bottomBtn.setVisibility(modelIsOnlineViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView2, modelIsOnlineChooseWifiText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.melsatra.mynetvue4.ui.camera.control.wifi.WifiListPresenter presenter = mPresenter;
        // presenter != null
        presenterJavaLangObjectNull = (presenter) != (null);
        // Both title bar buttons (ids 1 and 2) call doFinishOnBackPressed, while id 3 passes the
        // clicked view to onBottomBtnClick. With no presenter set, every click is ignored.
        switch(sourceId) {
            case 2: {
                // presenter != null
                if (presenterJavaLangObjectNull) {
                    presenter.doFinishOnBackPressed();
                }
                break;
            }
            case 3: {
                // presenter != null
                if (presenterJavaLangObjectNull) {
                    presenter.onBottomBtnClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // presenter != null
                if (presenterJavaLangObjectNull) {
                    presenter.doFinishOnBackPressed();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): model
        flag 2 (0x4L): null
        flag 3 (0x8L): !model.isOnline
        flag 4 (0x10L): model.isOnline
        flag 5 (0x20L): !model.isOnline
        flag 6 (0x40L): model.isOnline
    flag mapping end*/
}
