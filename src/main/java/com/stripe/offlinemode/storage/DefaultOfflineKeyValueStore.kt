/*
 * Offline store whose constructor takes a general KeyValueStore.
 */
package com.stripe.offlinemode.storage

import com.stripe.jvmcore.storage.KeyValueStore

@Suppress("UNUSED_PARAMETER")
class DefaultOfflineKeyValueStore(keyValueStore: KeyValueStore)
