package com.sylatix.terminalsdk.objects;

/**
 * How TLVUtility.parseTlv reads its input: TLV and TDO as tag-length-value data objects, T as a
 * bare list of tags.
 */
public enum ContentType {
    TLV, TDO, T
}
