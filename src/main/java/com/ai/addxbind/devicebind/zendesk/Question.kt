/*
 * Holds one checkable question with its position, text, type and device serial number, defaulting
 * to "other", "wifi_issue" and an empty serial; a null serial passed to a constructor leaves that
 * empty default in place.
 */
package com.ai.addxbind.devicebind.zendesk

import java.io.Serializable

class Question : Serializable {
    var position: Int = 0

    /**
     * 题目
     */
    var text = "other"

    /**
     * 是否被勾选
     */
    var isCheck: Boolean = false

    /**
     * 设备的sn
     */
    var sn = ""

    /**
     * 这个问题的类型，例如配网问题。云录问题
     */
    var type = "wifi_issue"

    constructor()

    /**
     * Leaves sn at its empty default.
     */
    constructor(position: Int, text: String, isCheck: Boolean, type: String) {
        this.position = position
        this.text = text
        this.isCheck = isCheck
        this.type = type
    }

    constructor(text: String, sn: String?) : this() {
        this.text = text
        if (sn != null) {
            this.sn = sn
        }
    }

    constructor(sn: String?) : this() {
        if (sn != null) {
            this.sn = sn
        }
    }
}
