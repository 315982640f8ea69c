/*
 * Supplies Token objects through Dagger's Factory interface. get() builds a new Token through
 * provideToken() and newToken(). getInstance() returns one shared TokenFactory, which the nested
 * InstanceHolder creates when that class is first initialized. Each method also rewrites the
 * static counters counter and shadowCounter, which modulo 128 keeps in 0..127, and the parity of
 * an intermediate sum decides whether a path returns or raises a NullPointerException.
 */
package com.billing.tasks;

import dagger.internal.Factory;

public final class TokenFactory implements Factory {
  private static int counter = 1;

  private static int shadowCounter;

  @Override
  public final Object get() {
    int k = counter;
    // (k & 0x7B) + (k | 0x7B) equals k + 123. With counter at its start value 1, the sum is 124,
    // so shadowCounter becomes 124.
    int m = (k & 0x7B) + (k | 0x7B);
    shadowCounter = m % 128;
    m %= 2;
    Token token = provideToken();
    int n = shadowCounter;
    int i1 = (n & 0x55) + (n | 0x55);
    counter = i1 % 128;
    i1 %= 2;
    return token;
  }

  private static Token provideToken() {
    int i = counter;
    int j = (i & 0x79) + (i | 0x79);
    shadowCounter = j % 128;
    j %= 2;
    Token token = newToken();
    i = counter;
    // (i ^ 0xB) + ((i & 0xB) << 1) equals i + 11. With counter at 1 this gives 12, which is even,
    // so the token is returned.
    j = (i ^ 0xB) + ((i & 0xB) << 1);
    shadowCounter = j % 128;
    if (j % 2 == 0) {
      return token;
    }
    throw null;
  }

  public static TokenFactory getInstance() {
    int i = counter;
    // This expression equals i + 43, the same as (i | 0x2B) * 2 minus (i ^ 0x2B).
    int j = ((i | 0x2B) << 1) - (i ^ 0x2B);
    shadowCounter = j % 128;
    j %= 2;
    TokenFactory factory = InstanceHolder.instance();
    i = shadowCounter;
    j = (i ^ 0x4D) + ((i & 0x4D) << 1);
    counter = j % 128;
    j %= 2;
    return factory;
  }

  private static Token newToken() {
    Token token = new Token();
    // The token is returned only when shadowCounter + 29 is odd. For example, shadowCounter 124
    // gives 153, so the token is returned.
    int j = shadowCounter + 29;
    counter = j % 128;
    if (j % 2 != 0) {
      return token;
    }
    ((TokenFactory) null).baseHashCode();
    throw null;
  }

  static final class InstanceHolder {
    private static int holderCounter = 1;

    private static final TokenFactory INSTANCE;

    private static int holderShadow;

    static {
      // The JVM initializes this holder class once, on the first call to instance(), so every
      // later call sees this same object.
      INSTANCE = new TokenFactory();
      int j = holderCounter + 25;
      holderShadow = j % 128;
      j %= 2;
    }

    static TokenFactory instance() {
      int i = holderShadow;
      // This sum equals i + 95, and its parity decides which branch runs.
      int j = (i & 0x5F) + (i | 0x5F);
      int k = j % 128;
      holderCounter = k;
      if (j % 2 != 0) {
        TokenFactory factory = INSTANCE;
        // This expression equals k + 35.
        int m = ((k | 0x23) << 1) - (k ^ 0x23);
        holderShadow = m % 128;
        if (m % 2 == 0) {
          return factory;
        }
        throw null;
      }
      ((InstanceHolder) null).baseHashCode();
      throw null;
    }

    // Called on a null reference to raise a NullPointerException.
    private int baseHashCode() {
      return super.hashCode();
    }
  }

  // Called on a null reference to raise a NullPointerException.
  private int baseHashCode() {
    return super.hashCode();
  }
}
