/*
 * A popup that lets the user choose Wi-Fi or wired setup for the device being added. Each button
 * first closes the popup. For Wi-Fi or wired, it then prepares info's step sequence for that mode
 * and navigates to the route path info gives, or to a default help screen when there is none.
 * Cancel only closes the popup, and a touch released above the pop_layout panel also closes it.
 */
package com.melsatra.mynetvue4.ui.adddev2.wifi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.router.Router;
import com.melsatra.mynetvue4.ui.adddev2.help.AddDeviceHelpInstallActivity;
import com.melsatra.mynetvue4.ui.adddev2.help.AddDeviceHelpPowerWiredActivity;
import com.melsatra.mynetvue4.ui.adddev2.pojo.AddDeviceInfo;

public class WifiConnectTypeSelectPopupWindow extends PopupWindow {

    private View mMenuView;
    /**
     * The shared info is both changed by the step initializers and read for the next route path.
     */
    AddDeviceInfo info;
    BaseActivity activity;

    private View.OnClickListener itemsOnClick = new View.OnClickListener(){
        public void onClick(View v) {
            // Every button, Cancel included, dismisses before its own action runs.
            WifiConnectTypeSelectPopupWindow.this.dismiss();
            switch (v.getId()) {
                case  R.id.wifi_btn:
                    // The Wi-Fi step setup runs before the next route path is read from info.
                    info.initWifiAddDeviceStep();
                    if (info.getDeviceInfoWiFiNextRouterPath() != null) {
                        Router.with(info.getDeviceInfoWiFiNextRouterPath()).navigation();
                    } else {
                        AddDeviceHelpInstallActivity.start();
                    }
                    break;
                case R.id.wired_btn:
                    // The wired branch mirrors the Wi-Fi one, with the wired step setup, the wired
                    // route path and the wired power help screen as fallback.
                    info.initWiredAddDeviceStep();
                    if (info.getDeviceInfoWiredNextRouterPath() != null) {
                        Router.with(info.getDeviceInfoWiredNextRouterPath()).navigation();
                    } else {
                        AddDeviceHelpPowerWiredActivity.start();
                    }
                    break;
                // Cancel lands here and only dismisses a second time, since the popup was already
                // dismissed above.
                default:
                    WifiConnectTypeSelectPopupWindow.this.dismiss();
                    break;
            }
        }
    };

    @SuppressLint("InflateParams")
    public WifiConnectTypeSelectPopupWindow(BaseActivity activity, AddDeviceInfo info) {
        super(activity);
        this.activity = activity;
        this.info = info;
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent drops the layout's root size settings. Width and height are
        // set on the popup below instead.
        mMenuView = inflater.inflate(R.layout.view_select_connect_type, null);
        mMenuView.findViewById(R.id.wifi_btn).setOnClickListener(itemsOnClick);
        mMenuView.findViewById(R.id.wired_btn).setOnClickListener(itemsOnClick);
        mMenuView.findViewById(R.id.cancelBtn).setOnClickListener(itemsOnClick);
        // 设置弹出窗体的View
        this.setContentView(mMenuView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x80000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {

                // Both values are in mMenuView's coordinates. Example: if pop_layout's top is 600,
                // releasing at y = 300 dismisses the popup, while releasing at y = 700 leaves it
                // open.
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returns true for every event, so the root view consumes each touch that reaches
                // it.
                return true;
            }
        });

    }
}
