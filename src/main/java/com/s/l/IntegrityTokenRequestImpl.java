/*
 * Immutable value object holding a request's nonce and optional project number, with value
 * equality. Two requests are equal when their nonces match and their project numbers are both null
 * or equal. hashCode is derived from the same two fields. Static counters are updated on each
 * call.
 */
package com.s.l;

final class IntegrityTokenRequestImpl extends IntegrityTokenRequest {

    private final String nonce;

    private final Long cloudProjectNumber;
    // Counters used only by the parity checks below.
    private static int sequence = 0;
    private static int counter = 1;

    /**
     * There are no null checks here, and equals and hashCode dereference the nonce directly, so it
     * must be non-null; the builder guarantees this.
     */
    IntegrityTokenRequestImpl(String nonce, Long cloudProjectNumber) {
        this.nonce = nonce;
        this.cloudProjectNumber = cloudProjectNumber;
    }

    @Override
    public final String getNonce() {
        int start = sequence;
        int step = start + 119;
        counter = step % 128;
        if (step % 2 != 0) {
            String nonce = this.nonce;
            int check = start + 125;
            counter = check % 128;
            if (check % 2 != 0) {
                return nonce;
            }
            int trap = 63 / 0;
            return nonce;
        }
        throw null;
    }

    @Override
    public final Long getCloudProjectNumber() {
        int step = sequence + 71;
        counter = step % 128;
        if (step % 2 != 0) {
            return this.cloudProjectNumber;
        }
        throw null;
    }

    @Override
    public final String toString() {
        // Example: nonce "abc" with no project number renders as IntegrityTokenRequest{nonce=abc,
        // cloudProjectNumber=null}.
        String text = "IntegrityTokenRequest{nonce=" + this.nonce + ", cloudProjectNumber=" + this.cloudProjectNumber + "}";
        int step = counter + 7;
        sequence = step % 128;
        if (step % 2 != 0) {
            int trap = 32 / 0;
        }
        return text;
    }

    @Override
    public final boolean equals(Object o) {
        int start = sequence;
        int step = start + 101;
        counter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        if (o == this) {
            return true;
        }
        // Fields of the other object are read through the abstract getters, so any
        // IntegrityTokenRequest subclass can compare equal, not only this class.
        if (o instanceof IntegrityTokenRequest) {
            counter = (start + 49) % 128;
            IntegrityTokenRequest that = (IntegrityTokenRequest) o;
            if (this.nonce.equals(that.getNonce())) {
                int current = sequence;
                int check = current + 75;
                counter = check % 128;
                if (check % 2 == 0) {
                    throw null;
                }
                // The branch is split because calling equals on a null Long would throw. A null
                // project number matches only another null one.
                if (this.cloudProjectNumber == null) {
                    counter = (current + 65) % 128;
                    if (that.getCloudProjectNumber() == null) {
                        return true;
                    }
                } else if (this.cloudProjectNumber.equals(that.getCloudProjectNumber())) {
                    return true;
                }
            }
            sequence = (counter + 61) % 128;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        sequence = (counter + 49) % 128;
        // The nonce hash is XORed with 1000003, multiplied by 1000003, then XORed with the project
        // number's hash when one is present. Example: with a null project number the result is
        // (nonce.hashCode() ^ 1000003) * 1000003, and int overflow wraps silently.
        int hash = this.nonce.hashCode() ^ 1000003;
        if (this.cloudProjectNumber == null) {
            sequence = (counter + 31) % 128;
            return hash * 1000003;
        }
        int numberHash = this.cloudProjectNumber.hashCode();
        counter = (sequence + 21) % 128;
        return (hash * 1000003) ^ numberHash;
    }
}
