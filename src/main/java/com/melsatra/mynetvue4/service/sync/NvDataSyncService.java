package com.melsatra.mynetvue4.service.sync;

import android.content.Intent;
import android.os.IBinder;

import com.melsatra.mynetvue4.base.BaseService;
import com.melsatra.mynetvue4.base.NVApplication;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Bound by the system sync framework; hands it the signed-in user's sync adapter. Outside a user
 * scope there is no adapter and the bind returns null.
 */
public class NvDataSyncService extends BaseService {
    private static final Logger log = LoggerFactory.getLogger("NvDataSyncService");

    @Inject
    NvDataSyncAdapter mSyncAdapter;

    @Override
    public void onCreate() {
        super.onCreate();
        if (!NVApplication.get(this).inject(this)) {
            log.warn("no user scope, sync adapter not injected");
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        super.onBind(intent);
        return mSyncAdapter == null ? null : mSyncAdapter.getSyncAdapterBinder();
    }
}
