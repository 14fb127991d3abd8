/*
 * Stand-in for the RubberStamp library's stamp positions (com.vinaygaba.rubberstamp, served by no
 * registry): the ones the app uses.
 */
package com.vinaygaba.rubberstamp;

public enum RubberStampPosition {
    TOP_LEFT, TOP_CENTER, TOP_RIGHT
}
