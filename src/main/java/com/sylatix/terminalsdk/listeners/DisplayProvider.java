/*
 * Supplied by the caller, it receives each UserInterfaceData message to show.
 */
package com.sylatix.terminalsdk.listeners;

import com.sylatix.terminalsdk.objects.UserInterfaceData;

public interface DisplayProvider {

    void displayMessage(UserInterfaceData data);
}
