package com.stripe.proto.net.rpc.base

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/** An RPC request; fields other than the id are kept as unknown fields. */
class RpcRequest(
  val id: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<RpcRequest, RpcRequest.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder = Builder().also {
    it.id = id
    it.addUnknownFields(unknownFields)
  }

  override fun equals(other: Any?): Boolean =
      other is RpcRequest && other.id == id && other.unknownFields == unknownFields

  override fun hashCode(): Int = unknownFields.hashCode() * 37 + id.hashCode()

  override fun toString(): String = "RpcRequest{id=$id}"

  fun copy(id: Long = this.id, unknownFields: ByteString = this.unknownFields): RpcRequest =
      RpcRequest(id, unknownFields)

  class Builder : Message.Builder<RpcRequest, Builder>() {
    @JvmField var id: Long = 0L

    override fun build(): RpcRequest = RpcRequest(id, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RpcRequest> = object : ProtoAdapter<RpcRequest>(
      FieldEncoding.LENGTH_DELIMITED, RpcRequest::class, "type.googleapis.com/net.rpc.base.RpcRequest",
      Syntax.PROTO_3, null, "net/rpc/base/rpc.proto"
    ) {
      override fun encodedSize(value: RpcRequest): Int {
        var size = value.unknownFields.size
        if (value.id != 0L) size += INT64.encodedSizeWithTag(1, value.id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: RpcRequest) {
        if (value.id != 0L) INT64.encodeWithTag(writer, 1, value.id)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): RpcRequest {
        var id = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RpcRequest(id, unknownFields)
      }

      override fun redact(value: RpcRequest): RpcRequest = value.copy(unknownFields = ByteString.EMPTY)
    }
  }
}
