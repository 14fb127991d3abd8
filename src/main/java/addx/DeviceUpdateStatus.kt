/*
 * The four update states that the upgradeStatus extension derives from a bean.
 */
package addx

enum class DeviceUpdateStatus {
    updating,
    needUpdate,
    forceUpdate,
    normal
}
