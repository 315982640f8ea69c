/*
 * Implements ActiveReaderConfigListener, which asks for no members, with an empty body.
 */
package com.stripe.jvmcore.device

class ActiveReaderConfigRepository : ActiveReaderConfigListener
