/*
 * Inherits all behaviour from WXEntryActivityImpl unchanged, adding nothing.
 */
package com.melsatra.wxapi;

import com.melsatra.mynetvue4.wxapi.WXEntryActivityImpl;

public class WXEntryActivity extends WXEntryActivityImpl {
}
