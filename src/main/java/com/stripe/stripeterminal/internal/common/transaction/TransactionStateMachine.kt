/*
 * Empty class with a no-argument constructor, passed to the legacy adapters.
 */
package com.stripe.stripeterminal.internal.common.transaction

class TransactionStateMachine
