/*
 * Holds one user's identity, tokens and profile, serving as a Jackson JSON mapping and as a
 * mutable value filled from several sources. Constructors seed it from an account-creation
 * request, from a login request paired with its response, or from an OAuth token response. The
 * login constructors share a private updateBy that copies the response. Later calls merge in
 * refreshed tokens, profile edits or member info through updateToken and the public updateBy
 * overloads. Setters return this for chaining, and display getters choose among email, nickname,
 * visible name and username with fallbacks.
 */
package com.melsatra.client.packet.rest.local.pojo;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.packet.rest.central.request.CreateUserRequest;
import com.melsatra.client.packet.rest.central.request.UpdateUserRequest;
import com.melsatra.client.packet.rest.local.api2.LoginApi2Request;
import com.melsatra.client.packet.rest.local.api2.LoginByThirdPartyApi2Request;
import com.melsatra.client.packet.rest.local.request.LoginRequest;
import com.melsatra.client.packet.rest.local.response.LoginResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebCreateOAuthTokenResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebRefreshOAuthTokenResponse;
import com.melsatra.client.utils.StringUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Unknown JSON keys are skipped on read, so extra fields in server payloads do not fail
 * deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NVUserCredential {
    private static final Logger LOG = LoggerFactory.getLogger("NVUserCredential");

    /**
     * Zero means not logged in; hasLoggedIn and getPrimaryKey both read this value.
     */
    @JsonProperty("userid")
    public long userID = 0;
    @JsonProperty("username")
    public String username = "";
    @JsonProperty("email")
    public String email = "";

    /**
     * Name shown to the user; the login constructors take it from the request or response rather
     * than from username, and getVisibleName falls back to the lowercased username when it is
     * empty.
     */
    public String visibleName = "";
    public String phone = "";
    public String token;
    @JsonProperty("passhash")
    public String passhash;

    public String localeName;
    public String language;
    public String country;
    @JsonProperty("region")
    public String region = "";
    @JsonProperty("nickname")
    public String nickname = "";
    @JsonProperty("iconBucket")
    public String iconBucket = "";
    /**
     * Raw icon descriptor last passed to updateIconBucket; updateBy(NVUserCredential) does not
     * copy it.
     */
    public String iconUrl;
    /**
     * Set from login or OAuth responses or setEndpoint; updateBy(NVUserCredential) does not copy
     * it.
     */
    public String localEndpoint;

    /**
     * Set true by the OAuth-token constructor and false by a login response that carries a refresh
     * token; updateBy(NVUserCredential) copies it between credentials.
     */
    public boolean isOauth = false;
    public String refreshOAuthToken;
    /**
     * Stays 1 unless an Api2 login constructor runs or updateBy copies another value;
     * isApiVersion2 tests for 2.
     */
    public int apiVersion = 1;

    public NVUserCredential() {
    }

    /**
     * The email also fills nickname, username and visible name; userID stays 0, so hasLoggedIn
     * reports false until a login fills it.
     */
    public NVUserCredential(CreateUserRequest request) {
        this();
        email = request.email;
        phone = request.phone;
        nickname = request.email;
        username = request.email;
        visibleName = request.email;
    }

    /**
     * visibleName keeps the request's username, while username and the other fields come from the
     * server response via the private updateBy.
     */
    public NVUserCredential(LoginRequest request, LoginResponse response) {
        this();
        visibleName = request.username;
        updateBy(response);
    }

    public NVUserCredential(LoginApi2Request request, LoginResponse response) {
        this();
        apiVersion = 2;
        visibleName = request.username;
        updateBy(response);
    }

    /**
     * Unlike the other login constructors, this one takes the visible name from the response's
     * userName rather than from the request.
     */
    public NVUserCredential(LoginByThirdPartyApi2Request request, LoginResponse response) {
        this();
        apiVersion = 2;
        visibleName = response.userName;
        updateBy(response);
    }

    /**
     * Marks the credential as OAuth and stores the refresh token in one step; phone, email and
     * passhash keep their defaults.
     */
    public NVUserCredential(NVLocalWebCreateOAuthTokenResponse response) {
        this();
        userID = response.userID;
        username = response.userName;
        visibleName = response.userName;
        region = response.region;
        localEndpoint = response.localEndpoint;
        iconBucket = response.iconBucket;
        nickname = response.nickName;
        setToken(response.token)
                .setOauthStatus(true, response.refreshToken);
    }

    @JsonIgnore
    public NVUserCredential setIsOauth(boolean isOauth) {
        this.isOauth = isOauth;
        return this;
    }

    /**
     * Sets the flag and the refresh token together; the OAuth constructor and the login merge use
     * it.
     */
    NVUserCredential setOauthStatus(boolean isOauth, String refreshToken) {
        this.isOauth = isOauth;
        this.refreshOAuthToken = refreshToken;
        return this;
    }

    @JsonIgnore
    public long getUserID() {
        return userID;
    }

    @JsonIgnore
    public NVUserCredential setUserID(long userID) {
        this.userID = userID;
        return this;
    }

    @JsonIgnore
    public NVUserCredential setUserName(String s) {
        username = s;
        return this;
    }

    /**
     * Falls back to getUserName, so an empty visible name yields the lowercased username, or the
     * username's own null or empty value.
     */
    @JsonIgnore
    public String getVisibleName() {
        if (StringUtils.isNullOrEmpty(visibleName)) {
            return getUserName();
        }
        return visibleName;
    }

    @JsonIgnore
    public String getVisibleNamePreferEmail() {
        String email = getEmail();
        if ( ! StringUtils.isNullOrEmpty(email)) {
            return email;
        }
        return getVisibleName();
    }

    /**
     * Null or empty usernames are returned unchanged so toLowerCase is never called on null;
     * otherwise "Alice" becomes "alice", and the field itself stays as stored.
     */
    @JsonIgnore
    public String getUserName() {
        if (StringUtils.isNullOrEmpty(username)) {
            return username;
        }
        return username.toLowerCase();
    }

    @JsonIgnore
    public String getHashPassword() {
        return passhash;
    }

    /**
     * Stores the given value unchanged; no hashing happens in this method.
     */
    public NVUserCredential hashPassword(String passhash) {
        this.passhash = passhash;
        return this;
    }

    public String getToken() {
        return token;
    }

    @JsonIgnore
    public NVUserCredential setToken(String s) {
        this.token = s;
        return this;
    }

    @JsonIgnore
    public NVUserCredential setRefreshToken(String s) {
        this.refreshOAuthToken = s;
        return this;
    }

    @JsonIgnore
    public NVUserCredential setNickName(String s) {
        nickname = s;
        return this;
    }

    @JsonIgnore
    public String getNickName() {
        return nickname;
    }

    @JsonIgnore
    public NVUserCredential setEmail(String s) {
        email = s;
        return this;
    }

    public String getEmail() {
        return email;
    }

    @JsonIgnore
    public NVUserCredential setRegion(String s) {
        this.region = s;
        return this;
    }

    @JsonIgnore
    public NVUserCredential setEndpoint(String endpoint) {
        this.localEndpoint = endpoint;
        return this;
    }

    @JsonIgnore
    public NVUserCredential setIconBucket(String iconBucket_) {
        this.iconBucket = iconBucket_;
        return this;
    }

    /**
     * A null response leaves both tokens untouched; otherwise both are replaced, even with null
     * values, and the OAuth flag is left as it is.
     */
    @JsonIgnore
    public NVUserCredential updateToken(NVLocalWebRefreshOAuthTokenResponse response) {
        if (response != null) {
            setToken(response.token).setRefreshToken(response.refreshToken);
        }
        return this;
    }

    /**
     * Nickname first, then the raw username; unlike getUserName, this does not lowercase.
     */
    @JsonIgnore
    public String getName() {
        if (StringUtils.isNullOrEmpty(nickname)) {
            return username;
        } else {
            return nickname;
        }
    }

    /**
     * Email first, then username; empty strings are reported as null, so the caller gets either a
     * non-empty name or null.
     */
    @JsonIgnore
    public String getValidName() {
        String xname = email;
        if (StringUtils.isNullOrEmpty(email)) {
            xname = username;
        }
        if ( ! StringUtils.isNullOrEmpty(xname)) {
            return xname;
        } else
            return null;
    }

    @JsonIgnore
    public boolean hasLoggedIn() {
        return userID != 0;
    }

    public long getPrimaryKey() {
        return userID;
    }

    /**
     * Keeps the full descriptor in iconUrl and derives the bucket from it; a null icon keeps the
     * current bucket.
     */
    @JsonIgnore
    public NVUserCredential updateIconBucket(String icon) {
        this.iconUrl = icon;
        iconBucket = getUserIconBucketOfPic(icon);
        return this;
    }

    @JsonIgnore
    private String getUserIconBucketOfPic(String icon) {
        if (icon == null) {
            return iconBucket;
        } else {
            // icon is a colon-separated descriptor; the bucket position depends on the part count
            String[] picBucket = icon.split(":");
            // Example: "pic" gives the fixed default bucket, "bkt:pic" gives "bkt", and
            // "x:bkt:pic" gives "bkt"; split drops trailing empty parts, so "x:bkt:" counts as two
            // parts and returns "x".
            if (picBucket.length == 1) {
                return "mynetvue-motioncapture-us";
            } else if (picBucket.length == 2) {
                return picBucket[0];
            } else if (picBucket.length == 3) {
                // With three parts, an empty middle part or one equal to the username (ignoring
                // case) keeps the current bucket.
                if (StringUtils.isNullOrEmpty(picBucket[1])) {
                    return iconBucket;
                } else if (picBucket[1].equalsIgnoreCase(username)) {
                    return iconBucket;
                } else {
                    return picBucket[1];
                }
            } else {
                // Four or more parts are not recognised and keep the current bucket.
                return iconBucket;
            }
        }
    }

    @JsonIgnore
    public String getIconBucket() {
        return iconBucket;
    }

    /**
     * Copies every field of u except passhash, iconUrl and localEndpoint, overwriting even with
     * empty or null values; a null u only logs a warning.
     */
    @JsonIgnore
    public void updateBy(NVUserCredential u) {
        if (u == null) {
            LOG.warn("ignore update!");
            return;
        }
        this.apiVersion = u.apiVersion;
        this.userID = u.userID;
        this.username = u.username;
        this.visibleName = u.visibleName;
        this.email = u.email;
        this.phone = u.phone;
        this.localeName = u.localeName;
        this.language = u.language;
        this.country = u.country;
        this.region = u.region;
        this.iconBucket = u.iconBucket;
        this.nickname = u.nickname;
        this.isOauth = u.isOauth;
        this.refreshOAuthToken = u.refreshOAuthToken;
        this.token = u.token;
    }

    /**
     * Applies only non-empty edits. The icon must split into exactly three colon parts, and the
     * middle one becomes the bucket, so "a:b:c" sets "b"; other shapes are logged and ignored, and
     * iconUrl is not touched.
     */
    @JsonIgnore
    public void updateBy(UpdateUserRequest request) {
        if (request == null) {
            LOG.warn("ignore update!");
            return;
        }

        if (!StringUtils.isNullOrEmpty(request.nickname)) {
            this.nickname = request.nickname;
        }

        if (!StringUtils.isNullOrEmpty(request.icon)) {
            String[] picBucket = request.icon.split(":");
            if (picBucket != null && picBucket.length == 3) {
                LOG.info("user icon bucket changed:{}->{}", iconBucket, picBucket[1]);
                setIconBucket(picBucket[1]);
            } else {
                LOG.warn("ignore icon info updated: {}", request.icon);
            }
        }
    }

    /**
     * Merges member info field by field and skips null or empty values, so partial info does not
     * clear existing data; the icon goes through updateIconBucket, which also records iconUrl.
     */
    @JsonIgnore
    public void updateBy(NVMemberInfo i) {
        if (i == null) {
            LOG.warn("ignore update!");
            return;
        }

        if (!StringUtils.isNullOrEmpty(i.memberName)) {
            this.username = i.memberName;
        }
        if (!StringUtils.isNullOrEmpty(i.nickname)) {
            setNickName(i.nickname);
        }
        if (!StringUtils.isNullOrEmpty(i.email)) {
            setEmail(i.email);
        }
        if (!StringUtils.isNullOrEmpty(i.icon)) {
            updateIconBucket(i.icon);
        }
    }

    /**
     * Only the login constructors call this, and response must be non-null. A non-null refresh
     * token is stored and marks the credential as non-OAuth; without one, isOauth and
     * refreshOAuthToken keep their defaults.
     */
    @JsonIgnore
    private void updateBy(LoginResponse response) {
        this.username = response.userName;
        this.userID = response.userID;
        this.region = response.region;
        this.localEndpoint = response.localWebEndpoint;
        this.iconBucket = response.iconBucket;
        this.nickname = response.nickName;
        setToken(response.token);
        if (response.refreshToken != null) {
            setOauthStatus(false, response.refreshToken);
        }
    }

    @JsonIgnore
    public boolean isApiVersion2() {
        return apiVersion == 2;
    }

}
