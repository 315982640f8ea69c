package com.sylatix.terminalsdk.internal;

/**
 * Tags that the library itself reads and writes. The data exchange tags are those of EMV
 * Book C-2; PROCEED_FLAG, SESSION_COUNTER and REPLACEABLE_TAG are this library's own, in the
 * private DF8F range.
 */
enum TagId {
    TAGS_TO_READ(0xDF8112),
    TAGS_TO_WRITE_BEFORE_GEN_AC(0xFF8102),
    TAGS_TO_WRITE_AFTER_GEN_AC(0xFF8103),
    DATA_TO_SEND(0xFF8104),
    DATA_NEEDED(0xDF8106),
    PROCEED_FLAG(0xDF8F01),
    SESSION_COUNTER(0xDF8F02),
    REPLACEABLE_TAG(0xDF8F03),
    UNPREDICTABLE_NUMBER(0x9F37),
    UNPREDICTABLE_NUMBER_NUMERIC(0x9F6A),
    TRANSACTION_TYPE(0x9C);

    private final int id;

    TagId(int id) {
        this.id = id;
    }

    int toInt() {
        return id;
    }

    /** @return the tag bytes, most significant first, without leading zero bytes */
    byte[] toBytes() {
        int count = id > 0xFFFF ? 3 : (id > 0xFF ? 2 : 1);
        byte[] bytes = new byte[count];
        for (int i = 0; i < count; i++) {
            bytes[i] = (byte) (id >>> (8 * (count - 1 - i)));
        }
        return bytes;
    }
}
