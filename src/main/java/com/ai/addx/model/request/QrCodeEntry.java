package com.ai.addx.model.request;

/**
 * A scanned QR code.
 */
public class QrCodeEntry extends BaseEntry {

    public String qrCode;

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }
}
