/*
 * Interface with no members; the storage module returns a factory-made or unsupported
 * implementation.
 */
package com.stripe.offlinemode.storage

interface OfflineRepository
