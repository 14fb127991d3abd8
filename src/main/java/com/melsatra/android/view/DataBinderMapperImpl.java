/*
 * Resolves Android data binding requests for the layouts in this module and turns each inflated
 * root view into its matching binding object. A layout resource id is first turned into a small
 * local id by a static table. The single-view getDataBinder then checks the root view's tag
 * against the one tag string that layout expects and builds the binding. Reverse lookups map tag
 * strings back to layout ids and numeric property ids to names. Three other mappers are listed as
 * dependencies so layouts and properties not known here can be resolved elsewhere.
 */
package com.melsatra.android.view;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.databinding.AddDeviceImageDialogViewBindingImpl;
import com.melsatra.android.view.databinding.BottomButtonsPanelBindingImpl;
import com.melsatra.android.view.databinding.CommonPopupWindowBindingImpl;
import com.melsatra.android.view.databinding.CommonPopupWindowItemBindingImpl;
import com.melsatra.android.view.databinding.DialogCommonButtonBindingImpl;
import com.melsatra.android.view.databinding.DialogFinalButtonBindingImpl;
import com.melsatra.android.view.databinding.MerryChristmasDialogViewBindingImpl;
import com.melsatra.android.view.databinding.NvPullToRefreshHeaderBindingImpl;
import com.melsatra.android.view.databinding.NvRadioButtonBindingImpl;
import com.melsatra.android.view.databinding.NvRadioButtonPanelBindingImpl;
import com.melsatra.android.view.databinding.NvlabViewDayTimePickerBindingImpl;
import com.melsatra.android.view.databinding.NvlabViewTimePickerBindingImpl;
import com.melsatra.android.view.databinding.ProgressDialogBindingImpl;
import com.melsatra.android.view.databinding.ProgressDialogBlackBindingImpl;
import com.melsatra.mynetvue4.databinding.V6ViewClickableItemBindingImpl;
import com.melsatra.android.view.databinding.ViewBubbleViewBindingImpl;
import com.melsatra.android.view.databinding.ViewCheckableItemBindingImpl;
import com.melsatra.android.view.databinding.ViewClickableItemBindingImpl;
import com.melsatra.android.view.databinding.ViewNvSwitchBindingImpl;
import com.melsatra.android.view.databinding.ViewSwitchItemBindingImpl;
import com.melsatra.android.view.databinding.WindowTitleBarBindingImpl;
import com.melsatra.mynetvue4.view.dialog.NVDialogFragmentTextLinkBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static and filled during class initialisation, so one
 * instance can serve any number of requests, and a new instance costs only the object itself.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout ids run from 1 to 22 with no gaps. They must stay strictly positive, because the
   * lookup below reports an unknown layout as 0 and the callers test for a value greater than 0.
   */
  private static final int LAYOUT_ADDDEVICEIMAGEDIALOGVIEW = 1;

  private static final int LAYOUT_BOTTOMBUTTONSPANEL = 2;

  private static final int LAYOUT_COMMONPOPUPWINDOW = 3;

  private static final int LAYOUT_COMMONPOPUPWINDOWITEM = 4;

  private static final int LAYOUT_DIALOGCOMMONBUTTON = 5;

  private static final int LAYOUT_DIALOGFINALBUTTON = 6;

  private static final int LAYOUT_DIALOGTEXTLINK = 7;

  private static final int LAYOUT_MERRYCHRISTMASDIALOGVIEW = 8;

  private static final int LAYOUT_NVPULLTOREFRESHHEADER = 9;

  private static final int LAYOUT_NVRADIOBUTTON = 10;

  private static final int LAYOUT_NVRADIOBUTTONPANEL = 11;

  private static final int LAYOUT_NVLABVIEWDAYTIMEPICKER = 12;

  private static final int LAYOUT_NVLABVIEWTIMEPICKER = 13;

  private static final int LAYOUT_PROGRESSDIALOG = 14;

  private static final int LAYOUT_PROGRESSDIALOGBLACK = 15;

  private static final int LAYOUT_V6VIEWCLICKABLEITEM = 16;

  private static final int LAYOUT_VIEWBUBBLEVIEW = 17;

  private static final int LAYOUT_VIEWCHECKABLEITEM = 18;

  private static final int LAYOUT_VIEWCLICKABLEITEM = 19;

  private static final int LAYOUT_VIEWNVSWITCH = 20;

  private static final int LAYOUT_VIEWSWITCHITEM = 21;

  private static final int LAYOUT_WINDOWTITLEBAR = 22;

  /**
   * SparseIntArray.get returns 0 for a key it does not hold, which is what lets 0 mean "not a
   * layout of this module". The initial capacity of 22 equals the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Runs once, when the class is initialised, so the table is complete before any getDataBinder
    // call can read it. A layout added to the switch but not here would never reach its case and
    // would silently yield null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_device_image_dialog_view, LAYOUT_ADDDEVICEIMAGEDIALOGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_buttons_panel, LAYOUT_BOTTOMBUTTONSPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_popup_window, LAYOUT_COMMONPOPUPWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_popup_window_item, LAYOUT_COMMONPOPUPWINDOWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_button, LAYOUT_DIALOGCOMMONBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_final_button, LAYOUT_DIALOGFINALBUTTON);
    // The binding class for this layout, NVDialogFragmentTextLinkBindingImpl, does not follow the
    // layout's name and comes from another package. A search by layout name will not find it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_text_link, LAYOUT_DIALOGTEXTLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.merry_christmas_dialog_view, LAYOUT_MERRYCHRISTMASDIALOGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nv_pull_to_refresh_header, LAYOUT_NVPULLTOREFRESHHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nv_radio_button, LAYOUT_NVRADIOBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nv_radio_button_panel, LAYOUT_NVRADIOBUTTONPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nvlab_view_day_time_picker, LAYOUT_NVLABVIEWDAYTIMEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nvlab_view_time_picker, LAYOUT_NVLABVIEWTIMEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progress_dialog, LAYOUT_PROGRESSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progress_dialog_black, LAYOUT_PROGRESSDIALOGBLACK);
    // The binding for this layout is imported from a package outside com.melsatra.android.view,
    // unlike most of the others.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v6_view_clickable_item, LAYOUT_V6VIEWCLICKABLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bubble_view, LAYOUT_VIEWBUBBLEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_checkable_item, LAYOUT_VIEWCHECKABLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_clickable_item, LAYOUT_VIEWCLICKABLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_nv_switch, LAYOUT_VIEWNVSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_switch_item, LAYOUT_VIEWSWITCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_title_bar, LAYOUT_WINDOWTITLEBAR);
  }

  /**
   * Builds the binding in two steps: layout resource id to local id, then a tag check before
   * construction. For example, R.layout.progress_dialog gives local id 14. A root tagged
   * "layout/progress_dialog_0" then yields a new ProgressDialogBindingImpl. A root with any other
   * tag throws IllegalArgumentException naming the tag it received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id yields 0. That skips the whole block and returns null rather than
    // throwing, which tells the caller this mapper does not own the layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to belong here, so an untagged view of a
      // foreign layout still gets null instead of an exception.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to a variant, so it fails with a
      // RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case accepts exactly one tag, the layout name prefixed with "layout/" and suffixed
      // with "_0". A second configuration variant of a layout would need its own tag test here
      // before it could bind.
      switch(localizedLayoutId) {
        case  LAYOUT_ADDDEVICEIMAGEDIALOGVIEW: {
          // Calling equals on the literal means a tag that is not a String simply fails the
          // comparison and reaches the IllegalArgumentException, rather than causing a cast error.
          if ("layout/add_device_image_dialog_view_0".equals(tag)) {
            return new AddDeviceImageDialogViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_device_image_dialog_view is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMBUTTONSPANEL: {
          if ("layout/bottom_buttons_panel_0".equals(tag)) {
            return new BottomButtonsPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_buttons_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONPOPUPWINDOW: {
          if ("layout/common_popup_window_0".equals(tag)) {
            return new CommonPopupWindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_popup_window is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONPOPUPWINDOWITEM: {
          if ("layout/common_popup_window_item_0".equals(tag)) {
            return new CommonPopupWindowItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_popup_window_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMONBUTTON: {
          if ("layout/dialog_common_button_0".equals(tag)) {
            return new DialogCommonButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_button is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFINALBUTTON: {
          if ("layout/dialog_final_button_0".equals(tag)) {
            return new DialogFinalButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_final_button is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTEXTLINK: {
          if ("layout/dialog_text_link_0".equals(tag)) {
            return new NVDialogFragmentTextLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_text_link is invalid. Received: " + tag);
        }
        case  LAYOUT_MERRYCHRISTMASDIALOGVIEW: {
          if ("layout/merry_christmas_dialog_view_0".equals(tag)) {
            return new MerryChristmasDialogViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for merry_christmas_dialog_view is invalid. Received: " + tag);
        }
        case  LAYOUT_NVPULLTOREFRESHHEADER: {
          if ("layout/nv_pull_to_refresh_header_0".equals(tag)) {
            return new NvPullToRefreshHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nv_pull_to_refresh_header is invalid. Received: " + tag);
        }
        case  LAYOUT_NVRADIOBUTTON: {
          if ("layout/nv_radio_button_0".equals(tag)) {
            return new NvRadioButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nv_radio_button is invalid. Received: " + tag);
        }
        case  LAYOUT_NVRADIOBUTTONPANEL: {
          if ("layout/nv_radio_button_panel_0".equals(tag)) {
            return new NvRadioButtonPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nv_radio_button_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_NVLABVIEWDAYTIMEPICKER: {
          if ("layout/nvlab_view_day_time_picker_0".equals(tag)) {
            return new NvlabViewDayTimePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nvlab_view_day_time_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_NVLABVIEWTIMEPICKER: {
          if ("layout/nvlab_view_time_picker_0".equals(tag)) {
            return new NvlabViewTimePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nvlab_view_time_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRESSDIALOG: {
          if ("layout/progress_dialog_0".equals(tag)) {
            return new ProgressDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for progress_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRESSDIALOGBLACK: {
          if ("layout/progress_dialog_black_0".equals(tag)) {
            return new ProgressDialogBlackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for progress_dialog_black is invalid. Received: " + tag);
        }
        case  LAYOUT_V6VIEWCLICKABLEITEM: {
          if ("layout/v6_view_clickable_item_0".equals(tag)) {
            return new V6ViewClickableItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v6_view_clickable_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBUBBLEVIEW: {
          if ("layout/view_bubble_view_0".equals(tag)) {
            return new ViewBubbleViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_bubble_view is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCHECKABLEITEM: {
          if ("layout/view_checkable_item_0".equals(tag)) {
            return new ViewCheckableItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_checkable_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCLICKABLEITEM: {
          if ("layout/view_clickable_item_0".equals(tag)) {
            return new ViewClickableItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_clickable_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWNVSWITCH: {
          if ("layout/view_nv_switch_0".equals(tag)) {
            return new ViewNvSwitchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_nv_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSWITCHITEM: {
          if ("layout/view_switch_item_0".equals(tag)) {
            return new ViewSwitchItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_switch_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WINDOWTITLEBAR: {
          if ("layout/window_title_bar_0".equals(tag)) {
            return new WindowTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for window_title_bar is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the lookup gave 0, that is, for every layout id not listed in the static table.
    // All 22 local ids have a case that either returns or throws.
    return null;
  }

  /**
   * The multi-view form never builds a binding: checked path by path, it either returns null or
   * throws. Since no layout here is handled as a merge of several root views, this overload only
   * validates.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before views[0] is touched, which avoids an index or
    // null-pointer failure.
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is inspected. The remaining elements are not read at all, so a
    // null among them goes unnoticed.
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Inverse of the tag strings checked in getDataBinder. For example, "layout/window_title_bar_0"
   * gives R.layout.window_title_bar. A null or unrecognised tag gives 0, matching the "unknown"
   * value used by the other lookup.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first call here initialises InnerLayoutIdLookup, so its map is built only when a tag
    // lookup is actually needed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The explicit null test stops auto-unboxing from throwing a NullPointerException for tags
    // missing from the map.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a numeric bindable property id to its name, for example 4 to "model". Because
   * SparseArray.get returns null for a missing key, any id outside 0 to 10 yields null, not an
   * exception.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * A new list holding three mapper instances is built on every call, with initial capacity 3. Its
   * order is the order in which those mappers are added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.melsatra.client.DataBinderMapperImpl());
    result.add(new com.renviza.nvsdk.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so the map is built lazily, on first access to sKeys, rather than when
   * the outer class initialises. Each key must match, character for character, the tag literal
   * tested in the corresponding switch case of getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized for the 22 tags put below, one per layout in the outer lookup table.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      // Values are layout resource ids, not the local 1 to 22 ids. getLayoutId therefore returns
      // ids that can be passed straight back into getDataBinder.
      sKeys.put("layout/add_device_image_dialog_view_0", R.layout.add_device_image_dialog_view);
      sKeys.put("layout/bottom_buttons_panel_0", R.layout.bottom_buttons_panel);
      sKeys.put("layout/common_popup_window_0", R.layout.common_popup_window);
      sKeys.put("layout/common_popup_window_item_0", R.layout.common_popup_window_item);
      sKeys.put("layout/dialog_common_button_0", R.layout.dialog_common_button);
      sKeys.put("layout/dialog_final_button_0", R.layout.dialog_final_button);
      sKeys.put("layout/dialog_text_link_0", R.layout.dialog_text_link);
      sKeys.put("layout/merry_christmas_dialog_view_0", R.layout.merry_christmas_dialog_view);
      sKeys.put("layout/nv_pull_to_refresh_header_0", R.layout.nv_pull_to_refresh_header);
      sKeys.put("layout/nv_radio_button_0", R.layout.nv_radio_button);
      sKeys.put("layout/nv_radio_button_panel_0", R.layout.nv_radio_button_panel);
      sKeys.put("layout/nvlab_view_day_time_picker_0", R.layout.nvlab_view_day_time_picker);
      sKeys.put("layout/nvlab_view_time_picker_0", R.layout.nvlab_view_time_picker);
      sKeys.put("layout/progress_dialog_0", R.layout.progress_dialog);
      sKeys.put("layout/progress_dialog_black_0", R.layout.progress_dialog_black);
      sKeys.put("layout/v6_view_clickable_item_0", R.layout.v6_view_clickable_item);
      sKeys.put("layout/view_bubble_view_0", R.layout.view_bubble_view);
      sKeys.put("layout/view_checkable_item_0", R.layout.view_checkable_item);
      sKeys.put("layout/view_clickable_item_0", R.layout.view_clickable_item);
      sKeys.put("layout/view_nv_switch_0", R.layout.view_nv_switch);
      sKeys.put("layout/view_switch_item_0", R.layout.view_switch_item);
      sKeys.put("layout/window_title_bar_0", R.layout.window_title_bar);
    }
  }

  /**
   * Lazily initialised table of the 11 bindable property names, keyed by contiguous ids 0 to 10.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      // Id 0 is reserved for the name "_all", while ids 1 to 10 each name one property. Names are
      // stored in alphabetical order, so adding a property shifts the ids of every name that sorts
      // after it.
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
}
