/*
 * Declares an interface with no members, usable only as a type.
 */
package com.stripe.core.transaction

interface TransactionManager
