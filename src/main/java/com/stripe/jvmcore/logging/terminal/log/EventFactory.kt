/*
 * Event factory that keeps the Clock passed to its constructor as a private property.
 */
package com.stripe.jvmcore.logging.terminal.log

import com.stripe.jvmcore.time.Clock

class EventFactory(private val clock: Clock)
