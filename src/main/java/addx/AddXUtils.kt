package addx

import com.ai.addx.model.DeviceBean

val DeviceBean.upgradeStatus: DeviceUpdateStatus
    get() = when {
        this.isFirmwareUpdateing -> DeviceUpdateStatus.updating
        this.needForceOta() -> DeviceUpdateStatus.forceUpdate
        this.needOta() -> DeviceUpdateStatus.needUpdate
        else -> DeviceUpdateStatus.normal
    }
