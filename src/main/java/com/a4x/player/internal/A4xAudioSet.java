/*
 * Routes Android call audio among speaker, wired headset and Bluetooth SCO or A2DP outputs, and
 * steps voice-call and music stream volume. A static headset receiver is built and registered when
 * the class first loads, using the context held by A4xServiceContext, so that context must be
 * ready before any first use of the class. Each wired plug or unplug, and each Bluetooth headset
 * connection change, calls setVoiceMode. setVoiceMode asks the receiver's getHeadSetStatus which
 * device is present and calls the matching changeTo method. Those methods set AudioManager routing
 * flags, and some also set the mode.
 */
package com.a4x.player.internal;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import com.a4x.player.A4xServiceContext;

public class A4xAudioSet {
    // 当前的模式
    private static int laseMode = AudioManager.MODE_NORMAL;
    // 增加耳机监听
    private static HeadsetStateReceiver mHeadsetStateReceiver = new HeadsetStateReceiver(new HeadsetStateReceiver.HeadsetStateListener() {

		@Override
		public void onHeadsetState(boolean isPlug) {
			Logger.d(TAG, "onHeadsetState, isPlug:" + isPlug);
			// isPlug is only logged; routing is recomputed from the current device state, so plug
			// and unplug events take the same path.
			A4xAudioSet.setVoiceMode(A4xServiceContext.instance().getContext());
		}
	});

    static {
        // Runs once, when the class is initialised, and needs A4xServiceContext to hold a usable
        // context by then.
        mHeadsetStateReceiver.registRecevier(A4xServiceContext.instance().getContext());
    }

    public static void setVoiceMode(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        // Wired is checked first by the receiver, so a wired headset wins even while a Bluetooth
        // headset is connected.
        int headSetStatus = mHeadsetStateReceiver.getHeadSetStatus(context);

        // 1: wired headset, 2: bluetooth headset
        if(headSetStatus == 1) {
        	Logger.d(TAG,"isWiredHeadsetOn return true, changeToHeadset");
            changeToHeadset(context);
        } else if(headSetStatus == 2) {
            // With status 2 but neither A2DP nor SCO reported on, neither branch runs and routing
            // is left as it was.
            if (audioManager.isBluetoothA2dpOn()) {
            	Logger.d(TAG,"isBluetoothA2dpOn return true, changeToBluetoothA2dp");
            	changeToBluetoothA2dp(context);
            } else if (audioManager.isBluetoothScoOn()) {
            	Logger.d(TAG,"isBluetoothScoOn return true, changeToBluetoothSco");
                changeToBluetoothSco(context);
            }
        } else {
        	// Statuses -1 (no adapter) and -2 (nothing connected) both land here, so the speaker
        	// is the default route.
        	Logger.d(TAG,"change to speaker");
            changeToSpeaker(context);
        }


    }


    /**
     * Makes the same calls in the same order as changeToSpeaker.
     */
    public static void changeToListener(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audioManager.stopBluetoothSco();
        audioManager.setBluetoothScoOn(false);
        audioManager.setWiredHeadsetOn(false);
        audioManager.setSpeakerphoneOn(true);
        audioManager.setBluetoothA2dpOn(false);
    }

    public static void changeToSpeaker(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // MODE_IN_COMMUNICATION is set first; setNormalMode is the call that puts the mode back to
        // normal.
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        // SCO is stopped before its flag is cleared so the Bluetooth voice link is actually
        // released, not just marked off.
        audioManager.stopBluetoothSco();
        audioManager.setBluetoothScoOn(false);
        audioManager.setWiredHeadsetOn(false);
        audioManager.setSpeakerphoneOn(true);
        audioManager.setBluetoothA2dpOn(false);
    }

    /**
     * Unlike the speaker path this does not touch the mode, so whatever mode was set earlier stays
     * in effect.
     */
    public static void changeToHeadset(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.stopBluetoothSco();
        audioManager.setBluetoothScoOn(false);
        audioManager.setSpeakerphoneOn(false);
        audioManager.setWiredHeadsetOn(true);
        audioManager.setBluetoothA2dpOn(false);
    }

    public static void changeToBluetoothSco(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.setSpeakerphoneOn(false);
        audioManager.setWiredHeadsetOn(false);
        // The SCO link is started before the SCO flag is raised, the reverse of the order used
        // when turning it off.
        audioManager.startBluetoothSco();
        audioManager.setBluetoothScoOn(true);
        audioManager.setBluetoothA2dpOn(false);
    }

    public static void changeToBluetoothA2dp(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.setSpeakerphoneOn(false);
        audioManager.setWiredHeadsetOn(false);
        audioManager.stopBluetoothSco();
        audioManager.setBluetoothScoOn(false);
        audioManager.setBluetoothA2dpOn(true);
    }

    public static void setMisicDisable() {
    }

    public static void restoreMisic() {
    }

    public static void raiseCallVolume(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            // Moves the voice-call stream one step up and shows the system volume UI; the null
            // check skips it when no audio service is returned.
            audioManager.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
        }
    }

    public static void raiseMusicVolume(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            // Same step as raiseCallVolume, applied to the music stream.
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
        }
    }

    public static void lowerCallVolume(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
        }
    }

    public static void lowerMusicVolume(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
        }
    }

    public static Boolean getMuteState(String text) {
        // Returns false whatever text is passed.
        return false;
    }

    public static void setNormalMode(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            // Undoes the MODE_IN_COMMUNICATION set by changeToSpeaker and changeToListener.
            audioManager.setMode(AudioManager.MODE_NORMAL);
        }
    }


    /**
     * Turns headset broadcasts into plug/unplug callbacks and reports the current headset type on
     * demand.
     */
    public static class HeadsetStateReceiver extends BroadcastReceiver {
    	
		public interface HeadsetStateListener {
			void onHeadsetState(boolean isPlug);
		}
		
		/**
		 * Set once in the constructor; onReceive calls it without a null check, so a listener must
		 * be supplied.
		 */
		private HeadsetStateListener mHeadsetStateListener;
		public HeadsetStateReceiver(HeadsetStateListener listener) {
			mHeadsetStateListener = listener;
		}
		

		@Override
		public void onReceive(Context context, Intent intent) {

			String action = intent.getAction();
			if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED
					.equals(action)) {
				// The state is read from the adapter rather than from the broadcast's extras; any
				// value other than 2 or 0 triggers no callback.
				int state = BluetoothAdapter.getDefaultAdapter()
						.getProfileConnectionState(1);
				if (2 == state)// 蓝牙耳机连接上
				{
					mHeadsetStateListener.onHeadsetState(true);
				}
				if (state == 0)// 蓝牙耳机断开
				{
					mHeadsetStateListener.onHeadsetState(false);
				}
			} else if (Intent.ACTION_HEADSET_PLUG.equals(action)) {
				// A plug broadcast without a state extra, or with a state other than 0 or 1, is
				// ignored.
				if (intent.hasExtra("state")) {
					if (intent.getIntExtra("state", 0) == 0) {

						mHeadsetStateListener.onHeadsetState(false);

					} else if (intent.getIntExtra("state", 0) == 1) {
						
						mHeadsetStateListener.onHeadsetState(true);
					}
				}
			}

		}
		
		// returns 1 for a wired headset, 2 for a bluetooth headset,
		// -1 without a bluetooth adapter, -2 otherwise
		public int getHeadSetStatus(Context context) {
			AudioManager mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
			// Checked first, so a wired headset returns 1 even if Bluetooth profiles are also
			// connected.
			if(mAudioManager.isWiredHeadsetOn()) {
				return 1;
			}
			
			// 蓝牙耳机
			BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
			if (mBluetoothAdapter == null) {
					
				return -1;
			}

			boolean isAdapterEnabled = mBluetoothAdapter.isEnabled();
			// A present but disabled adapter skips the profile checks and falls through to -2.
			if (isAdapterEnabled) {
				// Headset, health and A2DP profiles are all queried, so an A2DP-only device such
				// as plain Bluetooth speakers also yields 2.
				int headSetState = mBluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET);
				int healthState = mBluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEALTH);
				int a2dpState = mBluetoothAdapter.getProfileConnectionState(BluetoothProfile.A2DP);

				// connectedState only records whether one of the three profiles is connected; any of them
				// gives the same result, 2.
				int connectedState = -1;
				if (headSetState == BluetoothProfile.STATE_CONNECTED) {
					connectedState = headSetState;
				} else if (healthState == BluetoothProfile.STATE_CONNECTED) {
					connectedState = healthState;
				} else if (a2dpState == BluetoothProfile.STATE_CONNECTED) {
					connectedState = a2dpState;
				}

				if (connectedState != -1) {	
					return 2;
				}
			}

		

			return -2;
		}
		
		/**
		 * Both actions are delivered to onReceive; the receiver stays registered with the given
		 * context.
		 */
		public void registRecevier(Context context) {
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
			intentFilter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
			
			context.registerReceiver(this, intentFilter);
		}
		
	}

	/**
	 * A compile-time constant, so the listener and the static block above can use it although it
	 * is declared last.
	 */
	private static final String TAG = "A4xAudioSet";
}
