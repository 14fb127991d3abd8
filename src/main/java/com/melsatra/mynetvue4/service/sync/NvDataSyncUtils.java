/*
 * Decides whether the current account's data needs syncing, then either hands the work to the
 * Android sync framework or runs it directly. doSyncTask checks shouldSynchronize on an IO thread,
 * which compares the account name and time saved in preferences. It then tries syncAccount, which
 * re-registers the account, enables hourly periodic sync and requests an expedited sync. If the
 * last sync is older than 90 minutes, or registration fails, it runs synchronizeAll itself.
 */
package com.melsatra.mynetvue4.service.sync;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.common.base.Throwables;
import com.melsatra.android.utils.ContextUtils;
import com.melsatra.client.api.NvManagers;
import com.melsatra.client.utils.StringUtils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.di.module.UserModule;
import com.melsatra.mynetvue4.service.sync.task.NvDataSyncExecutor;
import com.melsatra.mynetvue4.utils.PreferencesUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvDataSyncUtils {
    
    private static final Logger LOGGER = LoggerFactory.getLogger("NvDataSyncUtils");

    private static final long SYNC_FREQUENCY = 3600L;  // 1 hour (in seconds)
    private static final long DEBUG_SYNC_FREQUENCY = SYNC_FREQUENCY * 1000L;

    // Content provider authority
    private static final String CONTENT_AUTHORITY = "com.melsatra.content.authority";

    /**
     * Returns the subscription's Disposable so a caller can cancel it; the class lock covers only
     * setup and subscribing, because the callable runs later on an RxJava IO thread.
     */
    static public synchronized Disposable doSyncTask(final Context context, final UserModule userModule) {
        final Account account = userModule.getAccount();
        final NvDataSet dataSet = userModule.getDataSet();
        NvManagers.checkIfUpdate(context).node();
        return Observable.fromCallable(() -> {
            if (!shouldSynchronize(dataSet, account)) {
                return false;
            }
            final long lastSyncMills = PreferencesUtils.getLastDataSyncMills(context);
            // more than 90 minutes (in ms) since the last sync
            boolean syncAccountMayFailed = Math.abs(System.currentTimeMillis() - lastSyncMills) > 5.4E6F;
            LOGGER.info("syncAccountMayFailed: {}", syncAccountMayFailed);
            // Within 90 minutes of the last sync, the framework path is tried first; true here
            // means a framework sync was requested and the direct run is skipped.
            if (!syncAccountMayFailed) {
                if (syncAccount(context, account)) return true;
            }
            // Reached when the last sync is older than 90 minutes or registration failed; the name
            // is saved before the full sync, whose boolean is logged as done or ignored.
            PreferencesUtils.setLastDataSyncAccount(context, account.name);
            return NvDataSyncExecutor.synchronizeAll(dataSet);
        })
        .subscribeOn(Schedulers.io())
        .subscribe(result -> {
                    LOGGER.info("all sync task: {}", result ? "done" : "ignored");
                },
                e -> LOGGER.error("all sync task err:{}", Throwables.getStackTraceAsString(e)));
    }

    /**
     * True when the account differs from the last synced one or the last sync is at least one
     * period away; a null data set, an invalid account or a missing context give false.
     */
    public static synchronized boolean shouldSynchronize(NvDataSet dataSet, Account account) {
        if (dataSet == null || !NvDataAccountService.isValidAccount(account)) {
            LOGGER.warn("invalid: dataSet:{}, account:{}", dataSet == null ? "N" : "Y", account == null ? "N" : "Y");
            return false; 
        }
        final Context context = dataSet.getContext();
        if (context == null) {
            LOGGER.warn("invalid: ctx:null");
            return false;
        }
        final String accountName = account.name;
        final String lastAccountName = PreferencesUtils.getLastDataSyncAccount(context);
        // A missing saved name counts as a change, so with valid inputs the first run always
        // syncs.
        boolean bIsAccountChanged = StringUtils.isNullOrEmpty(lastAccountName) || !lastAccountName.equals(accountName);
        LOGGER.debug("lastAccount:{} => current:{}", lastAccountName, accountName);
        boolean bIsExpired = false;
        long lastPeriodicSyncMills = PreferencesUtils.getLastDataSyncMills(context);
        // abs judges a saved time in the future by its distance too; example: a sync 30 minutes
        // ago gives 1,800,000 ms, under 3,600,000, so the sync is not expired.
        long deltaMills = Math.abs(System.currentTimeMillis() - lastPeriodicSyncMills);
        if (deltaMills >= NvDataSyncUtils.getSyncFrequency()) {
            bIsExpired = true;
        }
        LOGGER.info("sync-user:{}, account changed:{}, expired:{}", accountName, bIsAccountChanged, bIsExpired);
        return bIsAccountChanged || bIsExpired;
    }

    /**
     * True only when the account was added and triggerRefresh accepted the request; bad input, a
     * failed add or any exception gives false.
     */
    static public synchronized boolean syncAccount(final Context context, final Account account) {
        try {
            if (context == null || account == null) {
                LOGGER.warn("invalid: ctx:{}, acc:{}", context, account);
                return false;
            } 
            final String accountName = account.name;
            final String lastAccountName = PreferencesUtils.getLastDataSyncAccount(context);
            boolean bIsAccountChanged = StringUtils.isNullOrEmpty(lastAccountName) || !lastAccountName.equals(accountName);
            // Removing first lets addAccountExplicitly succeed for an account that already exists,
            // since that call returns false for an existing account.
            removeAccount(context, account);
            AccountManager mgr = (AccountManager) ContextUtils.getSystemService(context, Context.ACCOUNT_SERVICE);
            LOGGER.info("account: {}, authority[java:{}, res:{}]", account.name, CONTENT_AUTHORITY, context.getString(R.string.product_authority));
            if (mgr.addAccountExplicitly(account, null, null)) {
                if (bIsAccountChanged) PreferencesUtils.setLastDataSyncAccount(context, accountName);
                LOGGER.info("isAccountChanged:{}", bIsAccountChanged);
                ContentResolver.setIsSyncable(account, CONTENT_AUTHORITY, 1);
                ContentResolver.setSyncAutomatically(account,  CONTENT_AUTHORITY, true);        
                // getSyncFrequency is in milliseconds and addPeriodicSync takes seconds: 3,600,000
                // / 1000 = 3600 s.
                final long syncFrequencyInSec = NvDataSyncUtils.getSyncFrequency() / 1000L;
                ContentResolver.addPeriodicSync(account, CONTENT_AUTHORITY, new Bundle(), syncFrequencyInSec);
                return triggerRefresh(account, CONTENT_AUTHORITY);
            } else {
                LOGGER.warn("skip refreshing sync task!");
                return false;
            }
        } catch (Exception e) {
            LOGGER.error("{}", Throwables.getStackTraceAsString(e));
        }
        return false;
    }

    public static void removeAccount(Context context, Account account) {
        if (context == null || account == null) {
            return;
        }
        try {
            AccountManager mgr = (AccountManager) ContextUtils.getSystemService(context, Context.ACCOUNT_SERVICE);

            int currentapiVersion = Build.VERSION.SDK_INT;
            // removeAccountExplicitly exists only from API 22; older versions use the asynchronous
            // removeAccount with no callback.
            if (currentapiVersion >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                mgr.removeAccountExplicitly(account);
            } else {
                mgr.removeAccount(account, null, null);
            }

        } catch (Exception e) {
            LOGGER.error(Throwables.getStackTraceAsString(e));
        }
    }

    public static boolean triggerRefresh(Account account, final String authority) {
        if (TextUtils.isEmpty(authority) || NvDataAccountService.isInvalidAccount(account)) {
            LOGGER.error("auth:{}, account:{}", authority, account == null);
            return false;
        }
        LOGGER.info("requestSync:{}", authority);
        Bundle bundle = new Bundle();
        // Manual marks a user-requested sync that bypasses sync settings and backoff; expedited
        // asks the framework to run it ahead of queued syncs.
        bundle.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
        bundle.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
        ContentResolver.requestSync(account, authority, bundle);
        return true;
    }

    public static long getSyncFrequency() {
        return SYNC_FREQUENCY * 1000L;
    }
}
