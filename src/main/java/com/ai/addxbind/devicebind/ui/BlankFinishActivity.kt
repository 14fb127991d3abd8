/*
 * An invisible step in the bind flow that either opens the first bind page or closes itself
 * straight away, depending on the integer "data" extra. For START_BIND it opens the Wi-Fi or AP
 * add-device page for a result and finishes once that page returns. BLANK, FINISH_ALL and any
 * other value finish at once. The global in-bind-flow flag is set in onCreate and cleared in
 * onDestroy, so it stays true only while this activity exists.
 */
package com.ai.addxbind.devicebind.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.belvovia.common.utils.LogUtils
import com.ai.addxbase.ADDXBind
import com.ai.addxbase.mvvm.BaseActivity

class BlankFinishActivity  :BaseActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.d(TAG,"onCreate type = ${intent?.getIntExtra("data",Type.BLANK.ordinal)}")
        checkIntentType()
        // This runs after checkIntentType, so the flag is set even when finish() was just called;
        // onDestroy clears it again afterwards.
        ADDXBind.setInBindFlow(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        ADDXBind.setInBindFlow(false)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        LogUtils.d(TAG,"onNewIntent type = ${intent?.getIntExtra("data",Type.BLANK.ordinal)}")
        // Every intent delivered to an existing instance finishes it, whatever its type, so
        // clearBind reaching a live instance closes it.
        finish()
    }

    fun checkIntentType() {
        // A missing extra falls back to BLANK, so a plain launch with no extras closes
        // immediately.
        val type = intent?.getIntExtra("data",Type.BLANK.ordinal)
        if (type == Type.BLANK.ordinal){
            finish()
        }else{
            if (type == Type.START_BIND.ordinal){
                // 带result的开启新页面
                if (intent.getBooleanExtra(BIND_TYPE_WIFI,true)){
                    startActivityForResult(Intent(this,AddDevice1Activity::class.java),0)
                }else {
                    startActivityForResult(Intent(this,AddAPDevice1Activity::class.java),0)
                }
            }else if (type == Type.FINISH_ALL.ordinal){
                finish()
            }else{
                finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtils.d(TAG,"onActivityResult type = ${intent?.getIntExtra("data",Type.BLANK.ordinal)}")
        // This only checks this activity's own launch type; resultCode and data are ignored, so
        // any return from the page opened for START_BIND finishes this one.
        if ( intent.getIntExtra("data",Type.BLANK.ordinal) == Type.START_BIND.ordinal){
            finish()
        }
    }

    companion object {// 空白页面
        private const val BIND_TYPE_WIFI = "bind_type_wifi"

        @JvmStatic
        fun startBind(context: Context, isWifiBind: Boolean){
            val intent = Intent(context, BlankFinishActivity::class.java)
            intent.putExtra("data",Type.START_BIND.ordinal)
            intent.putExtra(BlankFinishActivity.BIND_TYPE_WIFI,isWifiBind)
            context.startActivity(intent)
        }

        fun clearBind(context: Context){
            val intent = Intent(context, BlankFinishActivity::class.java)
            intent.putExtra("data",Type.FINISH_ALL.ordinal)
            context.startActivity(intent)
        }

        /**
         * Types travel as their ordinals, so each side's meaning depends on declaration order:
         * START_BIND=0, FINISH_ALL=1, BLANK=2.
         */
        enum class Type{
            START_BIND,FINISH_ALL,BLANK
        }
    }
}
