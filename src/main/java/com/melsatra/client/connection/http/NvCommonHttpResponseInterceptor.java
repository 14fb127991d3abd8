/*
 * Checks each HTTP response after it returns. It logs the response with sensitive bodies masked,
 * passes 200 and 204 through, and rejects 503; for any other status it parses the common error
 * body and tries to recover. Clock errors resync the configured time from the server's message and
 * resend the request. Signature and token errors refresh the OAuth token through the client
 * template and then resend the original request. Refreshes are serialized by one lock and limited
 * per user through a map of last refresh times, so a second failure for the same user reuses the
 * fresh token. Unrecoverable credential errors force a manual login.
 */
package com.melsatra.client.connection.http;

import com.google.common.base.Throwables;
import com.melsatra.client.packet.rest.api.response.NVRestAPICommonResultResponse;
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.client.packet.rest.local.request.NVLocalWebRefreshOAuthTokenRequest;
import com.melsatra.client.packet.rest.local.response.NVLocalWebRefreshOAuthTokenResponse;
import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.client.service.rest.NVKeyManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class NvCommonHttpResponseInterceptor extends AbsNvHttpResponseInterceptor {
    private static final boolean LOGGABLE = true;
    
    private final static Logger LOG = LoggerFactory.getLogger("Response");
    private final NVKeyManager keyManager;
    private final NvHttpClientConfig config;
    
    /**
     * Minimum gap in milliseconds between two token refreshes for one user.
     */
    private final static long RE_AUTHENTICATE_INTERVAL = 3 * 1000l;
    /**
     * Holds the last successful refresh time per user ID, in milliseconds; it is written under
     * reAuthLock and cleared when a refresh returns no token.
     */
    private final Map<Long, Long> recentlyAuthRecord = new ConcurrentHashMap<Long, Long>(); // user id >> timestamp
    /**
     * Serializes the refresh-and-retry path, so a thread that waited here sees the refresh just
     * recorded and resends instead of refreshing again.
     */
    private ReentrantLock reAuthLock = new ReentrantLock();

    /**
     * Case-sensitive substrings that mask a logged body; "token" alone would not match
     * "refreshToken".
     */
    private final List<String> SENSITIVE_WORDS;
    
    NvCommonHttpResponseInterceptor(NVKeyManager keyManager, NvHttpClientConfig config) {
        this.keyManager = keyManager;
        this.config = config;
        List<String> words = new ArrayList<String>();
        words.add("password");
        words.add("token");
        words.add("credential");
        words.add("refreshToken");
        SENSITIVE_WORDS = Collections.unmodifiableList(words);
    }
 
    /**
     * Logs the status line, every header and the body as NvHttpParser.checkContent classifies it:
     * a body containing "password" becomes ***, and an empty body adds no line.
     */
    private <Request, Response, T extends NvHttpResponse<Request, Response>> void interceptLog(T resp) throws NVAPIException {
        String respContent = resp.content();
        ENvHttpLogType logType = NvHttpParser.checkContent(respContent, SENSITIVE_WORDS);
        
        StringBuilder sb = new StringBuilder();
        sb.append(String.format(Locale.ENGLISH, "\n<-- [%s] %d %s %s\n", resp.request().method(),
                resp.code(), resp.message(), resp.request().url()));
        
        Headers headers = resp.headers();
        for(int i=0, size=headers.size(); i<size; i++) {
            sb.append(String.format(Locale.ENGLISH, "%s: %s\n", headers.name(i), headers.value(i)));
        }
        
        switch (logType) {
        case DEFAULT:
            sb.append(String.format("%s\n", respContent));
            break;
        case SENSITIVE:
            sb.append("***\n");
            break;
        case NO_CONTENT:
        default:
        }
        sb.append(String.format("<-- [%s] END", resp.request().method()));
        LOG.debug("{}", sb.toString());
    }
    
    /**
     * Logs first, then returns 200 and 204 unchanged and throws SERVER_REJECT_ERROR on 503 without
     * reading the body. Any other status goes to interceptFailedResponse, whose result may be a
     * retried response.
     */
    @Override
    public <Request, Response, T extends NvHttpResponse<Request, Response>> T intercept(NvHttpClientTpl tpl, T resp) throws NVAPIException {
        interceptLog(resp);
        switch (resp.code()) {
        case NvHttpConstants.RESPONSE_CODE_SUCCESS_OK:
        case NvHttpConstants.RESPONSE_CODE_SUCCESS_NO_CONTENT:
            return resp;
        case NvHttpConstants.RESPONSE_CODE_SERVER_IS_BUSY:
            throw new NVAPIException(NVAPIException.SERVER_REJECT_ERROR, null);
        default:
            return interceptFailedResponse(tpl, resp);
        }
    }
    
    /**
     * Picks a recovery by the error body's result code. An unparseable or result-less body logs
     * the call stack and returns resp unchanged. Unrecovered results fall through to the
     * special-message check and then to an NVAPIException with status, result and message; a parse
     * IOException becomes NET_ERROR.
     */
    private <Request, Response, T extends NvHttpResponse<Request, Response>> T interceptFailedResponse(NvHttpClientTpl tpl, T resp) throws NVAPIException {
        try {
            String respContent = resp.content();
            NVRestAPICommonResultResponse errResp = NvHttpParser.parseResponse(respContent);
            if(errResp == null || errResp.result == null) {
                LOG.error("{}",  Throwables.getStackTraceAsString(new Throwable()));
                return resp;
            }
            switch (errResp.result) {
            case ERR_TIME_INVALID:
                return resendAfterSyncTimestamp(tpl, resp, errResp.message);
            case ERR_USER_SIGNATURE_INVALID:
            case ERR_USER_TOKEN_EXPIRE:
            case ERR_USER_HAS_NEVER_LOGIN:
                return resendAfterReAuthenticate(tpl, resp, errResp);
            case ERR_REFRESH_TOKEN_EXPIRED:
            case ERR_REFRESH_TOKEN_NOT_MATCH:
                NvHttpUtils.forceToManualLogin(errResp.message);
                break;
            default: break;
            }
            handleWithSpecialMessage(errResp.message);
            throw new NVAPIException(resp.code(), errResp.result, errResp.message);
        } catch (IOException e) {
            LOG.error("code:{}, content:{}, err:{}", resp.code(), resp.content(), Throwables.getStackTraceAsString(e));
            throw new NVAPIException(NVAPIException.NET_ERROR, null);
        }
    }
    
    /**
     * Parses msg as JSON, reads the server's timestamp from its time field, syncs the configured
     * clock to it and resends. If msg is not such JSON, it falls back to local time and returns
     * the failed response.
     */
    private <Request, Response, T extends NvHttpResponse<Request, Response>> T resendAfterSyncTimestamp(
            NvHttpClientTpl tpl, T resp, final String msg) throws NVAPIException {
        try {
            JSONObject jobj = new JSONObject(msg);
            LOG.info("message: {}", msg);
            long timestamp = jobj.getLong("time");
            config.syncServerTime(timestamp);
            return retryRequestInternal(tpl, resp.request());
        } catch (JSONException e) {
            LOG.error("{}", Throwables.getStackTraceAsString(e));
            config.syncLocalTime();
        }
        return resp;
    }
    
    /**
     * A positive needLogin check forces a manual login but does not stop the flow. Signature and
     * token-expiry results then try a refresh, never-logged-in forces a login, and an IOException
     * is logged; each non-refresh path returns resp.
     */
    private <Request, Response, T extends NvHttpResponse<Request, Response>> T resendAfterReAuthenticate(
            NvHttpClientTpl tpl, T resp, NVRestAPICommonResultResponse errResp) throws NVAPIException {
        try {
            boolean needLogin = NvHttpUtils.needLogin(keyManager);
            LOG.info("needLogin: {}", needLogin);
            if(needLogin) {
                NvHttpUtils.forceToManualLogin(errResp.message);
            }
            LOG.info("resp.ret:{}", errResp.result);
            switch (errResp.result) {
            case ERR_USER_SIGNATURE_INVALID:
            case ERR_USER_TOKEN_EXPIRE:
                return resendAfterRefreshToken(tpl, resp, errResp.message);
            case ERR_USER_HAS_NEVER_LOGIN:
                NvHttpUtils.forceToManualLogin(errResp.message);
                break;
            case ERR_REFRESH_TOKEN_EXPIRED:
            case ERR_REFRESH_TOKEN_NOT_MATCH:
            case ERR_TIME_INVALID:
            default: break;
            }
        } catch (IOException e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
        return resp;
    }
    
    private <Request, Response, T extends NvHttpResponse<Request, Response>> T resendAfterRefreshToken(
            NvHttpClientTpl tpl, T originalResp, final String message) throws NVAPIException, IOException {
        try {
            // With no stored credential this forces a manual login and returns the original
            // response. Otherwise it resends directly if the user refreshed recently, or posts a
            // refresh built from the stored token and refresh token.
            reAuthLock.lock();
            NVUserCredential credential = getCredential();
            if(credential == null) {
                NvHttpUtils.forceToManualLogin(message);
                return originalResp;
            }
            
            // Reads the credential again instead of reusing the one read above.
            if(isReAuthenticateTooOften(getCredential(), recentlyAuthRecord)) {
                // Example: last refresh at 10000 ms and now 12000 ms gives 2000 < 3000, so the
                // request is resent with the already refreshed token.
                return retryRequestInternal(tpl, originalResp.request());
            } else {
                // Only the first request interceptor and no response interceptors run, so a failed
                // refresh never re-enters this interceptor.
                NvHttpResponse<NVLocalWebRefreshOAuthTokenRequest, NVLocalWebRefreshOAuthTokenResponse> refreshResp =
                        tpl.executeWithoutParsing(NvHttpRequest.with(getRefreshTokenRequest(), NVLocalWebRefreshOAuthTokenResponse.class)
                                .method(ENvHttpMethod.POST).url(config.getRefreshTokenUrl()), false /* first request interceptor only */, false /* no post */);
                if(NvHttpConstants.RESPONSE_CODE_SUCCESS_OK == refreshResp.code()) {
                    NVLocalWebRefreshOAuthTokenResponse token = tpl.parseResponse(refreshResp);
                    // A 200 without a parsable token clears the record and forces a login; the
                    // original request is still resent below.
                    if(token == null) {
                        recentlyAuthRecord.clear();
                        NvHttpUtils.forceToManualLogin(message);
                    } else {
                        LOG.info("internal refresh token done.");
                        credential.updateToken(token);
                        updateReAuthenticateRecord(credential, recentlyAuthRecord);
                    }
                    return retryRequestInternal(tpl, originalResp.request());
                }else {
                    return handleInternalRefreshTokenFailed(tpl, refreshResp, refreshResp.content(), originalResp, message);
                }
            }
        } finally {
            reAuthLock.unlock();
        }
    }
    
    /**
     * Runs all request interceptors but no response interceptors, so a second failure comes back
     * as-is instead of starting another recovery.
     */
    private <Request, Response, T extends NvHttpResponse<Request, Response>> T retryRequestInternal(
            NvHttpClientTpl tpl, NvHttpRequest<Request, Response> request) throws NVAPIException {
        return (T) tpl.executeWithoutParsing(request, true /* all request interceptors */, false /* no post processing */);
    }

    /**
     * Every outcome forces a manual login and returns the original failed response. The message
     * shown is the refresh error's when its body parses, else the original failure's.
     */
    private <Request, Response, T extends NvHttpResponse<Request, Response>> T handleInternalRefreshTokenFailed(
            NvHttpClientTpl tpl, NvHttpResponse<NVLocalWebRefreshOAuthTokenRequest, NVLocalWebRefreshOAuthTokenResponse> refreshResp, String content,
            T originalResp, String message) throws IOException, NVAPIException {
        NVRestAPICommonResultResponse errResp = NvHttpParser.parseResponse(content);
        if(errResp == null || errResp.result == null) {
            NvHttpUtils.forceToManualLogin(errResp == null ? message : errResp.message);
            return originalResp;
        }
        switch (errResp.result) {
        case ERR_TIME_INVALID:
        case ERR_REFRESH_TOKEN_EXPIRED:
        case ERR_REFRESH_TOKEN_NOT_MATCH:
        case ERR_USER_SIGNATURE_INVALID:
        case ERR_USER_TOKEN_EXPIRE:
        default:
        }
        NvHttpUtils.forceToManualLogin(errResp.message);
        return originalResp;
    }
    
    /**
     * Null or empty messages are skipped; otherwise a case-insensitive match against four server
     * messages forces a manual login before the caller throws.
     */
    private void handleWithSpecialMessage(String message) throws NVAPIException {
        if(message != null && !message.isEmpty()) {
            if(NvHttpConstants.MSG_PASSWORD_IS_INVALID.equalsIgnoreCase(message)
                    || NvHttpConstants.MSG_MEMBER_TOKEN_NULL.equalsIgnoreCase(message)
                    || NvHttpConstants.MSG_REFRESH_TOKEN_NOT_MATCH.equalsIgnoreCase(message)
                    || NvHttpConstants.MSG_INVALID_REFRESH_TOKEN.equalsIgnoreCase(message)) {
                NvHttpUtils.forceToManualLogin(message);
            }
        }
    }

    private NVLocalWebRefreshOAuthTokenRequest getRefreshTokenRequest() {
        NVUserCredential credential = keyManager.getUserCredential();
        return new NVLocalWebRefreshOAuthTokenRequest(credential.getToken(), credential.refreshOAuthToken);
    }
    
    private NVUserCredential getCredential() {
        return ((keyManager == null) ? null : keyManager.getUserCredential());
    }
    
    /**
     * Does nothing when the credential or key manager is null; otherwise stamps the user with the
     * current time and persists the credential.
     */
    private void updateReAuthenticateRecord(NVUserCredential credential, Map<Long, Long> record) throws NVAPIException {
        if(!(credential == null || keyManager == null)) {
            record.put(credential.userID, System.currentTimeMillis());
            keyManager.storeUserInfo(credential);
        }
    }

    /**
     * Returns false for a null credential or map, or for a user with no record, so the refresh
     * goes ahead. Returns true only when the recorded refresh is less than
     * RE_AUTHENTICATE_INTERVAL old.
     */
    private static boolean isReAuthenticateTooOften(NVUserCredential credential, Map<Long, Long> record) {
        boolean ret = false;
        if(!(credential == null || record == null)) {
            long uid = credential.userID;
            if(!record.containsKey(uid)) {
                return false;
            }
            long lastAuth = record.get(uid);
            ret = (System.currentTimeMillis() - lastAuth < RE_AUTHENTICATE_INTERVAL);
        }
        return ret;
    }
}
