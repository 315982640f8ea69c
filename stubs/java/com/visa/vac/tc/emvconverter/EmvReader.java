// Stand-in for the contactless kernel client's card reader type (com.visa.vac.tc, not available):
// the kernel reaches the card only through these members.
package com.visa.vac.tc.emvconverter;

import android.app.Activity;

public abstract class EmvReader {
    protected EmvReader() {}

    public abstract int getActiveInterface();

    public abstract int getInterfaceType();

    public abstract boolean isCardPresent();

    public abstract boolean start();

    public abstract void updateActivity(Activity activity);

    public abstract byte[] sendAndReceive(byte[] command) throws Exception;

    public abstract void sendCancel();

    public abstract void stop();
}
