package com.s.ap;

/** The cardholder verification a transaction asked for, with its EMV CVM code. */
public enum CvmMethod {
    CVM_NOT_REQUIRED((byte) 0x1F),
    SIGNATURE((byte) 0x1E),
    ONLINE_PIN((byte) 0x02),
    CVM_DECLINED((byte) 0x00);

    private final byte code;

    CvmMethod(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}
