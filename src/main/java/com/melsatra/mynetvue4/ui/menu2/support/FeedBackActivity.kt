/*
 * Lets the user type free-form feedback and send it, then confirms with a dialog whose button
 * closes the screen. onCreate binds the text field and the send button, and gives the field a
 * touch listener so a long message can scroll inside it without its parent taking the gesture.
 * onSendClick performs the upload through RxJavaUtils, wraps it in a progress dialog and reports
 * failures through ExceptionUtils.
 */
package com.melsatra.mynetvue4.ui.menu2.support

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.android.view.ClickDelegate
import com.melsatra.client.api.AccountManager
import com.melsatra.client.api.NvManagers
import com.melsatra.client.utils.ExceptionUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.di.component.AppComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.utils.ActivityUtils
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.util.concurrent.Callable
import javax.inject.Inject

class FeedBackActivity : BaseActivity() {
    @JvmField @Inject var accountManager: AccountManager? = null
    private var editText: EditText? = null
    private var progress: NVDialogFragment? = null
    
    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            val intent = Intent(activity, FeedBackActivity::class.java)
            activity.startActivity(intent)
        }
    }
    
    @Throws(Exception::class)
    public override fun onAppComponentBuilt(component: AppComponent, parser: ExtrasParser) {
        component.inject(this)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.contentView(this, R.layout.activity_feedback)
        editText = findViewById(R.id.feed_back_et)
    
        if (editText != null) {
            // Keep the parent from intercepting touches so the text field can scroll itself
            editText!!.setOnTouchListener { v, event ->
                if (v.id == R.id.feed_back_et) {
                    // The parent is asked not to intercept on every touch event, and the request
                    // is released on ACTION_UP. Masking the action drops the pointer-index bits
                    // before it is compared with ACTION_UP.
                    v.parent.requestDisallowInterceptTouchEvent(true)
                    when (event.action and MotionEvent.ACTION_MASK) {
                        MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                // Returning false leaves the event to the EditText itself, so focus, cursor
                // placement and its own scrolling still work.
                false
            }
        }
        this.findViewById<View>(R.id.postion_btn).setOnClickListener(object : ClickDelegate() {
            override fun performClick(v: View) {
                onSendClick(v)
            }
        })
    }

    fun onSendClick(v: View?) {
        // Only a zero-length message is refused. The text is not trimmed, so a single space, with
        // length 1, is still sent.
        if (editText!!.text.toString().length == 0) return
        RxJavaUtils.subscribeOnIO(
                Callable {
                    NvManagers.checkIfUpdate(this@FeedBackActivity).account().feedback(editText!!.text.toString())
                    true
                },
                Consumer {
                    // Each send creates a new progress dialog and overwrites the field. The Action
                    // below dismisses whichever dialog the field holds, and the success and
                    // failure handlers do not dismiss it themselves.
                    progress = NVDialogFragment.newProgressDialog(this@FeedBackActivity)
                    progress?.show(this@FeedBackActivity, "progress")
                },
                Action {
                    if (progress != null) {
                        progress!!.dismiss(this@FeedBackActivity)
                    }
                },
                Consumer {
                    // An outside touch or Back also dismisses this dialog but leaves the feedback
                    // screen open. Only the button calls finish.
                    NVDialogFragment.create(DialogConfig(context = this@FeedBackActivity,
                            titleId = R.string.success_str,
                            cancelOnClickOutside = true,
                            canceledOnBackPressed = true))
                            .addButton(textId = R.string.dialog_got_it, onButtonClick = { _: NVDialogFragment, _: View, _: String? -> finish() })
                            .show(this@FeedBackActivity, "success")
                },
                Consumer {
                    // On failure the typed text stays in the field, so the user can send it again.
                    ExceptionUtils.handle(this@FeedBackActivity, it)
                })
    }

    fun onMoreClick(view: View?) {
        finish()
    }

}
