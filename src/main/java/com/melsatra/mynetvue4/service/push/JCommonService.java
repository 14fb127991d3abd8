/*
 * A bindable service that refuses every bind: onBind returns null, so clients never receive an
 * IBinder.
 */
package com.melsatra.mynetvue4.service.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
