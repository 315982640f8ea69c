package com.sylatix.terminalsdk.objects;

import java.util.Map;

/**
 * Payment values handed in by the caller: tag (as int) to hex value.
 */
public class PaymentData {

    private final Map<Integer, String> tagValues;

    public PaymentData(Map<Integer, String> tagValues) {
        this.tagValues = tagValues;
    }

    public Map<Integer, String> getTagValues() {
        return tagValues;
    }
}
