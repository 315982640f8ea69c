/*
 * Proto3 message that answers an RpcRequest with the id it answers, the transport code ec, an
 * optional application error code and message, and the encoded payload. Fields at their defaults
 * are skipped on the wire. application_ec differs because null, not a constant, means absent, so a
 * set value is always written. Unknown tags survive decode and are written last. The Builder holds
 * a whole RpcResponse instead of separate fields, and build replaces only its unknown fields.
 */
package com.stripe.proto.net.rpc.base

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/** The answer to an [RpcRequest]: transport code, application error and the encoded payload. */
class RpcResponse(
  val request_id: Long = 0L,
  val ec: RpcEC = RpcEC.RPC_OK,
  val application_ec: ApplicationEC? = null,
  val application_msg: String = "",
  val responsePayload: ByteString = ByteString.EMPTY,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<RpcResponse, RpcResponse.Builder>(ADAPTER, unknownFields) {
  /**
   * build takes unknown fields only from the builder's own buffer. The stored copy therefore has
   * them cleared, and they are added back through addUnknownFields so that they survive.
   */
  override fun newBuilder(): Builder = Builder().also {
    it.fields = copy(unknownFields = ByteString.EMPTY)
    it.addUnknownFields(unknownFields)
  }

  /**
   * All five fields and the unknown fields must match; a null application_ec equals only another
   * null.
   */
  override fun equals(other: Any?): Boolean = other is RpcResponse && other.request_id == request_id &&
      other.ec == ec && other.application_ec == application_ec && other.application_msg == application_msg &&
      other.responsePayload == responsePayload && other.unknownFields == unknownFields

  /**
   * Hashes the same six values that equals compares, so equal responses get equal hashes.
   */
  override fun hashCode(): Int =
      listOf(unknownFields, request_id, ec, application_ec, application_msg, responsePayload).hashCode()

  /**
   * Unknown fields are not printed; a null application_ec prints as "null".
   */
  override fun toString(): String =
      "RpcResponse{request_id=$request_id, ec=$ec, application_ec=$application_ec, " +
          "application_msg=$application_msg, responsePayload=$responsePayload}"

  /**
   * Any field not named keeps this response's value; newBuilder, build and redact all use it to
   * swap only the unknown fields.
   */
  fun copy(
    request_id: Long = this.request_id,
    ec: RpcEC = this.ec,
    application_ec: ApplicationEC? = this.application_ec,
    application_msg: String = this.application_msg,
    responsePayload: ByteString = this.responsePayload,
    unknownFields: ByteString = this.unknownFields
  ): RpcResponse = RpcResponse(request_id, ec, application_ec, application_msg, responsePayload, unknownFields)

  class Builder : Message.Builder<RpcResponse, Builder>() {
    // Starts as the all-default response, with ec RPC_OK and no application error.
    internal var fields = RpcResponse()

    // Keeps every known field as set on the builder and takes its unknown fields from the
    // builder's buffer.
    override fun build(): RpcResponse = fields.copy(unknownFields = buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RpcResponse> = object : ProtoAdapter<RpcResponse>(
      FieldEncoding.LENGTH_DELIMITED, RpcResponse::class, "type.googleapis.com/net.rpc.base.RpcResponse",
      Syntax.PROTO_3, null, "net/rpc/base/rpc.proto"
    ) {
      // Example: request_id 7 and ec RPC_ERROR, with all else default, gives 2 bytes for tag 1
      // plus 2 bytes for tag 2 (RPC_ERROR is 1), so 4 in total.
      override fun encodedSize(value: RpcResponse): Int {
        var size = value.unknownFields.size
        if (value.request_id != 0L) size += INT64.encodedSizeWithTag(1, value.request_id)
        // RPC_OK is skipped as the default; decode then fills it back in when tag 2 is missing.
        if (value.ec != RpcEC.RPC_OK) size += RpcEC.ADAPTER.encodedSizeWithTag(2, value.ec)
        // Any set application_ec counts, since null alone means absent.
        if (value.application_ec != null) size += ApplicationEC.ADAPTER.encodedSizeWithTag(3, value.application_ec)
        if (value.application_msg != "") size += STRING.encodedSizeWithTag(4, value.application_msg)
        if (value.responsePayload.size > 0) size += BYTES.encodedSizeWithTag(5, value.responsePayload)
        return size
      }

      // Writes the same fields, in the same tag order and under the same conditions, as
      // encodedSize counts them.
      override fun encode(writer: ProtoWriter, value: RpcResponse) {
        if (value.request_id != 0L) INT64.encodeWithTag(writer, 1, value.request_id)
        if (value.ec != RpcEC.RPC_OK) RpcEC.ADAPTER.encodeWithTag(writer, 2, value.ec)
        if (value.application_ec != null) ApplicationEC.ADAPTER.encodeWithTag(writer, 3, value.application_ec)
        if (value.application_msg != "") STRING.encodeWithTag(writer, 4, value.application_msg)
        if (value.responsePayload.size > 0) BYTES.encodeWithTag(writer, 5, value.responsePayload)
        // Unknown fields go last, after tags 1 to 5.
        writer.writeBytes(value.unknownFields)
      }

      // Absent tags keep the defaults set here: 0, RPC_OK, null, an empty string and empty bytes.
      override fun decode(reader: ProtoReader): RpcResponse {
        var request_id = 0L
        var ec = RpcEC.RPC_OK
        var application_ec: ApplicationEC? = null
        var application_msg = ""
        var responsePayload = ByteString.EMPTY
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> request_id = INT64.decode(reader)
            // Decoded through RpcEC.ADAPTER, whose fromValue knows only 0 and 1.
            2 -> ec = RpcEC.ADAPTER.decode(reader)
            // Decoded through ApplicationEC.ADAPTER, whose fromValue knows only 1 and 2.
            3 -> application_ec = ApplicationEC.ADAPTER.decode(reader)
            4 -> application_msg = STRING.decode(reader)
            5 -> responsePayload = BYTES.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The unknown fields collected by forEachTag become the new response's unknown fields.
        return RpcResponse(request_id, ec, application_ec, application_msg, responsePayload, unknownFields)
      }

      // Redaction drops only the unknown fields; the payload and the application message stay as
      // they are.
      override fun redact(value: RpcResponse): RpcResponse = value.copy(unknownFields = ByteString.EMPTY)
    }
  }
}
