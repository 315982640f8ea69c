/*
 * Public request type for an integrity token: a required nonce plus an optional cloud project
 * number. Requests are made only through the builder from newBuilder, whose build produces an
 * immutable IntegrityTokenRequestImpl.
 */
package com.s.l;

public abstract class IntegrityTokenRequest {
    // Counters used only by the parity checks below.
    private static int nextIndex = 0;
    private static int index = 1;
    public static Builder newBuilder() {
        IntegrityTokenRequestBuilder builder = new IntegrityTokenRequestBuilder();
        nextIndex = (index + 93) % 128;
        return builder;
    }
    public abstract String getNonce();
    /**
     * Boxed Long, so an unset project number reads as null rather than zero.
     */
    public abstract Long getCloudProjectNumber();
    public abstract static class Builder {
        public abstract Builder setNonce(String nonce);
        public abstract Builder setCloudProjectNumber(long cloudProjectNumber);
        public abstract IntegrityTokenRequest build();
    }
}
