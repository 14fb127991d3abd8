/*
 * Hosts a data-bound screen whose Presenter builds and shows several NVDialogFragment variants: a
 * plain title-and-message dialog, chained dialogs with custom buttons, dialogs that inflate an
 * input layout, and one with a frame animation. onCreate must assign the binding before anything
 * reads it, and the layout reaches the Presenter only through the binding's presenter variable.
 * Every Presenter method follows the same order: build a DialogConfig from the caller's Context,
 * create the fragment, add buttons, then show it under a fixed tag.
 */
package com.melsatra.mynetvue4.ui.tests

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.melsatra.android.dialog.DialogButtonConfig
import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxUtils
import com.melsatra.android.view.NVStateButton
import com.melsatra.client.ui.device.add.config.flow.Animation
import com.melsatra.client.ui.device.add.router.Animator
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.databinding.ActivityTestDialogBinding
import com.melsatra.mynetvue4.di.component.AppComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class TestDialogActivity : BaseActivity() {
    /**
     * Assigned only in onCreate, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding : ActivityTestDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setContentView is typed to the base ViewDataBinding, so the cast to the generated class
        // throws ClassCastException if the layout does not produce an ActivityTestDialogBinding.
        binding = DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_test_dialog) as ActivityTestDialogBinding
        binding.presenter = Presenter()
    }

    /**
     * This screen takes nothing from the component or the extras, so the hook does nothing.
     */
    override fun onAppComponentBuilt(component: AppComponent, parser: ExtrasParser) = Unit

    /**
     * Holds no per-instance state, so every method takes the Context to build and show dialogs
     * with from its caller.
     */
    class Presenter {
        companion object {
            val LOG: Logger = LoggerFactory.getLogger("TestDialogActivity.Presenter")
        }

        fun showCommonDialog(context : Context) {
            val config = DialogConfig(context,
                titleId = R.string.FactoryTest_TestDialog_Title,
                messageId = R.string.FactoryTest_TestDialog_Message
            )
            // Adds no buttons of its own and shows under the tag "dlg_common".
            NVDialogFragment.create(config).show(context, "dlg_common")
        }

        /**
         * Buttons are added in vararg order, and with no arguments no addButton call is made at
         * all.
         */
        fun showDialogs(context: Context, vararg buttons : DialogButtonConfig) {
            val config = DialogConfig(
                context,
                titleId = R.string.FactoryTest_TestDialog_Title,
                messageId = R.string.FactoryTest_TestDialog_Message,
                styleId = R.style.NVDialogNoMinWidth
            )

            val dialog = NVDialogFragment.create(config)
            buttons.forEach { button ->
                dialog.addButton(button)
            }
            // Every dialog from this method, including each level of the chain in
            // showNoMinWidthDialog, is shown under the same tag "next".
            dialog.show(context, "next")
        }



        fun showNoMinWidthDialog(context: Context) {
            // Each level opens the next dialog; all buttons of one level share the same handler
            val firstHandler: (DialogFragment, View, String?) -> Unit = { _, _, _ ->
                val secondHandler: (DialogFragment, View, String?) -> Unit = { _, _, _ ->
                    val thirdHandler: (DialogFragment, View, String?) -> Unit = { _, _, _ ->
                        showDialogs(
                            context,
                            DialogButtonConfig(
                                text = "Bye",
                            ),
                            DialogButtonConfig(
                                text = "bye",
                            )
                        )
                    }
                    showDialogs(
                        context,
                        DialogButtonConfig(
                            text = "Nice",
                            onButtonClick = thirdHandler
                        ),
                        DialogButtonConfig(
                            text = "To",
                            onButtonClick = thirdHandler
                        ),
                        DialogButtonConfig(
                            text = "Meet",
                            onButtonClick = thirdHandler
                        ),
                        DialogButtonConfig(
                            text = "You",
                            onButtonClick = thirdHandler
                        ),
                    )
                }
                showDialogs(
                    context,
                    DialogButtonConfig(
                        text = "hello",
                        onButtonClick = secondHandler
                    ),
                    DialogButtonConfig(
                        text = "world",
                        onButtonClick = secondHandler
                    )
                )
            }
            // Only this one-button dialog is shown at once; each later level is built and shown
            // only when a button of the level before it is clicked, so the chain runs Hi, then
            // hello/world, then Nice/To/Meet/You, then Bye/bye, whose buttons carry no click
            // handler.
            showDialogs(
                context,
                DialogButtonConfig(
                    text = "Hi",
                    onButtonClick = firstHandler
                ),
            )
        }

        /**
         * Puts the input layout under the title and message and adds a negative and a positive
         * button, in that order.
         */
        fun showInputDialogs(context: Context) {
            val config = DialogConfig(
                context,
                titleId = R.string.FactoryTest_TestDialog_Title,
                messageId = R.string.FactoryTest_TestDialog_Message,
                styleId = R.style.NVDialogNoMinWidth,
                layoutId = com.melsatra.client.ui.device.add.R.layout.view_input_device_id
            )

            val dialog = NVDialogFragment.create(config)
            dialog.addButton(
                textId = com.melsatra.client.ui.device.add.R.string.AddDevice_Dialog_EnterDeviceID_Negative,
            )
            // closeDialogWhenClicked = false keeps the dialog open after this button is clicked,
            // and the button gets an EnableStateController.
            dialog.addButton(
                textId = com.melsatra.client.ui.device.add.R.string.AddDevice_Dialog_EnterDeviceID_Positive,
                controller = NVStateButton.EnableStateController(),
                closeDialogWhenClicked = false
            )

            dialog.show(context, "input-device-id")
        }

        /**
         * Builds the same config, buttons and tag as showInputDialogs.
         */
        fun showInputReplaceDialogs(context: Context) {
            val config = DialogConfig(
                context,
                titleId = R.string.FactoryTest_TestDialog_Title,
                messageId = R.string.FactoryTest_TestDialog_Message,
                styleId = R.style.NVDialogNoMinWidth,
                layoutId = com.melsatra.client.ui.device.add.R.layout.view_input_device_id
            )

            val dialog = NVDialogFragment.create(config)
            dialog.addButton(
                textId = com.melsatra.client.ui.device.add.R.string.AddDevice_Dialog_EnterDeviceID_Negative,
            )
            dialog.addButton(
                textId = com.melsatra.client.ui.device.add.R.string.AddDevice_Dialog_EnterDeviceID_Positive,
                controller = NVStateButton.EnableStateController(),
                closeDialogWhenClicked = false
            )

            dialog.show(context, "input-device-id")
        }

        /**
         * Has no title; the image work is done in the listener that receives the dialog's
         * ImageView.
         */
        fun showAnimationDialog(context: Context) {
            val config = DialogConfig(
                context,
                messageId = R.string.FactoryTest_TestDialog_Message,
                imagePreparedListener = m@{ imageView : ImageView ->
                    val animation = Animation()
                    // The two frame names are given as strings, not as resource IDs.
                    animation.imageNames = listOf("Vigil_GreenLightFlashing1", "Vigil_GreenLightFlashing2")
                    animation.duration = 0.2f
                    // The callback's imgRes is read as width at index 0 and height at index 1, and
                    // maxFrameIdx is not used.
                    Animator(imageView, animation) { imgRes, maxFrameIdx ->
                        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                        val width = context.resources.getDimensionPixelSize(R.dimen.dialog_width)
                        imageView.layoutParams.width = width
                        // Keeps the image's aspect ratio at the dialog width, multiplying before
                        // the integer division: with a width of 800 and imgRes [400, 300], the
                        // height is 800 * 300 / 400 = 600. An imgRes[0] of 0 throws
                        // ArithmeticException.
                        imageView.layoutParams.height = width * imgRes[1] / imgRes[0]
                        // The measured size comes from the last layout pass, so it need not match
                        // the layoutParams just set.
                        LoggerFactory.getLogger(javaClass.simpleName)
                            .info("layoutParams:{}x{}", imageView.measuredWidth, imageView.measuredHeight)
                    }
                }
            )
            val dialog = NVDialogFragment.create(config)
            // Both buttons take text from RxUtils.getString with a name string rather than a
            // textId.
            dialog.addButton(
                text = RxUtils.getString(context, "AddDevice_Text_SawFlashGreenLight")
            )
            dialog.addButton(
                text = RxUtils.getString(context, "AddDevice_Text_NoFlashGreenLight")
            )

            dialog.show(context, "show-animation")
        }
    }
}
