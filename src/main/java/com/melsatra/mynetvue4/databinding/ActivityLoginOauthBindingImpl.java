/*
 * Concrete binding for activity_login_oauth that keeps the login button's text and an image in
 * step with the presenter and platform. setPresenter and setPlatform each store their value, set a
 * dirty bit, notify listeners and request a rebind; setVariable routes numeric variable ids to
 * those setters. executeBindings takes and clears the bits under a lock. It then asks the
 * presenter for both values, passing the root's context and the platform, and writes them to the
 * two views. The root and the image in slot 1 are kept in private fields because the parent
 * declares no field for them.
 */
package com.melsatra.mynetvue4.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melsatra.android.view.NVStateButton;
import com.melsatra.client.packet.rest.business.enums.OAUTH_PLATFORM;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.login2.LoginOAuthPresenter;
import com.melsatra.mynetvue4.view.AgreementLayout;
import com.melsatra.mynetvue4.view.NVTitleBar;

@SuppressWarnings("unchecked")
public class ActivityLoginOauthBindingImpl extends ActivityLoginOauthBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slots 3 to 5 come from this id table. mapBindings fills slots 0 to 2 without
        // entries here.
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.center_im, 4);
        sViewsWithIds.put(R.id.agreeLayout, 5);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;

    public ActivityLoginOauthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots in all: 0 is the root, 1 the image, 2 the login button, and 3 to 5 the ids
        // listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityLoginOauthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AgreementLayout) bindings[5]
            , (ImageView) bindings[4]
            , (NVStateButton) bindings[2]
            , (NVTitleBar) bindings[3]
            );
        this.login.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The first rebind runs with no presenter set, so the button gets null text and the image
        // a null drawable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, and bits 0x1 and 0x2 belong to the two variables.
                // Together the mask 0x7 covers all three, so a plain invalidation still runs the
                // expression block.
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
        // Ids 46 and 43 match the ones the setters pass to notifyPropertyChanged. Any other id
        // returns false, telling the caller this layout has no such variable.
        boolean variableSet = true;
        // 46: presenter, 43: platform
        if (46 == variableId) {
            // If the value is not a LoginOAuthPresenter, the cast throws ClassCastException here.
            setPresenter((LoginOAuthPresenter) variable);
        }
        else if (43 == variableId) {
            setPlatform((OAUTH_PLATFORM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable LoginOAuthPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // The bit is set under the same lock executeBindings uses to read and clear the flags,
            // so a change made during a rebind is kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told about property 46 right away, before the rebind actually happens.
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setPlatform(@Nullable OAUTH_PLATFORM Platform) {
        this.mPlatform = Platform;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A setter that runs mid-rebind
            // therefore sets a fresh bit instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginOAuthPresenter presenter = mPresenter;
        java.lang.String presenterOAuthButtonStringRootContextPlatform = null;
        Drawable presenterOAuthImageRootContextPlatform = null;
        OAUTH_PLATFORM platform = mPlatform;

        // Either variable bit or the full-rebind bit triggers both reads, since each result
        // depends on both values. Example: after only setPlatform, dirtyFlags is 0x2; 0x2 & 0x7 is
        // non-zero, so text and image are both recomputed with the current presenter.
        if ((dirtyFlags & 0x7L) != 0) {



                // read presenter != null ? presenter.getOAuthImage(getRoot().getContext(), platform) : null
                presenterOAuthImageRootContextPlatform = ((presenter) != null) ? (presenter.getOAuthImage((getRoot().getContext()), platform)) : (null);
                // read presenter != null ? presenter.getOAuthButtonString(getRoot().getContext(), platform) : null
                presenterOAuthButtonStringRootContextPlatform = ((presenter) != null) ? (presenter.getOAuthButtonString((getRoot().getContext()), platform)) : (null);
        }
        // The same mask guards the writes, so the views are touched only on a pass that recomputed
        // the values. A null presenter writes null text and a null drawable.
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.login, presenterOAuthButtonStringRootContextPlatform);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, presenterOAuthImageRootContextPlatform);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): platform
        flag 2 (0x4L): null
    flag mapping end*/
}
