/*
 * Declares no members; implementing it adds no methods.
 */
package com.stripe.core.hardware.reactive.emv

interface ReactiveConfigurationListener
