/*
 * Keeps the editable list screen's views in step with an EditableListViewModel and sends clicks to
 * an EditableListViewPresenter. Any of these four things ORs a bit into mDirtyFlags and asks for a
 * rebind: setting the model, setting the presenter, invalidating, or a change in one of the
 * model's eight observable fields. executeBindings then takes and clears those bits under a lock
 * and reads only the fields the bits call for. It re-registers listeners on those fields and
 * updates visibility, text, colour and background for just the affected views. Five click
 * listeners share one callback that picks add, delete or deleteAll by source id.
 */
package com.melsatra.mynetvue4.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.listview.EditableListViewModel;

public class ViewEditableListviewBindingImpl extends ViewEditableListviewBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // list and middle_anchor are placed by id at slots 11 and 12 of the 13-entry array that
        // mapBindings fills.
        sViewsWithIds.put(R.id.list, 11);
        sViewsWithIds.put(R.id.middle_anchor, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback87;
    /**
     * Each listener wraps this object with the source id given in the constructor, and
     * _internalCallbackOnClick uses that id to choose the presenter call. The number in a field's
     * name is not that id.
     */
    private final android.view.View.OnClickListener mCallback86;
    private final android.view.View.OnClickListener mCallback88;
    private final android.view.View.OnClickListener mCallback84;
    private final android.view.View.OnClickListener mCallback85;

    public ViewEditableListviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the root's view tree into a 13-slot array; the private constructor then casts each
        // slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ViewEditableListviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable model fields that can be registered, matching local
        // field ids 0 to 7 in onFieldChange.
        super(bindingComponent, root, 8
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.view.View) bindings[12]
            );
        // Tags are cleared once mapBindings has placed each view in the array.
        this.bottomBar.setTag(null);
        this.btnDeleteSelected.setTag(null);
        this.emptyContainer.setTag(null);
        this.emptyIcon.setTag(null);
        this.emptyText.setTag(null);
        this.emptyTextDetail.setTag(null);
        this.listContainer.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback87 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 4);
        mCallback86 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 3);
        mCallback88 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 5);
        mCallback84 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        mCallback85 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 2);
        // mDirtyFlags starts as all ones from its initializer. This call narrows it to 0x400
        // before the first pass, so that pass reads every model field and attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is inside 0x5ff and every per-field mask (0x502, 0x548, 0x588 and so on),
                // so all model fields are reread. It alone gates the listener setup.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, even the presenter-only bit 0x200, counts as a pending binding.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 34 goes to setModel and id 46 to setPresenter. Any other id returns false, telling
        // the caller this layout has no such variable. A value of the wrong type fails the cast.
        boolean variableSet = true;
        if (34 == variableId) {
            setModel((com.melsatra.mynetvue4.view.listview.EditableListViewModel) variable);
        }
        else if (46 == variableId) {
            setPresenter((com.melsatra.mynetvue4.view.listview.EditableListViewPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.melsatra.mynetvue4.view.listview.EditableListViewModel Model) {
        // Bit 0x100 is inside every model mask in executeBindings, so a new model rereads all
        // eight observable fields and moves the listeners to the new model's fields.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.melsatra.mynetvue4.view.listview.EditableListViewPresenter Presenter) {
        // Bit 0x200 lies outside 0x5ff and every other mask, so a new presenter changes no view.
        // Clicks read mPresenter when they happen.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 loading, 1 emptyTextDetail, 2
        // emptyText, 3 canAdd, 4 hasSelections, 5 supportDeleteAll, 6 inEditMode, 7 emptyList.
        // Each handler sets bit 1 << localFieldId, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelEmptyTextDetail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelEmptyText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelCanAdd((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelHasSelections((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeModelSupportDeleteAll((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeModelInEditMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeModelEmptyList((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the binding dirty and returns true. Any other id leaves mDirtyFlags
     * unchanged and returns false; the seven handlers below follow the same pattern.
     */
    private boolean onChangeModelLoading(androidx.databinding.ObservableBoolean ModelLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelEmptyTextDetail(androidx.databinding.ObservableField<java.lang.String> ModelEmptyTextDetail, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelEmptyText(androidx.databinding.ObservableField<java.lang.String> ModelEmptyText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelCanAdd(androidx.databinding.ObservableBoolean ModelCanAdd, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelHasSelections(androidx.databinding.ObservableBoolean ModelHasSelections, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelSupportDeleteAll(androidx.databinding.ObservableBoolean ModelSupportDeleteAll, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelInEditMode(androidx.databinding.ObservableBoolean ModelInEditMode, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelEmptyList(androidx.databinding.ObservableBoolean ModelEmptyList, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a change that arrives during this
        // pass sets fresh bits, which are kept for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local. With a null model every observable stays null,
        // booleans stay false and texts null. For example, the bottom bar and add icon end up GONE
        // and the list container VISIBLE.
        EditableListViewModel Model = mModel;
        java.lang.String modelEmptyTextDetailGet = null;
        java.lang.String modelEmptyTextGet = null;
        boolean modelHasSelectionsGet = false;
        int modelHasSelectionsTextColor = 0;
        boolean modelInEditModeGet = false;
        Drawable modelInEditModeBottomBarBackground = null;
        boolean modelEmptyListGet = false;
        boolean modelLoadingNot = false;
        boolean modelCanAddGet = false;
        boolean modelCanAddNot = false;
        boolean modelSupportDeleteAllGet = false;
        boolean modelSupportDeleteAllNot = false;
        int mboundView4Visibility = 0;
        int bottomBarVisibility = 0;
        int listContainerVisibility = 0;
        int emptyContainerVisibility = 0;
        int deleteAllVisibility = 0;
        int mboundView3Visibility = 0;
        ObservableField<java.lang.String> modelEmptyTextDetail = null;
        ObservableField<java.lang.String> modelEmptyText = null;
        ObservableBoolean modelHasSelections = null;
        ObservableBoolean modelInEditMode = null;
        ObservableBoolean modelEmptyList = null;
        ObservableBoolean modelLoading = null;
        ObservableBoolean modelCanAdd = null;
        ObservableBoolean modelSupportDeleteAll = null;

        // 0x5ff covers the eight field bits, the model bit 0x100 and the invalidate bit 0x400. A
        // presenter-only change (0x200) skips all reads.
        if ((dirtyFlags & 0x5ffL) != 0) {

            if ((dirtyFlags & 0x502L) != 0) {
                    if (Model != null) {
                        // read Model.emptyTextDetail
                        modelEmptyTextDetail = Model.emptyTextDetail;
                    }
                    // Points slot 1's listener at the current field object, so later set() calls
                    // on it reach onChangeModelEmptyTextDetail.
                    updateRegistration(1, modelEmptyTextDetail);

                    if (modelEmptyTextDetail != null) {
                        // read Model.emptyTextDetail.get()
                        modelEmptyTextDetailGet = modelEmptyTextDetail.get();
                    }
            }
            if ((dirtyFlags & 0x504L) != 0) {
                    if (Model != null) {
                        // read Model.emptyText
                        modelEmptyText = Model.emptyText;
                    }
                    updateRegistration(2, modelEmptyText);

                    if (modelEmptyText != null) {
                        // read Model.emptyText.get()
                        modelEmptyTextGet = modelEmptyText.get();
                    }
            }
            if ((dirtyFlags & 0x510L) != 0) {
                    if (Model != null) {
                        // read Model.hasSelections
                        modelHasSelections = Model.hasSelections;
                    }
                    updateRegistration(4, modelHasSelections);

                    if (modelHasSelections != null) {
                        // read Model.hasSelections.get()
                        modelHasSelectionsGet = modelHasSelections.get();
                    }
                if((dirtyFlags & 0x510L) != 0) {
                    if(modelHasSelectionsGet) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                // If hasSelections is true the colour is NV_01_Company, otherwise
                // NV_09_Gray_Mid_02. The same value also enables or disables the button.
                modelHasSelectionsTextColor = getColorFromResource(btnDeleteSelected, modelHasSelectionsGet ? R.color.NV_01_Company : R.color.NV_09_Gray_Mid_02);
            }
            // 0x568 equals 0x400|0x100|0x40|0x20|0x8. inEditMode is reread when it changes, and
            // also when canAdd (0x8) or supportDeleteAll (0x20) changes, because the visibilities
            // below combine it with those fields.
            if ((dirtyFlags & 0x568L) != 0) {
                    if (Model != null) {
                        // read Model.inEditMode
                        modelInEditMode = Model.inEditMode;
                    }
                    updateRegistration(6, modelInEditMode);

                    if (modelInEditMode != null) {
                        // read Model.inEditMode.get()
                        modelInEditModeGet = modelInEditMode.get();
                    }
                if((dirtyFlags & 0x540L) != 0) {
                    if(modelInEditModeGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // Outside edit mode this sets 0x80000 and 0x2000000000, which later cause canAdd
                // to be read.
                if((dirtyFlags & 0x548L) != 0) {
                    if(modelInEditModeGet) {
                            dirtyFlags |= 0x4000000000L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                            dirtyFlags |= 0x80000L;
                    }
                }
                // In edit mode this sets 0x1000000000 and 0x400000000, which later cause
                // supportDeleteAll to be read. Outside edit mode the delete controls are hidden
                // whatever that field holds.
                if((dirtyFlags & 0x560L) != 0) {
                    if(modelInEditModeGet) {
                            dirtyFlags |= 0x1000000000L;
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                            dirtyFlags |= 0x200000000L;
                    }
                }

                if ((dirtyFlags & 0x540L) != 0) {
                    // read Model.inEditMode ? @drawable/view_bottom_bar_bg : @drawable/view_transparent_bg
                    modelInEditModeBottomBarBackground = modelInEditModeGet
                            ? AppCompatResources.getDrawable(bottomBar.getContext(), R.drawable.view_bottom_bar_bg)
                            : AppCompatResources.getDrawable(bottomBar.getContext(), R.drawable.view_transparent_bg);
                }
            }
            // 0x589 rereads emptyList when it changes, and also when canAdd (0x8) or loading (0x1)
            // changes, since the list and empty containers depend on those pairs.
            if ((dirtyFlags & 0x589L) != 0) {
                    if (Model != null) {
                        // read Model.emptyList
                        modelEmptyList = Model.emptyList;
                    }
                    updateRegistration(7, modelEmptyList);

                    if (modelEmptyList != null) {
                        // read Model.emptyList.get()
                        modelEmptyListGet = modelEmptyList.get();
                    }
                // An empty list sets 0x1000000, which also causes canAdd to be read for the
                // emptyList && canAdd rule.
                if((dirtyFlags & 0x588L) != 0) {
                    if(modelEmptyListGet) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                // Only an empty list sets 0x4000000, so loading is read only then. For a non-empty
                // list modelLoadingNot stays false and the empty container stays GONE.
                if((dirtyFlags & 0x581L) != 0) {
                    if(modelEmptyListGet) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
            }
        }

        // A null loading field counts as not loading, so an empty list with no loading field shows
        // the empty container.
        if ((dirtyFlags & 0x4000000L) != 0) {
                if (Model != null) {
                    // read Model.loading
                    modelLoading = Model.loading;
                }
                updateRegistration(0, modelLoading);

                // read !Model.loading.get()
                modelLoadingNot = !(modelLoading != null ? modelLoading.get() : false);
        }
        // canAdd is read when edit mode is off (0x80000 or 0x2000000000) or the list is empty
        // (0x1000000). Otherwise it stays false: edit mode already decides both add rules, and a
        // non-empty list already decides the list rule.
        if ((dirtyFlags & 0x2001080000L) != 0) {
                if (Model != null) {
                    // read Model.canAdd
                    modelCanAdd = Model.canAdd;
                }
                updateRegistration(3, modelCanAdd);

                if (modelCanAdd != null) {
                    // read Model.canAdd.get()
                    modelCanAddGet = modelCanAdd.get();
                }
            if ((dirtyFlags & 0x80000L) != 0) {
                // read !Model.canAdd
                modelCanAddNot = !modelCanAddGet;
            }
        }
        // supportDeleteAll is read only in edit mode, through bit 0x1000000000 or 0x400000000.
        if ((dirtyFlags & 0x1400000000L) != 0) {
                if (Model != null) {
                    // read Model.supportDeleteAll
                    modelSupportDeleteAll = Model.supportDeleteAll;
                }
                updateRegistration(5, modelSupportDeleteAll);

                if (modelSupportDeleteAll != null) {
                    // read Model.supportDeleteAll.get()
                    modelSupportDeleteAllGet = modelSupportDeleteAll.get();
                }
            if ((dirtyFlags & 0x1000000000L) != 0) {
                // read !Model.supportDeleteAll
                modelSupportDeleteAllNot = !modelSupportDeleteAllGet;
            }
        }
        // Example: outside edit mode with canAdd true, the add icon and bottom bar are both
        // VISIBLE. With canAdd false both are GONE. In edit mode the add icon is GONE and the
        // bottom bar VISIBLE.
        if ((dirtyFlags & 0x548L) != 0) {
            // Model.inEditMode || !Model.canAdd
            boolean modelInEditModeOrNotCanAdd = modelInEditModeGet ? true : modelCanAddNot;
            // Model.inEditMode || Model.canAdd
            boolean modelInEditModeOrCanAdd = modelInEditModeGet ? true : modelCanAddGet;
            if (modelInEditModeOrNotCanAdd) {
                    dirtyFlags |= 0x100000000L;
            }
            else {
                    dirtyFlags |= 0x80000000L;
            }
            if (modelInEditModeOrCanAdd) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
            mboundView4Visibility = modelInEditModeOrNotCanAdd ? View.GONE : View.VISIBLE;
            bottomBarVisibility = modelInEditModeOrCanAdd ? View.VISIBLE : View.GONE;
        }
        // INVISIBLE hides the list container but keeps its space in the layout. That happens only
        // when emptyList and canAdd are both true; every other combination gives VISIBLE.
        if ((dirtyFlags & 0x588L) != 0) {
            // Model.emptyList && Model.canAdd
            boolean modelEmptyListAndCanAdd = modelEmptyListGet ? modelCanAddGet : false;
            if (modelEmptyListAndCanAdd) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
            listContainerVisibility = modelEmptyListAndCanAdd ? View.INVISIBLE : View.VISIBLE;
        }
        // Example: emptyList true and loading false gives VISIBLE. While loading, or when the list
        // has items, the empty container is GONE.
        if ((dirtyFlags & 0x581L) != 0) {
            // Model.emptyList && !Model.loading
            boolean modelEmptyListAndNotLoading = modelEmptyListGet ? modelLoadingNot : false;
            if (modelEmptyListAndNotLoading) {
                    dirtyFlags |= 0x400000L;
            }
            else {
                    dirtyFlags |= 0x200000L;
            }
            emptyContainerVisibility = modelEmptyListAndNotLoading ? View.VISIBLE : View.GONE;
        }
        // In edit mode, supportDeleteAll true shows btnDeleteSelected and mboundView5 and hides
        // mboundView3 with its text view. False does the reverse. Outside edit mode all four are
        // GONE.
        if ((dirtyFlags & 0x560L) != 0) {
            // Model.inEditMode && Model.supportDeleteAll
            boolean modelInEditModeAndSupportDeleteAll = modelInEditModeGet ? modelSupportDeleteAllGet : false;
            // Model.inEditMode && !Model.supportDeleteAll
            boolean modelInEditModeAndNotSupportDeleteAll = modelInEditModeGet ? modelSupportDeleteAllNot : false;
            if (modelInEditModeAndSupportDeleteAll) {
                    dirtyFlags |= 0x10000000L;
            }
            else {
                    dirtyFlags |= 0x8000000L;
            }
            if (modelInEditModeAndNotSupportDeleteAll) {
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x20000L;
            }
            deleteAllVisibility = modelInEditModeAndSupportDeleteAll ? View.VISIBLE : View.GONE;
            mboundView3Visibility = modelInEditModeAndNotSupportDeleteAll ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x540L) != 0) {
            // The background is view_bottom_bar_bg in edit mode and view_transparent_bg otherwise.
            ViewBindingAdapter.setBackground(this.bottomBar, modelInEditModeBottomBarBackground);
        }
        if ((dirtyFlags & 0x548L) != 0) {
            this.bottomBar.setVisibility(bottomBarVisibility);
            this.mboundView4.setVisibility(mboundView4Visibility);
            // No field holds the add text view, so it is found by id from the root on each pass.
            // It follows the add icon's visibility.
            getRoot().findViewById(R.id.list_add_text).setVisibility(mboundView4Visibility);
        }
        if ((dirtyFlags & 0x510L) != 0) {
            this.btnDeleteSelected.setEnabled((modelHasSelectionsGet));
            this.btnDeleteSelected.setTextColor(modelHasSelectionsTextColor);
        }
        // Listeners are set only on a full invalidation (0x400). They need no refresh when the
        // presenter changes, because each click reads mPresenter at that moment.
        if ((dirtyFlags & 0x400L) != 0) {
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.btnDeleteSelected, this.mCallback87);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.emptyIcon, this.mCallback88);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView3, this.mCallback84);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView4, this.mCallback85);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView5, this.mCallback86);
        }
        if ((dirtyFlags & 0x560L) != 0) {
            this.btnDeleteSelected.setVisibility(deleteAllVisibility);
            this.mboundView3.setVisibility(mboundView3Visibility);
            getRoot().findViewById(R.id.list_delete_text).setVisibility(mboundView3Visibility);
            this.mboundView5.setVisibility(deleteAllVisibility);
        }
        if ((dirtyFlags & 0x581L) != 0) {
            this.emptyContainer.setVisibility(emptyContainerVisibility);
        }
        if ((dirtyFlags & 0x504L) != 0) {
            // A null text here comes from a null model or a null field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, modelEmptyTextGet);
        }
        if ((dirtyFlags & 0x502L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyTextDetail, modelEmptyTextDetailGet);
        }
        if ((dirtyFlags & 0x588L) != 0) {
            this.listContainer.setVisibility(listContainerVisibility);
        }
    }
    /**
     * Ids 4 and 1 call delete, 5 and 2 call add, and 3 calls deleteAll. With no presenter set, the
     * click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 4: {
                // localize variables for thread safety
                com.melsatra.mynetvue4.view.listview.EditableListViewPresenter Presenter = mPresenter;
                if (Presenter != null) {
                    Presenter.delete();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.melsatra.mynetvue4.view.listview.EditableListViewPresenter Presenter = mPresenter;
                if (Presenter != null) {
                    Presenter.add();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.melsatra.mynetvue4.view.listview.EditableListViewPresenter Presenter = mPresenter;
                if (Presenter != null) {
                    Presenter.deleteAll();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.melsatra.mynetvue4.view.listview.EditableListViewPresenter Presenter = mPresenter;
                boolean PresenterJavaLangObjectNull = false;
                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {
                    Presenter.delete();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.melsatra.mynetvue4.view.listview.EditableListViewPresenter Presenter = mPresenter;
                boolean PresenterJavaLangObjectNull = false;
                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {
                    Presenter.add();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
