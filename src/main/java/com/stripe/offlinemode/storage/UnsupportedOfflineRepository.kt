package com.stripe.offlinemode.storage

/** The repository where offline mode cannot run. */
class UnsupportedOfflineRepository : OfflineRepository
