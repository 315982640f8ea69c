/*
 * Storage interface with no members; DefaultOfflineKeyValueStore takes one in its constructor.
 */
package com.stripe.jvmcore.storage

interface KeyValueStore
