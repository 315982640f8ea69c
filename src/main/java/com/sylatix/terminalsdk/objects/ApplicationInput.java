/*
 * The constructor stores the five answers and each accessor returns its field as given, with
 * neither the lists nor the array copied.
 */
package com.sylatix.terminalsdk.objects;

import com.sylatix.terminalsdk.iso8825.BerTlv;

import java.util.ArrayList;

/**
 * A ScriptProvider's answer to data received from the card.
 */
public class ApplicationInput {

    private final ArrayList<BerTlv> additionalTlvs;
    /**
     * Tags the ScriptProvider wants read, kept as one byte array.
     */
    private final byte[] tagsToRead;
    /**
     * TLVs to write before GenAC; afterGenAc holds those written after it.
     */
    private final ArrayList<BerTlv> beforeGenAc;
    private final ArrayList<BerTlv> afterGenAc;
    /**
     * False makes continueWithTransaction report that the transaction should stop.
     */
    private final boolean proceed;

    public ApplicationInput(ArrayList<BerTlv> additionalTlvs, byte[] tagsToRead, ArrayList<BerTlv> beforeGenAc,
                            ArrayList<BerTlv> afterGenAc, boolean proceed) {
        this.additionalTlvs = additionalTlvs;
        this.tagsToRead = tagsToRead;
        this.beforeGenAc = beforeGenAc;
        this.afterGenAc = afterGenAc;
        this.proceed = proceed;
    }

    public ArrayList<BerTlv> additionalTlvs() {
        return additionalTlvs;
    }

    public byte[] tagsToRead() {
        return tagsToRead;
    }

    public ArrayList<BerTlv> tlvsToWriteBeforeGenAC() {
        return beforeGenAc;
    }

    public ArrayList<BerTlv> tlvsToWriteAfterGenAC() {
        return afterGenAc;
    }

    public boolean continueWithTransaction() {
        return proceed;
    }
}
