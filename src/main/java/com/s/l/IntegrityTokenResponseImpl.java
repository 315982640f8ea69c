/*
 * Immutable holder for a token string, with token-based equality, a hash derived from the token
 * and a readable toString. Two responses are equal when their tokens are equal, compared through
 * getToken of any IntegrityTokenResponse. Static counters are updated on each call.
 */
package com.s.l;

final class IntegrityTokenResponseImpl extends IntegrityTokenResponse {
    private final String token;
    // Counters used only by the parity checks below.
    private static int counter = 1;
    private static int sequence = 0;

    IntegrityTokenResponseImpl(String token) {
        this.token = token;
    }

    @Override
    public final String getToken() {
        int step = counter + 59;
        int next = step % 128;
        sequence = next;
        if (step % 2 == 0) {
            String token = this.token;
            int check = next + 79;
            counter = check % 128;
            if (check % 2 != 0) {
                return token;
            }
            throw null;
        }
        throw null;
    }

    @Override
    public final String toString() {
        // Example: token "t1" renders as IntegrityTokenResponse{token=t1}, so the full token
        // appears in the text.
        String text = "IntegrityTokenResponse{token=" + this.token + "}";
        int step = counter + 17;
        sequence = step % 128;
        if (step % 2 == 0) {
            return text;
        }
        throw null;
    }

    @Override
    public final boolean equals(Object o) {
        int start = sequence;
        int step = start + 37;
        int next = step % 128;
        counter = next;
        if (step % 2 == 0) {
            int trap = 30 / 0;
        }
        if (o == this) {
            int check = next + 109;
            sequence = check % 128;
            return check % 2 == 0;
        }
        if (o instanceof IntegrityTokenResponse) {
            counter = (start + 107) % 128;
            IntegrityTokenResponse that = (IntegrityTokenResponse) o;
            // The token is dereferenced directly; it is non-null when the response came through
            // the builder.
            boolean equals = this.token.equals(that.getToken());
            int check = sequence + 11;
            counter = check % 128;
            if (check % 2 != 0) {
                return equals;
            }
            throw null;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int step = counter + 75;
        sequence = step % 128;
        if (step % 2 != 0) {
            // This branch ANDs the token's hash with 1000003. The other branch's NOT/AND/OR
            // expression equals hash XOR 1000003. Example: for a hash of 1, this branch gives 1
            // and the other gives 1000002.
            return this.token.hashCode() & 1000003;
        } else {
            return (~this.token.hashCode() & 1000003) | (~1000003 & this.token.hashCode());
        }
    }
}
