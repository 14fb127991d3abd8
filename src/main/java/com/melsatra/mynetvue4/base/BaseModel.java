package com.melsatra.mynetvue4.base;

/**
 * Common base of the screens' binding models. The models hold their own observable fields.
 */
public class BaseModel {
}
