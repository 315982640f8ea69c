/*
 * Package-private builder contract: set the token, then build a response.
 */
package com.s.l;

abstract class IntegrityTokenResponseBuilder {
  IntegrityTokenResponseBuilder() {}

  abstract IntegrityTokenResponse build();

  abstract IntegrityTokenResponseBuilder setToken(String token);
}
