/*
 * Binds the home screen layout (a title bar, six tab radio buttons, a tab indicator and a view
 * pager) to a model and presenter, and keeps each tab's visibility and two tabs' top icons in step
 * with ObservableBoolean values. Setters and observable-change handlers OR bits into mDirtyFlags
 * and ask for a rebind. executeBindings takes and clears those bits under a lock, reads only the
 * sources whose bits are set, re-registers listeners on them, then writes the results to the
 * views. Bit 0x400 means "everything", so the first pass after invalidateAll touches every view
 * and also wires the title bar buttons to click listeners that call the presenter.
 */
package com.melsatra.mynetvue4.ui.home.renviza;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.mynetvue4.BR;
import com.melsatra.mynetvue4.R;

public class HomeRenviZaBindingImpl extends HomeRenviZaBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    /**
     * No other layouts are included into this one, so the include table is null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with an id but no bound expression get fixed slots in the bindings array: the tab
        // indicator goes to slot 8 and the view pager to slot 9.
        sViewsWithIds.put(R.id.tabs_indicator, 8);
        sViewsWithIds.put(R.id.view_pager, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback46;
    @Nullable
    private final android.view.View.OnClickListener mCallback45;

    /**
     * mapBindings walks the root view and fills a 10-slot array: slot 0 is the root
     * RelativeLayout, slots 1 to 7 are the title bar and the tab buttons, and slots 8 and 9 come
     * from sViewsWithIds.
     */
    public HomeRenviZaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private HomeRenviZaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots this binding can track, matching localFieldId 0
        // to 7 in onFieldChange and the ids passed to updateRegistration.
        super(bindingComponent, root, 8
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[6]
            , (android.widget.RadioGroup) bindings[8]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags that mapBindings used to find each bound view, so the views keep no
        // leftover tag.
        this.mboundView0.setTag(null);
        this.tabDiscovery.setTag(null);
        this.tabHome.setTag(null);
        this.tabOemHome.setTag(null);
        this.tabProfile.setTag(null);
        this.tabServices.setTag(null);
        this.tabStore.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback45 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        mCallback46 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty so that the first executeBindings pass sets every view and
        // attaches the title bar listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because 0x400 alone already satisfies every mask tested in
        // executeBindings, since each mask includes that bit.
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a rebind is still owed. Reading under the same lock as the writers
        // avoids seeing a half-updated value.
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
        if (34 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.home.renviza.HomeRenviZaModel) variable);
        }
        else if (46 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.home.renviza.HomeRenvizaPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.home.renviza.HomeRenviZaModel Model) {
        // The reference is stored before the bit is set, so a rebind triggered by the bit sees the
        // new model. Bit 0x100 belongs to the 0x540 mask, so only the discovery tab icon is
        // recomputed.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.home.renviza.HomeRenvizaPresenter Presenter) {
        // Bit 0x200 is not part of any mask in executeBindings. The presenter is read only when a
        // title bar click arrives.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHomePageTabOEMDEVICESVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeHomePageTabPROFILEBadged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeHomePageTabSTOREVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeHomePageTabDEVICESVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeHomePageTabDISCOVERYVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeHomePageTabSERVICESVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeModelDiscoveryDataUpdated((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeHomePageTabPROFILEVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below follows the same rule: only a whole-value change (BR._all) sets its bit
     * and returns true. Any other fieldId is ignored.
     */
    private boolean onChangeHomePageTabOEMDEVICESVisible(androidx.databinding.ObservableBoolean HomePageTabOEMDEVICESVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomePageTabPROFILEBadged(androidx.databinding.ObservableBoolean HomePageTabPROFILEBadged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomePageTabSTOREVisible(androidx.databinding.ObservableBoolean HomePageTabSTOREVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomePageTabDEVICESVisible(androidx.databinding.ObservableBoolean HomePageTabDEVICESVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomePageTabDISCOVERYVisible(androidx.databinding.ObservableBoolean HomePageTabDISCOVERYVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomePageTabSERVICESVisible(androidx.databinding.ObservableBoolean HomePageTabSERVICESVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDiscoveryDataUpdated(androidx.databinding.ObservableBoolean ModelDiscoveryDataUpdated, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomePageTabPROFILEVisible(androidx.databinding.ObservableBoolean HomePageTabPROFILEVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying the flags into a local variable and zeroing the field under the lock lets
        // changes that arrive during this pass set fresh bits for the next pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model and presenter are each read once, so the whole pass works on one consistent
        // pair even if a setter runs at the same time.
        com.melsatra.mynetvue4.ui.home.renviza.HomeRenviZaModel model = mModel;
        com.melsatra.mynetvue4.ui.home.renviza.HomeRenvizaPresenter presenter = mPresenter;
        androidx.databinding.ObservableBoolean homePageTabSTOREVisible = null;
        boolean homePageTabSTOREVisibleGet = false;
        int homePageTabSTOREVisibleBooleanTrueViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean modelDiscoveryDataUpdated = null;
        boolean modelDiscoveryDataUpdatedGet = false;
        int modelDiscoveryDataUpdatedBooleanTrueNvV6HomeTabDiscoveryBadgeSelectorNvV6HomeTabDiscoverySelector = 0;
        android.graphics.drawable.Drawable modelDiscoveryDataUpdatedBooleanTrueTabDiscoveryDrawable = null;
        androidx.databinding.ObservableBoolean homePageTabDEVICESVisible = null;
        boolean homePageTabDEVICESVisibleGet = false;
        int homePageTabDEVICESVisibleBooleanTrueViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean homePageTabPROFILEBadged = null;
        boolean homePageTabPROFILEBadgedGet = false;
        int homePageTabPROFILEBadgedBooleanTrueNvV6HomeTabProfileBadgedSelectorNvV6HomeTabProfileSelector = 0;
        android.graphics.drawable.Drawable homePageTabPROFILEBadgedBooleanTrueTabProfileDrawable = null;
        androidx.databinding.ObservableBoolean homePageTabSERVICESVisible = null;
        boolean homePageTabSERVICESVisibleGet = false;
        int homePageTabSERVICESVisibleBooleanTrueViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean homePageTabDISCOVERYVisible = null;
        boolean homePageTabDISCOVERYVisibleGet = false;
        int homePageTabDISCOVERYVisibleBooleanTrueViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean homePageTabOEMDEVICESVisible = null;
        boolean homePageTabOEMDEVICESVisibleGet = false;
        int homePageTabOEMDEVICESVisibleBooleanTrueViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean homePageTabPROFILEVisible = null;
        boolean homePageTabPROFILEVisibleGet = false;
        int homePageTabPROFILEVisibleBooleanTrueViewVISIBLEViewGONE = 0;

        // 0x404 is the STORE bit plus the all bit. The value comes from the HomePageTab.STORE
        // constant, not from the model. Re-registering on slot 2 each pass moves the listener to
        // whatever ObservableBoolean the getter now returns.
        if ((dirtyFlags & 0x404L) != 0) {

                // read HomePageTab.STORE.visible
                homePageTabSTOREVisible = HomePageTab.STORE.getVisible();
            updateRegistration(2, homePageTabSTOREVisible);

                // A null observable leaves the value false, so the tab becomes GONE.
                if (homePageTabSTOREVisible != null) {
                    homePageTabSTOREVisibleGet = homePageTabSTOREVisible.get();
                }

            if ((dirtyFlags & 0x404L) != 0) {
                if (homePageTabSTOREVisibleGet) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
                homePageTabSTOREVisibleBooleanTrueViewVISIBLEViewGONE = ((homePageTabSTOREVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x540 is set when the model, its discoveryDataUpdated value or everything changes. A
        // null model leaves the observable null and the value false, which selects the plain
        // selector.
        if ((dirtyFlags & 0x540L) != 0) {


                if (model != null) {
                    // read model.discoveryDataUpdated
                    modelDiscoveryDataUpdated = model.discoveryDataUpdated;
                }
            updateRegistration(6, modelDiscoveryDataUpdated);


                if (modelDiscoveryDataUpdated != null) {
                    // read model.discoveryDataUpdated.get()
                    modelDiscoveryDataUpdatedGet = modelDiscoveryDataUpdated.get();
                }


            if ((dirtyFlags & 0x540L) != 0) {
                if(modelDiscoveryDataUpdatedGet) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }

                // read model.discoveryDataUpdated.get() ? @drawable/nv_v6_home_tab_discovery_badge_selector : @drawable/nv_v6_home_tab_discovery_selector
                modelDiscoveryDataUpdatedBooleanTrueNvV6HomeTabDiscoveryBadgeSelectorNvV6HomeTabDiscoverySelector = ((modelDiscoveryDataUpdatedGet) ? (R.drawable.nv_v6_home_tab_discovery_badge_selector) : (R.drawable.nv_v6_home_tab_discovery_selector));

            // The resource id is turned into a Drawable using the tab's own context, so it
            // resolves against that view's theme.
            modelDiscoveryDataUpdatedBooleanTrueTabDiscoveryDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(tabDiscovery.getContext(), modelDiscoveryDataUpdatedBooleanTrueNvV6HomeTabDiscoveryBadgeSelectorNvV6HomeTabDiscoverySelector);
        }
        if ((dirtyFlags & 0x408L) != 0) {

                // read HomePageTab.DEVICES.visible
                homePageTabDEVICESVisible = HomePageTab.DEVICES.getVisible();
            updateRegistration(3, homePageTabDEVICESVisible);

                if (homePageTabDEVICESVisible != null) {
                    homePageTabDEVICESVisibleGet = homePageTabDEVICESVisible.get();
                }

            if ((dirtyFlags & 0x408L) != 0) {
                if (homePageTabDEVICESVisibleGet) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
                homePageTabDEVICESVisibleBooleanTrueViewVISIBLEViewGONE = ((homePageTabDEVICESVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x402 covers the PROFILE badge. It drives tabProfile's icon, while the PROFILE visible
        // value on slot 7 drives the same view's visibility separately.
        if ((dirtyFlags & 0x402L) != 0) {

                // read HomePageTab.PROFILE.badged
                homePageTabPROFILEBadged = HomePageTab.PROFILE.getBadged();
            updateRegistration(1, homePageTabPROFILEBadged);

                if (homePageTabPROFILEBadged != null) {
                    // read HomePageTab.PROFILE.badged.get()
                    homePageTabPROFILEBadgedGet = homePageTabPROFILEBadged.get();
                }

            if ((dirtyFlags & 0x402L) != 0) {
                if(homePageTabPROFILEBadgedGet) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }


                // read HomePageTab.PROFILE.badged.get() ? @drawable/nv_v6_home_tab_profile_badged_selector : @drawable/nv_v6_home_tab_profile_selector
                homePageTabPROFILEBadgedBooleanTrueNvV6HomeTabProfileBadgedSelectorNvV6HomeTabProfileSelector = ((homePageTabPROFILEBadgedGet) ? (R.drawable.nv_v6_home_tab_profile_badged_selector) : (R.drawable.nv_v6_home_tab_profile_selector));

            homePageTabPROFILEBadgedBooleanTrueTabProfileDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(tabProfile.getContext(), homePageTabPROFILEBadgedBooleanTrueNvV6HomeTabProfileBadgedSelectorNvV6HomeTabProfileSelector);
        }
        if ((dirtyFlags & 0x420L) != 0) {

                // read HomePageTab.SERVICES.visible
                homePageTabSERVICESVisible = HomePageTab.SERVICES.getVisible();
            updateRegistration(5, homePageTabSERVICESVisible);

                if (homePageTabSERVICESVisible != null) {
                    homePageTabSERVICESVisibleGet = homePageTabSERVICESVisible.get();
                }

            if ((dirtyFlags & 0x420L) != 0) {
                if (homePageTabSERVICESVisibleGet) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
                homePageTabSERVICESVisibleBooleanTrueViewVISIBLEViewGONE = ((homePageTabSERVICESVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x410 covers DISCOVERY visibility, which is tracked apart from the model's
        // discoveryDataUpdated value on slot 6.
        if ((dirtyFlags & 0x410L) != 0) {

                // read HomePageTab.DISCOVERY.visible
                homePageTabDISCOVERYVisible = HomePageTab.DISCOVERY.getVisible();
            updateRegistration(4, homePageTabDISCOVERYVisible);

                if (homePageTabDISCOVERYVisible != null) {
                    homePageTabDISCOVERYVisibleGet = homePageTabDISCOVERYVisible.get();
                }

            if ((dirtyFlags & 0x410L) != 0) {
                if (homePageTabDISCOVERYVisibleGet) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                homePageTabDISCOVERYVisibleBooleanTrueViewVISIBLEViewGONE = ((homePageTabDISCOVERYVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // OEM_DEVICES uses slot 0 and bit 0x1, and its result goes to tabOemHome.
        if ((dirtyFlags & 0x401L) != 0) {

                // read HomePageTab.OEM_DEVICES.visible
                homePageTabOEMDEVICESVisible = HomePageTab.OEM_DEVICES.getVisible();
            updateRegistration(0, homePageTabOEMDEVICESVisible);

                if (homePageTabOEMDEVICESVisible != null) {
                    homePageTabOEMDEVICESVisibleGet = homePageTabOEMDEVICESVisible.get();
                }

            if ((dirtyFlags & 0x401L) != 0) {
                if (homePageTabOEMDEVICESVisibleGet) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
                homePageTabOEMDEVICESVisibleBooleanTrueViewVISIBLEViewGONE = ((homePageTabOEMDEVICESVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // PROFILE visibility uses bit 0x80 on slot 7, separate from the PROFILE badge on slot 1.
        if ((dirtyFlags & 0x480L) != 0) {

                // read HomePageTab.PROFILE.visible
                homePageTabPROFILEVisible = HomePageTab.PROFILE.getVisible();
            updateRegistration(7, homePageTabPROFILEVisible);

                if (homePageTabPROFILEVisible != null) {
                    homePageTabPROFILEVisibleGet = homePageTabPROFILEVisible.get();
                }

            if ((dirtyFlags & 0x480L) != 0) {
                if (homePageTabPROFILEVisibleGet) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
                homePageTabPROFILEVisibleBooleanTrueViewVISIBLEViewGONE = ((homePageTabPROFILEVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Views are written only after every value has been read. Example: if only DISCOVERY
        // visibility changed, dirty is 0x10, only the 0x410 test passes, and only
        // tabDiscovery.setVisibility runs.
        if ((dirtyFlags & 0x540L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.tabDiscovery, modelDiscoveryDataUpdatedBooleanTrueTabDiscoveryDrawable);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            this.tabDiscovery.setVisibility(homePageTabDISCOVERYVisibleBooleanTrueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            // tabHome follows the DEVICES value, not a value named for home.
            this.tabHome.setVisibility(homePageTabDEVICESVisibleBooleanTrueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x401L) != 0) {
            this.tabOemHome.setVisibility(homePageTabOEMDEVICESVisibleBooleanTrueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.tabProfile, homePageTabPROFILEBadgedBooleanTrueTabProfileDrawable);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            this.tabProfile.setVisibility(homePageTabPROFILEVisibleBooleanTrueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            this.tabServices.setVisibility(homePageTabSERVICESVisibleBooleanTrueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            this.tabStore.setVisibility(homePageTabSTOREVisibleBooleanTrueViewVISIBLEViewGONE);
        }
        // The two listener objects are final and never replaced, so they are attached only on a
        // full pass.
        if ((dirtyFlags & 0x400L) != 0) {
            this.titleBar.setOnLeftBtnClick(mCallback45);
            this.titleBar.setOnRightBtnClick(mCallback46);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 is the left title-bar button and calls toggleDrawerMenu. sourceId 2 is the
        // right button and passes the clicked view to showDropDownMenu. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.home.renviza.HomeRenvizaPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                // Copying mPresenter into a local first means a setPresenter(null) in between
                // cannot turn the check into a null call. With no presenter set, the click is
                // dropped.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.toggleDrawerMenu();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.home.renviza.HomeRenvizaPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                // Same local-copy and null check as above. The clicked view is passed on to
                // showDropDownMenu.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.showDropDownMenu((callbackArg_0));
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
