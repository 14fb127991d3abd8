/*
 * Shows the userName of a SharedUserItemModel in the text view and tracks changes through a bit
 * set of dirty flags. Setting the model, or a change to the observed userName field, sets a bit
 * and requests a rebind. executeBindings later takes and clears all bits under the lock,
 * re-registers the current userName observable and writes its value into the text view. The
 * presenter is only stored.
 */
package com.melsatra.mynetvue4;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melsatra.mynetvue4.ui.share.SharedUserItemModel;
import com.melsatra.mynetvue4.ui.share.SharedUserItemPresenter;

public class SharedUserItemBindingImpl extends SharedUserItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Only the image view needs an id lookup; the root in slot 0 and the text view in slot 1 are
    // found by their binding tags, giving the three slots passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image_view, 2);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public SharedUserItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private SharedUserItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field slot is reserved, for the observed model.userName that updateRegistration(0,
    // ...) tracks.
    super(bindingComponent, root, 1
        , (com.melsatra.mynetvue4.view.CircleImageView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the lookup tags left on the bound views once mapBindings has found them; setRootTag
    // then ties the root view to this binding.
    this.mboundView0.setTag(null);
    this.textView.setTag(null);
    setRootTag(root);
    // This runs after the field initializer, so the all-ones start value is replaced by the single
    // invalidate-all bit 0x8.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Id 28 routes to the presenter and 17 to the model; any other id returns false, so the caller
    // knows the variable does not belong to this layout.
    if (28 == variableId) {
      setPresenter((SharedUserItemPresenter) variable);
    }
    else if (17 == variableId) {
      setModel((SharedUserItemModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setPresenter(@Nullable SharedUserItemPresenter Presenter) {
    this.mPresenter = Presenter;
  }
  public void setModel(@Nullable SharedUserItemModel Model) {
    this.mModel = Model;
    synchronized(this) {
        // Bit 0x4 marks the model as changed; notifyPropertyChanged uses the same id 17 that
        // setVariable maps to the model.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeModelUserName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModelUserName(android.databinding.ObservableField<java.lang.String> ModelUserName, int fieldId) {
    switch (fieldId) {
      // Only the whole-object notification counts; a change reported with any other field id
      // returns false, so no rebind follows.
      case BR._all: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The flags are taken and cleared under the lock, so a change that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String modelUserNameGet = null;
    com.melsatra.mynetvue4.ui.share.SharedUserItemModel model = mModel;
    android.databinding.ObservableField<java.lang.String> modelUserName = null;

    // 0xd is 0x1 | 0x4 | 0x8, so a userName change, a new model or a full invalidation all reach
    // this branch; for example, after setModel dirtyFlags is 0x4, 0x4 & 0xd is 0x4, and the text
    // is refreshed.
    if ((dirtyFlags & 0xdL) != 0) {



                if (model != null) {
                    // read model.userName
                    modelUserName = model.userName;
                }
                // Registering under slot 0 replaces any earlier userName observable, so a previous
                // model no longer triggers rebinds; with a null model the slot is emptied and the
                // text is set to null.
                updateRegistration(0, modelUserName);


                if (modelUserName != null) {
                    // read model.userName.get()
                    modelUserNameGet = modelUserName.get();
                }
    }
    if ((dirtyFlags & 0xdL) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.textView, modelUserNameGet);
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      0x1L: model.userName
      0x4L: model
      0x8L: invalidate all
    flag mapping end*/
}
