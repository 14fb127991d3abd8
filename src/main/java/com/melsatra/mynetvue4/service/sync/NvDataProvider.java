/*
 * A content provider that starts successfully but stores and returns no data. Queries, type
 * lookups and inserts yield null, and updates, deletes and bulk inserts report zero rows.
 * applyBatch returns null. isInvalidAccount only forwards the account check to
 * NvDataAccountService.
 */
package com.melsatra.mynetvue4.service.sync;

import android.accounts.Account;
import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvDataProvider extends ContentProvider {
    private static final String ANY = "/*";
    private static final int CODE_DEVICES = 1;
    private static final int CODE_DEVICE_ID = 2;
    private static final int CODE_PROMOTIONS = 3;
    private static final int CODE_PROMOTION_ID = 4;
    public static final String DEVICE = "devices";
    public static final String PROMOTION = "promotions";
    private final static Logger LOGGER = LoggerFactory.getLogger(NvDataProvider.class.getSimpleName());

    @Override
    public boolean onCreate() {
        LOGGER.info("should return true");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Every uri gets a null cursor, so callers must handle null rather than an empty result.
        getContext();
        return null;
    }

    private static boolean isInvalidAccount(Account account) {
        return NvDataAccountService.isInvalidAccount(account);
    }

    @Override
    public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations)
            throws OperationApplicationException {
        // Null comes back instead of a result array, so callers get no result for any operation.
        return null;
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        // Zero rows are reported for any input, including an empty values array.
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // A null uri means callers get no reference to an inserted row.
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
