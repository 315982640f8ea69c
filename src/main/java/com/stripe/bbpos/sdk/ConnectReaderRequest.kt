/*
 * Models a protobuf message that declares no fields, so its only content is whatever unrecognised
 * field bytes it carries. The companion ADAPTER reads every tag as an unknown field and writes
 * those same bytes back, which lets data from a newer schema pass through unchanged. Builder and
 * copy move those bytes between instances, and equals and hashCode compare nothing else.
 */
package com.stripe.bbpos.sdk

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class ConnectReaderRequest(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ConnectReaderRequest, ConnectReaderRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * The builder is seeded with this message's unknown bytes, so building it again gives an equal
   * message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ConnectReaderRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  fun copy(unknownFields: ByteString = this.unknownFields): ConnectReaderRequest =
      ConnectReaderRequest(unknownFields)

  /**
   * The unknown bytes are not printed, so messages that differ only in unrecognised fields print
   * alike.
   */
  override fun toString(): String = "ConnectReaderRequest{}"

  class Builder : Message.Builder<ConnectReaderRequest, Builder>() {
    override fun build(): ConnectReaderRequest = ConnectReaderRequest(
          unknownFields = buildUnknownFields()
        )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ConnectReaderRequest> = object :
        ProtoAdapter<ConnectReaderRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ConnectReaderRequest::class, 
      "type.googleapis.com/ConnectReaderRequest", 
      Syntax.PROTO_3, 
      null, 
      "com/stripe/bbpos/sdk/connect_reader.proto"
    ) {
      // The size is just the length of the unknown bytes: an empty message is 0 bytes, and one
      // holding 08 05 (field 1, varint 5) is 2.
      override fun encodedSize(value: ConnectReaderRequest): Int {
        return value.unknownFields.size
      }

      override fun encode(writer: ProtoWriter, value: ConnectReaderRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: ConnectReaderRequest) {
        writer.writeBytes(value.unknownFields)
      }

      // Each tag goes through readUnknownField, so decoding 08 05 gives a message whose
      // unknownFields are those 2 bytes.
      override fun decode(reader: ProtoReader): ConnectReaderRequest {
        val unknownFields = reader.forEachTag { tag ->
          reader.readUnknownField(tag)
        }
        return ConnectReaderRequest(
          unknownFields = unknownFields
        )
      }

      // Redaction removes every unknown byte and leaves an empty message.
      override fun redact(value: ConnectReaderRequest): ConnectReaderRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
