/*
 * Replaces the static headset receiver held by A4xAudioSet with a subclass whose headset events
 * all end in A4xAudioSet.setVoiceMode. hookHeadsetStateReceiver reads the static
 * mHeadsetStateReceiver field by reflection and unregisters that receiver from the
 * A4xServiceContext context. It then takes the receiver's mHeadsetStateListener, wraps it in
 * A4xHeadsetStateListener, registers the new receiver and writes it back into the same static
 * field. The replacement turns Bluetooth headset and wired plug broadcasts into onHeadsetState
 * calls. The wrapper listener only logs the wrapped listener and then resets the voice mode.
 */
package addx

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.Intent
import android.media.AudioManager

import com.a4x.player.A4xServiceContext
import com.a4x.player.internal.A4xAudioSet

import org.slf4j.Logger
import org.slf4j.LoggerFactory

object A4xAudioSetHook {

    private val logger: Logger = LoggerFactory.getLogger("A4xAudioSetHook")

    /**
     * Can be called repeatedly, because a later call finds the replacement type already in the
     * field and returns. The activity argument is not read, and the context comes from
     * A4xServiceContext. Exceptions the inner steps do not catch are logged by the outer
     * runCatching, so the caller never sees them.
     */
    fun hookHeadsetStateReceiver(activity: Activity) {
        runCatching {
            var headsetStateReceiver: A4xAudioSet.HeadsetStateReceiver? = null
            runCatching {
                val headsetStateReceiveField = A4xAudioSet::class.java.getDeclaredField("mHeadsetStateReceiver")
                headsetStateReceiveField.isAccessible = true
                // get(null) reads a static field; a null value fails the cast to the non-null
                // type, is logged here and leaves the local null.
                headsetStateReceiver = headsetStateReceiveField.get(null) as A4xAudioSet.HeadsetStateReceiver
            }.exceptionOrNull()?.let { logger.warn("Failed to get A4xAudioSet.mHeadsetStateReceiver!: " + it.stackTraceToString()) }
            // Copied into a val so the null check can smart cast it, which a var captured by a
            // lambda does not allow.
            val receiver = headsetStateReceiver
            if (receiver == null) {
                logger.warn("Failed to get mHeadsetStateReceiver!")
                return
            }

            if (receiver is A4xHeadsetStateReceiver) {
                // 已经修改一次就不用再修改
                return
            }

            val context = A4xServiceContext.instance().context
            if (context == null) {
                logger.warn("Failed to get context!")
                return
            }

            try {
                // Unregistered first so the old receiver stops getting the broadcasts the new one
                // will handle; a failure is logged and the swap continues.
                context.unregisterReceiver(receiver)
            } catch (e: Exception) {
                logger.warn("Failed to unregisterReceiver old mHeadsetStateReceiver!: " + e.stackTraceToString())
            }
            var headsetStateListener: A4xAudioSet.HeadsetStateReceiver.HeadsetStateListener? = null
            runCatching {
                // javaClass is the runtime class, and getDeclaredField searches only that class,
                // so a runtime subclass without its own field leaves the listener null.
                val headsetStateListenerField = receiver.javaClass.getDeclaredField("mHeadsetStateListener")
                headsetStateListenerField.isAccessible = true
                headsetStateListener = headsetStateListenerField.get(receiver) as A4xAudioSet.HeadsetStateReceiver.HeadsetStateListener
            }.exceptionOrNull()?.let { logger.warn("Failed to get A4xAudioSet.mHeadsetStateReceiver.mHeadsetStateListener! " + it.stackTraceToString()) }

            // A null original listener is still wrapped, since the wrapper only logs it.
            val replaceReceiver = A4xHeadsetStateReceiver(A4xHeadsetStateListener(headsetStateListener))
            try {
                // A failure to register is logged and does not stop the field write below.
                replaceReceiver.registRecevier(context)
            } catch (e: Exception) {
                logger.warn("Failed to register new A4xHeadsetStateReceiver! " + e.stackTraceToString())
            }
            try {
                val headsetStateReceiveField = A4xAudioSet::class.java.getDeclaredField("mHeadsetStateReceiver")
                headsetStateReceiveField.isAccessible = true
                // Writing the field is what makes the type check above return early on later
                // calls.
                headsetStateReceiveField.set(null, replaceReceiver)
            } catch (e: Exception) {
                logger.warn("Failed to replace new A4xHeadsetStateReceiver! " + e.stackTraceToString())
            }
            logger.info("A4xAudioSet.mHeadsetStateReceiver 已替换为 A4xHeadsetStateReceiver 实例")
        }.exceptionOrNull()?.let {
            logger.error("Failed to hook A4xAudioSet.mHeadsetStateReceiver! " + it.stackTraceToString())
        }
    }

    class A4xHeadsetStateReceiver(private val headsetStateListener: A4xHeadsetStateListener) : A4xAudioSet.HeadsetStateReceiver(headsetStateListener) {

        override fun onReceive(context: Context?, intent: Intent?) {
            // The context parameter is not used; intents without an action are logged and dropped.
            if (intent == null || intent.getAction() == null) {
                logger.warn("Failed to get action!")
                return
            }

            val action = intent.getAction()
            if ("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED" == action) {
                // The intent's extras are not read here; the current HEADSET profile state is
                // queried from the default adapter, and only the values 2 and 0 lead to a
                // callback.
                val connectionState = BluetoothAdapter.getDefaultAdapter().getProfileConnectionState(BluetoothProfile.HEADSET)
                if (2 == connectionState) {
                    headsetStateListener.onHeadsetState(true)
                }

                if (0 == connectionState) {
                    headsetStateListener.onHeadsetState(false)
                }
            } else if ("android.intent.action.HEADSET_PLUG" == action && intent.hasExtra("state")) {
                // Only state values 0 and 1 map to false and true; any other value is ignored.
                if (intent.getIntExtra("state", 0) == 0) {
                    headsetStateListener.onHeadsetState(false)
                } else if (intent.getIntExtra("state", 0) == 1) {
                    headsetStateListener.onHeadsetState(true)
                }
            }
        }

        override fun getHeadSetStatus(context: Context): Int {
            val isPlug = (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).isWiredHeadsetOn
            return 1
        }
    }

    /**
     * Keeps the original listener only for the log line. Each event, plug or unplug, calls
     * setVoiceMode once the service context is set.
     */
    class A4xHeadsetStateListener(val listener: A4xAudioSet.HeadsetStateReceiver.HeadsetStateListener?) : A4xAudioSet.HeadsetStateReceiver.HeadsetStateListener {

        override fun onHeadsetState(isPlug: Boolean) {
            logger.info("onHeadsetState: " + isPlug + ", listener:" + listener)
            val context = A4xServiceContext.instance().context
            if (context == null) return
            A4xAudioSet.setVoiceMode(context)
        }
    }
}
