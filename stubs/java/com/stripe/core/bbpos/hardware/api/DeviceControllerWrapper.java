package com.stripe.core.bbpos.hardware.api;

import com.stripe.bbpos.sdk.CheckCardMode;
import com.stripe.core.hardware.ReaderEncryptionController;
import com.stripe.core.hardware.tipping.TipConfigValidationResult;
import com.stripe.jvmcore.hardware.ReaderConfiguration;

/**
 * Stand-in for the card reader's device controller (the reader hardware and its vendor SDK).
 * It drives no reader: it keeps the state that the calls would put the reader in, so the
 * controllers above it can run and be looked at.
 */
public class DeviceControllerWrapper {
    private boolean checkingCard;
    private CheckCardMode checkCardMode;
    private boolean inputAmountEnabled;
    private TipConfigValidationResult tipConfig;
    private byte[] dataToSign;
    private ReaderEncryptionController.EncryptionMethod signMethod;
    private boolean debugLogEnabled;

    public void startEmv(ReaderConfiguration configuration, CheckCardMode mode) {
        checkCardMode = mode;
        checkingCard = true;
    }

    public void cancelCheckCard() {
        checkingCard = false;
    }

    public void enableInputAmount(TipConfigValidationResult tipConfigValidationResult) {
        tipConfig = tipConfigValidationResult;
        inputAmountEnabled = true;
    }

    public void disableInputAmount() {
        inputAmountEnabled = false;
    }

    public void encryptDataWithSettings(byte[] data, ReaderEncryptionController.EncryptionMethod method) {
        dataToSign = data.clone();
        signMethod = method;
    }

    public void setDebugLogEnabled(boolean enabled) {
        debugLogEnabled = enabled;
    }

    public void getBatteryInfo() {
    }

    public boolean isCheckingCard() { return checkingCard; }
    public CheckCardMode getCheckCardMode() { return checkCardMode; }
    public boolean isInputAmountEnabled() { return inputAmountEnabled; }
    public TipConfigValidationResult getTipConfig() { return tipConfig; }
    public byte[] getDataToSign() { return dataToSign; }
    public ReaderEncryptionController.EncryptionMethod getSignMethod() { return signMethod; }
    public boolean isDebugLogEnabled() { return debugLogEnabled; }
}
