package com.renviza.jsbridge.pojo

/**
 * A page's request to open an app screen: method is "submit", "present" or "push".
 */
class NvJsRouterConfig(val method: String?, val routerURL: String?, val options: String?)
