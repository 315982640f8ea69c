package com.stripe.offlinemode

import com.stripe.jvmcore.device.ActiveReaderConfigListener
import com.stripe.jvmcore.logging.HealthLogger
import com.stripe.jvmcore.terminal.api.PosInfoFactory
import com.stripe.jvmcore.time.Clock
import com.stripe.offlinemode.forwarding.OfflineForwardingManager
import com.stripe.offlinemode.helpers.OfflineConfigHelper
import com.stripe.offlinemode.storage.OfflineRepository
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.DiscreteScope
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.OfflineDomain
import com.stripe.stripeterminal.external.models.NetworkStatus
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

/** Handles the events of offline mode. */
@Suppress("UNUSED_PARAMETER")
class DefaultOfflineEventHandler(
    clock: Clock,
    offlineRepository: OfflineRepository,
    offlineIdGenerator: OfflineIdGenerator,
    dispatcher: CoroutineDispatcher,
    activeReaderConfigRepository: ActiveReaderConfigListener,
    posInfoFactory: PosInfoFactory,
    offlineForwardingManager: OfflineForwardingManager,
    offlineConfigHelper: OfflineConfigHelper,
    networkStatusFlow: Flow<NetworkStatus>,
    healthLogger: HealthLogger<OfflineDomain, OfflineDomain.Builder, DiscreteScope, DiscreteScope.Builder>
)
