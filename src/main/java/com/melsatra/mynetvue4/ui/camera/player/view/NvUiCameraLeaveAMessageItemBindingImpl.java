/*
 * Concrete row binding that renders a voice-message row and handles taps on it. Each setter stores
 * its value, sets one dirty bit (presenter 0x1, adapter 0x2, position 0x4) and requests a rebind;
 * invalidateAll sets 0x8. executeBindings redoes only the work whose mask matches: the check icon
 * from selection versus position, the text from the adapter, and the click listener on a full
 * refresh. A tap passes the row's message and position to the presenter's selectMessage.
 */
package com.melsatra.mynetvue4.ui.camera.player.view;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.generated.callback.OnClickListener;

public class NvUiCameraLeaveAMessageItemBindingImpl extends NvUiCameraLeaveAMessageItemBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  @NonNull
  private final android.widget.ImageView checkIcon;
  @NonNull
  private final android.widget.TextView messageText;
  /**
   * Created once in the constructor and attached to the root layout on the first full binding.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  public NvUiCameraLeaveAMessageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root LinearLayout, the check ImageView and the message TextView, none of
    // which has an id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private NvUiCameraLeaveAMessageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.checkIcon = (android.widget.ImageView) bindings[1];
    this.checkIcon.setTag(null);
    this.messageText = (android.widget.TextView) bindings[2];
    this.messageText.setTag(null);
    setRootTag(root);
    mCallback1 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones initial value with just the full-refresh bit. Because 0x8 is also
        // in masks 0xd and 0xe, the first pass attaches the listener and computes the icon and the
        // text.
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
    if (28 == variableId) {
      setPresenter((com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraDoorBellVoiceMessageDialogPresenter) variable);
    }
    else if (26 == variableId) {
      setAdapter((com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraDoorBellVoiceMessageDialogPresenter.VoiceMessageAdapter) variable);
    }
    else if (45 == variableId) {
      setPosition((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPresenter(@Nullable NvUiCameraDoorBellVoiceMessageDialogPresenter Presenter) {
    this.mPresenter = Presenter;
    synchronized(this) {
        // Bit 0x1 is only in mask 0xd, so a new presenter recomputes only the check icon.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }
  @Override
  public void setAdapter(@Nullable NvUiCameraDoorBellVoiceMessageDialogPresenter.VoiceMessageAdapter Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
        // Bit 0x2 is only in mask 0xe, so a new adapter reloads only the text.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }
  @Override
  public void setPosition(int Position) {
    this.mPosition = Position;
    synchronized(this) {
        // Bit 0x4 is in both masks, so a new position refreshes both the icon and the text.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(45);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshotting and clearing under the lock means a setter called during this pass marks the
    // next pass rather than being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraDoorBellVoiceMessageDialogPresenter presenter = mPresenter;
    com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraDoorBellVoiceMessageDialogPresenter.VoiceMessageAdapter adapter = mAdapter;
    int position = this.mPosition;
    java.lang.String messageValue = null;
    Drawable checkIconDrawable = null;
    int presenterSelection = 0;
    boolean selected = false;

    // If the presenter is missing, the selection stays 0, so row 0 then shows as selected.
    if ((dirtyFlags & 0xdL) != 0) {
        if (presenter != null) {
            presenterSelection = presenter.getSelection();
        }
    }
    if ((dirtyFlags & 0xfL) != 0) {
        // getItem returns null for an out-of-range position, leaving the label text null.
        if ((dirtyFlags & 0xeL) != 0 && adapter != null) {
            messageValue = adapter.getItem(position);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A selection of 2 at position 2 gives the selected drawable; position 3 gives the
            // plain one.
            selected = presenterSelection == position;
            if (selected) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
            // the check icon reflects whether this row is the presenter's current selection
            if (selected) {
                checkIconDrawable = getDrawableFromResource(checkIcon, R.drawable.check_box_selected);
            } else {
                checkIconDrawable = getDrawableFromResource(checkIcon, R.drawable.check_box);
            }
        }
    }
    // Only a full refresh attaches the listener; partial rebinds leave it in place.
    if ((dirtyFlags & 0x8L) != 0) {
        this.rootLayout.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        ImageViewBindingAdapter.setImageDrawable(this.checkIcon, checkIconDrawable);
    }
    if ((dirtyFlags & 0xeL) != 0) {
        TextViewBindingAdapter.setText(this.messageText, messageValue);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    boolean presenterJavaLangObjectNull = false;
    boolean adapterJavaLangObjectNull = false;
    java.lang.String adapterGetItemPositionAsJavaLangString = null;
    // Fields are read at tap time, so the tap uses the position last bound to this row.
    com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraDoorBellVoiceMessageDialogPresenter presenter = mPresenter;
    com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraDoorBellVoiceMessageDialogPresenter.VoiceMessageAdapter adapter = mAdapter;
    int position = mPosition;

    // Each flag is true when its reference is present; a tap with either one missing does nothing.
    presenterJavaLangObjectNull = (presenter) != (null);
    adapterJavaLangObjectNull = (adapter) != (null);
    if (presenterJavaLangObjectNull && adapterJavaLangObjectNull) {
        adapterGetItemPositionAsJavaLangString = adapter.getItem(position);

        // selectMessage stores the choice on the dialog binding and refreshes the list, which
        // rebinds every row's icon.
        presenter.selectMessage(adapterGetItemPositionAsJavaLangString, position);
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
