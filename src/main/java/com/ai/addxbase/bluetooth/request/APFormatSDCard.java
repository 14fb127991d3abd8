/*
 * A format-card request with no fields besides its type and token.
 */
package com.ai.addxbase.bluetooth.request;

import com.ai.addxbase.bluetooth.APRequestKey;

public class APFormatSDCard extends BaseRequestData {
    public APFormatSDCard() {
        super(APRequestKey.REQUEST_FORMAT_SDCARD);
    }
}
