/*
 * Implements the doorbell setting binding: it pushes the model's chime support flag, type string
 * and speaker volume into the views and sends clicks on the chime item to the presenter. Setters
 * and observable-field callbacks OR bits into mDirtyFlags under the object lock and request a
 * rebind; executeBindings later swaps the flags to zero and updates only the views whose bits were
 * set. The three observables on the model are registered in slots 0 to 2, so a change to one of
 * them marks only its own bit instead of the whole model.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.mynetvue4.R;

public class ActivityFunctionDoorbellSettingBindingImpl extends ActivityFunctionDoorbellSettingBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Only the title bar needs an id lookup; index 3 places it after the root, the volume item and
    // the chime item, which occupy indices 0 to 2.
    sViewsWithIds.put(R.id.title_bar, 3);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  @NonNull
  private final com.melsatra.android.view.NvClickableItem mboundView2;
  // listeners
  private final android.view.View.OnClickListener mCallback63;

  public ActivityFunctionDoorbellSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the size of the bindings array: indices 0 to 2 for tagged views and 3 for the title
    // bar.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityFunctionDoorbellSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three local fields match the three observable slots used by updateRegistration in
    // executeBindings and dispatched in onFieldChange.
    super(bindingComponent, root, 3
      , (com.melsatra.mynetvue4.view.item.NvSeekBarItem) bindings[1]
      , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[3]
      );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the layout's binding tags once each view has been located, so the tags are not
    // mistaken for later data.
    this.mboundView0.setTag(null);
    this.mboundView2 = (com.melsatra.android.view.NvClickableItem) bindings[2];
    this.mboundView2.setTag(null);
    this.speakerVolume.setTag(null);
    setRootTag(root);
    // listeners
    mCallback63 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
    // Sets the initial flag so the first executeBindings fills every view and attaches the click
    // listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 alone is enough to refresh everything: each mask tested in executeBindings (0x29,
        // 0x2a, 0x2c, 0x2f) contains it, so every branch runs.
        mDirtyFlags = 0x20L;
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
    // 34 and 46 are the variable ids for model and presenter; any other id returns false so the
    // caller learns the variable does not belong to this layout.
    boolean variableSet = true;
    // 34: model
    if (34 == variableId) {
      setModel((com.melsatra.mynetvue4.ui.device.preference.doorbell.NvUiCameraDoorbellPreferenceModel) variable);
    }
    // 46: presenter
    else if (46 == variableId) {
      setPresenter((com.melsatra.mynetvue4.ui.device.preference.doorbell.NvUiCameraDoorbellPreferencePresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.melsatra.mynetvue4.ui.device.preference.doorbell.NvUiCameraDoorbellPreferenceModel Model) {
    this.mModel = Model;
    synchronized(this) {
      // 0x8 is part of the 0x29, 0x2a and 0x2c masks, so replacing the model refreshes all three
      // model-driven views and re-registers their observables.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(34);
    super.requestRebind();
  }
  @Override
  public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.device.preference.doorbell.NvUiCameraDoorbellPreferencePresenter Presenter) {
    this.mPresenter = Presenter;
    synchronized(this) {
      // 0x10 is in none of the masks in executeBindings, so a new presenter updates no view; the
      // click callback reads mPresenter at the moment it fires.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(46);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration; each handler reacts only to fieldId
    // 0, the whole-object change, and returns false otherwise so no rebind is requested.
    switch (localFieldId) {
      case 0 :
        return onChangeModelSupportIndoorChimeType((androidx.databinding.ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeModelTypeString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeModelSpeakerVolume((androidx.databinding.ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModelSupportIndoorChimeType(androidx.databinding.ObservableBoolean ModelSupportIndoorChimeType, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelTypeString(androidx.databinding.ObservableField<java.lang.String> ModelTypeString, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelSpeakerVolume(androidx.databinding.ObservableInt ModelSpeakerVolume, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Reading and clearing the flags in one locked step keeps changes that arrive during binding
    // for the next pass rather than losing them.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String modelTypeStringGet = null;
    com.melsatra.mynetvue4.ui.device.preference.doorbell.NvUiCameraDoorbellPreferenceModel Model = mModel;
    int ModelSpeakerVolumeGet = 0;
    boolean ModelSupportIndoorChimeTypeGet = false;
    int ModelSupportIndoorChimeTypeVisibility = 0;
    com.melsatra.mynetvue4.ui.device.preference.doorbell.NvUiCameraDoorbellPreferencePresenter Presenter = mPresenter;
    androidx.databinding.ObservableField<java.lang.String> ModelTypeString = null;
    androidx.databinding.ObservableInt ModelSpeakerVolume = null;
    androidx.databinding.ObservableBoolean ModelSupportIndoorChimeType = null;

    // Skips every model read when neither the model, its three observables nor the initial flag is
    // dirty.
    if ((dirtyFlags & 0x2fL) != 0) {


        if ((dirtyFlags & 0x29L) != 0) {
          if (Model != null) {
            // read Model.supportIndoorChimeType
            ModelSupportIndoorChimeType = Model.supportIndoorChimeType;
          }
          // Re-points slot 0 at the current observable, or clears it when the model is null, so
          // later changes reach onChangeModelSupportIndoorChimeType.
          updateRegistration(0, ModelSupportIndoorChimeType);


          if (ModelSupportIndoorChimeType != null) {
            // read Model.supportIndoorChimeType.get()
            ModelSupportIndoorChimeTypeGet = ModelSupportIndoorChimeType.get();
          }
          if ((dirtyFlags & 0x29L) != 0) {
            if (ModelSupportIndoorChimeTypeGet) {
              dirtyFlags |= 0x80L;
            }
            else {
              dirtyFlags |= 0x40L;
            }
          }

          // hide the chime item unless the indoor chime type is supported
          ModelSupportIndoorChimeTypeVisibility = ModelSupportIndoorChimeTypeGet ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x2aL) != 0) {
          if (Model != null) {
            // read Model.typeString
            ModelTypeString = Model.typeString;
          }
          // Slot 1 tracks the type string; a replaced model moves the listener to its new field.
          updateRegistration(1, ModelTypeString);


          if (ModelTypeString != null) {
            // read Model.typeString.get()
            modelTypeStringGet = ModelTypeString.get();
          }
        }
        if ((dirtyFlags & 0x2cL) != 0) {
          if (Model != null) {
            // read Model.speakerVolume
            ModelSpeakerVolume = Model.speakerVolume;
          }
          // Slot 2 tracks the speaker volume the same way.
          updateRegistration(2, ModelSpeakerVolume);


          if (ModelSpeakerVolume != null) {
            // read Model.speakerVolume.get()
            ModelSpeakerVolumeGet = ModelSpeakerVolume.get();
          }
        }
    }
    // batch finished
    if ((dirtyFlags & 0x2aL) != 0) {

      // A null model or field leaves modelTypeStringGet null, and that null is passed on as the
      // hint.
      this.mboundView2.setNvHint(modelTypeStringGet);
    }
    if ((dirtyFlags & 0x20L) != 0) {

      // Runs only on the first pass or after invalidateAll, since mCallback63 is fixed for the
      // life of the binding.
      com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(mboundView2, mCallback63);
    }
    if ((dirtyFlags & 0x29L) != 0) {

      // With no model the flag reads false, so the chime item is GONE.
      this.mboundView2.setVisibility(ModelSupportIndoorChimeTypeVisibility);
    }
    if ((dirtyFlags & 0x2cL) != 0) {

      // A null model or volume field sets the progress to 0.
      this.speakerVolume.setProgress(ModelSpeakerVolumeGet);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // Presenter != null
    boolean PresenterJavaLangObjectNull = false;
    // presenter
    com.melsatra.mynetvue4.ui.device.preference.doorbell.NvUiCameraDoorbellPreferencePresenter presenter = mPresenter;



    // A click before a presenter is set, or after it is set to null, does nothing.
    PresenterJavaLangObjectNull = (presenter) != (null);
    if (PresenterJavaLangObjectNull) {



      presenter.gotoChimeSetting();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model.supportIndoorChimeType
      flag 1 (0x2L): model.typeString
      flag 2 (0x4L): model.speakerVolume
      flag 3 (0x8L): model
      flag 4 (0x10L): presenter
      flag 5 (0x20L): null
      flag 6 (0x40L): model.supportIndoorChimeType.get() is false
      flag 7 (0x80L): model.supportIndoorChimeType.get() is true
    flag mapping end*/
}
