/*
 * Interface RpcSessionTokenProvider; it declares no members, so any class may implement it.
 */
package com.stripe.jvmcore.crpcclient.interfaces

interface RpcSessionTokenProvider
