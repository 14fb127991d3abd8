/*
 * Holds the bind flow's shared state in static fields and starts that flow. lanchBind stores the
 * caller's Builder, resets the bind type and subtype, and opens the bind module's first screen by
 * class name. From then on the screens read and write the type through the static getters and
 * setters. isInRegisterFlow and isInRebindFlow answer from the stored Builder, and the other isIn
 * checks answer from the bind type. unBindDevice stands apart: it asks ApiClient to unbind a
 * serial number and reports start, success or error to an UnBindInterface.
 */
package com.ai.addxbase;

import android.content.Context;
import android.widget.ImageView;

import com.ai.addx.model.response.BaseResponse;
import com.ai.addxnet.ApiClient;
import com.belvovia.common.rxjava.BaseSubscriber;

import java.lang.ref.WeakReference;

/**
 * Entry point of the device binding screens (com.ai.addxbind), and the state of the bind flow that
 * those screens share.
 */
public class ADDXBind {

    /**
     * Starts as an empty Builder, so the flow checks work before any bind is launched and all
     * answer false.
     */
    private static Builder sBuilder = new Builder();
    /**
     * Defaults that lanchBind restores at the start of each flow.
     */
    private static BindType sBindType = BindType.WIFI_UNKNOWN;
    private static BindTypeWifiAPSub sBindSubType = BindTypeWifiAPSub.NORMAL;
    private static boolean sInBindFlow;
    private static String sSN;
    private static WeakReference<ImageView> sBindQrView;
    /**
     * Kept together with sBindQrView; setBindQr sets or clears both at once.
     */
    private static String sBindQr;

    /**
     * Keeps the builder for the screens of this flow, tells its callback and opens the first page.
     */
    public static void lanchBind(Context context, Builder builder) {
        // The type and subtype go back to their defaults here, so a choice left from an earlier
        // flow, such as CABLE_QR, does not steer the new one.
        sBuilder = builder;
        sBindType = BindType.WIFI_UNKNOWN;
        sBindSubType = BindTypeWifiAPSub.NORMAL;
        // The callback is optional; when set, it hears onBindStart with the callback URL before
        // the first screen opens.
        if (builder.bindCallBack != null) {
            builder.bindCallBack.onBindStart(builder.callbackUrl);
        }
        // The bind screens are a module of their own; the base reaches them by name.
        AddxFunJump.internalJumpModule("com.ai.addxbind.devicebind.ui.BlankFinishActivity", true,
                "startBind", new Object[]{context, true}, Context.class, boolean.class);
    }

    public static void unBindDevice(String sn, UnBindInterface listener) {
        // The listener hears the start before the request goes out, so onStartUnBind comes ahead
        // of the outcome.
        listener.onStartUnBind(sn);
        ApiClient.getInstance().unbindDevice(sn, new BaseSubscriber<BaseResponse>() {
            @Override
            public void doOnNext(BaseResponse response) {
                // Any result of zero or above counts as success; a negative one, like a failed
                // request below, reaches onUnbindError.
                if (response.getResult() >= 0) {
                    listener.onUnBindSuccess(sn);
                } else {
                    listener.onUnbindError(sn);
                }
            }

            @Override
            public void doOnError(Throwable e) {
                listener.onUnbindError(sn);
            }
        });
    }

    public static Builder getBuilder() {
        return sBuilder;
    }

    public static BindType getBindType() {
        return sBindType;
    }

    public static void setBindType(BindType bindType) {
        sBindType = bindType;
    }

    public static BindTypeWifiAPSub getBindSubType() {
        return sBindSubType;
    }

    public static void setBindSubType(BindTypeWifiAPSub bindSubType) {
        sBindSubType = bindSubType;
    }

    /**
     * Reads the stored Builder, not the bind type, so it reflects the flags of whatever Builder
     * lanchBind last received.
     */
    public static boolean isInRegisterFlow() {
        return sBuilder.isRegister();
    }

    public static boolean isInRebindFlow() {
        return sBuilder.isRebind();
    }

    /**
     * This check and the three below compare only the bind type, which setBindType or
     * setDeviceBindType sets during the flow.
     */
    public static boolean isInWifiAPBindFlow() {
        return sBindType == BindType.WIFI_AP;
    }

    public static boolean isInCableAPBindFlow() {
        return sBindType == BindType.CABLE_AP;
    }

    public static boolean isInCableQRBindFlow() {
        return sBindType == BindType.CABLE_QR;
    }

    public static boolean isInAPLocalBindFlow() {
        return sBindType == BindType.LOCAL_AP;
    }

    public static void setInBindFlow(boolean inBindFlow) {
        sInBindFlow = inBindFlow;
    }

    /**
     * The serial number of the device named in this flow.
     */
    public static void setMSN(String sn) {
        sSN = sn;
    }

    /**
     * The QR code on show, and the view that shows it; a null view clears both.
     */
    public static void setBindQr(ImageView view, String qr) {
        // A WeakReference, so the stored view does not keep its screen alive; the QR text is kept
        // only while a view is given.
        sBindQrView = view == null ? null : new WeakReference<>(view);
        sBindQr = view == null ? null : qr;
    }

    public enum BindType {
        CABLE_AP, CABLE_QR, LOCAL_AP, WIFI_AP, WIFI_QR, WIFI_UNKNOWN
    }

    public enum BindTypeWifiAPSub {
        NORMAL, QRCODE
    }

    public enum SupportBindDeviceType {
        TYPE_BATTERY, TYPE_PLUGIN
    }

    public enum BindFinishType {
        BEFORE_GUIDE
    }

    public interface BindInterface {
        void onBindStart(String callBackUrl);

        void onBindSccess(String sn);

        void onBindCancel();
    }

    public interface UnBindInterface {
        void onStartUnBind(String sn);

        void onUnBindSuccess(String sn);

        void onUnbindError(String sn);
    }

    public static class Builder {
        private String callbackUrl;
        private BindInterface bindCallBack;
        private boolean isRegister;
        private boolean isRebind;
        private boolean withChatEnable;
        private boolean supportWirelessOnly;
        private SupportBindDeviceType suppBindDevice;
        private BindFinishType bindFinishType;

        public Builder withCallbackUrl(String callbackUrl) {
            this.callbackUrl = callbackUrl;
            return this;
        }

        public Builder withBindCallback(BindInterface bindCallBack) {
            this.bindCallBack = bindCallBack;
            return this;
        }

        public BindInterface getBindCallBack() {
            return bindCallBack;
        }

        public boolean isRegister() {
            return isRegister;
        }

        public boolean isRebind() {
            return isRebind;
        }

        public boolean getWithChatEnable() {
            return withChatEnable;
        }

        public boolean getSupportWirelessOnly() {
            return supportWirelessOnly;
        }

        public SupportBindDeviceType getSuppBindDevice() {
            return suppBindDevice;
        }

        public BindFinishType getBindFinishType() {
            return bindFinishType;
        }
    }
}
