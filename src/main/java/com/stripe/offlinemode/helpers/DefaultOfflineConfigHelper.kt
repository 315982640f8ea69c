/*
 * An OfflineConfigHelper built from the settings repository, the offline repository and a proxy
 * offline listener.
 */
package com.stripe.offlinemode.helpers

import com.stripe.core.transaction.SettingsRepository
import com.stripe.offlinemode.storage.OfflineRepository
import com.stripe.stripeterminal.internal.common.callable.ProxyOfflineListener

@Suppress("UNUSED_PARAMETER")
class DefaultOfflineConfigHelper(
    settingsRepository: SettingsRepository,
    offlineRepository: OfflineRepository,
    offlineListener: ProxyOfflineListener
) : OfflineConfigHelper
