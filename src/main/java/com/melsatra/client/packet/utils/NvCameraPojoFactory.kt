/*
 * Converts between a device shadow snapshot and typed camera preference objects, in both
 * directions. getPreferenceFromShadow takes a Class, picks the first branch whose preference type
 * is assignable from it, and builds that preference from fields of an NvIoTDeviceShadowInfo.
 * getPacketFromPreference does the reverse: it dispatches on the preference's runtime type and
 * returns an NvIoTPacket, either a whole shadow object with only the relevant fields set or a
 * sub-object such as motion, chime or speaker. The two methods share no state, and the
 * general-preference branch also writes the human-detection flag onto the device node. A type with
 * no branch makes either method throw UnsupportedOperationException.
 */
package com.melsatra.client.packet.utils

import com.melsatra.client.packet.iot.NvIoTPacket
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceChime
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceLightTimer
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceMotion
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceShadowInfo
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceSmartGuard
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceSpeaker
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceTime
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceVideo
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceVoiceCharacter
import com.melsatra.client.packet.iot.shadow.NvIotDeviceBuzzer
import com.melsatra.client.packet.iot.shadow.NvIotSoundDetection
import com.melsatra.client.packet.preference.HumanDetectionPreference
import com.melsatra.client.packet.preference.INvPreference
import com.melsatra.client.packet.preference.NvCameraBuzzerPreference
import com.melsatra.client.packet.preference.NvCameraChimePreference
import com.melsatra.client.packet.preference.NvCameraDoorbellPreference
import com.melsatra.client.packet.preference.NvCameraGeneralPreference
import com.melsatra.client.packet.preference.NvCameraLightPirTriggerPreference
import com.melsatra.client.packet.preference.NvCameraLightPreference
import com.melsatra.client.packet.preference.NvCameraLightTimerPreference
import com.melsatra.client.packet.preference.NvCameraMotion2Preference
import com.melsatra.client.packet.preference.NvCameraMotionPreference
import com.melsatra.client.packet.preference.NvCameraNetStatusPreference
import com.melsatra.client.packet.preference.NvCameraNightVisionModePreference
import com.melsatra.client.packet.preference.NvCameraSleepTimerPreference
import com.melsatra.client.packet.preference.NvCameraSmartGuardPreference
import com.melsatra.client.packet.preference.NvCameraSoundDetectionPreference
import com.melsatra.client.packet.preference.NvCameraSpeakerPreference
import com.melsatra.client.packet.preference.NvCameraSwitchTimerPreference
import com.melsatra.client.packet.preference.NvCameraTFCardPreference
import com.melsatra.client.packet.preference.NvCameraTimePreference
import com.melsatra.client.packet.preference.NvCameraVideoPreference
import com.melsatra.client.packet.preference.NvCameraVoiceCharacterPreference
import com.melsatra.client.packet.preference.TimerPeriodRecord
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode

import java.util.HashSet

import kotlin.jvm.JvmStatic

object NvCameraPojoFactory {
  @JvmStatic
  fun getPreferenceFromShadow(device: NVLocalDeviceNode, shadow: NvIoTDeviceShadowInfo?, clazz: Class<*>) : INvPreference? {
    // A branch matches when clazz is that preference type or a subtype of it, and the first match
    // wins, so reordering branches can change which builder a subclass gets. A null shadow gives
    // null for chime, buzzer, smart guard, video and motion, and zero or default values for most
    // other types; the general and Motion2 branches dereference it with !! and throw instead.
    return when {
      NvCameraSoundDetectionPreference::class.java.isAssignableFrom(clazz) -> {
        // The possibly null sound-detect sub-object is handed straight to the preference's own
        // parser.
        NvCameraSoundDetectionPreference::class.java.cast(
                NvCameraSoundDetectionPreference.parseFrom(shadow?.soundDetect))
      }
      NvCameraChimePreference::class.java.isAssignableFrom(clazz) -> {
        shadow?.chime?.let { chime ->
          NvCameraChimePreference::class.java.cast(
                  NvCameraChimePreference().apply {
                    // Nullable shadow integers go through the shared helper rather than being read
                    // directly.
                    this.shortcutTime = NvIoTDeviceShadowInfo.getIntegerWithDefault(chime.shortcutTime)
                    this.type = NvIoTDeviceShadowInfo.getIntegerWithDefault(chime.type)
                  }
          )
        }
      }
      NvCameraBuzzerPreference::class.java.isAssignableFrom(clazz) -> {
        shadow?.buzzer?.let { buzzer ->
          NvCameraBuzzerPreference(NvIoTDeviceShadowInfo.getIntegerWithDefault(buzzer.duration))
        }
      }
      NvCameraSmartGuardPreference::class.java.isAssignableFrom(clazz) -> {
        shadow?.smartGuard?.let { _ ->
          NvCameraSmartGuardPreference::class.java.cast(
                  NvCameraSmartGuardPreference().apply {
                    // The smart-guard flag is copied as is, without the default helper used for
                    // the other booleans.
                    this.smartGuardOn = shadow.smartGuard.isSmartGuard
                  }
          )
        }
      }
      NvCameraVideoPreference::class.java.isAssignableFrom(clazz) -> {
        shadow?.video?.let { video ->
          NvCameraVideoPreference::class.java.cast(
                  NvCameraVideoPreference().apply {
                    this.flip = NvIoTDeviceShadowInfo.getBooleanWithDefault(shadow.video.isFlip)
                  }
          )
        }
      }
      NvCameraMotionPreference::class.java.isAssignableFrom(clazz) -> {
        shadow?.motion?.let { motion ->
          NvCameraMotionPreference::class.java.cast(
                  NvCameraMotionPreference().apply {
                    this.on = NvIoTDeviceShadowInfo.getBooleanWithDefault(motion.isOn)
                    // PIR is forced on whatever the shadow holds, and the packet writer forces it
                    // on again.
                    this.pir = true
                    this.time = motion.time ?: ""
                    // A missing sensitivity becomes 1 and a missing time becomes an empty string.
                    this.sensitivity = (motion.sensitivity ?: 1)
                    // A fresh set is always created, so a shadow without a zone list yields an
                    // empty set, never null.
                    this.zones = HashSet<Int>()
                    motion.zone?.also { zone ->
                      this.zones!!.addAll(zone)
                    }
                  }
          )
        }
      }
      NvCameraSpeakerPreference::class.java.isAssignableFrom(clazz) -> {
        // Unlike the chime and buzzer branches, this never returns null: a missing speaker or
        // volume gives volume 0.
        NvCameraSpeakerPreference::class.java.cast(
                NvCameraSpeakerPreference(shadow?.speaker?.volume ?: 0)
        )
      }
      NvCameraLightPirTriggerPreference::class.java.isAssignableFrom(clazz) -> {
        NvCameraLightPirTriggerPreference::class.java.cast(
                NvCameraLightPirTriggerPreference(shadow?.lightTimer?.pirTriggerType ?: 0)
        )
      }
      NvCameraLightPreference::class.java.isAssignableFrom(clazz) -> {
        // Brightness falls back to 0, but the PIR trigger type and PIR value are passed through as
        // nullable values.
        NvCameraLightPreference::class.java.cast(
                NvCameraLightPreference(
                        shadow?.lightBrightness ?: 0,
                        TimerPeriodRecord.Companion.parseFromHexStringNotNull(shadow?.lightTimer?.scheduler),
                        shadow?.lightTimer?.pirTriggerType,
                        shadow?.lightTimer?.pir
                )
        )
      }
      NvCameraLightTimerPreference::class.java.isAssignableFrom(clazz) -> {
        // Each field falls back to its own hex default when the light timer or that field is
        // missing.
        NvCameraLightTimerPreference::class.java.cast(
                NvCameraLightTimerPreference(
                        shadow?.lightTimer?.manual ?: 0x3C,
                        shadow?.lightTimer?.pir ?: 0x21
                )
        )
      }
      NvCameraTimePreference::class.java.isAssignableFrom(clazz)
              || NvCameraVoiceCharacterPreference::class.java.isAssignableFrom(clazz) -> {
        // not impl
        null
      }
      NvCameraGeneralPreference::class.java.isAssignableFrom(clazz) -> {
        NvCameraGeneralPreference::class.java.cast(
                NvCameraGeneralPreference().apply {
                  // A null shadow throws NullPointerException here, before any field is set.
                  this.flip = NvIoTDeviceShadowInfo.getBooleanWithDefault(shadow!!.isFlip)
                  this.ldc = NvIoTDeviceShadowInfo.getBooleanWithDefault(shadow.isLDCEnabled)
                  this.sleep = NvIoTDeviceShadowInfo.getBooleanWithDefault(shadow.isSleep)
                  // Both a missing storage object and a missing status map to TF-card status 0.
                  if (shadow.extStorage == null || shadow.extStorage.status == null) {
                    this.tfCardStatus = 0
                  } else {
                    this.tfCardStatus = shadow.extStorage.status
                  }
                  this.statusLight = NvIoTDeviceShadowInfo.getBooleanWithDefault(shadow.isStatusLight)
                  this.startUpTone = NvIoTDeviceShadowInfo.getBooleanWithDefault(shadow.isStartUpTone)
                  this.videoCodec = NvIoTDeviceShadowInfo.getIntegerWithDefault(shadow.videoCodec)
                  // Without a speaker object, speakerVolume keeps whatever value the preference is
                  // constructed with.
                  shadow.speaker?.also {
                    this.speakerVolume = NvIoTDeviceShadowInfo.getIntegerWithDefault(it.volume)
                  }
                  shadow.motion?.also {
                    this.humanDetectionEnabled = NvIoTDeviceShadowInfo.getBooleanWithDefault(it.isHumanDetectionEnabled())
                    // The computed flag is mirrored onto the device node, so building this
                    // preference changes the device's state.
                    device.setHumanDetectionEnabled(this.humanDetectionEnabled)
                  }
                  this.nightVisionMode = NvIoTDeviceShadowInfo.getIntegerWithDefault(shadow.nightVisionMode)
                  this.romVersion = shadow.romVersion
                }
        )
      }
      // Each of the three values falls back to 0 independently, so a shadow with a speaker but no
      // chime still gives a usable doorbell preference.
      NvCameraDoorbellPreference::class.java.isAssignableFrom(clazz) -> {
        val type = shadow?.chime?.type ?: 0
        val shortcutTime = shadow?.chime?.shortcutTime ?: 0
        val volume = shadow?.speaker?.volume ?: 0
        // Constructor order is shortcut time, type, volume; it differs from the order the values
        // are read above.
        NvCameraDoorbellPreference(shortcutTime, type, volume)
      }
      NvCameraMotion2Preference::class.java.isAssignableFrom(clazz) -> {
        NvCameraMotion2Preference::class.java.cast(
            NvCameraMotion2Preference().apply {
              // A null shadow throws here. A shadow without motion returns the preference with its
              // constructor defaults.
              shadow!!.motion?.also { motion ->
                this.on = NvIoTDeviceShadowInfo.getBooleanWithDefault(motion.isOn)
                this.sensitivity = NvIoTDeviceShadowInfo.getIntegerWithDefault(motion.sensitivity)
                this.pir = true
                // zone2 is a bitmask in which bit i set means zone i is active; for example zone2
                // = 5 (binary 101) gives zones {0, 2}.
                val zone2Int = NvIoTDeviceShadowInfo.getIntegerWithDefault(motion.zone2)
                this.zones = HashSet<Int>()
                var i = 0
                // The loop covers all 32 bits of an Int, and bit 31 still tests correctly because
                // the and-result is compared against 0, not against a sign.
                while (i < 32) {
                  if ((zone2Int and (1 shl i)) != 0) {
                    this.zones.add(i)
                  }
                  i++
                }
                // The raw time2 string is split into timer records; the packet writer reverses
                // this with listToRawString.
                this.timers = TimerPeriodRecord.rawStringToList(motion.time2)
              }
            }
        )
      }
      NvCameraNightVisionModePreference::class.java.isAssignableFrom(clazz) -> {
        NvCameraNightVisionModePreference(shadow?.nightVisionMode ?: 0)
      }
      NvCameraSleepTimerPreference::class.java.isAssignableFrom(clazz) -> {
        val strSleepTime = shadow?.sleepTimer
        NvCameraSleepTimerPreference::class.java.cast(
                NvCameraSleepTimerPreference(
                        TimerPeriodRecord.rawStringToList(strSleepTime)
                )
        )
      }
      NvCameraSwitchTimerPreference::class.java.isAssignableFrom(clazz) -> {
        val switchTimer = shadow?.switchTimer
        NvCameraSwitchTimerPreference::class.java.cast(
                NvCameraSwitchTimerPreference(
                        TimerPeriodRecord.rawStringToList(switchTimer)
                )
        )
      }
      NvCameraNetStatusPreference::class.java.isAssignableFrom(clazz) -> {
        // Net-status parsing also needs the device node, not only the shadow field.
        NvCameraNetStatusPreference.parseFrom(device, shadow?.netStatus)
      }
      NvCameraTFCardPreference::class.java.isAssignableFrom(clazz) -> {
        // Both the storage object and the availability flag may be null when passed on.
        NvCameraTFCardPreference.parseFrom(shadow?.extStorage, shadow?.isExtStorageAvailable)
      }
      HumanDetectionPreference::class.java.isAssignableFrom(clazz) -> {
        HumanDetectionPreference.parseFrom(shadow?.motion)
      }
      else -> {
        // Any class not matched above ends here; the message carries its simple name.
        throw UnsupportedOperationException("Ignore preference : ${clazz.simpleName}")
      }
    }
  }

  @JvmStatic
  fun getPacketFromPreference(device: NVLocalDeviceNode, rawPreference: INvPreference) : NvIoTPacket {
    // Dispatch is by runtime type, and the first matching branch wins. Each branch builds only the
    // fields for its preference, so the result is a partial update.
    return when (rawPreference) {
      is NvCameraChimePreference -> {
        NvIoTDeviceChime().apply {
          this.setShortcutTime(rawPreference.shortcutTime)
          this.setType(rawPreference.type)
        }
      }
      is NvCameraSoundDetectionPreference -> {
        NvIotSoundDetection().apply {
          this.on = rawPreference.on
          this.sensitivity = rawPreference.sensitivity
        }
      }
      is NvCameraBuzzerPreference -> {
        NvIotDeviceBuzzer().apply {
          this.setDuration(rawPreference.duration)
        }
      }
      is NvCameraSmartGuardPreference -> {
        NvIoTDeviceSmartGuard().apply {
          this.setSmartGuard(rawPreference.smartGuardOn)
        }
      }
      is NvCameraVideoPreference -> {
        NvIoTDeviceVideo().apply {
          this.setFlip(rawPreference.flip)
        }
      }
      is NvCameraMotionPreference -> {
        NvIoTDeviceMotion().apply {
          this.setOn(rawPreference.on)
          // PIR is always sent as true here, whereas the Motion2 branch sends the preference's own
          // pir value.
          this.setPir(true)
          this.setSensitivity(rawPreference.sensitivity)
          this.setTime(rawPreference.time)
          this.setZone(rawPreference.zones)
        }
      }
      is NvCameraSpeakerPreference -> {
        NvIoTDeviceSpeaker().apply {
          this.setVolume(rawPreference.volume)
        }
      }
      is NvCameraLightPirTriggerPreference -> {
        // The trigger type is wrapped in a light timer inside a new shadow object, not sent as a
        // bare light timer.
        NvIoTDeviceShadowInfo().apply {
          this.setLightTimer(NvIoTDeviceLightTimer().apply {
            this.setPirTriggerType(rawPreference.pirTriggerType)
          })
        }
      }
      is NvCameraLightPreference -> {
        NvIoTDeviceShadowInfo().apply {
          this.setLightTimer(NvIoTDeviceLightTimer().apply {
            // A null timer sends a null scheduler through the safe call, with no hex encoding.
            this.setScheduler(rawPreference.timer?.toHexString())
            this.setPirTriggerType(rawPreference.pirTriggerType)
            // pirTriggerDuration goes into the light timer's pir field, the same field the reader
            // passes in as the fourth constructor argument.
            this.setPir(rawPreference.pirTriggerDuration)
          })
          this.setLightBrightness(rawPreference.brightness)
        }
      }
      is NvCameraLightTimerPreference -> {
        NvIoTDeviceLightTimer().apply {
          this.setManual(rawPreference.manual)
          this.setPir(rawPreference.pir)
          // This branch sends the scheduler as stored in the preference, with no hex encoding.
          this.setScheduler(rawPreference.scheduler)
        }
      }
      is NvCameraTimePreference -> {
        NvIoTDeviceTime().apply {
          this.setSummerTimeSwitch(rawPreference.summerTimeOn)
          this.setTimezone(rawPreference.timezone)
        }
      }
      is NvCameraVoiceCharacterPreference -> {
        NvIoTDeviceVoiceCharacter().apply {
          this.setVoiceCharacter(rawPreference.voiceCharacter)
        }
      }
      is NvCameraGeneralPreference -> {
        // Only flip, LDC, start-up tone, status light, codec and speaker volume are written.
        // Sleep, TF-card status, human detection, night vision and ROM version, which the reader
        // fills in, are not sent from here.
        NvIoTDeviceShadowInfo().apply {
          this.setFlip(rawPreference.flip)
          this.setLDCEnabled(rawPreference.ldc)
          this.setStartUpTone(rawPreference.startUpTone)
          this.setStatusLight(rawPreference.statusLight)
          this.setVideoCodec(rawPreference.videoCodec)
          this.setSpeaker(NvIoTDeviceSpeaker().apply {
            this.setVolume(rawPreference.speakerVolume)
          })
        }
      }
      is NvCameraDoorbellPreference -> {
        // Only the speaker volume is sent; the chime type and shortcut time held by this
        // preference are not written.
        NvIoTDeviceShadowInfo().apply {
          this.setSpeaker(NvIoTDeviceSpeaker().apply {
            this.setVolume(rawPreference.speakerVolume)
          })
        }
      }
      is NvCameraMotion2Preference -> {
        NvIoTDeviceMotion().apply {
          this.setOn(rawPreference.on)
          this.setPir(rawPreference.pir)
          this.setSensitivity(rawPreference.sensitivity)
          // This is the reverse of the reader's bit decoding; for example zones {0, 2} give 1 or 4
          // = 5. Shift counts use only their low five bits, so zone ids only round-trip within
          // 0..31, the range the reader decodes.
          var zone2Int = 0
          for (zoneId in rawPreference.zones) {
            zone2Int = zone2Int or (1 shl zoneId)
          }
          this.setZone2(zone2Int)
          // The timer list is joined back into the raw form that rawStringToList parses.
          this.setTime2(TimerPeriodRecord.Companion.listToRawString(rawPreference.timers))
        }
      }
      is NvCameraNightVisionModePreference -> {
        NvIoTDeviceShadowInfo().apply {
          this.setNightVisionMode(rawPreference.nightVisionMode)
        }
      }
      is NvCameraSleepTimerPreference -> {
        NvIoTDeviceShadowInfo().apply {
          // Sleep timers use the same raw-string encoding as motion time2, placed on the shadow
          // object.
          this.setSleepTimer(TimerPeriodRecord.Companion.listToRawString(rawPreference.timers))
        }
      }
      is NvCameraSwitchTimerPreference -> {
        NvIoTDeviceShadowInfo().apply {
          // Switch timers use the same raw-string encoding, placed on their own shadow field.
          this.setSwitchTimer(TimerPeriodRecord.Companion.listToRawString(rawPreference.timers))
        }
      }
      is HumanDetectionPreference -> {
        NvIoTDeviceMotion().apply {
          // The motion packet carries only the human-detection flag; none of its other fields are
          // set.
          this.setHumanDetectionEnabled(rawPreference.enabled)
        }
      }
      else -> {
        // Preferences without a branch are rejected, naming their runtime class.
        throw UnsupportedOperationException("Ignore preference : ${rawPreference.javaClass.simpleName}")
      }
    }
  }
}
