/*
 * Interface with no members; the offline forwarding API client takes one.
 */
package com.stripe.offlinemode.forwarding

interface OfflineConnectionService
