/*
 * Binds a CouponDetailModel to the coupon window's title, content, navigate button and link text
 * views. The link's visibility follows the model's hasTextLink flag. Five observables from the
 * model each own one dirty bit, and setModel and invalidateAll set their own bits. executeBindings
 * takes and clears the bits under the lock, re-reads only the affected getters, re-registers
 * listeners, and writes only the views whose masks match. The close button and descriptions list
 * are located by id but never written here.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.mynetvue4.R;

public class WindowCouponDetailBindingImpl extends WindowCouponDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the close button and descriptions list are found by id, in slots 5 and 6. Slots 0
        // to 4 are the root, title, content, navigate button and link views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_close, 5);
        sViewsWithIds.put(R.id.descriptions_list, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView titleView;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView contentView;

    /**
     * Bits: 0x1 hasTextLink, 0x2 content, 0x4 button, 0x8 title, 0x10 linkText, 0x20 model
     * replaced, 0x40 full invalidation. Bits 0x80 and 0x100 are set only in executeBindings's
     * local copy for the visibility branch. The initial -1 keeps hasPendingBindings true until
     * invalidateAll.
     */
    private long dirtyFlags = -1L;
    public WindowCouponDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array of 7 covers slots 0 to 6. The local field count of 5 below matches observable
        // slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WindowCouponDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.melsatra.android.view.NVStateButton) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.btnNavigate.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.titleView.setTag(null);
        this.contentView = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.contentView.setTag(null);
        this.txtLink.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x40, which is in every view mask, so the next pass
                // rewrites all five view properties.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 34 is the id that setModel passes to notifyPropertyChanged. Other ids return false to
        // report that the variable was not accepted.
        if (34 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.window.CouponDetailModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.window.CouponDetailModel Model) {
        // The model is assigned before bit 0x20 is set because executeBindings reads mModel. That
        // bit is in every mask, so listeners move to the new model's observables.
        this.mModel = Model;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots are 0 hasTextLink, 1 content, 2 button, 3 title and 4 linkText, matching the
        // updateRegistration calls. Returning true schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelHasTextLink((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelContent((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 2 :
                return onChangeModelButton((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelLinkText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelHasTextLink(androidx.databinding.ObservableBoolean Model, int fieldId) {
        // Only fieldId 0, the whole-value change reported when the observable is set, counts.
        // Other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelContent(androidx.databinding.ObservableField<android.text.SpannableString> Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelButton(androidx.databinding.ObservableField<java.lang.String> Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitle(androidx.databinding.ObservableField<java.lang.String> Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLinkText(androidx.databinding.ObservableField<java.lang.String> Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock means a change arriving mid-pass sets fresh bits and
            // causes another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.text.SpannableString contentGet = null;
        int modelHasTextLinkViewVISIBLEViewGONE = 0;
        com.melsatra.mynetvue4.ui.window.CouponDetailModel model = mModel;
        java.lang.String buttonGet = null;
        java.lang.String titleGet = null;
        androidx.databinding.ObservableField<java.lang.String> model_Button = null;
        androidx.databinding.ObservableField<java.lang.String> model_Title = null;
        androidx.databinding.ObservableField<java.lang.String> model_LinkText = null;
        java.lang.String model_LinkTextGet = null;
        boolean modelHasTextLinkGet = false;
        androidx.databinding.ObservableBoolean model_HasTextLink = null;
        androidx.databinding.ObservableField<android.text.SpannableString> model_Content = null;

        // 0x7f covers all seven source bits. Each inner block recomputes one value only when its
        // own mask matches.
        if ((dirtyFlags & 0x7fL) != 0) {
                if ((dirtyFlags & 0x61L) != 0) {


                        // A null model or null observable leaves modelHasTextLinkGet false and
                        // removes slot 0's listener.
                        if (model != null) {
                            // read model.hasTextLink
                            model_HasTextLink = model.getHasTextLink();
                        }
                        updateRegistration(0, model_HasTextLink);


                        if (model_HasTextLink != null) {
                            // read model.hasTextLink.get()
                            modelHasTextLinkGet = model_HasTextLink.get();
                        }

                        if((dirtyFlags & 0x61L) != 0) {
                            // True gives View.VISIBLE and false gives View.GONE. For example, with
                            // a null model the link view is hidden.
                            if(modelHasTextLinkGet) {
                                    dirtyFlags |= 0x100L;
                                    // read model.hasTextLink.get() ? View.VISIBLE : View.GONE
                                    modelHasTextLinkViewVISIBLEViewGONE = android.view.View.VISIBLE;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                                    // read model.hasTextLink.get() ? View.VISIBLE : View.GONE
                                    modelHasTextLinkViewVISIBLEViewGONE = android.view.View.GONE;
                            }
                        }
                }
                // 0x62 is invalidation, model replacement or a content change. The value is a
                // SpannableString, so any spans reach contentView.
                if ((dirtyFlags & 0x62L) != 0) {


                        if (model != null) {
                            // read model.content
                            model_Content = model.getContent();
                        }
                        updateRegistration(1, model_Content);


                        if (model_Content != null) {
                            // read model.content.get()
                            contentGet = model_Content.get();
                        }
                }
                // 0x64 rebinds the navigate button's text. A null model leaves it null.
                if ((dirtyFlags & 0x64L) != 0) {


                        if (model != null) {
                            // read model.button
                            model_Button = model.getButton();
                        }
                        updateRegistration(2, model_Button);


                        if (model_Button != null) {
                            // read model.button.get()
                            buttonGet = model_Button.get();
                        }
                }
                // 0x68 rebinds the title from model.getTitle(). Null handling matches the other
                // text blocks.
                if ((dirtyFlags & 0x68L) != 0) {


                        if (model != null) {
                            // read model.title
                            model_Title = model.getTitle();
                        }
                        updateRegistration(3, model_Title);


                        if (model_Title != null) {
                            // read model.title.get()
                            titleGet = model_Title.get();
                        }
                }
                // 0x70 rebinds the link text, which is set whether or not the link is visible.
                if ((dirtyFlags & 0x70L) != 0) {


                        if (model != null) {
                            // read model.linkText
                            model_LinkText = model.getLinkText();
                        }
                        updateRegistration(4, model_LinkText);


                        if (model_LinkText != null) {
                            // read model.linkText.get()
                            model_LinkTextGet = model_LinkText.get();
                        }
                }
        }
        // For example, a lone title change gives flags 0x8. Only the 0x68 test passes, so only
        // titleView is written.
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnNavigate, buttonGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, contentGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLink, model_LinkTextGet);
        }
        // Visibility is written only on a hasTextLink change, a model change or full invalidation
        // (0x61), independently of the link's text.
        if ((dirtyFlags & 0x61L) != 0) {

            this.txtLink.setVisibility(modelHasTextLinkViewVISIBLEViewGONE);
        }
    }
}
