/*
 * Proto3 message for one RPC request: its id, the service and method it targets, and that method's
 * encoded request bytes. Fields at their defaults (0, empty string, empty bytes) are skipped by
 * both encodedSize and encode, and decode restores them as defaults. As a result, a default field
 * and a missing field cannot be told apart. Tags outside 1 to 4 are kept as unknown fields and
 * written back after the known ones.
 */
package com.stripe.proto.net.rpc.base

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * An RPC request: its id, the service and method it calls, and the method's encoded request
 * message. Other fields are kept as unknown fields.
 */
class RpcRequest(
  val id: Long = 0L,
  val service: String = "",
  val method: String = "",
  val content: ByteString = ByteString.EMPTY,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<RpcRequest, RpcRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the unknown fields, so calling build() on an untouched builder gives an
   * equal request.
   */
  override fun newBuilder(): Builder = Builder().also {
    it.id = id
    it.service = service
    it.method = method
    it.content = content
    it.addUnknownFields(unknownFields)
  }

  /**
   * Compares the unknown fields too, so two requests that differ only in unknown tags are not
   * equal.
   */
  override fun equals(other: Any?): Boolean = other is RpcRequest && other.id == id && other.service == service &&
      other.method == method && other.content == content && other.unknownFields == unknownFields

  /**
   * Hashes the same five values that equals compares, so equal requests get equal hashes.
   */
  override fun hashCode(): Int = listOf(unknownFields, id, service, method, content).hashCode()

  /**
   * Unknown fields are left out of the text; content prints through ByteString's own toString.
   */
  override fun toString(): String = "RpcRequest{id=$id, service=$service, method=$method, content=$content}"

  /**
   * Any field not named keeps this request's value; redact relies on this to clear only the
   * unknown fields.
   */
  fun copy(
    id: Long = this.id,
    service: String = this.service,
    method: String = this.method,
    content: ByteString = this.content,
    unknownFields: ByteString = this.unknownFields
  ): RpcRequest = RpcRequest(id, service, method, content, unknownFields)

  /**
   * The builder's mutable fields start at the constructor's defaults, so a fresh Builder builds
   * the all-default request.
   */
  class Builder : Message.Builder<RpcRequest, Builder>() {
    @JvmField var id: Long = 0L
    @JvmField var service: String = ""
    @JvmField var method: String = ""
    @JvmField var content: ByteString = ByteString.EMPTY

    // Unknown fields come only from what was added to the builder's unknown-field buffer.
    override fun build(): RpcRequest = RpcRequest(id, service, method, content, buildUnknownFields())
  }

  companion object {
    /**
     * Length-delimited adapter registered under the type URL and proto path given here, with no
     * identity value.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<RpcRequest> = object : ProtoAdapter<RpcRequest>(
      FieldEncoding.LENGTH_DELIMITED, RpcRequest::class, "type.googleapis.com/net.rpc.base.RpcRequest",
      Syntax.PROTO_3, null, "net/rpc/base/rpc.proto"
    ) {
      // Must agree byte for byte with encode, using the same skip rules and tags. Example: id 5
      // and service "a", with all else default, gives 2 bytes (key plus varint 5) and 3 bytes
      // (key, length, "a"), so 5 in total.
      override fun encodedSize(value: RpcRequest): Int {
        var size = value.unknownFields.size
        if (value.id != 0L) size += INT64.encodedSizeWithTag(1, value.id)
        if (value.service != "") size += STRING.encodedSizeWithTag(2, value.service)
        if (value.method != "") size += STRING.encodedSizeWithTag(3, value.method)
        // Empty content adds nothing; a one-byte content costs a key, a length and the byte, so 3
        // bytes.
        if (value.content.size > 0) size += BYTES.encodedSizeWithTag(4, value.content)
        return size
      }

      override fun encode(writer: ProtoWriter, value: RpcRequest) {
        if (value.id != 0L) INT64.encodeWithTag(writer, 1, value.id)
        if (value.service != "") STRING.encodeWithTag(writer, 2, value.service)
        if (value.method != "") STRING.encodeWithTag(writer, 3, value.method)
        if (value.content.size > 0) BYTES.encodeWithTag(writer, 4, value.content)
        // Unknown fields are always written after tags 1 to 4, so a decode and encode round trip
        // can move them after known fields they once preceded.
        writer.writeBytes(value.unknownFields)
      }

      // Each field starts at its default so absent tags come back as defaults; if a tag repeats,
      // the last value read wins.
      override fun decode(reader: ProtoReader): RpcRequest {
        var id = 0L
        var service = ""
        var method = ""
        var content = ByteString.EMPTY
        // forEachTag reads to the end of the message and returns the bytes that the else branch
        // passed to readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = INT64.decode(reader)
            2 -> service = STRING.decode(reader)
            3 -> method = STRING.decode(reader)
            4 -> content = BYTES.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RpcRequest(id, service, method, content, unknownFields)
      }

      // Redaction drops only the unknown fields; id, service, method and content stay as they are.
      override fun redact(value: RpcRequest): RpcRequest = value.copy(unknownFields = ByteString.EMPTY)
    }
  }
}
