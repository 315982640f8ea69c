/*
 * Supplies DefaultOfflineKeyValueStore objects to Dagger by wrapping whatever KeyValueStore the
 * single provider yields when get() is called.
 */
package com.stripe.offlinemode.storage;

import com.stripe.jvmcore.storage.KeyValueStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultOfflineKeyValueStore_Factory implements Factory<DefaultOfflineKeyValueStore> {
  private final Provider<KeyValueStore> keyValueStoreProvider;

  public DefaultOfflineKeyValueStore_Factory(Provider<KeyValueStore> keyValueStoreProvider) {
    this.keyValueStoreProvider = keyValueStoreProvider;
  }

  @Override
  public DefaultOfflineKeyValueStore get() {
    // One provider lookup per call, then delegation to newInstance, so both paths construct the
    // store the same way.
    return newInstance(keyValueStoreProvider.get());
  }

  public static DefaultOfflineKeyValueStore_Factory create(
      Provider<KeyValueStore> keyValueStoreProvider) {
    return new DefaultOfflineKeyValueStore_Factory(keyValueStoreProvider);
  }

  public static DefaultOfflineKeyValueStore newInstance(KeyValueStore keyValueStore) {
    return new DefaultOfflineKeyValueStore(keyValueStore);
  }
}
