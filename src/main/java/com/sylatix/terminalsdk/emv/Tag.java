package com.sylatix.terminalsdk.emv;

/**
 * A data dictionary entry: the tag bytes and the rules for its value.
 */
public class Tag implements Cloneable {

    /** EMV data element formats. */
    public enum Format {
        a, an, ans, b, cn, n
    }

    /** Who may update the value: reader activation, kernel, data exchange, activation. */
    public enum SourceSignal {
        RA, K, DET, ACT
    }

    private final byte[] tag;
    private final Format format;
    private final int minLen;
    private final int maxLen;
    private final String name;
    private final String[] template;
    private final int blockSize;
    private final String error;
    private SourceSignal[] updateSources;

    public Tag(byte[] tag, Format format, int minLen, int maxLen, String name) {
        this(tag, format, minLen, maxLen, name, null, 1, null, null);
    }

    public Tag(byte[] tag, Format format, int minLen, int maxLen, String name, String[] template, int blockSize,
               String error) {
        this(tag, format, minLen, maxLen, name, template, blockSize, null, error);
    }

    public Tag(byte[] tag, Format format, int minLen, int maxLen, String name, String[] template, int blockSize,
               SourceSignal[] update, String error) {
        this.tag = tag;
        this.format = format;
        this.minLen = minLen;
        this.maxLen = maxLen;
        this.name = name;
        this.template = template;
        this.blockSize = blockSize;
        this.updateSources = update;
        this.error = error;
    }

    public void setUpdateSources(SourceSignal[] updateSources) {
        this.updateSources = updateSources;
    }

    /** @return the format, or null for an entry that has none */
    public Format getFormat() {
        return format;
    }

    public int getMinLen() {
        return minLen;
    }

    public byte[] getTag() {
        return tag;
    }

    @Override
    public Tag clone() {
        try {
            return (Tag) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
