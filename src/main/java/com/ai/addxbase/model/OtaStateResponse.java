package com.ai.addxbase.model;

import com.ai.addx.model.JsonBean;

import java.io.Serializable;

/**
 * How far a device's firmware update has got, as the SDK reports it.
 */
public class OtaStateResponse implements JsonBean, Serializable {
    public int otaStatus;
    public int totalSize;
    public int transferredSize;
}
