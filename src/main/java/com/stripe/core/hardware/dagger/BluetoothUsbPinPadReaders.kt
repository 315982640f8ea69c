package com.stripe.core.hardware.dagger

/** Marks what applies only to Bluetooth and USB readers with a PIN pad. */
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.CLASS, AnnotationTarget.VALUE_PARAMETER)
annotation class BluetoothUsbPinPadReaders
