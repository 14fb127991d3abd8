/*
 * Keeps one package row of a cloud-service list in step with a PackageModel. It sets the title, a
 * price text that shows either the discount price or the regular price, that text's color, the
 * original-price view's text and visibility, and the plan container's background. Setting the
 * model, or a change in any of its five observables, ORs a bit into mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits and rewrites only the views whose
 * inputs were marked. Every read and write of the bits happens inside synchronized(this), so
 * marking and consuming can run on different threads.
 */
package com.melsatra.mynetvue4.ui.cloudservice;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public class ItemCloudServicePackageBindingImpl extends ItemCloudServicePackageBinding {

    /**
     * Both lookup tables are null: the layout includes no other layouts, and no view is mapped by
     * id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * mboundView2 receives model.title; mboundView3 receives the price actually shown, with a
     * color chosen by model.useDiscount.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    /**
     * mapBindings collects the five views of the layout into an array with indexes 0 to 4, which
     * the private constructor then casts.
     */
    public ItemCloudServicePackageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Index mapping: 0 is the root RelativeLayout, 1 is planMonth (a LinearLayout whose background
     * is swapped), 2 is the title, 3 is the shown price and 4 is originPrice. The 5 passed to
     * super is the number of observable slots that updateRegistration uses, 0 to 4.
     */
    private ItemCloudServicePackageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each captured view has its tag cleared once it has been stored.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.originPrice.setTag(null);
        this.planMonth.setTag(null);
        // Stores this binding on the root view, so the binding can be found again from that view.
        setRootTag(root);
        // Called last, after every view field is assigned, because the pass it schedules writes to
        // all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit, and every view mask in executeBindings contains
                // it, so one pass rewrites all views. Plain assignment is enough because any
                // pending bits are covered by it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 34 is the id of the model variable. Any other id returns false, which tells the caller
        // that this layout does not declare it.
        if (34 == variableId) {
            setModel((PackageModel) variable);
        }
        else {
            variableSet = false;
                }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable PackageModel Model) {
        // The field is assigned before the bit is set, so the pass that follows reads the new
        // model. Bit 0x20 is in every view mask, so a new model refreshes every view, and each
        // updateRegistration call points its slot at the new model's observables.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that its model property (id 34) changed.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is discountPrice, 1 is price, 2
        // is title, 3 is useDiscount and 4 is selected. Each handler sets the low bit of the same
        // number. Any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelDiscountPrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelPrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelUseDiscount((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelDiscountPrice(androidx.databinding.ObservableField<java.lang.String> ModelDiscountPrice, int fieldId) {
        // fieldId 0 means the observable's whole value changed, and only that case marks bit 0x1.
        // The four handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPrice(androidx.databinding.ObservableField<java.lang.String> ModelPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitle(androidx.databinding.ObservableField<java.lang.String> ModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelUseDiscount(androidx.databinding.ObservableBoolean ModelUseDiscount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSelected(androidx.databinding.ObservableBoolean ModelSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the bits under the lock means a change that arrives while views are
        // being written sets fresh bits for another pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean modelUseDiscount = null;
        boolean modelUseDiscountGet = false;
        androidx.databinding.ObservableField<java.lang.String> modelDiscountPrice = null;
        java.lang.String modelPriceGet = null;
        // mModel is read once per pass. If it is null, every value keeps its default: texts are
        // set to null, originPrice is GONE, the price text is black and planMonth gets the plain
        // background.
        com.melsatra.mynetvue4.ui.cloudservice.PackageModel model = mModel;
        java.lang.String modelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelPrice = null;
        int modelUseDiscountViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> modelTitle = null;
        androidx.databinding.ObservableBoolean modelSelected = null;
        boolean modelSelectedGet = false;
        android.graphics.drawable.Drawable planMonthAndroidDrawableCloudservicePlanBgActiveLayersPlanMonthAndroidDrawableCloudservicePlanBg = null;
        int modelUseDiscountViewTextColorModelUseDiscountR1NVUedBadgeRedR1NV15Black = 0;

        // 0x7f covers all seven input bits. The later bits 0x4000 and 0x2000 are only set inside
        // this block.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x62 is full refresh, model or price. Slot 1 is re-registered with whichever price
            // observable is current, even a null one.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (model != null) {
                        // read model.price
                        modelPrice = model.price;
                    }
                    updateRegistration(1, modelPrice);


                    if (modelPrice != null) {
                        // read model.price.get()
                        modelPriceGet = modelPrice.get();
                    }
            }
            // 0x64 is full refresh, model or title.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (model != null) {
                        // read model.title
                        modelTitle = model.title;
                    }
                    updateRegistration(2, modelTitle);


                    if (modelTitle != null) {
                        // read model.title.get()
                        modelTitleGet = modelTitle.get();
                    }
            }
            // 0x6b is full refresh, model, useDiscount, price or discountPrice. Any of these can
            // change which price text mboundView3 shows, so useDiscount must be read for every one
            // of them.
            if ((dirtyFlags & 0x6bL) != 0) {

                    if (model != null) {
                        // read model.useDiscount
                        modelUseDiscount = model.useDiscount;
                    }
                    updateRegistration(3, modelUseDiscount);


                    if (modelUseDiscount != null) {
                        // read model.useDiscount.get()
                        modelUseDiscountGet = modelUseDiscount.get();
                    }
            if((dirtyFlags & 0x68L) != 0) {
                if(modelUseDiscountGet) {
                        dirtyFlags |= 0x500L;
                }
                else {
                        dirtyFlags |= 0x280L;
                }
            }
            // Records which source the shown price needs: 0x4000 means discountPrice is read
            // below, 0x2000 means price is read again below. Example: if only the price changes
            // (flags 0x2) and useDiscount is true, 0x4000 is set, so mboundView3 still shows the
            // discount price, while the 0x62 step rewrites originPrice.
            if((dirtyFlags & 0x6bL) != 0) {
                if(modelUseDiscountGet) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

                // 0x68 is full refresh, model or useDiscount only. The text color and originPrice
                // visibility do not depend on either price value.
                if ((dirtyFlags & 0x68L) != 0) {
                    // read model.useDiscount ? @color/nv_ued_badge_red : @color/NV_15_Black
                    modelUseDiscountViewTextColorModelUseDiscountR1NVUedBadgeRedR1NV15Black = ((modelUseDiscountGet) ? (getColorFromResource(mboundView3, R.color.nv_ued_badge_red)) : (getColorFromResource(mboundView3, R.color.NV_15_Black)));
                    // read model.useDiscount ? View.VISIBLE : View.GONE
                    modelUseDiscountViewVISIBLEViewGONE = ((modelUseDiscountGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // 0x70 is full refresh, model or selected. The chosen drawable is loaded with
            // planMonth's own context: the active layers when selected, the plain background
            // otherwise.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (model != null) {
                        // read model.selected
                        modelSelected = model.selected;
                    }
                    updateRegistration(4, modelSelected);


                    if (modelSelected != null) {
                        // read model.selected.get()
                        modelSelectedGet = modelSelected.get();
                    }
            if((dirtyFlags & 0x70L) != 0) {
                if(modelSelectedGet) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                    // read model.selected ? @drawable/cloudservice_plan_bg_active_layers : @drawable/cloudservice_plan_bg
                    planMonthAndroidDrawableCloudservicePlanBgActiveLayersPlanMonthAndroidDrawableCloudservicePlanBg = ((modelSelectedGet) ? (AppCompatResources.getDrawable(ItemCloudServicePackageBindingImpl.this.planMonth.getContext(), R.drawable.cloudservice_plan_bg_active_layers)) : (AppCompatResources.getDrawable(ItemCloudServicePackageBindingImpl.this.planMonth.getContext(), R.drawable.cloudservice_plan_bg)));
            }
        }
        // This variable first holds discountPrice and is then reused for the text mboundView3
        // shows.
        java.lang.String modelDiscountPriceGet = null;

        // Reached only when useDiscount was true in this pass.
        if ((dirtyFlags & 0x4000L) != 0) {

                if (model != null) {
                    // read model.discountPrice
                    modelDiscountPrice = model.discountPrice;
                }
                updateRegistration(0, modelDiscountPrice);


                if (modelDiscountPrice != null) {
                    // read model.discountPrice.get()
                    modelDiscountPriceGet = modelDiscountPrice.get();
                }
        }
        // Reached only when useDiscount was false. Example: if only useDiscount flips to false
        // (flags 0x8), the 0x62 step is skipped, so this read is what supplies the regular price
        // for mboundView3.
        if ((dirtyFlags & 0x2000L) != 0) {

                if (model != null) {
                    // read model.price
                    modelPrice = model.price;
                }
                updateRegistration(1, modelPrice);


                if (modelPrice != null) {
                    // read model.price.get()
                    modelPriceGet = modelPrice.get();
                }
        }

        // Picks the shown text: discount price when useDiscount is true, regular price otherwise.
        if ((dirtyFlags & 0x6bL) != 0) {

                // read model.useDiscount ? model.discountPrice.get() : model.price.get()
                modelDiscountPriceGet = ((modelUseDiscountGet) ? (modelDiscountPriceGet) : (modelPriceGet));
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelTitleGet);
        }
        // Each view write checks the same mask as its inputs, so views whose inputs were not
        // marked keep their current values.
        if ((dirtyFlags & 0x6bL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelDiscountPriceGet);
        }
        // When a discount applies, the shown price turns red and the original price becomes
        // visible. Otherwise it is black and originPrice is GONE.
        if ((dirtyFlags & 0x68L) != 0) {

            this.mboundView3.setTextColor(modelUseDiscountViewTextColorModelUseDiscountR1NVUedBadgeRedR1NV15Black);
            this.originPrice.setVisibility(modelUseDiscountViewVISIBLEViewGONE);
        }
        // originPrice always carries the regular price; only its visibility depends on
        // useDiscount.
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originPrice, modelPriceGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.planMonth, planMonthAndroidDrawableCloudservicePlanBgActiveLayersPlanMonthAndroidDrawableCloudservicePlanBg);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.discountPrice
        flag 1 (0x2L): model.price
        flag 2 (0x4L): model.title
        flag 3 (0x8L): model.useDiscount
        flag 4 (0x10L): model.selected
        flag 5 (0x20L): model
        flag 6 (0x40L): null
    flag mapping end*/
}
