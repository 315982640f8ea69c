/*
 * EMV listener interface that declares no methods for implementers to provide.
 */
package com.stripe.jvmcore.hardware.emv

interface ConfigurationListener
