/*
 * A popup that shows one button for each way a device can join the network. The three constructor
 * flags set which buttons are visible. Tapping a choice closes the popup and starts
 * PowerGuideActivity with the device type and the matching ConnectType. The cancel button and a
 * release above the panel only close it.
 */
package com.melsatra.mynetvue4.ui.adddev;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.adddev.pojo.ConnectType;
import com.melsatra.mynetvue4.ui.adddev.pojo.DeviceType;

/**
 * Bottom popup for choosing how a new device joins the network: Wi-Fi, smart link or cable. Only
 * the choices the device type supports are shown; each opens the power guide for that way.
 */
public class SelectConnectPopupWindow extends PopupWindow {

    private final Activity activity;
    private final DeviceType type;
    private final View mMenuView;

    /**
     * dismiss() runs before the id is checked, so every tap closes the popup. The cancel button
     * matches no branch, so it only closes.
     */
    private final View.OnClickListener itemsOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            dismiss();
            int id = v.getId();
            if (id == R.id.wifi_btn) {
                PowerGuideActivity.start(activity, type, ConnectType.WIRELESS);
            } else if (id == R.id.smartlink_btn) {
                PowerGuideActivity.start(activity, type, ConnectType.SMARTLINK);
            } else if (id == R.id.wired_btn) {
                PowerGuideActivity.start(activity, type, ConnectType.WIRED);
            }
        }
    };

    /**
     * Each flag controls one button: wirelessAdd for Wi-Fi, smartlinkAdd for smart link, wiredAdd
     * for cable. A false flag hides that button.
     */
    @SuppressLint("InflateParams")
    public SelectConnectPopupWindow(Activity activity, DeviceType type, boolean wirelessAdd, boolean smartlinkAdd, boolean wiredAdd) {
        super(activity);
        this.activity = activity;
        this.type = type;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, which is why InflateParams is suppressed. The popup, not a
        // parent view, sets the size below.
        mMenuView = inflater.inflate(R.layout.view_select_connect_type, null);
        setupChoice(R.id.wifi_btn, wirelessAdd);
        setupChoice(R.id.smartlink_btn, smartlinkAdd);
        setupChoice(R.id.wired_btn, wiredAdd);
        mMenuView.findViewById(R.id.cancelBtn).setOnClickListener(itemsOnClick);
        setContentView(mMenuView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup take touches and key presses while it is open.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x80000000));
        // A release above the panel closes the popup.
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                // The panel's top edge is measured inside the root view, and any y above it lies
                // in the dimmed area. For example, with the panel top at 600 px, a release at
                // y=420 closes the popup and a release at y=700 leaves it open.
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                if (event.getAction() == MotionEvent.ACTION_UP && (int) event.getY() < height) {
                    dismiss();
                }
                // Returns true for every event, so the root view consumes each touch it receives,
                // whether or not the popup closes.
                return true;
            }
        });
    }

    /**
     * The layout must contain the id, because findViewById returning null would throw here. The
     * listener is set even on a hidden choice, which does no harm since a GONE view takes no
     * clicks.
     */
    private void setupChoice(int id, boolean visible) {
        View choice = mMenuView.findViewById(id);
        choice.setVisibility(visible ? View.VISIBLE : View.GONE);
        choice.setOnClickListener(itemsOnClick);
    }
}
