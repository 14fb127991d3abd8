/*
 * Binds a schedule-list screen's layout to a ScheduleListActivity.Model and Presenter. Eight
 * observable fields of the model drive the text, colors, end arrows, backgrounds, visibility and
 * clickability of the title bar, the two title labels and their dropdown panels: two title strings
 * and six flags. Each observable change, model swap or full invalidation ORs a bit into
 * mDirtyFlags under the object's lock and requests a rebind. executeBindings later takes and
 * clears those bits, recomputes only the values whose masks they touch, and writes them to the
 * views. Four click listeners built once in the constructor call back into
 * _internalCallbackOnClick, which forwards to whichever presenter is set when the click happens.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai.schedule;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.melsatra.mynetvue4.R;

/**
 * Implements the shared click-listener interface so all four per-view listeners can funnel into
 * one dispatch method keyed by source id.
 */
public class ScheduleListActivityBindingImpl extends ScheduleListActivityBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    /**
     * sIncludes is null, so no nested bound layouts are expected. sViewsWithIds gives the
     * bindings-array slot for each view that is located only by its id, not by a binding
     * expression.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 9 to 11 follow the bound views in slots 0 to 8, which is why mapBindings is asked
        // for 12 slots. Changing this table means changing that count and the casts in the private
        // constructor as well.
        sViewsWithIds.put(R.id.menu_bar, 9);
        sViewsWithIds.put(R.id.separator, 10);
        sViewsWithIds.put(R.id.editableListView, 11);
    }
    // views
    private final android.view.View mboundView7;
    // listeners
    private final View.OnClickListener mCallback148;
    private final View.OnClickListener mCallback149;
    private final View.OnClickListener mCallback150;
    private final View.OnClickListener mCallback151;

    /**
     * Collects every marked or id-mapped view under root into a 12-element array, then hands it to
     * the private constructor, which casts each slot to its view type.
     */
    public ScheduleListActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ScheduleListActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 given to the base class is the number of observable local fields. It matches the
        // localFieldId cases 0 to 7 in onFieldChange and the registration slots used in
        // executeBindings.
        super(bindingComponent, root, 8
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (com.melsatra.mynetvue4.view.listview.EditableListView) bindings[11]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.view.View) bindings[10]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ListView) bindings[8]
            );
        // Clears the tag that marked each view for lookup, now that the view is held in a field.
        this.calendarLabel.setTag(null);
        this.deviceSettings.setTag(null);
        this.leftMenuContentViewHolder.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.nextLabelWrap.setTag(null);
        this.titleBar.setTag(null);
        this.typeLabel.setTag(null);
        this.typeLabelWrap.setTag(null);
        this.typeSelector.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback148 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        // Each listener carries a source id from 1 to 4, and a click passes that id back to
        // _internalCallbackOnClick. These ids must stay in step with the switch there.
        mCallback149 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 2);
        mCallback150 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 3);
        mCallback151 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 4);
        // Marks the whole layout dirty so the first pass writes every view, including the title
        // bar click handlers that are attached only on a full rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the pending bits instead of ORing into them. 0x400 is part of every mask that
        // guards a view write, so finer bits would add nothing. This also overwrites the field's
        // initial -1L when called from the constructor.
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        // requestRebind schedules the pass instead of running it here, so several changes made in
        // a row can share one executeBindings run.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use. Any bit at all means
        // executeBindings still has work to do.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its id to the typed setter: 34 for the model, 46 for the presenter. Any
     * other id returns false so the caller knows this layout has no such variable. A non-null
     * value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (34 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleListActivity.Model) variable);
        }
        else if (46 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleListActivity.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleListActivity.Model Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Notifies observers of this binding that variable 34 changed before asking for the
        // rebind.
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setPresenter(com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleListActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x200 is tested by no mask in executeBindings, so setting a presenter rewrites
            // no view. The click callbacks read mPresenter when a click happens, so a new
            // presenter is used from the next click on.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelLeftTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelRightTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelRightMenuExpanded((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelRightTitleActive((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelLeftTitleActive((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeModelLeftMenuExpanded((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeModelLeftMenuSelectable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeModelInEditMode((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelLeftTitle(androidx.databinding.ObservableField<java.lang.String> ModelLeftTitle, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableField and ObservableBoolean send
        // from set(). Only then is the bit set and true returned to request a rebind; any other
        // property id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelRightTitle(androidx.databinding.ObservableField<java.lang.String> ModelRightTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelRightMenuExpanded(androidx.databinding.ObservableBoolean ModelRightMenuExpanded, int fieldId) {
        // Bit 0x4 reaches the overlay view, nextLabelWrap's background, typeSelector's visibility,
        // and the calendar label's color and arrow.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelRightTitleActive(androidx.databinding.ObservableBoolean ModelRightTitleActive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLeftTitleActive(androidx.databinding.ObservableBoolean ModelLeftTitleActive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLeftMenuExpanded(androidx.databinding.ObservableBoolean ModelLeftMenuExpanded, int fieldId) {
        // Bit 0x20 reaches the overlay view, the left panel, typeLabelWrap's background, and the
        // type label's color and end drawable.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLeftMenuSelectable(androidx.databinding.ObservableBoolean ModelLeftMenuSelectable, int fieldId) {
        // Bit 0x40 feeds the type label's end drawable and whether typeLabelWrap is clickable.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelInEditMode(androidx.databinding.ObservableBoolean ModelInEditMode, int fieldId) {
        // Bit 0x80 affects only the text of the title bar's right button.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A change that arrives while views are
        // being written sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields once so the whole pass works against one model, even if setModel runs
        // meanwhile.
        com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleListActivity.Model model = mModel;
        com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleListActivity.Presenter presenter = mPresenter;
        boolean modelLeftMenuSelectableGet;
        Drawable typeLabelWrapBackground;
        boolean notRightTitleActive;
        boolean notLeftTitleActive;
        Drawable nextLabelWrapBackground;
        String modelRightTitleGet;
        boolean modelLeftTitleActiveGet;
        boolean notLeftMenuSelectable;
        boolean modelRightTitleActiveGet;
        int typeSelectorVisibility;
        int leftMenuContentVisibility;
        boolean modelRightMenuExpandedGet;
        ObservableBoolean modelRightMenuExpanded;
        String modelLeftTitleGet;
        String rightText;
        ObservableBoolean modelLeftMenuExpanded;
        boolean modelLeftMenuExpandedGet;

        // 0x5ff covers the full-rebind bit, the model bit and all eight field bits. When only the
        // presenter bit is set, this stage is skipped and every local takes its null, false or 0
        // default.
        if ((dirtyFlags & 0x5ffL) != 0) {

                // Example: leftTitle.set(...) sets 0x1, so 0x501 matches. The string is re-read
                // here and later written to typeLabel. A null model or a null field gives null
                // text.
                if ((dirtyFlags & 0x501L) != 0) {
                    ObservableField<String> modelLeftTitle;
                    if (model != null) {
                        modelLeftTitle = model.leftTitle;
                    } else {
                        modelLeftTitle = null;
                    }
                    // Points slot 0's listener at the current model's field, or drops it when the
                    // field is null, so only the live model's changes reach onFieldChange.
                    updateRegistration(0, modelLeftTitle);
                    if (modelLeftTitle != null) {
                        modelLeftTitleGet = modelLeftTitle.get();
                    } else {
                        modelLeftTitleGet = null;
                    }
                } else {
                    modelLeftTitleGet = null;
                }
                if ((dirtyFlags & 0x502L) != 0) {
                    ObservableField<String> modelRightTitle;
                    if (model != null) {
                        modelRightTitle = model.rightTitle;
                    } else {
                        modelRightTitle = null;
                    }
                    updateRegistration(1, modelRightTitle);
                    if (modelRightTitle != null) {
                        modelRightTitleGet = modelRightTitle.get();
                    } else {
                        modelRightTitleGet = null;
                    }
                } else {
                    modelRightTitleGet = null;
                }
                long rightMenuDirty = dirtyFlags & 0x524L;
                // The right menu is also re-read when only leftMenuExpanded (0x20) is dirty,
                // because the overlay view's visibility needs both menus.
                if (rightMenuDirty != 0) {
                    if (model != null) {
                        modelRightMenuExpanded = model.rightMenuExpanded;
                    } else {
                        modelRightMenuExpanded = null;
                    }
                    updateRegistration(2, modelRightMenuExpanded);
                    if (modelRightMenuExpanded != null) {
                        modelRightMenuExpandedGet = modelRightMenuExpanded.get();
                    } else {
                        modelRightMenuExpandedGet = false;
                    }
                    if (rightMenuDirty != 0) {
                        // 0x800 records that the right menu is collapsed. Later in the pass, that
                        // bit makes the code read leftMenuExpanded to decide the overlay view.
                        if (modelRightMenuExpandedGet) {
                                dirtyFlags |= 0x1000L;
                        } else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                    if ((dirtyFlags & 0x504L) != 0) {
                        dirtyFlags |= modelRightMenuExpandedGet ? 20971520L : 10485760L;
                    }
                    if ((dirtyFlags & 0x200000000L) != 0) {
                        dirtyFlags |= modelRightMenuExpandedGet ? 67108864L : 33554432L;
                    }
                    if ((dirtyFlags & 0x20000000000L) != 0) {
                        dirtyFlags |= modelRightMenuExpandedGet ? 4294967296L : 2147483648L;
                    }
                    if ((dirtyFlags & 0x504L) != 0) {
                        // An expanded right menu gives nextLabelWrap the active title-bar
                        // background and shows typeSelector. A collapsed one gives the plain
                        // background and GONE.
                        nextLabelWrapBackground = AppCompatResources.getDrawable(this.nextLabelWrap.getContext(),
                                modelRightMenuExpandedGet ? R.drawable.title_bar_bg_active : R.drawable.title_bar_bg);
                        typeSelectorVisibility = modelRightMenuExpandedGet ? View.VISIBLE : View.GONE;
                    } else {
                        nextLabelWrapBackground = null;
                        typeSelectorVisibility = 0;
                    }
                } else {
                    modelRightMenuExpanded = null;
                    nextLabelWrapBackground = null;
                    modelRightMenuExpandedGet = false;
                    typeSelectorVisibility = 0;
                }
                // Mask 0x50c includes the right-menu bit 0x4 as well as rightTitleActive's 0x8,
                // because the calendar label's color and end arrow depend on both.
                long rightTitleActiveDirty = dirtyFlags & 0x50cL;
                if (rightTitleActiveDirty != 0) {
                    ObservableBoolean modelRightTitleActive;
                    if (model != null) {
                        modelRightTitleActive = model.rightTitleActive;
                    } else {
                        modelRightTitleActive = null;
                    }
                    updateRegistration(3, modelRightTitleActive);
                    if (modelRightTitleActive != null) {
                        modelRightTitleActiveGet = modelRightTitleActive.get();
                    } else {
                        modelRightTitleActiveGet = false;
                    }
                    notRightTitleActive = !modelRightTitleActiveGet;
                    if (rightTitleActiveDirty != 0) {
                        // An active right title sets the bits that enable the second-stage block
                        // choosing the calendar label's color and arrow from the right menu. An
                        // inactive title sets other bits, and the gray color and disabled arrow
                        // are chosen in the third stage instead.
                        dirtyFlags |= !modelRightTitleActiveGet ? 4415226380288L : 2207613190144L;
                    }
                } else {
                    modelRightTitleActiveGet = false;
                    notRightTitleActive = false;
                }
                // leftTitleActive and leftMenuSelectable are read together. Mask 0x570 also
                // includes leftMenuExpanded's 0x20 because the type label's end drawable is
                // recomputed in the same condition.
                if ((dirtyFlags & 0x570L) != 0) {
                    ObservableBoolean modelLeftTitleActive;
                    ObservableBoolean modelLeftMenuSelectable;
                    if (model != null) {
                        modelLeftTitleActive = model.leftTitleActive;
                        modelLeftMenuSelectable = model.leftMenuSelectable;
                    } else {
                        modelLeftMenuSelectable = null;
                        modelLeftTitleActive = null;
                    }
                    updateRegistration(4, modelLeftTitleActive);
                    updateRegistration(6, modelLeftMenuSelectable);
                    if (modelLeftTitleActive != null) {
                        modelLeftTitleActiveGet = modelLeftTitleActive.get();
                    } else {
                        modelLeftTitleActiveGet = false;
                    }
                    if ((dirtyFlags & 0x550L) != 0) {
                        dirtyFlags |= modelLeftTitleActiveGet ? 1048576L : 524288L;
                    }
                    if ((dirtyFlags & 0x8000L) != 0) {
                        if (!modelLeftTitleActiveGet) {
                                dirtyFlags |= 0x10000000000L;
                        } else {
                                dirtyFlags |= 0x8000000000L;
                        }
                    }
                    if (modelLeftMenuSelectable != null) {
                        modelLeftMenuSelectableGet = modelLeftMenuSelectable.get();
                    } else {
                        modelLeftMenuSelectableGet = false;
                    }
                    long leftTitleActiveDirty = dirtyFlags & 0x530L;
                    if (leftTitleActiveDirty != 0) {
                        notLeftTitleActive = !modelLeftTitleActiveGet;
                        if (leftTitleActiveDirty != 0) {
                            // On an active left title, 0x8000000 is set so the second stage picks
                            // the type label color from the left menu. On an inactive one, the mid
                            // gray is applied in the third stage.
                            if (!modelLeftTitleActiveGet) {
                                    dirtyFlags |= 0x10000000L;
                            } else {
                                    dirtyFlags |= 0x8000000L;
                            }
                        }
                    } else {
                        notLeftTitleActive = false;
                    }
                    notLeftMenuSelectable = !modelLeftMenuSelectableGet;
                    // 0x8000 marks a selectable left menu, the case where the type label shows an
                    // arrow instead of the transparent drawable.
                    if ((dirtyFlags & 0x570L) != 0) {
                        if (!modelLeftMenuSelectableGet) {
                                dirtyFlags |= 0x10000L;
                        } else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                } else {
                    modelLeftTitleActiveGet = false;
                    modelLeftMenuSelectableGet = false;
                    notLeftMenuSelectable = false;
                    notLeftTitleActive = false;
                }
                if ((dirtyFlags & 0x520L) != 0) {
                    if (model != null) {
                        modelLeftMenuExpanded = model.leftMenuExpanded;
                    } else {
                        modelLeftMenuExpanded = null;
                    }
                    updateRegistration(5, modelLeftMenuExpanded);
                    if (modelLeftMenuExpanded != null) {
                        modelLeftMenuExpandedGet = modelLeftMenuExpanded.get();
                    } else {
                        modelLeftMenuExpandedGet = false;
                    }
                    // This check and the ones below have no effect on any view in this pass.
                    if ((dirtyFlags & 0x8000000000L) != 0) {
                        if (modelLeftMenuExpandedGet) {
                                dirtyFlags |= 0x4000L;
                        } else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                    if ((dirtyFlags & 0x520L) != 0) {
                        if (modelLeftMenuExpandedGet) {
                                dirtyFlags |= 0x101000000000L;
                        } else {
                                dirtyFlags |= 0x80800000000L;
                        }
                    }
                    if ((dirtyFlags & 0x8000000L) != 0) {
                        dirtyFlags |= modelLeftMenuExpandedGet ? 274877906944L : 137438953472L;
                    }
                    // An expanded left menu gives typeLabelWrap the active background and shows
                    // leftMenuContentViewHolder. A collapsed one gives the plain background and
                    // GONE.
                    typeLabelWrapBackground = AppCompatResources.getDrawable(this.typeLabelWrap.getContext(),
                            modelLeftMenuExpandedGet ? R.drawable.title_bar_bg_active : R.drawable.title_bar_bg);
                    leftMenuContentVisibility = modelLeftMenuExpandedGet ? View.VISIBLE : View.GONE;
                } else {
                    typeLabelWrapBackground = null;
                    modelLeftMenuExpanded = null;
                    leftMenuContentVisibility = 0;
                    modelLeftMenuExpandedGet = false;
                }
                long inEditModeDirty = dirtyFlags & 0x580L;
                if (inEditModeDirty != 0) {
                    ObservableBoolean modelInEditMode;
                    if (model != null) {
                        modelInEditMode = model.inEditMode;
                    } else {
                        modelInEditMode = null;
                    }
                    updateRegistration(7, modelInEditMode);
                    boolean modelInEditModeGet;
                    if (modelInEditMode != null) {
                        modelInEditModeGet = modelInEditMode.get();
                    } else {
                        modelInEditModeGet = false;
                    }
                    if (inEditModeDirty != 0) {
                        dirtyFlags |= modelInEditModeGet ? 262144L : 131072L;
                    }
                    Resources resources;
                    int rightTextId;
                    // In edit mode the title bar's right button shows the Selected string,
                    // otherwise the Normal string. It is loaded from the title bar's resources
                    // each time 0x580 is dirty.
                    if (modelInEditModeGet) {
                        resources = this.titleBar.getResources();
                        rightTextId = R.string.ShareDeviceSetting_Navigation_RightButton_Selected;
                    } else {
                        resources = this.titleBar.getResources();
                        rightTextId = R.string.ShareDeviceSetting_Navigation_RightButton_Normal;
                    }
                    rightText = resources.getString(rightTextId);
                } else {
                    rightText = null;
                }
        } else {
            // No model-related bit is dirty, so these defaults are never written. Every view-write
            // mask below lies inside 0x5ff.
            typeLabelWrapBackground = null;
            rightText = null;
            modelLeftTitleGet = null;
            modelRightTitleGet = null;
            nextLabelWrapBackground = null;
            modelRightMenuExpanded = null;
            modelLeftMenuExpanded = null;
            modelLeftTitleActiveGet = false;
            leftMenuContentVisibility = 0;
            modelRightTitleActiveGet = false;
            notLeftMenuSelectable = false;
            modelRightMenuExpandedGet = false;
            typeSelectorVisibility = 0;
            notLeftTitleActive = false;
            modelLeftMenuSelectableGet = false;
            notRightTitleActive = false;
            modelLeftMenuExpandedGet = false;
        }
        // batch finished
        Drawable calendarLabelArrow;
        int calendarLabelColor;
        int typeLabelColor;
        Drawable typeLabelArrow;
        // The second stage runs only when the first stage found an active right title (calendar
        // label) or an active left title (type label).
        if ((dirtyFlags & 0x28208000000L) != 0) {
                if ((dirtyFlags & 0x20200000000L) != 0) {
                    if (model != null) {
                        modelRightMenuExpanded = model.rightMenuExpanded;
                    }
                    updateRegistration(2, modelRightMenuExpanded);
                    if (modelRightMenuExpanded != null) {
                        modelRightMenuExpandedGet = modelRightMenuExpanded.get();
                    }
                    if ((dirtyFlags & 0x524L) != 0) {
                        if (modelRightMenuExpandedGet) {
                                dirtyFlags |= 0x1000L;
                        } else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                    if ((dirtyFlags & 0x504L) != 0) {
                        dirtyFlags |= modelRightMenuExpandedGet ? 20971520L : 10485760L;
                    }
                    if ((dirtyFlags & 0x200000000L) != 0) {
                        dirtyFlags |= modelRightMenuExpandedGet ? 67108864L : 33554432L;
                    }
                    if ((dirtyFlags & 0x20000000000L) != 0) {
                        dirtyFlags |= modelRightMenuExpandedGet ? 4294967296L : 2147483648L;
                    }
                    // With the right title active, the calendar label uses the company color while
                    // the right menu is expanded and dark gray while it is collapsed. The arrow
                    // follows the same state, active or normal.
                    if ((dirtyFlags & 0x200000000L) != 0) {
                        if (modelRightMenuExpandedGet) {
                            calendarLabelColor = getColorFromResource(this.calendarLabel, R.color.NV_01_Company);
                        } else {
                            calendarLabelColor = getColorFromResource(this.calendarLabel, R.color.NV_10_Gray_Dark);
                        }
                    } else {
                        calendarLabelColor = 0;
                    }
                    if ((dirtyFlags & 0x20000000000L) != 0) {
                        if (modelRightMenuExpandedGet) {
                            calendarLabelArrow = AppCompatResources.getDrawable(this.calendarLabel.getContext(),
                                    R.drawable.history_select_arrow_active);
                        } else {
                            calendarLabelArrow = AppCompatResources.getDrawable(this.calendarLabel.getContext(),
                                    R.drawable.history_select_arrow);
                        }
                    } else {
                        calendarLabelArrow = null;
                    }
                } else {
                    calendarLabelArrow = null;
                    calendarLabelColor = 0;
                }
                // leftMenuExpanded is re-read here because the first stage skips it when only
                // leftTitleActive (0x10) changed. 0x10 is in 0x530 but not in 0x520.
                if ((dirtyFlags & 0x8008000000L) != 0) {
                    if (model != null) {
                        modelLeftMenuExpanded = model.leftMenuExpanded;
                    }
                    updateRegistration(5, modelLeftMenuExpanded);
                    if (modelLeftMenuExpanded != null) {
                        modelLeftMenuExpandedGet = modelLeftMenuExpanded.get();
                    }
                    if ((dirtyFlags & 0x8000000000L) != 0) {
                        if (modelLeftMenuExpandedGet) {
                                dirtyFlags |= 0x4000L;
                        } else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                    if ((dirtyFlags & 0x520L) != 0) {
                        if (modelLeftMenuExpandedGet) {
                                dirtyFlags |= 0x101000000000L;
                        } else {
                                dirtyFlags |= 0x80800000000L;
                        }
                    }
                    if ((dirtyFlags & 0x8000000L) != 0) {
                        dirtyFlags |= modelLeftMenuExpandedGet ? 274877906944L : 137438953472L;
                    }
                    if ((dirtyFlags & 0x8000000000L) != 0) {
                        if (modelLeftMenuExpandedGet) {
                            typeLabelArrow = AppCompatResources.getDrawable(this.typeLabel.getContext(),
                                    R.drawable.history_select_arrow_active);
                        } else {
                            typeLabelArrow = AppCompatResources.getDrawable(this.typeLabel.getContext(),
                                    R.drawable.history_select_arrow);
                        }
                    } else {
                        typeLabelArrow = null;
                    }
                    if ((dirtyFlags & 0x8000000L) != 0) {
                        // With the left title active, the type label uses the company color while
                        // the left menu is expanded and dark gray while it is collapsed.
                        if (modelLeftMenuExpandedGet) {
                            typeLabelColor = getColorFromResource(this.typeLabel, R.color.NV_01_Company);
                        } else {
                            typeLabelColor = getColorFromResource(this.typeLabel, R.color.NV_10_Gray_Dark);
                        }
                    } else {
                        typeLabelColor = 0;
                    }
                } else {
                    typeLabelArrow = null;
                    typeLabelColor = 0;
                }
        } else {
            typeLabelArrow = null;
            calendarLabelArrow = null;
            typeLabelColor = 0;
            calendarLabelColor = 0;
        }
        boolean typeLabelWrapClickable;
        if ((dirtyFlags & 0x550L) != 0) {
            // typeLabelWrap accepts clicks only when the left title is active and the left menu is
            // selectable. For example, active but not selectable gives false.
            typeLabelWrapClickable = !modelLeftTitleActiveGet ? false : modelLeftMenuSelectableGet;
        } else {
            typeLabelWrapClickable = false;
        }
        if ((dirtyFlags & 0x530L) != 0) {
            // An inactive left title overrides the color with mid gray; an active one keeps the
            // second-stage color. The mask includes 0x20 because that color depends on the left
            // menu.
            if (notLeftTitleActive) {
                typeLabelColor = getColorFromResource(this.typeLabel, R.color.NV_08_Gray_Mid_01);
            }
        } else {
            typeLabelColor = 0;
        }
        Drawable calendarLabelDrawableEnd;
        if ((dirtyFlags & 0x50cL) != 0) {
            // Same rule for the calendar label: an inactive right title gets mid gray and the
            // disabled arrow, while an active one keeps the color and arrow chosen from the right
            // menu.
            if (notRightTitleActive) {
                calendarLabelColor = getColorFromResource(this.calendarLabel, R.color.NV_08_Gray_Mid_01);
            }
            calendarLabelDrawableEnd = notRightTitleActive
                    ? AppCompatResources.getDrawable(this.calendarLabel.getContext(),
                    R.drawable.history_select_arrow_disable) : calendarLabelArrow;
        } else {
            calendarLabelDrawableEnd = null;
            calendarLabelColor = 0;
        }
        if ((dirtyFlags & 0x8000L) != 0) {
            // A selectable left menu under an inactive left title gets the disabled arrow.
            if (!modelLeftTitleActiveGet) {
                typeLabelArrow = AppCompatResources.getDrawable(this.typeLabel.getContext(),
                        R.drawable.history_select_arrow_disable);
            }
        } else {
            typeLabelArrow = null;
        }
        // A left menu that cannot be selected puts the transparent drawable in the end slot in
        // place of any arrow; otherwise the arrow chosen above is used.
        Drawable typeLabelDrawableEnd = (dirtyFlags & 0x570L) != 0
                ? notLeftMenuSelectable ? AppCompatResources.getDrawable(this.typeLabel.getContext(), R.drawable.view_transparent_bg)
                : typeLabelArrow : null;
        // 0x800 was set when the right menu was found collapsed. In that case leftMenuExpanded is
        // read here so the left menu decides the overlay view.
        if ((dirtyFlags & 0x800L) != 0) {
            if (model != null) {
                modelLeftMenuExpanded = model.leftMenuExpanded;
            }
            updateRegistration(5, modelLeftMenuExpanded);
            if (modelLeftMenuExpanded != null) {
                modelLeftMenuExpandedGet = modelLeftMenuExpanded.get();
            }
            if ((dirtyFlags & 0x8000000000L) != 0) {
                if (modelLeftMenuExpandedGet) {
                        dirtyFlags |= 0x4000L;
                } else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x520L) != 0) {
                dirtyFlags |= modelLeftMenuExpandedGet ? 17660905521152L : 8830452760576L;
            }
            if ((dirtyFlags & 0x8000000L) != 0) {
                dirtyFlags |= modelLeftMenuExpandedGet ? 274877906944L : 137438953472L;
            }
        }
        // mboundView7 is shown while either menu is expanded
        long anyMenuDirty = dirtyFlags & 0x524L;
        int mboundView7Visibility;
        if (anyMenuDirty != 0) {
            // An expanded right menu forces the local left flag to true, so the result is left OR
            // right. Right expanded with left collapsed gives VISIBLE; both collapsed gives GONE.
            // Overwriting the local is harmless because every other use of it has already run.
            if (modelRightMenuExpandedGet) {
                modelLeftMenuExpandedGet = true;
            }
            if (anyMenuDirty != 0) {
                dirtyFlags |= modelLeftMenuExpandedGet ? 1073741824L : 536870912L;
            }
            mboundView7Visibility = modelLeftMenuExpandedGet ? View.VISIBLE : View.GONE;
        } else {
            mboundView7Visibility = 0;
        }

            // Each write runs only when its mask meets the dirty bits, so one observable's change
            // touches only the views that depend on it. For example, a rightTitle change (0x2)
            // matches only 0x502 and writes just the calendar label's text.
            if ((dirtyFlags & 0x50cL) != 0) {
                TextViewBindingAdapter.setDrawableEnd(this.calendarLabel, calendarLabelDrawableEnd);
                this.calendarLabel.setTextColor(calendarLabelColor);
            }
            if ((dirtyFlags & 0x502L) != 0) {
                TextViewBindingAdapter.setText(this.calendarLabel, modelRightTitleGet);
            }
            if ((dirtyFlags & 0x520L) != 0) {
                this.leftMenuContentViewHolder.setVisibility(leftMenuContentVisibility);
                ViewBindingAdapter.setBackground(this.typeLabelWrap, typeLabelWrapBackground);
            }
            if ((dirtyFlags & 0x524L) != 0) {
                this.mboundView7.setVisibility(mboundView7Visibility);
            }
            if ((dirtyFlags & 0x504L) != 0) {
                ViewBindingAdapter.setBackground(this.nextLabelWrap, nextLabelWrapBackground);
                this.typeSelector.setVisibility(typeSelectorVisibility);
            }
            if ((dirtyFlags & 0x508L) != 0) {
                // Attaches the listener and makes nextLabelWrap clickable only while the right
                // title is active.
                ViewBindingAdapter.setOnClick(this.nextLabelWrap, mCallback151, modelRightTitleActiveGet);
            }
            // The title bar's two handlers never change, so they are attached only on a full
            // rebind. The constructor requests the first one.
            if ((dirtyFlags & 0x400L) != 0) {
                this.titleBar.setOnLeftBtnClick(mCallback148);
                this.titleBar.setOnRightTextClick(mCallback149);
            }
            if ((dirtyFlags & 0x580L) != 0) {
                this.titleBar.setRightText(rightText);
            }
            if ((dirtyFlags & 0x570L) != 0) {
                TextViewBindingAdapter.setDrawableEnd(this.typeLabel, typeLabelDrawableEnd);
            }
            if ((dirtyFlags & 0x501L) != 0) {
                TextViewBindingAdapter.setText(this.typeLabel, modelLeftTitleGet);
            }
            if ((dirtyFlags & 0x530L) != 0) {
                this.typeLabel.setTextColor(typeLabelColor);
            }
            if ((dirtyFlags & 0x550L) != 0) {
                // Attaches the type-label listener with the clickability derived from both left
                // flags.
                ViewBindingAdapter.setOnClick(this.typeLabelWrap, mCallback150, typeLabelWrapClickable);
            }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches a click using the source id given to each listener in the constructor. The
        // presenter is read when the click happens, and a click with no presenter set does
        // nothing.
        switch(sourceId) {
            case 1: {
                com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleListActivity.Presenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.onBackPressed();
                }
                break;
            }
            case 2: {
                com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleListActivity.Presenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.switchEditMode();
                }
                break;
            }
            case 3: {
                com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleListActivity.Presenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.onLeftTitleClick();
                }
                break;
            }
            case 4: {
                com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleListActivity.Presenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.onRightTitleClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
