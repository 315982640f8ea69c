/*
 * Time interface with no members; the trace and event factories are built with it.
 */
package com.stripe.jvmcore.time

interface Clock
