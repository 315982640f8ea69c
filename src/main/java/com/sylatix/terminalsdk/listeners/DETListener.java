/*
 * Takes back the TLV list that answers a DEKListener signal.
 */
package com.sylatix.terminalsdk.listeners;

import com.sylatix.terminalsdk.iso8825.BerTlv;

import java.util.ArrayList;

public interface DETListener {

    void detSignal(ArrayList<BerTlv> det);
}
