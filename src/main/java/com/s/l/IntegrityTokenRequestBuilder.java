/*
 * Mutable builder behind IntegrityTokenRequest.newBuilder. The setters store values on this
 * instance and return it for chaining, and build copies them into an IntegrityTokenRequestImpl.
 * The nonce is required, while the project number may be left unset and then stays null.
 */
package com.s.l;

final class IntegrityTokenRequestBuilder extends IntegrityTokenRequest.Builder {
    private String nonce;
    private Long cloudProjectNumber;
    // Counters used only by the parity checks below.
    private static int sequence = 0;
    private static int counter = 1;
    @Override
    public final IntegrityTokenRequest.Builder setNonce(String nonce) {
        int next = (sequence + 57) % 128;
        counter = next;
        // Null is rejected at set time, so a null nonce never reaches build through this setter.
        if (nonce == null) {
            throw new NullPointerException("Null nonce");
        }
        this.nonce = nonce;
        sequence = (next + 27) % 128;
        return this;
    }

    IntegrityTokenRequestBuilder() {
    }

    @Override
    public final IntegrityTokenRequest.Builder setCloudProjectNumber(long cloudProjectNumber) {
        counter = (sequence + 109) % 128;
        // The primitive long is autoboxed, so once this is called build passes a non-null Long,
        // even for 0.
        this.cloudProjectNumber = cloudProjectNumber;
        counter = (sequence + 41) % 128;
        return this;
    }

    @Override
    public final IntegrityTokenRequest build() {
        int step = counter + 67;
        sequence = step % 128;
        if (step % 2 == 0) {
            String nonce = this.nonce;
            // This check is still needed because setNonce may never have been called; the project
            // number has no such check.
            if (nonce == null) {
                throw new IllegalStateException("Missing required properties: nonce");
            }
            IntegrityTokenRequestImpl build = new IntegrityTokenRequestImpl(nonce, this.cloudProjectNumber);
            int check = counter + 41;
            sequence = check % 128;
            if (check % 2 == 0) {
                return build;
            }
            throw null;
        }
        throw null;
    }
}
