/*
 * Exposes an account authenticator to the Android account framework so the app can own accounts
 * for syncing. onBind lazily creates one Authenticator per service instance and returns its
 * binder. Every authenticator callback only logs its arguments; five then throw
 * UnsupportedOperationException, and addAccount and confirmCredentials return null. Two static
 * helpers check whether an Account is usable, meaning it is non-null and has a non-empty name.
 */
package com.melsatra.mynetvue4.service.sync;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import com.melsatra.mynetvue4.base.BaseService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvDataAccountService extends BaseService {
    public static final String ACCOUNT_TYPE_SYNC = "com.melsatra.account.type.sync";
    private static final Logger log = LoggerFactory.getLogger("NvDataAccountService");
    private Authenticator mAuthenticator;

    @Override
    public synchronized IBinder onBind(Intent intent) {
        super.onBind(intent);
        if (mAuthenticator == null) {
            mAuthenticator = new Authenticator(this);
        }
        return mAuthenticator.getIBinder();
    }

    /**
     * Exact negation of isValidAccount: true for a null account or one whose name is null or
     * empty.
     */
    static boolean isInvalidAccount(Account account) {
        return account == null || TextUtils.isEmpty(account.name);
    }
    /**
     * An account is valid when it is non-null and has a non-empty name.
     */
    public static boolean isValidAccount(Account account) {
        return account != null && !TextUtils.isEmpty(account.name);
    }

    /**
     * Supports no real account operations; each callback logs and then either throws or returns
     * null, so callers never get a Bundle back.
     */
    public static class Authenticator extends AbstractAccountAuthenticator {

        public Authenticator(Context context) {
            super(context);
            log.info("init");
        }

        @Override
        public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
            log.info("type:{}, resp:{}", accountType, response);
            // Thrown after logging, so a request to edit properties ends in an exception rather
            // than a result.
            throw new UnsupportedOperationException();
        }

        @Override
        public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType, String[] requiredFeatures,
                                 Bundle options) throws NetworkErrorException {
            // Adds nothing and returns null; the response object is only logged.
            log.info("type:{}, token:{}, resp:{}, opts:{}", accountType, authTokenType, response, options);
            return null;
        }

        @Override
        public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options)
                throws NetworkErrorException {
            log.info("account:{}, opts:{}, resp:{}", account, options, response);
            return null;
        }

        @Override
        public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options)
                throws NetworkErrorException {
            log.info("account:{}, tokenType:{}, opts:{}, resp:{}", account, authTokenType, options, response);
            throw new UnsupportedOperationException();
        }

        @Override
        public String getAuthTokenLabel(String authTokenType) {
            log.info("tokenType:{}", authTokenType);
            throw new UnsupportedOperationException();
        }

        @Override
        public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options)
                throws NetworkErrorException {
            log.info("account:{}, tokenType:{}, opts:{}, resp:{}", account, authTokenType, options, response);
            throw new UnsupportedOperationException();
        }

        @Override
        public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) throws NetworkErrorException {
            log.info("account:{}, resp:{}", account, response);
            throw new UnsupportedOperationException();
        }

    }
}
