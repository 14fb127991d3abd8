/*
 * Request entry carrying deviceNetType, which starts at 1.
 */
package com.ai.addx.model.request

class QRBindEntry : BaseEntry() {
    var deviceNetType = 1
}
