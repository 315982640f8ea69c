/*
 * Declares no members; handleMessage receives it as a nullable extra argument.
 */
package com.stripe.core.aidlrpcserver

interface AidlRequestContext
