/*
 * Resolves this module's 26 layouts from a layout resource id and the root view's tag to the
 * generated binding class, and resolves property ids back to names. getDataBinder first turns the
 * resource id into a local number from 1 to 26 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks
 * the root view's tag against the one string expected for that layout before constructing the
 * binding. getLayoutId goes the other way, from a tag string to the resource id. Layouts not in
 * the tables yield null or 0 here, and collectDependencies lists the further mappers the data
 * binding framework consults as well. All tables are static and are filled once, when their class
 * is first loaded.
 */
package com.melsatra.client.ui.device.add;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceDeviceInfoBindingImpl;
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceEspConnectBindingImpl;
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceEspPickWifiBindingImpl;
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceHelpDocumentBindingImpl;
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceInputWifiInfoBindingImpl;
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceProductsBindingImpl;
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceQrCodeBigImageBindingImpl;
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceQrCodeImageBindingImpl;
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceSetNameBindingImpl;
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceShowCaseBindingImpl;
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceShowCaseLiteBindingImpl;
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceTerminalTplBindingImpl;
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceTplBindingImpl;
import com.melsatra.client.ui.device.add.databinding.ActivityLottieTestBindingImpl;
import com.melsatra.client.ui.device.add.databinding.ActivityScanSerialNumberBindingImpl;
import com.melsatra.client.ui.device.add.databinding.DialogColorPaletteBindingImpl;
import com.melsatra.client.ui.device.add.databinding.ItemAddDeviceCategoryBindingImpl;
import com.melsatra.client.ui.device.add.databinding.ItemAddDeviceTestSoundBindingImpl;
import com.melsatra.client.ui.device.add.databinding.SimpleListBindingImpl;
import com.melsatra.client.ui.device.add.databinding.ViewDialogCommonSelectListBindingImpl;
import com.melsatra.client.ui.device.add.databinding.ViewDialogCommonSelectListItemBindingImpl;
import com.melsatra.client.ui.device.add.databinding.ViewInputDeviceIdBindingImpl;
import com.melsatra.client.ui.device.add.databinding.ViewInputWifiInfoBindingImpl;
import com.melsatra.client.ui.device.add.databinding.ViewSelectSupportRelatedDeviceBindingImpl;
import com.melsatra.client.ui.device.add.databinding.ViewSimpleWifiListItemBindingImpl;
import com.melsatra.mynetvue4.ui.home.miraie.MIRHomeAddDevicePageListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every overridden method is stateless apart from the static tables, so one instance can serve any
 * number of calls.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, which leaves
   * 0 meaning "not one of this module's layouts".
   */
  private static final int LAYOUT_ACTIVITYADDDEVICEDEVICEINFO = 1;

  private static final int LAYOUT_ACTIVITYADDDEVICEESPCONNECT = 2;

  private static final int LAYOUT_ACTIVITYADDDEVICEESPPICKWIFI = 3;

  private static final int LAYOUT_ACTIVITYADDDEVICEHELPDOCUMENT = 4;

  private static final int LAYOUT_ACTIVITYADDDEVICEINPUTWIFIINFO = 5;

  private static final int LAYOUT_ACTIVITYADDDEVICEPRODUCTS = 6;

  private static final int LAYOUT_ACTIVITYADDDEVICEQRCODEBIGIMAGE = 7;

  private static final int LAYOUT_ACTIVITYADDDEVICEQRCODEIMAGE = 8;

  private static final int LAYOUT_ACTIVITYADDDEVICESETNAME = 9;

  private static final int LAYOUT_ACTIVITYADDDEVICESHOWCASE = 10;

  private static final int LAYOUT_ACTIVITYADDDEVICESHOWCASELITE = 11;

  private static final int LAYOUT_ACTIVITYADDDEVICETERMINALTPL = 12;

  private static final int LAYOUT_ACTIVITYADDDEVICETPL = 13;

  private static final int LAYOUT_ACTIVITYLOTTIETEST = 14;

  private static final int LAYOUT_ACTIVITYSCANSERIALNUMBER = 15;

  private static final int LAYOUT_DIALOGCOLORPALETTE = 16;

  private static final int LAYOUT_ITEMADDDEVICECATEGORY = 17;

  private static final int LAYOUT_ITEMADDDEVICETESTSOUND = 18;

  private static final int LAYOUT_MIRHOMEADDDEVICEPAGELISTITEM = 19;

  private static final int LAYOUT_SIMPLELIST = 20;

  private static final int LAYOUT_VIEWDIALOGCOMMONSELECTLIST = 21;

  private static final int LAYOUT_VIEWDIALOGCOMMONSELECTLISTITEM = 22;

  private static final int LAYOUT_VIEWINPUTDEVICEID = 23;

  private static final int LAYOUT_VIEWINPUTWIFIINFO = 24;

  private static final int LAYOUT_VIEWSELECTSUPPORTRELATEDDEVICE = 25;

  private static final int LAYOUT_VIEWSIMPLEWIFILISTITEM = 26;

  /**
   * Maps an R.layout id to one of the local numbers above. The initial capacity of 26 matches the
   * 26 puts in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // Each resource id must be put only once, since a second put with the same key would overwrite
    // the first and make that local number unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_device_device_info, LAYOUT_ACTIVITYADDDEVICEDEVICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_device_esp_connect, LAYOUT_ACTIVITYADDDEVICEESPCONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_device_esp_pick_wifi, LAYOUT_ACTIVITYADDDEVICEESPPICKWIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_device_help_document, LAYOUT_ACTIVITYADDDEVICEHELPDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_device_input_wifi_info, LAYOUT_ACTIVITYADDDEVICEINPUTWIFIINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_device_products, LAYOUT_ACTIVITYADDDEVICEPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_device_qr_code_big_image, LAYOUT_ACTIVITYADDDEVICEQRCODEBIGIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_device_qr_code_image, LAYOUT_ACTIVITYADDDEVICEQRCODEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_device_set_name, LAYOUT_ACTIVITYADDDEVICESETNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_device_show_case, LAYOUT_ACTIVITYADDDEVICESHOWCASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_device_show_case_lite, LAYOUT_ACTIVITYADDDEVICESHOWCASELITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_device_terminal_tpl, LAYOUT_ACTIVITYADDDEVICETERMINALTPL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_device_tpl, LAYOUT_ACTIVITYADDDEVICETPL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lottie_test, LAYOUT_ACTIVITYLOTTIETEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_serial_number, LAYOUT_ACTIVITYSCANSERIALNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_color_palette, LAYOUT_DIALOGCOLORPALETTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_device_category, LAYOUT_ITEMADDDEVICECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_device_test_sound, LAYOUT_ITEMADDDEVICETESTSOUND);
    // This entry maps to a binding class from a different package than the rest, yet it is
    // registered and resolved here like the others.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mir_home_add_device_page_list_item, LAYOUT_MIRHOMEADDDEVICEPAGELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.simple_list, LAYOUT_SIMPLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dialog_common_select_list, LAYOUT_VIEWDIALOGCOMMONSELECTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dialog_common_select_list_item, LAYOUT_VIEWDIALOGCOMMONSELECTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_input_device_id, LAYOUT_VIEWINPUTDEVICEID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_input_wifi_info, LAYOUT_VIEWINPUTWIFIINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_select_support_related_device, LAYOUT_VIEWSELECTSUPPORTRELATEDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_simple_wifi_list_item, LAYOUT_VIEWSIMPLEWIFILISTITEM);
  }

  /**
   * Single-root case, called with the inflated root view and the layout resource id it came from.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout not in the table gives 0, skips the whole block and falls to the null return below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag on the root view names the layout variant the view was inflated from. The tag is
      // read before the switch because every case needs it.
      final Object tag = view.getTag();
      // For a layout this module owns, a missing tag throws instead of returning null, so the
      // caller gets an error and not a missing binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag: the layout path with suffix _0. For example,
      // R.layout.simple_list looks up to 20, and only the tag "layout/simple_list_0" builds a
      // SimpleListBindingImpl. Any other tag reaches that case's throw, whose message names the
      // tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDDEVICEDEVICEINFO: {
          // The literal is the receiver of equals, so a tag that is not a String just fails the
          // comparison and reaches the throw, with no cast or NullPointerException.
          if ("layout/activity_add_device_device_info_0".equals(tag)) {
            return new ActivityAddDeviceDeviceInfoBindingImpl(component, view);
          }
          // A tag with another suffix, such as _1, is rejected here because this layout has only
          // the _0 variant in the table.
          throw new IllegalArgumentException("The tag for activity_add_device_device_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDDEVICEESPCONNECT: {
          if ("layout/activity_add_device_esp_connect_0".equals(tag)) {
            return new ActivityAddDeviceEspConnectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_device_esp_connect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDDEVICEESPPICKWIFI: {
          if ("layout/activity_add_device_esp_pick_wifi_0".equals(tag)) {
            return new ActivityAddDeviceEspPickWifiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_device_esp_pick_wifi is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDDEVICEHELPDOCUMENT: {
          if ("layout/activity_add_device_help_document_0".equals(tag)) {
            return new ActivityAddDeviceHelpDocumentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_device_help_document is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDDEVICEINPUTWIFIINFO: {
          if ("layout/activity_add_device_input_wifi_info_0".equals(tag)) {
            return new ActivityAddDeviceInputWifiInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_device_input_wifi_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDDEVICEPRODUCTS: {
          if ("layout/activity_add_device_products_0".equals(tag)) {
            return new ActivityAddDeviceProductsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_device_products is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDDEVICEQRCODEBIGIMAGE: {
          if ("layout/activity_add_device_qr_code_big_image_0".equals(tag)) {
            return new ActivityAddDeviceQrCodeBigImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_device_qr_code_big_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDDEVICEQRCODEIMAGE: {
          if ("layout/activity_add_device_qr_code_image_0".equals(tag)) {
            return new ActivityAddDeviceQrCodeImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_device_qr_code_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDDEVICESETNAME: {
          if ("layout/activity_add_device_set_name_0".equals(tag)) {
            return new ActivityAddDeviceSetNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_device_set_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDDEVICESHOWCASE: {
          if ("layout/activity_add_device_show_case_0".equals(tag)) {
            return new ActivityAddDeviceShowCaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_device_show_case is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDDEVICESHOWCASELITE: {
          if ("layout/activity_add_device_show_case_lite_0".equals(tag)) {
            return new ActivityAddDeviceShowCaseLiteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_device_show_case_lite is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDDEVICETERMINALTPL: {
          if ("layout/activity_add_device_terminal_tpl_0".equals(tag)) {
            return new ActivityAddDeviceTerminalTplBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_device_terminal_tpl is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDDEVICETPL: {
          if ("layout/activity_add_device_tpl_0".equals(tag)) {
            return new ActivityAddDeviceTplBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_device_tpl is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOTTIETEST: {
          if ("layout/activity_lottie_test_0".equals(tag)) {
            return new ActivityLottieTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lottie_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANSERIALNUMBER: {
          if ("layout/activity_scan_serial_number_0".equals(tag)) {
            return new ActivityScanSerialNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_serial_number is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOLORPALETTE: {
          if ("layout/dialog_color_palette_0".equals(tag)) {
            return new DialogColorPaletteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_color_palette is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDDEVICECATEGORY: {
          if ("layout/item_add_device_category_0".equals(tag)) {
            return new ItemAddDeviceCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_device_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDDEVICETESTSOUND: {
          if ("layout/item_add_device_test_sound_0".equals(tag)) {
            return new ItemAddDeviceTestSoundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_device_test_sound is invalid. Received: " + tag);
        }
        // Constructs the binding class imported from the other package, with the same tag check as
        // every other case.
        case  LAYOUT_MIRHOMEADDDEVICEPAGELISTITEM: {
          if ("layout/mir_home_add_device_page_list_item_0".equals(tag)) {
            return new MIRHomeAddDevicePageListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mir_home_add_device_page_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SIMPLELIST: {
          if ("layout/simple_list_0".equals(tag)) {
            return new SimpleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for simple_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDIALOGCOMMONSELECTLIST: {
          if ("layout/view_dialog_common_select_list_0".equals(tag)) {
            return new ViewDialogCommonSelectListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_dialog_common_select_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDIALOGCOMMONSELECTLISTITEM: {
          if ("layout/view_dialog_common_select_list_item_0".equals(tag)) {
            return new ViewDialogCommonSelectListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_dialog_common_select_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWINPUTDEVICEID: {
          if ("layout/view_input_device_id_0".equals(tag)) {
            return new ViewInputDeviceIdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_input_device_id is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWINPUTWIFIINFO: {
          if ("layout/view_input_wifi_info_0".equals(tag)) {
            return new ViewInputWifiInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_input_wifi_info is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSELECTSUPPORTRELATEDDEVICE: {
          if ("layout/view_select_support_related_device_0".equals(tag)) {
            return new ViewSelectSupportRelatedDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_select_support_related_device is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSIMPLEWIFILISTITEM: {
          if ("layout/view_simple_wifi_list_item_0".equals(tag)) {
            return new ViewSimpleWifiListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_simple_wifi_list_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0. Every owned layout has either returned a binding or
    // thrown above.
    return null;
  }

  /**
   * Multi-root case, used when a layout inflates into several top-level views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. No case follows the check, so for an owned layout
      // with a tag, and for any unowned layout, the method returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns the same 0 that an unknown tag gets, before the map is touched.
    if (tag == null) {
      return 0;
    }
    // InnerLayoutIdLookup is a nested holder class, so its 26 entries are built on the first call
    // here and not when the outer class loads. For example, "layout/simple_list_0" gives
    // R.layout.simple_list, while "layout/simple_list_1" is absent and gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check is needed because unboxing a null Integer would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not in InnerBrLookup, for example 14 or any negative
    // number, and that null is passed back to the caller unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 6 fits the six mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // Each call builds new mapper instances, and nothing is cached in this class. The list order
    // is the order of the add calls.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.melsatra.android.DataBinderMapperImpl());
    result.add(new com.melsatra.android.view.DataBinderMapperImpl());
    result.add(new com.melsatra.client.DataBinderMapperImpl());
    result.add(new com.renviza.jsbridge.DataBinderMapperImpl());
    result.add(new com.renviza.nvsdk.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds its own numbering of 14 property names, 0 through 13, separate from BR. Here 6 is model
   * and 13 is txtHint, while BR gives model 34 and txtHint 60.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 14 equals the number of puts, one per id from 0 to 13.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      // Put order does not matter, because SparseArray keeps its keys sorted, so entry 1 can be
      // added before entry 0 without effect.
      sKeys.put(1, "SSIDInputted");
      sKeys.put(0, "_all");
      sKeys.put(2, "dialogStyleEnabled");
      sKeys.put(3, "iconVisible");
      sKeys.put(4, "isEncrypted");
      sKeys.put(5, "itemEnabled");
      sKeys.put(6, "model");
      sKeys.put(7, "nvDescription");
      sKeys.put(8, "nvDescriptionEnabled");
      sKeys.put(9, "nvEnable");
      sKeys.put(10, "signalLevel");
      sKeys.put(11, "txtAsBadge");
      sKeys.put(12, "txtBadge");
      sKeys.put(13, "txtHint");
    }
  }

  /**
   * Works as the reverse of INTERNAL_LAYOUT_ID_LOOKUP's keys: it maps each accepted tag string to
   * its R.layout id, with one tag per layout. A HashMap is used because the keys are strings.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 26 matches the number of tags put below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

    static {
      // Each key must match, character for character, the tag compared in the corresponding
      // getDataBinder case. Changing one without the other makes getLayoutId return a layout whose
      // binding then fails the tag check.
      sKeys.put("layout/activity_add_device_device_info_0", R.layout.activity_add_device_device_info);
      sKeys.put("layout/activity_add_device_esp_connect_0", R.layout.activity_add_device_esp_connect);
      sKeys.put("layout/activity_add_device_esp_pick_wifi_0", R.layout.activity_add_device_esp_pick_wifi);
      sKeys.put("layout/activity_add_device_help_document_0", R.layout.activity_add_device_help_document);
      sKeys.put("layout/activity_add_device_input_wifi_info_0", R.layout.activity_add_device_input_wifi_info);
      sKeys.put("layout/activity_add_device_products_0", R.layout.activity_add_device_products);
      sKeys.put("layout/activity_add_device_qr_code_big_image_0", R.layout.activity_add_device_qr_code_big_image);
      sKeys.put("layout/activity_add_device_qr_code_image_0", R.layout.activity_add_device_qr_code_image);
      sKeys.put("layout/activity_add_device_set_name_0", R.layout.activity_add_device_set_name);
      sKeys.put("layout/activity_add_device_show_case_0", R.layout.activity_add_device_show_case);
      sKeys.put("layout/activity_add_device_show_case_lite_0", R.layout.activity_add_device_show_case_lite);
      sKeys.put("layout/activity_add_device_terminal_tpl_0", R.layout.activity_add_device_terminal_tpl);
      sKeys.put("layout/activity_add_device_tpl_0", R.layout.activity_add_device_tpl);
      sKeys.put("layout/activity_lottie_test_0", R.layout.activity_lottie_test);
      sKeys.put("layout/activity_scan_serial_number_0", R.layout.activity_scan_serial_number);
      sKeys.put("layout/dialog_color_palette_0", R.layout.dialog_color_palette);
      sKeys.put("layout/item_add_device_category_0", R.layout.item_add_device_category);
      sKeys.put("layout/item_add_device_test_sound_0", R.layout.item_add_device_test_sound);
      sKeys.put("layout/mir_home_add_device_page_list_item_0", R.layout.mir_home_add_device_page_list_item);
      sKeys.put("layout/simple_list_0", R.layout.simple_list);
      sKeys.put("layout/view_dialog_common_select_list_0", R.layout.view_dialog_common_select_list);
      sKeys.put("layout/view_dialog_common_select_list_item_0", R.layout.view_dialog_common_select_list_item);
      sKeys.put("layout/view_input_device_id_0", R.layout.view_input_device_id);
      sKeys.put("layout/view_input_wifi_info_0", R.layout.view_input_wifi_info);
      sKeys.put("layout/view_select_support_related_device_0", R.layout.view_select_support_related_device);
      // This is the last of the 26 entries. A layout added to the module needs a matching entry
      // here, in INTERNAL_LAYOUT_ID_LOOKUP, and in the getDataBinder switch.
      sKeys.put("layout/view_simple_wifi_list_item_0", R.layout.view_simple_wifi_list_item);
    }
  }
}
