/*
 * Declares a public class with no fields, methods or constructors of its own.
 */
package com.melsatra.mynetvue4;

public class DataBindingInfo {
}
