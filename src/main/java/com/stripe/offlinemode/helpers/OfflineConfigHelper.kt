/*
 * Interface with no members; DefaultOfflineConfigHelper implements it without overrides.
 */
package com.stripe.offlinemode.helpers

interface OfflineConfigHelper
