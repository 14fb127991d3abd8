/*
 * Wraps Android audio APIs so callers get the same operations across platform levels: creating
 * playback tracks and recorders, setting track volume, requesting audio focus, and producing
 * log-friendly names and descriptions. Track and recorder creation take the builder-based
 * constructors on newer levels, using createAudioFormat and, for tracks, createAudioAttributes,
 * which derives usage and content type from a legacy stream type. Each result's state is checked;
 * an uninitialized object is released and turned into a VoiceServiceException. Diagnostic helpers
 * call hidden platform methods through reflection, catch every failure, and return fallback values
 * instead of throwing. The class holds no mutable state, only static constants and a logger.
 */
package com.melsatra.client.media.audio;

import android.annotation.TargetApi;
import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioFocusRequest;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;

import com.google.common.base.Throwables;

import java.lang.reflect.Method;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AudioCompat {

    /**
     * One logger, tagged "AudioCompat", shared by every static helper in the class.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger("AudioCompat");
    // O preview builds report SDK 25 with an 'O' codename; treat them as 26.
    final static int SDK_INT = (Build.VERSION.SDK_INT == 25 && Build.VERSION.CODENAME.charAt(0) == 'O') ? 26 : Build.VERSION.SDK_INT;

    /**
     * Gain multipliers on the 0.0 to 1.0 scale that the AudioTrack volume setters take; the ducked
     * level is one fifth of the normal level.
     */
    public static final float VOLUME_DUCK = 0.2f;
    public static final float VOLUME_NORMAL = 1.0f;

    /**
     * From API 21 the track is built from AudioAttributes, an AudioFormat and a newly generated
     * session id; below that the legacy stream-type constructor is used. The caller receives
     * either an initialized track or an exception, never a half-built track.
     */
    public static AudioTrack createAudioTrackCompat(AudioManager audioManager, int streamType, int sampleRateInHz, int channelConfig,
                                                    int audioFormat, int bufferSizeInBytes, int mode) throws VoiceServiceException {
        final AudioTrack track;
        if (SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            track = createAudioTrackV21(audioManager, streamType, sampleRateInHz, channelConfig, audioFormat, bufferSizeInBytes, mode);
        } else {
            track = new AudioTrack(streamType, sampleRateInHz, channelConfig, audioFormat, bufferSizeInBytes, mode);
        }
        // Construction can succeed yet leave the native side uninitialized, so the state must be
        // checked before the track is handed out.
        if (track.getState() != AudioTrack.STATE_INITIALIZED) {
            try {
                // Frees the native resources of the failed track; errors from release are ignored
                // so they cannot replace the exception thrown next.
                track.release();
            } catch (Exception e) {
            }
            // Thrown for any state other than STATE_INITIALIZED, whatever the underlying cause.
            throw new VoiceServiceException("no permission to create audio track");
        }
        return track;
    }

    /**
     * The split is at API 23 because AudioRecord.Builder exists only from that level; the state
     * check, release and exception then follow the same pattern as track creation.
     */
    public static AudioRecord createAudioRecordCompat(int audioSource, int sampleRateInHz, int channelConfig,
                                                      int audioFormat, int bufferSizeInBytes) throws VoiceServiceException {
        AudioRecord record;
        if (SDK_INT >= Build.VERSION_CODES.M) {
            record = createAudioRecordV23(audioSource, sampleRateInHz, channelConfig, audioFormat, bufferSizeInBytes);
        } else {
            record = new AudioRecord(audioSource, sampleRateInHz, channelConfig, audioFormat, bufferSizeInBytes);
        }
        // An uninitialized recorder is released before the exception so its native resources are
        // not held on the failure path.
        if (record.getState() != AudioRecord.STATE_INITIALIZED) {
            try {
                record.release();
            } catch (Exception e) {
            }
            throw new VoiceServiceException("no permission to init recorder");
        }
        return record;
    }

    /**
     * Returns null below API 23, so callers must check for null before iterating.
     */
    public static AudioDeviceInfo[] getDevices(final AudioManager audioManager, final int sources) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return audioManager.getDevices(sources);
        }
        return null;
    }

    /**
     * Calls the hidden getDevicesForStream through reflection and returns the int it gives. If the
     * lookup, the access change or the invocation throws, the stack trace is logged and -1 is
     * returned.
     */
    public static int getDevicesForStream(AudioManager audioManager, int streamType) {
        try {
            Class[] argsClass = new Class[]{int.class};
            Method method = audioManager.getClass().getDeclaredMethod("getDevicesForStream", argsClass);
            method.setAccessible(true);
            // The reflective result is boxed, so the cast unboxes it to the primitive return
            // value.
            return (int) method.invoke(audioManager, streamType);
        } catch (Exception e) {
            LOGGER.error(Throwables.getStackTraceAsString(e));
        }
        return -1;
    }

    /**
     * The values are read in order: max, current, then min through reflection. A failure keeps
     * whatever was read before it and leaves the rest at 0. For example, with max 15, current 7
     * and no reachable getStreamMinVolume, the result is "volume(0, 15): 7".
     */
    public static String getVolumeInfo(AudioManager audioManager, int streamType) {
        int max = 0;
        int min = 0;
        int current = 0;
        try {
            max = audioManager.getStreamMaxVolume(streamType);
            current = audioManager.getStreamVolume(streamType);
            Method method = audioManager.getClass().getDeclaredMethod("getStreamMinVolume", int.class);
            method.setAccessible(true);
            min = (int) method.invoke(audioManager, streamType);
        } catch (Exception e) {
        }
        // Formats with the default locale, so digits follow the device language settings.
        return String.format(Locale.getDefault(), "volume(%d, %d): %d", min, max, current);
    }

    public static boolean isVolumeFixed(final AudioManager audioManager) {
        return audioManager.isVolumeFixed();
    }

    /**
     * Returns null for a null device and an empty string below API 23. Otherwise it appends id,
     * type with its name, sink and source flags, channel counts, sample rates and address. Every
     * list entry is followed by a comma, so channel counts {1, 2} print as "channel: [1,2,]".
     */
    public static String getAudioDeviceInfo(AudioDeviceInfo deviceInfo) {
        if (deviceInfo == null) return null;
        StringBuilder builder = new StringBuilder();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int type = deviceInfo.getType();
                // The type name comes from getAudioDeviceInfoTypeName, which itself falls back to
                // fixed names when reflection fails.
                String typeName = getAudioDeviceInfoTypeName(type);
                builder.append("id: ").append(deviceInfo.getId()).append(", type: ").append(type).append(";").append(typeName).append(", sink: ").append(deviceInfo.isSink())
                        .append(", source: ").append(deviceInfo.isSource());
                // Each array is checked for null before it is appended, so a missing list is left
                // out of the string rather than causing a failure.
                int[] channels = deviceInfo.getChannelCounts();
                if (channels != null) {
                    builder.append(", channel: [");
                    for (int i=0; i<channels.length; ++i) {
                        builder.append(channels[i]).append(",");
                    }
                    builder.append("]");
                }
                int[] sampleRates = deviceInfo.getSampleRates();
                if (sampleRates != null) {
                    builder.append(", sampleRate: [");
                    for (int i=0; i<sampleRates.length; ++i) {
                        builder.append(sampleRates[i]).append(",");
                    }
                    builder.append("]");
                }
                // Reads the address through reflection; if the lookup or the invocation throws,
                // the catch logs it and the text built so far is still returned.
                Method method = deviceInfo.getClass().getDeclaredMethod("getAddress");
                if (method != null) {
                    method.setAccessible(true);
                    String addr = (String)method.invoke(deviceInfo);
                    builder.append(", address: ").append(addr);
                }
            }
        } catch (Exception e) {
            LOGGER.error(Throwables.getStackTraceAsString(e));
        }
        return builder.toString();
    }

    /**
     * Shares createAudioFormat with the track path, so recorder and track turn the sample rate,
     * channel mask and encoding into a format in the same way.
     */
    @TargetApi(23)
    private static AudioRecord createAudioRecordV23(int audioSource, int sampleRateInHz, int channelConfig,
                                                  int audioFormat, int bufferSizeInBytes) {
        AudioFormat format = createAudioFormat(sampleRateInHz, channelConfig, audioFormat);
        return new AudioRecord.Builder()
                .setAudioSource(audioSource)
                .setAudioFormat(format)
                .setBufferSizeInBytes(bufferSizeInBytes)
                .build();
    }

    /**
     * Each call generates a new audio session id, so every track created here gets its own session
     * rather than joining an existing one.
     */
    @TargetApi(21)
    private static AudioTrack createAudioTrackV21(AudioManager audioManager, int streamType, int sampleRateInHz,
                                                  int channelConfig, int audioFormat, int bufferSizeInBytes, int mode) {
        final int sessionId = audioManager.generateAudioSessionId();
        // Attributes are derived from the legacy stream type, so the caller's streamType still
        // decides routing and volume behavior on the attribute-based constructor.
        final AudioAttributes audioAttributes = createAudioAttributes(streamType, getDefaultAudioAttributesFlags());
        final AudioFormat audioFormat1 = createAudioFormat(sampleRateInHz, channelConfig, audioFormat);
        return new AudioTrack(audioAttributes, audioFormat1, bufferSizeInBytes, mode, sessionId);
    }

    /**
     * A null track is silently ignored. From API 21 the single-gain setVolume is used; below it
     * the same gain is applied to both channels through setStereoVolume.
     */
    public static void setVolumeInternal(final AudioTrack audioTrack, float volume) {
        if (audioTrack != null) {
            if (SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                setVolumeInternalV21(audioTrack, volume);
            } else {
                setVolumeInternalV3(audioTrack, volume);
            }
        }
    }

    private static void setVolumeInternalV21(AudioTrack audioTrack, float volume) {
        audioTrack.setVolume(volume);
    }

    private static void setVolumeInternalV3(AudioTrack audioTrack, float volume) {
        // Left and right get the same gain, so stereo balance is never changed by this path.
        audioTrack.setStereoVolume(volume, volume);
    }

    /**
     * Returns 0 when the manager or the listener is null, which equals AUDIOFOCUS_REQUEST_FAILED.
     * From API 26 the request always asks for AUDIOFOCUS_GAIN, so durationHint matters only on the
     * legacy path. Because delayed gain is accepted, that path can also return
     * AUDIOFOCUS_REQUEST_DELAYED.
     */
    public static int requestAudioFocus(final AudioManager audioManager, final AudioManager.OnAudioFocusChangeListener audioFocusChangeListener, final int streamType,
                                        final int durationHint) {
        int audioFocusStatus;
        if (audioManager == null || audioFocusChangeListener == null) {
            audioFocusStatus = 0;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final AudioAttributes attributes = createAudioAttributes(streamType, getDefaultAudioAttributesFlags());
            audioFocusStatus = audioManager.requestAudioFocus(
                    new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                            .setAudioAttributes(attributes)
                            .setAcceptsDelayedFocusGain(true)
                            .setWillPauseWhenDucked(false)
                            .setOnAudioFocusChangeListener(audioFocusChangeListener, new Handler())
                            .build()
            );
        } else {
            // The legacy request passes the stream type and durationHint straight to AudioManager.
            audioFocusStatus = audioManager.requestAudioFocus(audioFocusChangeListener, streamType, durationHint);
        }
        return audioFocusStatus;
    }

    /**
     * Maps the three known SCO states to names; any other value, including SCO_AUDIO_STATE_ERROR,
     * yields "ERROR".
     */
    public static String getSCOAudioStateName(int audioSCOState) {
        switch (audioSCOState) {
            case AudioManager.SCO_AUDIO_STATE_CONNECTED:
                return "CONNECTED";
            case AudioManager.SCO_AUDIO_STATE_CONNECTING:
                return "CONNECTING";
            case AudioManager.SCO_AUDIO_STATE_DISCONNECTED:
                return "DISCONNECTED";
        }
        return "ERROR";
    }

    /**
     * Usage and content type both come from the same stream type. For example, STREAM_VOICE_CALL
     * gives USAGE_VOICE_COMMUNICATION with CONTENT_TYPE_SPEECH, and STREAM_MUSIC gives USAGE_MEDIA
     * with CONTENT_TYPE_MUSIC.
     */
    @TargetApi(21)
    private static AudioAttributes createAudioAttributes(final int streamType, final int flags) {
        final int usage = getAudioUsageForStreamType(streamType);
        final int contentType = getAudioContentTypeForStreamType(streamType);
        return new AudioAttributes.Builder()
                .setContentType(contentType)
                .setFlags(flags)
                .setUsage(usage)
                .build();
    }

    /**
     * channelConfig becomes the channel mask, so callers must pass CHANNEL_IN_* masks for
     * recorders and CHANNEL_OUT_* masks for tracks; audioFormat becomes the encoding, such as
     * ENCODING_PCM_16BIT.
     */
    @TargetApi(21)
    private static AudioFormat createAudioFormat(final int sampleRateInHz, final int channelConfig,
                                                 final int audioFormat) {
        return new AudioFormat.Builder()
                .setSampleRate(sampleRateInHz)
                .setChannelMask(channelConfig)
                .setEncoding(audioFormat)
                .build();
    }

    // Tries the hidden AudioSystem names first and falls back to fixed names when reflection fails.
    private static String getAudioDeviceInfoTypeName(int type) {
        // Turns the public type into an internal device code through a hidden static
        // AudioDeviceInfo method. It then asks android.media.AudioSystem for both the output and
        // the input name of that code, producing text such as "[t:2,d:N]: in:..., out:...". A
        // failure at any step discards the partial results and uses the switch below.
        String deviceInfoType;
        try {
            Class[] argsClass = new Class[]{int.class};
            Method method = AudioDeviceInfo.class.getDeclaredMethod("convertDeviceTypeToInternalDevice", argsClass);
            method.setAccessible(true);
            // A null receiver is passed because the method is static.
            int device = (int) method.invoke(null, type);
            Class audioSystemClass = Class.forName("android.media.AudioSystem");
            method = audioSystemClass.getDeclaredMethod("getOutputDeviceName", argsClass);
            method.setAccessible(true);
            String odname = (String) method.invoke(null, device);
            method = audioSystemClass.getDeclaredMethod("getInputDeviceName", argsClass);
            method.setAccessible(true);
            String idname = (String) method.invoke(null, device);
            // String.format without a locale uses the default locale for the numbers.
            deviceInfoType = String.format("[t:%d,d:%d]: in:%s, out:%s.", type, device, idname, odname);
        } catch (Exception e) {
            // Fixed names used when any reflective step throws, whether from a missing class or
            // method, a denied access or an invocation error.
            switch (type) {
                case AudioDeviceInfo.TYPE_AUX_LINE:
                    deviceInfoType = "AuxLine";
                    break;
                case AudioDeviceInfo.TYPE_BLUETOOTH_A2DP:
                    deviceInfoType = "BluetoothA2DP";
                    break;
                case AudioDeviceInfo.TYPE_BLUETOOTH_SCO:
                    deviceInfoType = "BluetoothSCO";
                    break;
                case AudioDeviceInfo.TYPE_BUILTIN_EARPIECE:
                    deviceInfoType = "Earphone Speaker";
                    break;
                case AudioDeviceInfo.TYPE_BUILTIN_MIC:
                    deviceInfoType = "BuiltInMic";
                    break;
                case AudioDeviceInfo.TYPE_BUILTIN_SPEAKER:
                    deviceInfoType = "Speaker";
                    break;
                case AudioDeviceInfo.TYPE_DOCK:
                    deviceInfoType = "Dock";
                    break;
                case AudioDeviceInfo.TYPE_FM:
                    deviceInfoType = "FM";
                    break;
                case AudioDeviceInfo.TYPE_FM_TUNER:
                    deviceInfoType = "FMTuner";
                    break;
                case AudioDeviceInfo.TYPE_HDMI:
                    deviceInfoType = "HDMI";
                    break;
                case AudioDeviceInfo.TYPE_HDMI_ARC:
                    deviceInfoType = "HDMIARC";
                    break;
                case AudioDeviceInfo.TYPE_IP:
                    deviceInfoType = "Ip";
                    break;
                case AudioDeviceInfo.TYPE_BUS:
                    deviceInfoType = "Usb";
                    break;
                case AudioDeviceInfo.TYPE_LINE_ANALOG:
                    deviceInfoType = "AnalogLine";
                    break;
                case AudioDeviceInfo.TYPE_LINE_DIGITAL:
                    deviceInfoType = "DigitalLine";
                    break;
                case AudioDeviceInfo.TYPE_TELEPHONY:
                    deviceInfoType = "Telephony";
                    break;
                case AudioDeviceInfo.TYPE_TV_TUNER:
                    deviceInfoType = "TVTuner";
                    break;
                case AudioDeviceInfo.TYPE_USB_ACCESSORY:
                    deviceInfoType = "UsbAccessory";
                    break;
                case AudioDeviceInfo.TYPE_USB_DEVICE:
                    deviceInfoType = "UsbDevice";
                    break;
                case AudioDeviceInfo.TYPE_USB_HEADSET:
                    deviceInfoType = "UsbHeadset";
                    break;
                case AudioDeviceInfo.TYPE_WIRED_HEADPHONES:
                    deviceInfoType = "PairedWiredHeadphones";
                    break;
                case AudioDeviceInfo.TYPE_WIRED_HEADSET:
                    deviceInfoType = "Headphones+Microphone";
                    break;
                // Types not listed here, including ones added in later platform levels, are
                // reported as "UNKNOWN".
                default:
                    deviceInfoType = "UNKNOWN";
                    break;
            }
        }
        return deviceInfoType;
    }

    /**
     * Writes a single line at warn level with fixed-volume status, volume range, near-ultrasound
     * support, output sample rate and frames per buffer. Below API 23 both near-ultrasound values
     * are logged as null. Any exception is logged rather than thrown.
     */
    public static void printAudioProperties(AudioManager audioManager, int streamType) {
        try {
            boolean fixed = isVolumeFixed(audioManager);
            String volumeInfo = getVolumeInfo(audioManager, streamType);
            String sampleRate = audioManager.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE);
            String samplePerBuffer = audioManager.getProperty(AudioManager.PROPERTY_OUTPUT_FRAMES_PER_BUFFER);
            String micNear = null;
            String speakerNear = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                micNear = audioManager.getProperty(AudioManager.PROPERTY_SUPPORT_MIC_NEAR_ULTRASOUND);
                speakerNear = audioManager.getProperty(AudioManager.PROPERTY_SUPPORT_SPEAKER_NEAR_ULTRASOUND);
            }
            LOGGER.warn("isVolumeFixed:{}, {}, near-ultrasound:(mic:{}, speaker:{}), sampleRate:{}, samplePerBuffer:{}", fixed, volumeInfo, micNear,
                    speakerNear, sampleRate, samplePerBuffer);
        } catch (Exception e) {
            LOGGER.error(Throwables.getStackTraceAsString(e));
        }
    }

    /**
     * Logs every input device, then every output device, one line each, through
     * getAudioDeviceInfo.
     */
    public static void printAudioDeviceInfo(AudioManager audioManager, int streamType) {
        // Starting from an empty array means both loops do nothing below API 23 without needing a
        // null value.
        AudioDeviceInfo[] deviceInfos = new AudioDeviceInfo[0];
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            deviceInfos = AudioCompat.getDevices(audioManager, AudioManager.GET_DEVICES_INPUTS);
        }
        // The null check in the loop condition covers getDevices returning null.
        for (int i=0; deviceInfos != null && i<deviceInfos.length; ++i) {
            LOGGER.info("input: {}", AudioCompat.getAudioDeviceInfo(deviceInfos[i]));
        }
        // Below API 23 the array is not reassigned and stays empty, so the output loop also logs
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            deviceInfos = AudioCompat.getDevices(audioManager, AudioManager.GET_DEVICES_OUTPUTS);
        }
        for (int i=0; deviceInfos != null && i<deviceInfos.length; ++i) {
            LOGGER.info("output: {}", AudioCompat.getAudioDeviceInfo(deviceInfos[i]));
        }
    }

    /**
     * Covers the negative sentinels MODE_CURRENT and MODE_INVALID as well as the four real modes;
     * any other value is returned as "unknown mode (n)" with the number kept for logs.
     */
    public static String getModeName(int mode) {
        String modeName;
        switch (mode) {
            case AudioManager.MODE_CURRENT:
                modeName = "MODE_CURRENT";
                break;
            case AudioManager.MODE_INVALID:
                modeName = "MODE_INVALID";
                break;
            case AudioManager.MODE_IN_CALL:
                modeName = "MODE_IN_CALL";
                break;
            case AudioManager.MODE_IN_COMMUNICATION:
                modeName = "MODE_IN_COMMUNICATION";
                break;
            case AudioManager.MODE_NORMAL:
                modeName = "MODE_NORMAL";
                break;
            case AudioManager.MODE_RINGTONE:
                modeName = "MODE_RINGTONE";
                break;
            default:
                modeName = "unknown mode (" + mode + ")";
                break;
        }
        return modeName;
    }

    /**
     * Covers the public MediaRecorder sources plus three bare numeric cases with their names
     * written beside them; any other value yields "unknown source " followed by the number.
     */
    public static final String getAudioSourceName(int audioSource) {
        String sourceName;
        switch (audioSource) {
            case MediaRecorder.AudioSource.DEFAULT:
                sourceName = "DEFAULT";
                break;
            case MediaRecorder.AudioSource.MIC:
                sourceName = "MIC";
                break;
            case MediaRecorder.AudioSource.VOICE_UPLINK:
                sourceName = "VOICE_UPLINK";
                break;
            case MediaRecorder.AudioSource.VOICE_DOWNLINK:
                sourceName = "VOICE_DOWNLINK";
                break;
            case MediaRecorder.AudioSource.VOICE_CALL:
                sourceName = "VOICE_CALL";
                break;
            case MediaRecorder.AudioSource.CAMCORDER:
                sourceName = "CAMCORDER";
                break;
            case MediaRecorder.AudioSource.VOICE_RECOGNITION:
                sourceName = "VOICE_RECOGNITION";
                break;
            case MediaRecorder.AudioSource.VOICE_COMMUNICATION:
                sourceName = "VOICE_COMMUNICATION";
                break;
            case MediaRecorder.AudioSource.REMOTE_SUBMIX:
                sourceName = "REMOTE_SUBMIX";
                break;
            case MediaRecorder.AudioSource.UNPROCESSED:
                sourceName = "UNPROCESSED";
                break;
            case -1:
                sourceName = "AUDIO_SOURCE_INVALID";
                break;
            case 1998:
                sourceName = "RADIO_TUNER";
                break;
            case 1999:
                sourceName = "HOTWORD";
                break;
            default:
                sourceName = "unknown source " + audioSource;
        }
        return sourceName;
    }

    /**
     * The array index must equal the AudioManager stream constant, for example 3 gives
     * "STREAM_MUSIC" and 10 gives "STREAM_ACCESSIBILITY". Reordering the entries would mislabel
     * streams. USE_DEFAULT_STREAM_TYPE has its own name; any other value, such as 12, gives
     * "UNKNOWN_STREAM_12_FOR_12".
     */
    public static String getStreamName(int streamType) {
        String streamName;
        try {
            String[] AUDIO_STREAM_NAMES = new String[]{"STREAM_VOICE_CALL", "STREAM_SYSTEM", "STREAM_RING", "STREAM_MUSIC",
                    "STREAM_ALARM", "STREAM_NOTIFICATION", "STREAM_BLUETOOTH_SCO", "STREAM_SYSTEM_ENFORCED", "STREAM_DTMF",
                    "STREAM_TTS", "STREAM_ACCESSIBILITY"};
            // The bounds check keeps negative or large values from indexing the array.
            if (streamType >= 0 && streamType < AUDIO_STREAM_NAMES.length) {
                streamName = AUDIO_STREAM_NAMES[streamType];
            } else if (streamType == AudioManager.USE_DEFAULT_STREAM_TYPE) {
                streamName = "USE_DEFAULT_STREAM_TYPE";
            } else {
                streamName = "UNKNOWN_STREAM_" + streamType + "_FOR_" + streamType;
            }
        } catch (Exception e) {
            streamName = "UNKNOWN_STREAM_" + streamType + "_FOR_" + streamType;
        }
        return streamName;
    }

    /**
     * Alarm, ring, system, notification and DTMF streams map to sonification, voice call maps to
     * speech, and music and every unlisted stream map to music.
     */
    private static int getAudioContentTypeForStreamType(final int streamType) {
        final int contentType;
        switch (streamType) {
            case AudioManager.STREAM_ALARM:
                contentType = AudioAttributes.CONTENT_TYPE_SONIFICATION;
                break;
            case AudioManager.STREAM_MUSIC:
                contentType = AudioAttributes.CONTENT_TYPE_MUSIC;
                break;
            case AudioManager.STREAM_RING:
            case AudioManager.STREAM_SYSTEM:
            case AudioManager.STREAM_NOTIFICATION:
            case AudioManager.STREAM_DTMF:
                contentType = AudioAttributes.CONTENT_TYPE_SONIFICATION;
                break;
            case AudioManager.STREAM_VOICE_CALL:
                contentType = AudioAttributes.CONTENT_TYPE_SPEECH;
                break;
            default:
                contentType = AudioAttributes.CONTENT_TYPE_MUSIC;
        }
        return contentType;
    }

    @TargetApi(21)
    private static int getAudioUsageForStreamType(final int streamType) {
        final int usage;
        switch (streamType) {
            case AudioManager.STREAM_ALARM:
                usage = AudioAttributes.USAGE_ALARM;
                break;
            case AudioManager.STREAM_MUSIC:
                usage = AudioAttributes.USAGE_MEDIA;
                break;
            case AudioManager.STREAM_NOTIFICATION:
                usage = AudioAttributes.USAGE_NOTIFICATION;
                break;
            case AudioManager.STREAM_RING:
                usage = AudioAttributes.USAGE_NOTIFICATION_RINGTONE;
                break;
            case AudioManager.STREAM_SYSTEM:
                usage = AudioAttributes.USAGE_ASSISTANCE_SONIFICATION;
                break;
            case AudioManager.STREAM_VOICE_CALL:
                usage = AudioAttributes.USAGE_VOICE_COMMUNICATION;
                break;
            case AudioManager.STREAM_DTMF:
                usage = AudioAttributes.USAGE_VOICE_COMMUNICATION_SIGNALLING;
                break;
            default:
                usage = AudioAttributes.USAGE_MEDIA;
        }
        return usage;
    }

    @TargetApi(21)
    private static int getDefaultAudioAttributesFlags() {
        // These flags are applied to every track and every API 26+ focus request built in this class.
        return 0;
    }
}
