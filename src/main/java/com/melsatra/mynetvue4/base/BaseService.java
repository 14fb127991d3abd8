/*
 * Logs creation, binding and destruction at debug level under the subclass's simple name.
 */
package com.melsatra.mynetvue4.base;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base of the app's bound services: logs the service's lifecycle.
 */
public abstract class BaseService extends Service {
    protected final Logger LOG = LoggerFactory.getLogger(getClass().getSimpleName());

    @Override
    public void onCreate() {
        super.onCreate();
        LOG.debug("onCreate");
    }

    @Override
    public IBinder onBind(Intent intent) {
        LOG.debug("onBind:{}", intent);
        // Returning null gives binding clients no IBinder; a subclass that serves clients
        // overrides this.
        return null;
    }

    @Override
    public void onDestroy() {
        LOG.debug("onDestroy");
        super.onDestroy();
    }
}
