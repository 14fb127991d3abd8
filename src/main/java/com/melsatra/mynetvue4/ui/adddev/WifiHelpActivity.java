/*
 * Shows a swipeable help guide for adding a device over Wi-Fi. The device type is read from the
 * extras and defaults to VUEBELL. initFaragmentS turns that type into a list of CamHelpFragment
 * pages, and a ViewPager shows them. The left and right arrow views are animated, shown or hidden
 * by page position, and wired to move between pages. The type is saved with the instance state, so
 * a recreated screen rebuilds the same pages; initFaragmentS depends on deviceType already being
 * set when onCreate calls it.
 */
package com.melsatra.mynetvue4.ui.adddev;

import android.app.Activity;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.adapter.NvFragmentAdapter;
import com.melsatra.mynetvue4.di.component.DeviceBindingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.InstanceStateSaver;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.adddev.base.NvDeviceBindingActivityTplV1;
import com.melsatra.mynetvue4.ui.adddev.pojo.DeviceType;
import com.melsatra.mynetvue4.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class WifiHelpActivity extends NvDeviceBindingActivityTplV1{

    /**
     * Pages shown by the pager, filled once in initFaragmentS; its size decides which arrows
     * showTriangleView displays.
     */
    List<Fragment> list = new ArrayList<Fragment>();

    ViewPager viewPager;

    TextView left_an,right_an;

    DeviceType deviceType;

    Animation animation;

    @Override
    public void onInstanceStateReadable(ExtrasParser parser) throws Exception{
        super.onInstanceStateReadable(parser);
        // DeviceType.of returns null for an unrecognised value, and the fallback keeps the guide
        // on the VUEBELL pages instead of an empty pager.
        deviceType = DeviceType.of(parser.deviceType());
        if(deviceType == null)
            deviceType = DeviceType.VUEBELL;
    }

    @Override
    protected void onDeviceBindingComponentBuilt(DeviceBindingComponent component, ExtrasParser parser) throws Exception {}

    @Override
    public void onCreate(Bundle savedInstanceState){
        // Window features must be requested before any content is set, so this comes before
        // super.onCreate and the layout call.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        ActivityUtils.setContentViewWithoutBinding(this, R.layout.activity_add_wifi_help);
        left_an = (TextView) findViewById(R.id.left_an);
        right_an = (TextView) findViewById(R.id.right_an);
        viewPager = (ViewPager) findViewById(R.id.vPager);
        // One Animation instance is shared by both arrows and restarted on each page change.
        animation =  AnimationUtils.loadAnimation(WifiHelpActivity.this, R.anim.triangle_anim);
        initFaragmentS();

        // The pager does not report its initial page through onPageSelected, so the arrows for
        // page 0 are set up here.
        showTriangleView(0);
    }


    /**
     * Arrows appear only when there are more than two pages. With 4 pages, index 0 shows only the
     * right arrow, 1 and 2 show both, and 3 shows only the left. Each type below adds exactly two
     * pages, so size is 2 and both arrows are hidden.
     */
    private void showTriangleView(final int index){

        // Stops the previous page's animation, so an arrow that is hidden on this page does not
        // keep running it.
        left_an.clearAnimation();
        right_an.clearAnimation();

        if (list.size()>2) {
            if (index>= 1 && index < list.size() - 1) {
                left_an.startAnimation(animation);
                right_an.startAnimation(animation);
                left_an.setVisibility(View.VISIBLE);
                right_an.setVisibility(View.VISIBLE);
            } else if (index == list.size() - 1) {
                left_an.startAnimation(animation);
                left_an.setVisibility(View.VISIBLE);
                right_an.setVisibility(View.GONE);
            } else if (index == 0) {
                right_an.startAnimation(animation);
                left_an.setVisibility(View.GONE);
                right_an.setVisibility(View.VISIBLE);
            }
        }else{
            left_an.setVisibility(View.GONE);
            right_an.setVisibility(View.GONE);
        }
        // The listeners are replaced on every call and capture this index, so a tap moves one page
        // from the page selected most recently; an arrow set to GONE receives no taps.
        left_an.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(index - 1);
            }
        });

        right_an.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(index + 1);
            }
        });
    }

    private void initFaragmentS(){

        // Each recognised type adds a reset page built from fg_cam_help with two drawables and a
        // flag, then a QR-scan page built from fg_cam_help2. Any other type leaves the list empty.
        if(deviceType == DeviceType.BATTERY_VUEBELL){
            list.add(new CamHelpFragment(R.layout.fg_cam_help,R.drawable.adddev_battery_vuebell_reset,R.drawable.frame_battaly_bell,false));
            list.add(new CamHelpFragment(R.layout.fg_cam_help2,R.drawable.adddev_battery_vuebell_scan_qr));

        }else if(deviceType == DeviceType.VUEBELL){
            list.add(new CamHelpFragment(R.layout.fg_cam_help,R.drawable.adddev_vuebell_reset,R.drawable.frame_bell,false));
            list.add(new CamHelpFragment(R.layout.fg_cam_help2,R.drawable.adddev_vuebell_scan_qr));

        }else if(deviceType == DeviceType.RENVIZA_PT){
            list.add(new CamHelpFragment(R.layout.fg_cam_help,R.drawable.adddev_renviza_pt_reset,R.drawable.frame_pt,false));
            list.add(new CamHelpFragment(R.layout.fg_cam_help2,R.drawable.adddev_renviza_pt_scan_qr));

        }else if(deviceType == DeviceType.RENVIZA_III){
            list.add(new CamHelpFragment(R.layout.fg_cam_help,R.drawable.wireless_binding_show_reset_renviza_iii,R.drawable.frame_renviza_iii,true));
            list.add(new CamHelpFragment(R.layout.fg_cam_help2, R.drawable.wireless_binding_renviza_iii_scan_qrcode));

        }else if(deviceType == DeviceType.RENVIZA_E){
            list.add(new CamHelpFragment(R.layout.fg_cam_help,R.drawable.adddev_renviza_e_reset,R.drawable.frame_e,false));
            list.add(new CamHelpFragment(R.layout.fg_cam_help2,R.drawable.adddev_renviza_e_scan_qr));

        }else if(deviceType == DeviceType.RENVIZA_II){
            list.add(new CamHelpFragment(R.layout.fg_cam_help,R.drawable.wireless_binding_show_reset_renviza_ii,R.drawable.wireless_binding_show_reset_renviza_ii,true));
            list.add(new CamHelpFragment(R.layout.fg_cam_help2, R.drawable.wireless_binding_renviza_ii_scan_qrcode));
        }

        NvFragmentAdapter adapter=new NvFragmentAdapter(getSupportFragmentManager(), list);

        viewPager.setAdapter(adapter);

        // Only onPageSelected is used: it reruns showTriangleView with the new page index.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            public void onPageSelected(final int index) {
                showTriangleView(index);
            }

            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

            }
            public void onPageScrollStateChanged(final int state) {

            }
        });

    }
    
    @Override
    protected void onSaveInstanceState(InstanceStateSaver saver) {
        super.onSaveInstanceState(saver);
        // Stored as a product type, the same form that start passes and onInstanceStateReadable
        // converts back with DeviceType.of.
        saver.deviceType(DeviceType.toProductType(deviceType));
    }

    /**
     * Launches the guide, passing the device type as a product type in the intent extras.
     */
    public static void start(Activity activity, DeviceType deviceType) {
        new IntentBuilder(activity, WifiHelpActivity.class)
                .deviceType(DeviceType.toProductType(deviceType))
                .start(activity);
    }
}
