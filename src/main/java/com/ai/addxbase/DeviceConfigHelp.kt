/*
 * Turns a device's user config into yes/no answers and keeps that config in a local cache. Most
 * checks come in pairs: the UserConfigBean overload reads one Int field and passes it to the Int
 * overload, which treats only exactly 1 as on. The cooldown checks choose their source from
 * APDeviceManager's connection flags, reading device-reported fields in AP direct mode and the
 * cloud cooldown object otherwise. cacheConfig writes each config under "CACHE_USER_CONFIG_" plus
 * its serial number, and the two getCacheConfig methods read that same key back by serial number.
 * The object holds no state of its own.
 */
package com.ai.addxbase

import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.DeviceBean
import com.ai.addx.model.UserConfigBean
import com.ai.addxbase.bluetooth.APDeviceManager
import com.ai.addxbase.cache.CacheDoubleUtils
import com.alibaba.fastjson.JSON

object DeviceConfigHelp {
    const val TAG = "DeviceConfigHelp"

    @JvmStatic
    fun isWhiteFlashOpen(bean: UserConfigBean?):Boolean{
        return isWhiteFlashOpen(bean?.whiteLightScintillation)
    }


    @JvmStatic
    fun isWhiteFlashOpen(whiteLightScintillation: Int?):Boolean{
        return whiteLightScintillation==1
    }

    @JvmStatic
    fun isNightVersionOpen(bean: UserConfigBean?):Boolean{
        return isNightVersionOpen(bean?.needNightVision)
    }

    @JvmStatic
    fun isNightVersionOpen(needNightVersion: Int?):Boolean{
        return needNightVersion==1
    }

    @JvmStatic
    fun isRecordOpen(config: UserConfigBean?):Boolean{
        return isRecordOpen(config?.needVideo)
    }

    @JvmStatic
    fun isRecordOpen(needRecord:Int?):Boolean{
        return needRecord==1
    }

    @JvmStatic
    fun isAlarmOpen(config: UserConfigBean?):Boolean{
        return isAlarmOpen(config?.needAlarm)
    }

    @JvmStatic
    fun isAlarmOpen(needAlarm:Int?):Boolean{
        return needAlarm==1
    }

    @JvmStatic
    fun isMotionDetectionOpen(config: UserConfigBean?):Boolean{
        return isMotionDetectionOpen(config?.needMotion)
    }

    /**
     * 是否支持冷却时间配置
     */
    @JvmStatic
    fun supportCoolDown(config: UserConfigBean?,device: DeviceBean?):Boolean{
        // In AP direct mode the answer comes from the device's own support flags. Otherwise it
        // comes from the cloud cooldown object, so the same device can give different answers
        // depending on how it is connected.
        return if (APDeviceManager.INSTANCE.apConn){
            //是否支持Pir 冷却时间设置
            device?.deviceSupport?.let {
                // This return leaves supportCoolDown itself, not just the let block; a null device
                // or a null deviceSupport falls through to false.
                return it.supportPirCooldown==1
            }
            false
        }else{
            //云端是否支持设备输出值
            val cooldown = config?.cooldown
            if (cooldown==null){
                false
            }else{
                // A missing cloud cooldown object counts as unsupported.
                cooldown.isDeviceSupport()
            }

        }

    }

    @JvmStatic
    fun isSupportDeviceCall(config: UserConfigBean?): Boolean {
        // Comparing with true makes a null config or a null toggle give false.
        return config?.deviceCallToggleOn == true
    }

    @JvmStatic
    fun isMotionDetectionOpen(needMotion:Int?):Boolean{
        return needMotion==1
    }

    /**
     * 动体追踪
     */
    @JvmStatic
    fun isSportTrackOpen(motionTrack:Int?):Boolean{
        return motionTrack==1
    }

    @JvmStatic
    fun isSportTrackOpen(config: UserConfigBean?):Boolean{
        return config?.let { isSportTrackOpen(it.motionTrack) } ?: false
    }

    @JvmStatic
    fun isMechanicalDingDongSwitch(config: UserConfigBean?):Boolean{
        return config?.let {
            isMechanicalDingDongSwitch(it.mechanicalDingDongSwitch)
        }?:false
    }

    @JvmStatic
    fun isMechanicalDingDongSwitch(mechanicalDingDongSwitch:Int?):Boolean{
        return mechanicalDingDongSwitch==1
    }

    @JvmStatic
    fun isPersonDetectionOpen(config: UserConfigBean?):Boolean{
        return isPersonDetectionOpen(config?.devicePersonDetect)
    }

    @JvmStatic
    fun isPersonDetectionOpen(personDetect:Int?):Boolean{
        return personDetect==1
    }

    @JvmStatic
    fun isAntiFlickerOpen(bean: UserConfigBean?):Boolean{
        return isAntiFlickerOpen(bean?.antiflickerSwitch)
    }

    @JvmStatic
    fun isAntiFlickerOpen(antiFlickerSwitch: Int?):Boolean{
        return antiFlickerSwitch==1
    }

    @JvmStatic
    fun isSportTrackMove(bean: UserConfigBean?):Boolean{
        // Unlike the other checks, a missing config gives true, so motion-track mode is the
        // default.
        return bean==null || isSportTrackMove(bean.motionTrackMode)
    }

    @JvmStatic
    fun isSportTrackMove(mode:Int?):Boolean{
        // Mode null or 0 gives true, while mode 1 or any other value gives false.
        return mode==null || mode == 0 // 0 为 动体追踪
    }


    @JvmStatic
    fun isRecordIndicateLightOpen(bean:UserConfigBean?):Boolean{
        return isRecordIndicateLightOpen(bean?.recLamp)
    }

    @JvmStatic
    fun isRecordIndicateLightOpen(lightOpen:Int?):Boolean{
        return lightOpen==1
    }

    @JvmStatic
    fun getCacheConfig(sn:String):UserConfigBean{
        // When nothing is cached, a new empty UserConfigBean is returned, so callers never get
        // null. The hard cast throws if the key holds an object of another type.
        val localUserConfig =CacheDoubleUtils.getInstance(true)
            .getSerializable("CACHE_USER_CONFIG_$sn")
        LogUtils.d(TAG,"getLocalUserConfig==${JSON.toJSON(localUserConfig)}")
        return if (localUserConfig==null) UserConfigBean() else {
            localUserConfig as UserConfigBean
        }
    }

    @JvmStatic
    fun getCacheConfigOrNull(sn:String):UserConfigBean?{
       val localUserConfig =CacheDoubleUtils.getInstance(true)
            .getSerializable("CACHE_USER_CONFIG_$sn")
        LogUtils.d(TAG,"getLocalUserConfig==${JSON.toJSON(localUserConfig)}")
        // The safe cast returns null both when nothing is cached and when the cached object is not
        // a UserConfigBean.
        return localUserConfig as? UserConfigBean
    }

    @JvmStatic
    @Synchronized
    fun cacheConfig(config: UserConfigBean?) {
        // The key is built from the config's serialNumber, so it has to match the sn later passed
        // to getCacheConfig for the read to find this entry.
        CacheDoubleUtils.getInstance(true).put(
            "CACHE_USER_CONFIG_${config?.serialNumber}",
            config
        )
        LogUtils.d(TAG,"cacheUserConfig==${JSON.toJSON(config)}")
    }

    /**
     * "voiceVolumeSwitch":null, //声音音量开关 0关闭 1打开 null无此值
     */
    @JvmStatic
    fun isDeviceVoiceOpen(bean: UserConfigBean?):Boolean{
        // In Kotlin the elvis operator binds tighter than ==, so a null bean or null switch
        // becomes 0 and the result is false.
        return bean?.voiceVolumeSwitch?:0 ==1
    }

    /**
     * "charge_auto_power_on_switch": 0, //充电自动开机开关 0关闭 1开启 null 不支持
     */
    @JvmStatic
    fun isChargeAutoPowerOnOpen(bean: UserConfigBean?):Boolean{
        return bean?.chargeAutoPowerOnSwitch?:0 ==1
    }

    /**
     * 冷却状态
     */
    @JvmStatic
    fun isCoolDownStateOpen(config: UserConfigBean?):Boolean{
        // This reads mIsApConn, while supportCoolDown reads apConn. A null config, or a null value
        // in either branch, gives false.
        return if (APDeviceManager.INSTANCE.mIsApConn){
            config?.coolDownEnable?:false
        }else{
            config?.cooldown?.userEnable?:false
        }
    }


    /**
     * ap 直连 或者 公网
     * 获取当前冷却时间值
     */
    @JvmStatic
    fun getCooldownIntervalTime(config:UserConfigBean):Int{
        // config must not be null. In AP direct mode the value comes from coolDownCurrentValue,
        // otherwise from the cloud cooldown object's value.
        return if (APDeviceManager.INSTANCE.mIsApConn){
            config.coolDownCurrentValue
        } else{
            config.cooldown.value
        }
    }


}
