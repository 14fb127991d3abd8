package com.melsatra.mynetvue4.ui.menu2.account;

/**
 * Hears what the email verification screen did: a validation email was or was not sent, or the
 * user asked to change the address.
 */
public interface EmailStateCallback {
    void onEmailSent(boolean success);

    void changeEmail();
}
