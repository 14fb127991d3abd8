/*
 * Inherits all WeChat Pay handling from WXPayEntryActivityImpl, unchanged.
 */
package com.melsatra.wxapi;

import com.melsatra.mynetvue4.wxapi.WXPayEntryActivityImpl;

public class WXPayEntryActivity extends WXPayEntryActivityImpl {
}
