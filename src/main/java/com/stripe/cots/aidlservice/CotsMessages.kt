package com.stripe.cots.aidlservice

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString
import kotlin.reflect.KClass

// The request and response messages of the cots service. They declare no fields here: every field
// is kept as an unknown field, so a decoded message encodes back to the same bytes.

/** Adapter of a message whose only state is its unknown fields. */
internal class UnknownFieldsAdapter<M : Message<M, *>>(
  type: KClass<M>,
  private val create: (ByteString) -> M
) : ProtoAdapter<M>(FieldEncoding.LENGTH_DELIMITED, type, "type.googleapis.com/${type.simpleName}",
    Syntax.PROTO_3, null, "com/stripe/cots/aidlservice/cots.proto") {
  override fun encodedSize(value: M): Int = value.unknownFields.size

  override fun encode(writer: ProtoWriter, value: M) = writer.writeBytes(value.unknownFields)

  override fun decode(reader: ProtoReader): M = create(reader.forEachTag { reader.readUnknownField(it) })

  override fun redact(value: M): M = create(ByteString.EMPTY)
}

class CotsDiscoverReaderRequest(unknownFields: ByteString = ByteString.EMPTY) :
    Message<CotsDiscoverReaderRequest, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw UnsupportedOperationException("has no builder")

  override fun equals(other: Any?): Boolean = other is CotsDiscoverReaderRequest && other.unknownFields == unknownFields

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "CotsDiscoverReaderRequest{}"

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CotsDiscoverReaderRequest> = UnknownFieldsAdapter(CotsDiscoverReaderRequest::class, ::CotsDiscoverReaderRequest)
  }
}

class CotsDiscoverReaderResponse(unknownFields: ByteString = ByteString.EMPTY) :
    Message<CotsDiscoverReaderResponse, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw UnsupportedOperationException("has no builder")

  override fun equals(other: Any?): Boolean = other is CotsDiscoverReaderResponse && other.unknownFields == unknownFields

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "CotsDiscoverReaderResponse{}"

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CotsDiscoverReaderResponse> = UnknownFieldsAdapter(CotsDiscoverReaderResponse::class, ::CotsDiscoverReaderResponse)
  }
}

class CotsActivateReaderRequest(unknownFields: ByteString = ByteString.EMPTY) :
    Message<CotsActivateReaderRequest, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw UnsupportedOperationException("has no builder")

  override fun equals(other: Any?): Boolean = other is CotsActivateReaderRequest && other.unknownFields == unknownFields

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "CotsActivateReaderRequest{}"

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CotsActivateReaderRequest> = UnknownFieldsAdapter(CotsActivateReaderRequest::class, ::CotsActivateReaderRequest)
  }
}

class CotsActivateReaderResponse(unknownFields: ByteString = ByteString.EMPTY) :
    Message<CotsActivateReaderResponse, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw UnsupportedOperationException("has no builder")

  override fun equals(other: Any?): Boolean = other is CotsActivateReaderResponse && other.unknownFields == unknownFields

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "CotsActivateReaderResponse{}"

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CotsActivateReaderResponse> = UnknownFieldsAdapter(CotsActivateReaderResponse::class, ::CotsActivateReaderResponse)
  }
}

class CotsCollectPaymentMethodRequest(unknownFields: ByteString = ByteString.EMPTY) :
    Message<CotsCollectPaymentMethodRequest, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw UnsupportedOperationException("has no builder")

  override fun equals(other: Any?): Boolean = other is CotsCollectPaymentMethodRequest && other.unknownFields == unknownFields

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "CotsCollectPaymentMethodRequest{}"

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CotsCollectPaymentMethodRequest> = UnknownFieldsAdapter(CotsCollectPaymentMethodRequest::class, ::CotsCollectPaymentMethodRequest)
  }
}

class CotsCollectPaymentMethodResponse(unknownFields: ByteString = ByteString.EMPTY) :
    Message<CotsCollectPaymentMethodResponse, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw UnsupportedOperationException("has no builder")

  override fun equals(other: Any?): Boolean = other is CotsCollectPaymentMethodResponse && other.unknownFields == unknownFields

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "CotsCollectPaymentMethodResponse{}"

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CotsCollectPaymentMethodResponse> = UnknownFieldsAdapter(CotsCollectPaymentMethodResponse::class, ::CotsCollectPaymentMethodResponse)
  }
}

class CotsDisconnectReaderRequest(unknownFields: ByteString = ByteString.EMPTY) :
    Message<CotsDisconnectReaderRequest, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw UnsupportedOperationException("has no builder")

  override fun equals(other: Any?): Boolean = other is CotsDisconnectReaderRequest && other.unknownFields == unknownFields

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "CotsDisconnectReaderRequest{}"

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CotsDisconnectReaderRequest> = UnknownFieldsAdapter(CotsDisconnectReaderRequest::class, ::CotsDisconnectReaderRequest)
  }
}

class CotsDisconnectReaderResponse(unknownFields: ByteString = ByteString.EMPTY) :
    Message<CotsDisconnectReaderResponse, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw UnsupportedOperationException("has no builder")

  override fun equals(other: Any?): Boolean = other is CotsDisconnectReaderResponse && other.unknownFields == unknownFields

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "CotsDisconnectReaderResponse{}"

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CotsDisconnectReaderResponse> = UnknownFieldsAdapter(CotsDisconnectReaderResponse::class, ::CotsDisconnectReaderResponse)
  }
}

class CotsCancelCollectPaymentMethodRequest(unknownFields: ByteString = ByteString.EMPTY) :
    Message<CotsCancelCollectPaymentMethodRequest, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw UnsupportedOperationException("has no builder")

  override fun equals(other: Any?): Boolean = other is CotsCancelCollectPaymentMethodRequest && other.unknownFields == unknownFields

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "CotsCancelCollectPaymentMethodRequest{}"

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CotsCancelCollectPaymentMethodRequest> = UnknownFieldsAdapter(CotsCancelCollectPaymentMethodRequest::class, ::CotsCancelCollectPaymentMethodRequest)
  }
}

class CotsCancelCollectPaymentMethodResponse(unknownFields: ByteString = ByteString.EMPTY) :
    Message<CotsCancelCollectPaymentMethodResponse, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw UnsupportedOperationException("has no builder")

  override fun equals(other: Any?): Boolean = other is CotsCancelCollectPaymentMethodResponse && other.unknownFields == unknownFields

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "CotsCancelCollectPaymentMethodResponse{}"

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CotsCancelCollectPaymentMethodResponse> = UnknownFieldsAdapter(CotsCancelCollectPaymentMethodResponse::class, ::CotsCancelCollectPaymentMethodResponse)
  }
}
