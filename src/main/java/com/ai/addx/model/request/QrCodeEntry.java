package com.ai.addx.model.request;

/**
 * A scanned QR code; or the request for a bind QR code image: its size, the bind code, the Wi-Fi
 * the device is to join, and the device's location, language and time zone.
 */
public class QrCodeEntry extends BaseEntry {

    public String qrCode;
    public int width;
    public int height;
    public String bindCode;
    /** 1 when the device changes its Wi-Fi, 0 when it is bound anew. */
    public int type;
    public String networkName;
    public String password;
    /** 1 for the new QR format (plain Wi-Fi name and password), 0 for the old (Base64). */
    public int codeType;
    public int locationId;
    public String deviceLanguage;
    public String timeZone;
    /** 1 for a device on a cable. */
    public int deviceNetType;
    public String userSn;

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }
}
