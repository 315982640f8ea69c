/*
 * Wire enum of application error codes, with INVALID_REQUEST as 1 and SERVER_ERROR as 2. The
 * adapter is built with a null identity, so no code stands for absent. RpcResponse marks absence
 * with a null field instead.
 */
package com.stripe.proto.net.rpc.base

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/** Application-level error of an RPC that was carried (RPC_OK) but not served. */
enum class ApplicationEC(override val value: Int) : WireEnum {
  INVALID_REQUEST(1),
  SERVER_ERROR(2);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ApplicationEC> =
        object : EnumAdapter<ApplicationEC>(ApplicationEC::class, Syntax.PROTO_3, null) {
          override fun fromValue(value: Int): ApplicationEC? = ApplicationEC.fromValue(value)
        }

    /**
     * Searches the two constants one by one; any other int, such as 0 or 3, gives null.
     */
    @JvmStatic
    fun fromValue(value: Int): ApplicationEC? = values().firstOrNull { it.value == value }
  }
}
