package com.ai.addxbase;

import com.ai.addx.model.DeviceBean;
import com.ai.addx.model.SharedStatueResponse;
import com.ai.addxbase.contentprovider.MyApp;

import java.util.List;

/**
 * A device as the phone keeps it: the server's record plus what only this phone knows, whether
 * its live sound starts muted, the live resolution chosen here and the users it is shared with.
 */
public class LocalDevice extends DeviceBean {

    /**
     * Live sound starts muted until the user turns it on.
     */
    private boolean needMute = true;

    private List<SharedStatueResponse.DataBean.SharedUserBean> sharedUserBeans;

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

    public List<SharedStatueResponse.DataBean.SharedUserBean> getSharedUserBeans() {
        return sharedUserBeans;
    }

    public void setSharedUserBeans(List<SharedStatueResponse.DataBean.SharedUserBean> sharedUserBeans) {
        this.sharedUserBeans = sharedUserBeans;
    }
}
