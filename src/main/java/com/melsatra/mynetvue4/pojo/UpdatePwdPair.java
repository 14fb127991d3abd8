package com.melsatra.mynetvue4.pojo;

/**
 * What the change-password form holds: the old password (or, after a temporary password, the hash
 * already stored for it), the new one and its repetition.
 */
public class UpdatePwdPair {
    public final String oldPwd;
    public final String oldPwdHash;
    public final String newPwd;
    public final String confirmPwd;

    public UpdatePwdPair(String oldPwd, String newPwd, String confirmPwd) {
        this(oldPwd, null, newPwd, confirmPwd);
    }

    public UpdatePwdPair(String oldPwd, String oldPwdHash, String newPwd, String confirmPwd) {
        this.oldPwd = oldPwd;
        this.oldPwdHash = oldPwdHash;
        this.newPwd = newPwd;
        this.confirmPwd = confirmPwd;
    }
}
