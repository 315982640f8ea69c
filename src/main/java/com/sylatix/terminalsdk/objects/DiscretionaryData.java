package com.sylatix.terminalsdk.objects;

import com.sylatix.terminalsdk.iso8825.BerTlv;

import java.util.ArrayList;

/**
 * The TLVs collected during a transaction that go with its outcome.
 */
public class DiscretionaryData {

    private final ArrayList<BerTlv> content = new ArrayList<BerTlv>();

    public void addContent(BerTlv tlv) {
        content.add(tlv);
    }
}
