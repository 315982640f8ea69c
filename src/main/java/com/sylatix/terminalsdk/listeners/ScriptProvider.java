/*
 * Turns the reader TLVs and DEK TLVs into an ApplicationInput that decides what comes next.
 */
package com.sylatix.terminalsdk.listeners;

import com.sylatix.terminalsdk.iso8825.BerTlv;
import com.sylatix.terminalsdk.objects.ApplicationInput;

import java.util.ArrayList;

public interface ScriptProvider {

    ApplicationInput onDataReceived(ArrayList<BerTlv> readerTlvs, ArrayList<BerTlv> dekTlvs);
}
