/*
 * A service that returns null from onBind, so it can only be started, never bound.
 */
package com.melsatra.mynetvue4.service.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JPushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
