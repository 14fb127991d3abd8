/*
 * A message type whose text form is the default Object form, since toString only defers to the
 * superclass.
 */
package com.melsatra.mynetvue4.service.push;

public class JPushMessage {
    @Override
    public String toString() {
        return super.toString();
    }
}
