/*
 * Supplies EventFactory instances by resolving the Clock provider and calling the EventFactory
 * constructor.
 */
package com.stripe.jvmcore.logging.terminal.log;

import com.stripe.jvmcore.time.Clock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventFactory_Factory implements Factory<EventFactory> {
  private final Provider<Clock> clockProvider;

  public EventFactory_Factory(Provider<Clock> clockProvider) {
    this.clockProvider = clockProvider;
  }

  @Override
  public EventFactory get() {
    // Each call builds a new EventFactory from a freshly resolved Clock, and nothing is cached
    // here.
    return newInstance(clockProvider.get());
  }

  public static EventFactory_Factory create(Provider<Clock> clockProvider) {
    return new EventFactory_Factory(clockProvider);
  }

  public static EventFactory newInstance(Clock clock) {
    return new EventFactory(clock);
  }
}
