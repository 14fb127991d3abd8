/*
 * Extends the callback receiver to log the outcome of tag, tag-check, alias and mobile-number
 * operations. Each override first calls the parent method, which does nothing. It then logs a
 * warning for a null message, or the message text otherwise. Because JPushMessage.toString defers
 * to Object, that text is only the class name and hash.
 */
package com.melsatra.mynetvue4.service.push;

import android.content.Context;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JPushTagMessageReceiver extends JPushMessageReceiver {
    private final static Logger LOGGER = LoggerFactory.getLogger(JPushTagMessageReceiver.class.getSimpleName());

    @Override
    public void onTagOperatorResult(Context ctx, JPushMessage jPushMessage) {
        super.onTagOperatorResult(ctx, jPushMessage);
        // A null message is logged as a warning here rather than being dereferenced by toString
        // below.
        if(jPushMessage ==null) {
            LOGGER.warn("null msg");
        }else{
            LOGGER.info("{}", jPushMessage.toString());
        }
    }

    @Override
    public void onCheckTagOperatorResult(Context ctx, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(ctx, jPushMessage);
        if(jPushMessage ==null) {
            LOGGER.warn("null msg");
        }else{
            LOGGER.info("{}", jPushMessage.toString());
        }
    }

    @Override
    public void onAliasOperatorResult(Context ctx, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(ctx, jPushMessage);

        if(jPushMessage ==null) {
            LOGGER.warn("null msg");
        }else{
            LOGGER.info("{}", jPushMessage.toString());
        }
    }

    @Override
    public void onMobileNumberOperatorResult(Context ctx, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(ctx, jPushMessage);
        if(jPushMessage ==null) {
            LOGGER.warn("null msg");
        }else{
            LOGGER.info("{}", jPushMessage.toString());
        }
    }

}
