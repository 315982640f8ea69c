/*
 * Builds repositories through the no-argument constructor; get and newInstance each return a new
 * one, while create returns a single shared factory.
 */
package com.stripe.jvmcore.device;

import dagger.internal.Factory;

public final class ActiveReaderConfigRepository_Factory implements Factory<ActiveReaderConfigRepository> {
  @Override
  public ActiveReaderConfigRepository get() {
    return newInstance();
  }

  public static ActiveReaderConfigRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ActiveReaderConfigRepository newInstance() {
    return new ActiveReaderConfigRepository();
  }

  /**
   * The JVM initializes this holder on first access, so the shared factory is created lazily and
   * only once.
   */
  private static final class InstanceHolder {
    private static final ActiveReaderConfigRepository_Factory INSTANCE = new ActiveReaderConfigRepository_Factory();
  }
}
