/*
 * Declares no members; BbposControllerListener keeps one as discoveryFilter.
 */
package com.stripe.core.bbpos.hardware.discovery

interface BbposBluetoothDiscoveryFilter
