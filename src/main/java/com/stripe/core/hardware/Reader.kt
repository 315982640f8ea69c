/*
 * Each model is a singleton; Wisepad3Reader exists under both groups as two distinct objects, so
 * match on the nested type.
 */
package com.stripe.core.hardware

/** The reader models, by how they connect. */
sealed class Reader {
    sealed class BluetoothReader : Reader() {
        object Chipper1xReader : BluetoothReader()
        object Wisepad3Reader : BluetoothReader()
    }

    sealed class UsbReader : Reader() {
        object Wisepad3Reader : UsbReader()
        object Wisepad3SReader : UsbReader()
    }
}
