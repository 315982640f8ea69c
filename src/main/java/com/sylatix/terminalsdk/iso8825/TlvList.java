package com.sylatix.terminalsdk.iso8825;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A named list of TLVs holding at most one TLV for each tag.
 */
public class TlvList implements Cloneable {

    private final String name;
    private ArrayList<BerTlv> tlvs;

    public TlvList(String name, ArrayList<BerTlv> tlvs) {
        this.name = name;
        this.tlvs = tlvs;
    }

    public ArrayList<BerTlv> getListOfBerTlv() {
        return tlvs;
    }

    /** Adds the TLV, in place of the one with the same tag if there is one. */
    public void addTLVtoList(BerTlv tlv) {
        int index = indexOf(tlv);
        if (index < 0) {
            tlvs.add(tlv);
        } else {
            tlvs.set(index, tlv);
        }
    }

    /** Removes the TLV with the same tag, if there is one. */
    public void removeTlvFromList(BerTlv tlv) {
        int index = indexOf(tlv);
        if (index >= 0) {
            tlvs.remove(index);
        }
    }

    private int indexOf(BerTlv tlv) {
        for (int i = 0; i < tlvs.size(); i++) {
            if (Arrays.equals(tlvs.get(i).getTag().getTag(), tlv.getTag().getTag())) {
                return i;
            }
        }
        return -1;
    }

    /** @return a copy whose TLVs are copies too, so changing one list leaves the other alone */
    @Override
    public TlvList clone() {
        ArrayList<BerTlv> copies = new ArrayList<BerTlv>();
        for (BerTlv tlv : tlvs) {
            copies.add(tlv.copy());
        }
        return new TlvList(name, copies);
    }
}
