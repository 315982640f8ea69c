package com.stripe.core.device

/** The host device that the app runs on. */
sealed class ClientDeviceType {
    class S700 : ClientDeviceType()
    class WisePosE : ClientDeviceType()
    object Etna : ClientDeviceType()
    object SunmiWhistler : ClientDeviceType()
    object Unknown : ClientDeviceType()
    object Emulator : ClientDeviceType()
}
