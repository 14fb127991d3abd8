/*
 * Maps layout resource ids and view tags to generated binding classes for this module. Only
 * nv_common_webview_dialog_editable is known: a view inflated from it and carrying that layout's
 * tag yields a NvCommonWebviewDialogEditableBindingImpl. The class also converts tags to layout
 * ids and local property ids to names. It lists the mappers of two dependency modules so those are
 * searched as well.
 */
package com.renviza.jsbridge;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renviza.jsbridge.databinding.NvCommonWebviewDialogEditableBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_NVCOMMONWEBVIEWDIALOGEDITABLE = 1;

  /**
   * Translates R.layout ids into small local ids; SparseIntArray.get returns 0 for an unknown key,
   * which is why the callers go on only when the result is above 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nv_common_webview_dialog_editable, LAYOUT_NVCOMMONWEBVIEWDIALOGEDITABLE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_NVCOMMONWEBVIEWDIALOGEDITABLE: {
          // The root view's tag must be exactly this string, the layout path plus the _0 suffix;
          // any other non-null tag throws instead of returning null.
          if("layout/nv_common_webview_dialog_editable_0".equals(tag)) {
            return new NvCommonWebviewDialogEditableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nv_common_webview_dialog_editable is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The multi-root variant checks the first view's tag, but its switch has no cases, so it
    // returns null for every input.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A null or unknown tag maps to 0, the same not-found value that getDataBinder treats as
    // absent.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 10, the local numbering filled in below.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Binding lookups that find nothing here can fall through to these two mappers, the base
    // adapters library and the melsatra view module.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.melsatra.android.view.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "dialogStyleEnabled");
      sKeys.put(2, "iconVisible");
      sKeys.put(3, "itemEnabled");
      sKeys.put(4, "model");
      sKeys.put(5, "nvDescription");
      sKeys.put(6, "nvDescriptionEnabled");
      sKeys.put(7, "nvEnable");
      sKeys.put(8, "txtAsBadge");
      sKeys.put(9, "txtBadge");
      sKeys.put(10, "txtHint");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/nv_common_webview_dialog_editable_0", R.layout.nv_common_webview_dialog_editable);
    }
  }
}
