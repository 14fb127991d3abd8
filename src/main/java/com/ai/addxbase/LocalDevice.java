package com.ai.addxbase;

import com.ai.addx.model.DeviceBean;
import com.ai.addxbase.contentprovider.MyApp;

/**
 * A device as the phone keeps it: the server's record plus what only this phone knows, whether
 * its live sound starts muted and the live resolution chosen here.
 */
public class LocalDevice extends DeviceBean {

    /**
     * Live sound starts muted until the user turns it on.
     */
    private boolean needMute = true;

    public LocalDevice(DeviceBean deviceBean) {
        copyDeviceBeanAllData(deviceBean);
    }

    public boolean isNeedMute() {
        return needMute;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }

    /**
     * The live resolution last chosen on this phone, or null if none.
     */
    public String getLiveRatio() {
        return VideoSharePreManager.getInstance(MyApp.getInstance()).getLiveRatio(this);
    }
}
