/*
 * Runs the app's data sync when the Android sync framework calls onPerformSync, and hands the real
 * work to NvDataSyncExecutor.synchronizeAll. NvDataSyncUtils.shouldSynchronize decides first; when
 * no sync is due, the adapter just waits a few seconds. A volatile flag makes a second call return
 * while a sync is running.
 */
package com.melsatra.mynetvue4.service.sync;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;

import com.melsatra.mynetvue4.service.sync.task.NvDataSyncExecutor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Define a sync adapter for the app.
 */
public class NvDataSyncAdapter extends AbstractThreadedSyncAdapter {

    private static final Logger log = LoggerFactory.getLogger("NvDataSyncAdapter");
    private final NvDataSet dataSet;
    /**
     * Milliseconds the no-op path sleeps: 3000 ms is 3 seconds; an interrupt just ends the wait
     * early.
     */
    private static final long FAKE_SYNC_PERIOD = 3000;
    private volatile boolean mRunning = false;

    public NvDataSyncAdapter(Context context, NvDataSet dataSet) {
        super(context, true);
        this.dataSet = dataSet;
        mRunning = false;
    } 

    /**
     * Runs a full data sync unless no sync is needed or another one is already running.
     */
    @Override
    public void onPerformSync(Account account, Bundle extras, String authority, ContentProviderClient provider, SyncResult syncResult) {
        if (!NvDataSyncUtils.shouldSynchronize(dataSet, account)) {
            performFakeSync();
            return;
        } else if (mRunning) {
            log.warn("another sync task is running");
            return;
        }

        // Set before synchronizeAll and cleared after it; its result is not used, and a call
        // arriving in between sees the flag and returns.
        mRunning = true;
        log.info("all sync task start...");
        NvDataSyncExecutor.synchronizeAll(dataSet);
        mRunning = false;
    }

    private void performFakeSync() {
        try {
            log.info("ignore sync task...");
            Thread.sleep(FAKE_SYNC_PERIOD);
        } catch (InterruptedException e) {}
    }
}
