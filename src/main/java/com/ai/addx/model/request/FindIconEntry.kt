/*
 * Request entry carrying an optional userSns string list, null until set.
 */
package com.ai.addx.model.request

class FindIconEntry : BaseEntry() {
    /** 授权账号列表  */
    var userSns: List<String>? = null

}
