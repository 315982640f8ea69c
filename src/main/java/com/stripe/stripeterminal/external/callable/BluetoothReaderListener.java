package com.stripe.stripeterminal.external.callable;

import com.stripe.stripeterminal.external.models.BatteryStatus;

/** Receives the battery state of a connected Bluetooth reader, on the main thread. */
public interface BluetoothReaderListener {

    void onBatteryLevelUpdate(float batteryLevel, BatteryStatus batteryStatus, boolean isCharging);
}
