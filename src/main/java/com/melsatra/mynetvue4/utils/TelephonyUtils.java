package com.melsatra.mynetvue4.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.melsatra.android.utils.ContextUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TelephonyUtils {

    private final static Logger LOG = LoggerFactory.getLogger(TelephonyUtils.class.getSimpleName());

    private TelephonyUtils() {}

    /**
     * A null context reports busy, so callers treat a call as possibly active. Off-hook or ringing
     * is busy and idle is not. Any other state keeps the initial true. Without a telephony service
     * there is no call, so it is not busy.
     */
    public static boolean isTelephoneBusy(Context context) {
        boolean inPhoneCall = true;
        if(context == null){
            LOG.error("context null!");
            return true;
        }
        TelephonyManager telephonyManager = (TelephonyManager) ContextUtils.getSystemService(context, Context.TELEPHONY_SERVICE);
        if(telephonyManager == null){
            return false;
        }
        switch (telephonyManager.getCallState()) {
            case TelephonyManager.CALL_STATE_OFFHOOK:
            case TelephonyManager.CALL_STATE_RINGING:
                inPhoneCall = true;
                break;
            case TelephonyManager.CALL_STATE_IDLE:
                inPhoneCall = false;
                break;
        }
        return inPhoneCall;
    }
    
    /**
     * True only when the SIM state is READY. A null context or an absent telephony service gives
     * false.
     */
    public static boolean isTelephoneEnabled(Context context) {
        boolean telephoneEnabled = false;
        if(context == null){
            LOG.error("context null!");
            return telephoneEnabled;
        }
        TelephonyManager telephonyManager = (TelephonyManager) ContextUtils.getSystemService(context, Context.TELEPHONY_SERVICE);
        if(telephonyManager == null){
            return telephoneEnabled;
        }else{
            switch (telephonyManager.getSimState()) {
                case TelephonyManager.SIM_STATE_READY:
                    telephoneEnabled = true;
                    break;
                default:
                    telephoneEnabled = false;
                    break;
            }
        }
            
          return telephoneEnabled;
    }

}
