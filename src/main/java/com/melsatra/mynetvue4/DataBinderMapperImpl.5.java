package com.melsatra.mynetvue4;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.melsatra.mynetvue4.databinding.ItemEventDetailViewBindingImpl;
import com.melsatra.mynetvue4.databinding.ItemLanDeviceBindingImpl;
import com.melsatra.mynetvue4.databinding.ListItemPhotoShowBindingImpl;
import com.melsatra.mynetvue4.databinding.MotionZoneBindingImpl;
import com.melsatra.mynetvue4.databinding.MotionZoneGridItemBindingImpl;
import com.melsatra.mynetvue4.databinding.NVItemBindingImpl;
import com.melsatra.mynetvue4.databinding.RenvizaMotionActivityBindingImpl;
import com.melsatra.mynetvue4.databinding.RenvizaMotionDateItemBindingImpl;
import com.melsatra.mynetvue4.databinding.RenvizaMotionItemBindingImpl;
import com.melsatra.mynetvue4.databinding.RenvizaMotionListFooterBindingImpl;
import com.melsatra.mynetvue4.databinding.RenvizaXSettingBindingImpl;
import com.melsatra.mynetvue4.databinding.OrderListItemBindingImpl;
import com.melsatra.mynetvue4.databinding.ScheduleDatePickerBindingImpl;
import com.melsatra.mynetvue4.databinding.ScheduleItemBindingImpl;
import com.melsatra.mynetvue4.databinding.ScheduleTimePickerBindingImpl;
import com.melsatra.mynetvue4.databinding.SelectCouponDeviceListItemBindingImpl;
import com.melsatra.mynetvue4.databinding.SingleTextItemBindingImpl;
import com.melsatra.mynetvue4.databinding.UserProfilePageViewBindingImpl;
import com.melsatra.mynetvue4.databinding.V6ActivityAboutBindingImpl;
import com.melsatra.mynetvue4.databinding.V6ActivityAccountInfoDisplayBindingImpl;
import com.melsatra.mynetvue4.databinding.V6ActivityAccountInfoInputBindingImpl;
import com.melsatra.mynetvue4.databinding.V6ActivityLoginChannelsBindingImpl;
import com.melsatra.mynetvue4.databinding.V6ActivityLoginWithPasswordBindingImpl;
import com.melsatra.mynetvue4.databinding.V6ActivitySendCodeBindingImpl;
import com.melsatra.mynetvue4.databinding.V6ActivityUpdatePasswordBindingImpl;
import com.melsatra.mynetvue4.databinding.V6DescriptionItemBindingImpl;
import com.melsatra.mynetvue4.databinding.V6ViewAccountItemBindingImpl;
import com.melsatra.mynetvue4.databinding.V6ViewAccountItemFooterBindingImpl;
import com.melsatra.mynetvue4.databinding.V6ViewAccountItemGroupBindingImpl;
import com.melsatra.mynetvue4.databinding.V6ViewAccountItemHeaderBindingImpl;
import com.melsatra.mynetvue4.databinding.V6ViewAvatarItemBindingImpl;
import com.melsatra.mynetvue4.ui.device.add.MIRAddDeviceMethodsWindowBindingImpl;
import com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleListItemBindingImpl;
import com.melsatra.mynetvue4.ui.home.HomeEmptyDeviceListBindingImpl;
import com.melsatra.mynetvue4.ui.home.miraie.MIRHomeAccountPageBindingImpl;
import com.melsatra.mynetvue4.ui.home.miraie.MIRHomeAccountPageMenuItemBindingImpl;
import com.melsatra.mynetvue4.ui.home.miraie.MIRHomeAddDevicePageBindingImpl;
import com.melsatra.mynetvue4.ui.home.miraie.MIRHomeDeviceHolderCameraBindingImpl;
import com.melsatra.mynetvue4.ui.home.miraie.MIRHomeDeviceHolderLightBindingImpl;
import com.melsatra.mynetvue4.ui.home.miraie.MIRHomeDeviceHolderPlugBindingImpl;
import com.melsatra.mynetvue4.ui.home.miraie.MIRHomeDeviceListPageBindingImpl;
import com.melsatra.mynetvue4.view.AgreementLayoutV2BindingImpl;
import com.melsatra.mynetvue4.view.NVTitleBarBindingImpl;
import com.melsatra.mynetvue4.view.drawer.NVHomeDrawerBindingImpl;
import com.melsatra.mynetvue4.view.item.SimpleClickableListItemBindingImpl;

/**
 * Maps layout tags to generated data-binding implementations.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Creates the binding for layout ids 151 through 200, validating the view's tag first.
     */
    private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view, int id,
            Object tag) {
        // Each id selects exactly one layout, and every case either returns a binding or throws,
        // so no case falls through to the next. The ids in this block follow the alphabetical
        // order of the layout names, from item_event_detail_view at 151 to v6_view_avatar_item at
        // 200.
        switch (id) {
            case 151: {
                // Every tag in this switch has the form "layout/" + layout name + "_0", and the
                // match is exact. A different suffix, different letter case or extra text is
                // rejected the same way as a missing tag. The literal is the receiver of equals,
                // so a null tag compares false rather than throwing NullPointerException. It then
                // reaches the exception below with "Received: null".
                if ("layout/item_event_detail_view_0".equals(tag)) {
                    return new ItemEventDetailViewBindingImpl(component, view);
                }
                // A view whose tag names another layout, or that carries no tag, is refused here
                // rather than handed to a binding class meant for a different layout. The message
                // names the expected layout and echoes the received tag, so a mismatch shows both
                // sides.
                throw new IllegalArgumentException("The tag for item_event_detail_view is invalid. Received: " + tag);
            }
            case 152: {
                if ("layout/item_lan_device_0".equals(tag)) {
                    return new ItemLanDeviceBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_lan_device is invalid. Received: " + tag);
            }
            case 153: {
                // The class name does not follow the layout name here.
                // item_netvuex_schedule_list_item maps to ScheduleListItemBindingImpl from the
                // ui.device.preference.ai.schedule package. Neither the tag string nor the
                // constructor is derived from the other, so renaming one means editing both by
                // hand.
                if ("layout/item_netvuex_schedule_list_item_0".equals(tag)) {
                    return new ScheduleListItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_netvuex_schedule_list_item is invalid. Received: " + tag);
            }
            case 154: {
                if ("layout/item_photo_0".equals(tag)) {
                    return new PhotoItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_photo is invalid. Received: " + tag);
            }
            case 155: {
                // Another case where the binding class is not named after the layout.
                // layout_agreement is bound by AgreementLayoutV2BindingImpl from the view package.
                if ("layout/layout_agreement_0".equals(tag)) {
                    return new AgreementLayoutV2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_agreement is invalid. Received: " + tag);
            }
            case 156: {
                if ("layout/list_item_photo_show_0".equals(tag)) {
                    return new ListItemPhotoShowBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_photo_show is invalid. Received: " + tag);
            }
            case 157: {
                if ("layout/mir_home_account_page_0".equals(tag)) {
                    return new MIRHomeAccountPageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mir_home_account_page is invalid. Received: " + tag);
            }
            case 158: {
                if ("layout/mir_home_account_page_menu_item_0".equals(tag)) {
                    return new MIRHomeAccountPageMenuItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mir_home_account_page_menu_item is invalid. Received: " + tag);
            }
            case 159: {
                if ("layout/mir_home_add_device_page_0".equals(tag)) {
                    return new MIRHomeAddDevicePageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mir_home_add_device_page is invalid. Received: " + tag);
            }
            case 160: {
                // Worked example: id 160 with tag "layout/mir_home_device_list_page_0" returns a
                // MIRHomeDeviceListPageBindingImpl. The same id with any other tag, null included,
                // throws.
                if ("layout/mir_home_device_list_page_0".equals(tag)) {
                    return new MIRHomeDeviceListPageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mir_home_device_list_page is invalid. Received: " + tag);
            }
            case 161: {
                if ("layout/mir_home_page_device_list_camera_item_0".equals(tag)) {
                    return new MIRHomeDeviceHolderCameraBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mir_home_page_device_list_camera_item is invalid. Received: " + tag);
            }
            case 162: {
                if ("layout/mir_home_page_device_list_light_item_0".equals(tag)) {
                    return new MIRHomeDeviceHolderLightBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mir_home_page_device_list_light_item is invalid. Received: " + tag);
            }
            case 163: {
                if ("layout/mir_home_page_device_list_plug_item_0".equals(tag)) {
                    return new MIRHomeDeviceHolderPlugBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mir_home_page_device_list_plug_item is invalid. Received: " + tag);
            }
            case 164: {
                if ("layout/mir_window_add_device_methods_0".equals(tag)) {
                    return new MIRAddDeviceMethodsWindowBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mir_window_add_device_methods is invalid. Received: " + tag);
            }
            case 165: {
                if ("layout/motion_zone_activity_0".equals(tag)) {
                    return new MotionZoneBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for motion_zone_activity is invalid. Received: " + tag);
            }
            case 166: {
                if ("layout/motion_zone_grid_item_0".equals(tag)) {
                    return new MotionZoneGridItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for motion_zone_grid_item is invalid. Received: " + tag);
            }
            case 167: {
                // mynetvue_home_empty_list is bound by HomeEmptyDeviceListBindingImpl from the
                // ui.home package. The tag, the name in the message and the class have to stay in
                // step even though their names differ.
                if ("layout/mynetvue_home_empty_list_0".equals(tag)) {
                    return new HomeEmptyDeviceListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mynetvue_home_empty_list is invalid. Received: " + tag);
            }
            case 168: {
                if ("layout/renviza_motion_activity_0".equals(tag)) {
                    return new RenvizaMotionActivityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for renviza_motion_activity is invalid. Received: " + tag);
            }
            case 169: {
                if ("layout/renviza_motion_date_item_0".equals(tag)) {
                    return new RenvizaMotionDateItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for renviza_motion_date_item is invalid. Received: " + tag);
            }
            case 170: {
                if ("layout/renviza_motion_item_0".equals(tag)) {
                    return new RenvizaMotionItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for renviza_motion_item is invalid. Received: " + tag);
            }
            case 171: {
                if ("layout/renviza_motion_list_footer_0".equals(tag)) {
                    return new RenvizaMotionListFooterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for renviza_motion_list_footer is invalid. Received: " + tag);
            }
            case 172: {
                // netvuex_activity is bound by RenvizaXSettingBindingImpl; the class name again
                // differs from the layout name.
                if ("layout/netvuex_activity_0".equals(tag)) {
                    return new RenvizaXSettingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for netvuex_activity is invalid. Received: " + tag);
            }
            case 173: {
                if ("layout/nv_drawer_item_0".equals(tag)) {
                    return new NVDrawerItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for nv_drawer_item is invalid. Received: " + tag);
            }
            case 174: {
                if ("layout/nv_edit_text_0".equals(tag)) {
                    return new NVEditTextBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for nv_edit_text is invalid. Received: " + tag);
            }
            case 175: {
                if ("layout/nv_home_drawer_0".equals(tag)) {
                    return new NVHomeDrawerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for nv_home_drawer is invalid. Received: " + tag);
            }
            case 176: {
                if ("layout/nv_item_view_0".equals(tag)) {
                    return new NVItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for nv_item_view is invalid. Received: " + tag);
            }
            case 177: {
                if ("layout/nv_title_bar_layout_0".equals(tag)) {
                    return new NVTitleBarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for nv_title_bar_layout is invalid. Received: " + tag);
            }
            case 178: {
                if ("layout/order_list_item_0".equals(tag)) {
                    return new OrderListItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for order_list_item is invalid. Received: " + tag);
            }
            case 179: {
                if ("layout/schedule_date_picker_0".equals(tag)) {
                    return new ScheduleDatePickerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_date_picker is invalid. Received: " + tag);
            }
            case 180: {
                if ("layout/schedule_detail_activity_0".equals(tag)) {
                    // The class is written with its full package name, so this case uses the class
                    // from the databinding package whatever the imports bring in.
                    return new com.melsatra.mynetvue4.databinding.ScheduleDetailActivityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_detail_activity is invalid. Received: " + tag);
            }
            case 181: {
                if ("layout/schedule_item_0".equals(tag)) {
                    return new ScheduleItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_item is invalid. Received: " + tag);
            }
            case 182: {
                if ("layout/schedule_list_activity_0".equals(tag)) {
                    // As in case 180, the class is named with its full databinding package.
                    return new com.melsatra.mynetvue4.databinding.ScheduleListActivityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_list_activity is invalid. Received: " + tag);
            }
            case 183: {
                if ("layout/schedule_time_picker_0".equals(tag)) {
                    return new ScheduleTimePickerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_time_picker is invalid. Received: " + tag);
            }
            case 184: {
                if ("layout/select_coupon_device_list_item_0".equals(tag)) {
                    return new SelectCouponDeviceListItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for select_coupon_device_list_item is invalid. Received: " + tag);
            }
            case 185: {
                // simple_clickable_item is bound by SimpleClickableListItemBindingImpl from the
                // view.item package, not from databinding.
                if ("layout/simple_clickable_item_0".equals(tag)) {
                    return new SimpleClickableListItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for simple_clickable_item is invalid. Received: " + tag);
            }
            case 186: {
                if ("layout/single_text_item_0".equals(tag)) {
                    return new SingleTextItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for single_text_item is invalid. Received: " + tag);
            }
            case 187: {
                if ("layout/user_profile_page_view_0".equals(tag)) {
                    return new UserProfilePageViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for user_profile_page_view is invalid. Received: " + tag);
            }
            case 188: {
                if ("layout/v6_activity_about_0".equals(tag)) {
                    return new V6ActivityAboutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for v6_activity_about is invalid. Received: " + tag);
            }
            case 189: {
                if ("layout/v6_activity_account_info_display_0".equals(tag)) {
                    return new V6ActivityAccountInfoDisplayBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for v6_activity_account_info_display is invalid. Received: " + tag);
            }
            case 190: {
                if ("layout/v6_activity_account_info_input_0".equals(tag)) {
                    return new V6ActivityAccountInfoInputBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for v6_activity_account_info_input is invalid. Received: " + tag);
            }
            case 191: {
                if ("layout/v6_activity_login_channels_0".equals(tag)) {
                    return new V6ActivityLoginChannelsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for v6_activity_login_channels is invalid. Received: " + tag);
            }
            case 192: {
                if ("layout/v6_activity_login_with_password_0".equals(tag)) {
                    return new V6ActivityLoginWithPasswordBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for v6_activity_login_with_password is invalid. Received: " + tag);
            }
            case 193: {
                if ("layout/v6_activity_send_code_0".equals(tag)) {
                    return new V6ActivitySendCodeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for v6_activity_send_code is invalid. Received: " + tag);
            }
            case 194: {
                if ("layout/v6_activity_update_password_0".equals(tag)) {
                    return new V6ActivityUpdatePasswordBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for v6_activity_update_password is invalid. Received: " + tag);
            }
            case 195: {
                if ("layout/v6_description_item_0".equals(tag)) {
                    return new V6DescriptionItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for v6_description_item is invalid. Received: " + tag);
            }
            case 196: {
                if ("layout/v6_view_account_item_0".equals(tag)) {
                    return new V6ViewAccountItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for v6_view_account_item is invalid. Received: " + tag);
            }
            case 197: {
                if ("layout/v6_view_account_item_footer_0".equals(tag)) {
                    return new V6ViewAccountItemFooterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for v6_view_account_item_footer is invalid. Received: " + tag);
            }
            case 198: {
                if ("layout/v6_view_account_item_group_0".equals(tag)) {
                    return new V6ViewAccountItemGroupBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for v6_view_account_item_group is invalid. Received: " + tag);
            }
            case 199: {
                if ("layout/v6_view_account_item_header_0".equals(tag)) {
                    return new V6ViewAccountItemHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for v6_view_account_item_header is invalid. Received: " + tag);
            }
            case 200: {
                if ("layout/v6_view_avatar_item_0".equals(tag)) {
                    return new V6ViewAvatarItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for v6_view_avatar_item is invalid. Received: " + tag);
            }
        }
        // Reached only for an id outside 151 to 200, since every case above returns or throws. An
        // unknown id yields null instead of an exception, so the caller decides what an unmatched
        // id means. A layout id added to this range without its own case also silently yields null
        // here.
        return null;
    }
}
