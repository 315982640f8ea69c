/*
 * Wire enum of transport outcomes. RPC_OK (0) is the adapter's identity value, and RpcResponse
 * leaves it off the wire as the default. A missing tag therefore decodes as RPC_OK.
 */
package com.stripe.proto.net.rpc.base

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/** Transport-level outcome of an RPC. */
enum class RpcEC(override val value: Int) : WireEnum {
  RPC_OK(0),
  RPC_ERROR(1);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RpcEC> = object : EnumAdapter<RpcEC>(RpcEC::class, Syntax.PROTO_3, RPC_OK) {
      override fun fromValue(value: Int): RpcEC? = RpcEC.fromValue(value)
    }

    /**
     * Only 0 and 1 map to constants; every other int returns null.
     */
    @JvmStatic
    fun fromValue(value: Int): RpcEC? = values().firstOrNull { it.value == value }
  }
}
