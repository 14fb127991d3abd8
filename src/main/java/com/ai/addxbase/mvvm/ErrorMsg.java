/*
 * Limits ints annotated with it to three result codes: success, network error and interface error.
 * Source retention means only lint checks it.
 */
package com.ai.addxbase.mvvm;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({
        ErrorMsg.TYPE_SUCCESS,
        ErrorMsg.TYPE_NETWORK_ERROR,
        ErrorMsg.TYPE_INTERFACE_ERROR
})
@Retention(RetentionPolicy.SOURCE)
public @interface ErrorMsg {
    int TYPE_SUCCESS = 0;
    int TYPE_NETWORK_ERROR = 1;
    int TYPE_INTERFACE_ERROR = 2;

}
