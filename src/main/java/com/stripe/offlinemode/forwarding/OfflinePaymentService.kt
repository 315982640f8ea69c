/*
 * Interface with no members; DefaultOfflineForwardingApiClient's constructor takes one.
 */
package com.stripe.offlinemode.forwarding

interface OfflinePaymentService
