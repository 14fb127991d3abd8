/*
 * Pairs one selectable value with the checked and enabled flags that SelectorAdapter changes in
 * place.
 */
package com.melsatra.mynetvue4.ui.device.preference

class ValueWrapper<T>(
    var value: T? = null,
    var checked: Boolean = false,
    var enabled: Boolean = true
) {
    override fun toString(): String {
        return "ValueWrapper{" + "value='" + value + '\''.toString() + ", checked=" + checked + ", enabled=" + enabled + '}'.toString()
    }

}
