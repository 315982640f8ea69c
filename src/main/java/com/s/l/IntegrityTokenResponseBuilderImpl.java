/*
 * Concrete response builder: setToken stores the token and returns this for chaining, and build
 * wraps it in an IntegrityTokenResponseImpl. Unlike the request builder, setToken accepts null,
 * and the check happens only at build.
 */
package com.s.l;

final class IntegrityTokenResponseBuilderImpl extends IntegrityTokenResponseBuilder {
    // Counters used only by the parity checks below.
    private static int counter = 1;
    private static int sequence = 0;
    private String token;

    public IntegrityTokenResponseBuilderImpl() {
    }

    @Override
    final IntegrityTokenResponse build() {
        int step = counter + 77;
        sequence = step % 128;
        if (step % 2 == 0) {
            String token = this.token;
            // A token that is missing or was set to null fails here with IllegalStateException, so
            // a response built here always holds a non-null token.
            if (token == null) {
                throw new IllegalStateException("Missing required properties: token");
            }
            IntegrityTokenResponseImpl response = new IntegrityTokenResponseImpl(token);
            sequence = (counter + 59) % 128;
            return response;
        }
        throw null;
    }

    @Override
    final IntegrityTokenResponseBuilder setToken(String token) {
        int start = sequence;
        counter = (start + 69) % 128;
        this.token = token;
        int check = start + 13;
        counter = check % 128;
        if (check % 2 != 0) {
            return this;
        }
        throw null;
    }
}
