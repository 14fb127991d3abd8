/*
 * Kinds of stored objects with integer codes.
 */
package com.melsatra.client.service.cloudstorage;

enum ObjectType {
    IMAGE(1),
    NVT3(2)
    ;

    private final int code;

    ObjectType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Only 1 maps to IMAGE; every other code, including 0 or negatives, falls through to NVT3.
     */
    public static ObjectType parse(int code){
        switch (code) {
            case 1 : return IMAGE;
            case 2:default : return NVT3;
        }
    }
}
