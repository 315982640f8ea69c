/*
 * Interface with no members; DefaultOfflineEventHandler's constructor takes one.
 */
package com.stripe.jvmcore.terminal.api

interface PosInfoFactory
