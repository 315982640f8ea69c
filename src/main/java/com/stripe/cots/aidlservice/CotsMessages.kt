/*
 * Defines the cots service's request and response messages as Wire Message classes, each with a
 * hand-written adapter and no builders. Each message stores its fields with their proto3 defaults
 * plus its unknown bytes, and equals and hashCode cover both. Encoding goes through a companion
 * ADAPTER: encodedSize and encode skip default values through the CotsAdapter helpers, write the
 * declared fields in tag order, then append the unknown bytes. Decoding starts from the defaults
 * and loops over the tags with forEachTag. It assigns known tags and hands all others to
 * readUnknownField, and forEachTag returns those bytes. Messages without fields share
 * UnknownFieldsAdapter.
 */
package com.stripe.cots.aidlservice

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import okio.ByteString
import kotlin.reflect.KClass

// The request and response messages of the cots service (proto3: a field at its default value is
// not written). Fields that a message does not declare are kept as unknown fields, so a decoded
// message encodes back to the same bytes.

/** Adapter of a cots message, with the proto3 rules for writing a field. */
internal abstract class CotsAdapter<M : Message<M, *>>(type: KClass<M>) : ProtoAdapter<M>(
    FieldEncoding.LENGTH_DELIMITED, type, "type.googleapis.com/com.stripe.cots.${type.simpleName}",
    Syntax.PROTO_3, null, "com/stripe/cots/aidlservice/cots.proto") {
  /**
   * Gives the number of bytes that put writes for one field, so encodedSize matches encode: a
   * value equal to its default costs 0, and any other value costs its key, its length if it has
   * one, and its payload. Example: STRING at tag 1 with "AB" takes a one-byte key, a one-byte
   * length and two bytes, so 4; with "" it takes 0.
   */
  protected fun <T> ProtoAdapter<T>.sized(tag: Int, value: T, default: T): Int =
      if (value == default) 0 else encodedSizeWithTag(tag, value)

  /**
   * Writes a field only when it differs from its default, so an absent field reads back as the
   * default. Callers must pass the same default here and to sized, or the computed size and the
   * written bytes disagree.
   */
  protected fun <T> ProtoAdapter<T>.put(writer: ProtoWriter, tag: Int, value: T, default: T) {
    if (value != default) encodeWithTag(writer, tag, value)
  }

  /** An enum value this side does not know is kept as an unknown field, as Wire does. */
  protected fun <E : WireEnum> decodeEnum(reader: ProtoReader, tag: Int, adapter: ProtoAdapter<E>, current: E): E = try {
    // EnumAdapter reads the varint and maps it through fromValue, throwing
    // EnumConstantNotFoundException when no constant has that number.
    adapter.decode(reader)
  } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
    // The raw number is recorded as a varint under the same tag, so forEachTag returns it with the
    // other unknown fields and encode writes it out again.
    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
    // The field keeps what it held before this tag: UNKNOWN if this is its first occurrence,
    // otherwise the constant decoded earlier. Example: status 7 on the wire leaves status at
    // UNKNOWN and moves tag 1 with value 7 into unknownFields.
    current
  }
}

/** Adapter of a message whose only state is its unknown fields. */
internal class UnknownFieldsAdapter<M : Message<M, *>>(
  type: KClass<M>,
  private val create: (ByteString) -> M
) : CotsAdapter<M>(type) {
  /**
   * With no declared fields, the encoded form is exactly the kept unknown bytes, so a fresh
   * message is 0 bytes long.
   */
  override fun encodedSize(value: M): Int = value.unknownFields.size

  /**
   * The stored bytes already carry their own keys and lengths, so they are written raw, with no
   * added tag.
   */
  override fun encode(writer: ProtoWriter, value: M) = writer.writeBytes(value.unknownFields)

  /**
   * Every tag goes to readUnknownField; forEachTag returns the collected bytes, and create wraps
   * them in a new message of the concrete type.
   */
  override fun decode(reader: ProtoReader): M = create(reader.forEachTag { reader.readUnknownField(it) })

  /**
   * Redaction keeps nothing, which gives a message that encodes to 0 bytes.
   */
  override fun redact(value: M): M = create(ByteString.EMPTY)
}

/** How a payment collection ended. */
enum class CotsPaymentStatus(override val value: Int) : WireEnum {
  /**
   * Number 0 is the proto3 default: it is never written, and a response without tag 1 decodes to
   * UNKNOWN.
   */
  UNKNOWN(0),
  SUCCEEDED(1),
  CANCELED(2),
  FAILED(3);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CotsPaymentStatus> =
        object : EnumAdapter<CotsPaymentStatus>(CotsPaymentStatus::class, Syntax.PROTO_3, UNKNOWN) {
          // An unknown number returns null here, which makes the adapter throw
          // EnumConstantNotFoundException; decodeEnum catches that case.
          override fun fromValue(value: Int): CotsPaymentStatus? = CotsPaymentStatus.fromValue(value)
        }

    /**
     * A linear search over the four constants: 2 gives CANCELED, and 9 gives null.
     */
    @JvmStatic
    fun fromValue(value: Int): CotsPaymentStatus? = values().firstOrNull { it.value == value }
  }
}

/** What discovery asks for: the phone looks only for itself, so no field. */
class CotsDiscoverReaderRequest(unknownFields: ByteString = ByteString.EMPTY) : Message<CotsDiscoverReaderRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * No builder exists for these messages, so build them with the constructor or with copy; calling
   * newBuilder throws.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are not generated")

  /**
   * Equality includes the unknown bytes, so two discovery requests that differ only in fields this
   * side does not declare are not equal.
   */
  override fun equals(other: Any?): Boolean = other is CotsDiscoverReaderRequest && other.unknownFields == unknownFields

  /**
   * Hashes the same bytes that equals compares, which keeps the two consistent.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * The unknown bytes are never printed.
   */
  override fun toString(): String = "CotsDiscoverReaderRequest{}"

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CotsDiscoverReaderRequest> = UnknownFieldsAdapter(CotsDiscoverReaderRequest::class, ::CotsDiscoverReaderRequest)
  }
}

/** The reader that the phone offers: its id (serial number) and device type. */
class CotsDiscoverReaderResponse(
  @JvmField val reader_id: String = "",
  @JvmField val device_type: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CotsDiscoverReaderResponse, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError("Builders are not generated")

  /**
   * Compares the unknown bytes first, then both declared strings; all three must match.
   */
  override fun equals(other: Any?): Boolean = other is CotsDiscoverReaderResponse && other.unknownFields == unknownFields && other.reader_id == reader_id && other.device_type == device_type

  /**
   * Hashing a list of the same three values keeps hashCode consistent with equals.
   */
  override fun hashCode(): Int = listOf(unknownFields, reader_id, device_type).hashCode()

  override fun toString(): String = "CotsDiscoverReaderResponse{reader_id=$reader_id, device_type=$device_type}"

  /**
   * Returns a new message; redact uses it to drop the unknown bytes while keeping the declared
   * fields.
   */
  fun copy(reader_id: String = this.reader_id, device_type: String = this.device_type, unknownFields: ByteString = this.unknownFields): CotsDiscoverReaderResponse =
      CotsDiscoverReaderResponse(reader_id, device_type, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CotsDiscoverReaderResponse> = object : CotsAdapter<CotsDiscoverReaderResponse>(CotsDiscoverReaderResponse::class) {
      // Sums the unknown bytes and each non-default field. Example: reader_id "R1", an empty
      // device_type and no unknown bytes give 4 + 0 + 0 = 4.
      override fun encodedSize(value: CotsDiscoverReaderResponse): Int = value.unknownFields.size + STRING.sized(1, value.reader_id, "") + STRING.sized(2, value.device_type, "")

      override fun encode(writer: ProtoWriter, value: CotsDiscoverReaderResponse) {
        // The declared fields go out in tag order, and the unknown bytes follow them wherever they
        // sat in the decoded input.
        STRING.put(writer, 1, value.reader_id, "")
        STRING.put(writer, 2, value.device_type, "")
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): CotsDiscoverReaderResponse {
        // Starting from the proto3 defaults means a tag missing from the input leaves its field
        // empty.
        var reader_id: String = ""
        var device_type: String = ""
        // Each branch must consume the value of its tag, because the next key can only be read
        // once the current value has been read.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last value wins.
            1 -> reader_id = STRING.decode(reader)
            2 -> device_type = STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CotsDiscoverReaderResponse(reader_id, device_type, unknownFields)
      }

      // Only the unknown bytes are dropped; the declared fields are copied over unchanged.
      override fun redact(value: CotsDiscoverReaderResponse): CotsDiscoverReaderResponse = value.copy(unknownFields = ByteString.EMPTY)
    }
  }
}

/** Activates the reader with the SDK's connection token. */
class CotsActivateReaderRequest(
  @JvmField val reader_id: String = "",
  @JvmField val connection_token: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CotsActivateReaderRequest, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError("Builders are not generated")

  override fun equals(other: Any?): Boolean = other is CotsActivateReaderRequest && other.unknownFields == unknownFields && other.reader_id == reader_id && other.connection_token == connection_token

  override fun hashCode(): Int = listOf(unknownFields, reader_id, connection_token).hashCode()

  override fun toString(): String = "CotsActivateReaderRequest{reader_id=$reader_id, connection_token=$connection_token}"

  fun copy(reader_id: String = this.reader_id, connection_token: String = this.connection_token, unknownFields: ByteString = this.unknownFields): CotsActivateReaderRequest =
      CotsActivateReaderRequest(reader_id, connection_token, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CotsActivateReaderRequest> = object : CotsAdapter<CotsActivateReaderRequest>(CotsActivateReaderRequest::class) {
      // An activation with both strings empty encodes to 0 bytes, since neither field differs from
      // its default.
      override fun encodedSize(value: CotsActivateReaderRequest): Int = value.unknownFields.size + STRING.sized(1, value.reader_id, "") + STRING.sized(2, value.connection_token, "")

      override fun encode(writer: ProtoWriter, value: CotsActivateReaderRequest) {
        STRING.put(writer, 1, value.reader_id, "")
        STRING.put(writer, 2, value.connection_token, "")
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): CotsActivateReaderRequest {
        var reader_id: String = ""
        var connection_token: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> reader_id = STRING.decode(reader)
            // Tag 2 carries the token; any other tag number is kept as unknown bytes.
            2 -> connection_token = STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CotsActivateReaderRequest(reader_id, connection_token, unknownFields)
      }

      override fun redact(value: CotsActivateReaderRequest): CotsActivateReaderRequest = value.copy(unknownFields = ByteString.EMPTY)
    }
  }
}

/** Empty error when the reader was activated. */
class CotsActivateReaderResponse(
  @JvmField val error: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CotsActivateReaderResponse, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError("Builders are not generated")

  override fun equals(other: Any?): Boolean = other is CotsActivateReaderResponse && other.unknownFields == unknownFields && other.error == error

  override fun hashCode(): Int = listOf(unknownFields, error).hashCode()

  override fun toString(): String = "CotsActivateReaderResponse{error=$error}"

  fun copy(error: String = this.error, unknownFields: ByteString = this.unknownFields): CotsActivateReaderResponse =
      CotsActivateReaderResponse(error, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CotsActivateReaderResponse> = object : CotsAdapter<CotsActivateReaderResponse>(CotsActivateReaderResponse::class) {
      // A successful activation has an empty error, so with no unknown bytes its encoded size is
      // 0.
      override fun encodedSize(value: CotsActivateReaderResponse): Int = value.unknownFields.size + STRING.sized(1, value.error, "")

      override fun encode(writer: ProtoWriter, value: CotsActivateReaderResponse) {
        STRING.put(writer, 1, value.error, "")
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): CotsActivateReaderResponse {
        var error: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A missing tag 1 decodes to an empty error, the same as an explicit empty string.
            1 -> error = STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CotsActivateReaderResponse(error, unknownFields)
      }

      override fun redact(value: CotsActivateReaderResponse): CotsActivateReaderResponse = value.copy(unknownFields = ByteString.EMPTY)
    }
  }
}

/** The amount to collect, in the currency's smallest unit, and its currency. */
class CotsCollectPaymentMethodRequest(
  @JvmField val amount: Long = 0L,
  @JvmField val currency: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CotsCollectPaymentMethodRequest, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError("Builders are not generated")

  override fun equals(other: Any?): Boolean = other is CotsCollectPaymentMethodRequest && other.unknownFields == unknownFields && other.amount == amount && other.currency == currency

  override fun hashCode(): Int = listOf(unknownFields, amount, currency).hashCode()

  override fun toString(): String = "CotsCollectPaymentMethodRequest{amount=$amount, currency=$currency}"

  fun copy(amount: Long = this.amount, currency: String = this.currency, unknownFields: ByteString = this.unknownFields): CotsCollectPaymentMethodRequest =
      CotsCollectPaymentMethodRequest(amount, currency, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CotsCollectPaymentMethodRequest> = object : CotsAdapter<CotsCollectPaymentMethodRequest>(CotsCollectPaymentMethodRequest::class) {
      // Example: amount 1050 with currency "usd". Tag 1 takes a key byte plus two varint bytes,
      // because 1050 needs 11 bits. Tag 2 takes a key byte, a length byte and three bytes. The
      // total is 3 + 5 = 8. A negative amount is written as a ten-byte varint.
      override fun encodedSize(value: CotsCollectPaymentMethodRequest): Int = value.unknownFields.size + INT64.sized(1, value.amount, 0L) + STRING.sized(2, value.currency, "")

      override fun encode(writer: ProtoWriter, value: CotsCollectPaymentMethodRequest) {
        INT64.put(writer, 1, value.amount, 0L)
        STRING.put(writer, 2, value.currency, "")
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): CotsCollectPaymentMethodRequest {
        // An absent amount decodes to 0, which cannot be told apart from an explicit zero.
        var amount: Long = 0L
        var currency: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> amount = INT64.decode(reader)
            2 -> currency = STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CotsCollectPaymentMethodRequest(amount, currency, unknownFields)
      }

      override fun redact(value: CotsCollectPaymentMethodRequest): CotsCollectPaymentMethodRequest = value.copy(unknownFields = ByteString.EMPTY)
    }
  }
}

/** How the collection ended and, when it succeeded, the card that was tapped. */
class CotsCollectPaymentMethodResponse(
  @JvmField val status: CotsPaymentStatus = CotsPaymentStatus.UNKNOWN,
  @JvmField val card_number: String = "",
  @JvmField val exp_month: Int = 0,
  @JvmField val exp_year: Int = 0,
  @JvmField val error: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CotsCollectPaymentMethodResponse, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError("Builders are not generated")

  override fun equals(other: Any?): Boolean = other is CotsCollectPaymentMethodResponse && other.unknownFields == unknownFields && other.status == status && other.card_number == card_number && other.exp_month == exp_month && other.exp_year == exp_year && other.error == error

  override fun hashCode(): Int = listOf(unknownFields, status, card_number, exp_month, exp_year, error).hashCode()

  override fun toString(): String = "CotsCollectPaymentMethodResponse{status=$status, card_number=$card_number, exp_month=$exp_month, exp_year=$exp_year, error=$error}"

  fun copy(status: CotsPaymentStatus = this.status, card_number: String = this.card_number, exp_month: Int = this.exp_month, exp_year: Int = this.exp_year, error: String = this.error, unknownFields: ByteString = this.unknownFields): CotsCollectPaymentMethodResponse =
      CotsCollectPaymentMethodResponse(status, card_number, exp_month, exp_year, error, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CotsCollectPaymentMethodResponse> = object : CotsAdapter<CotsCollectPaymentMethodResponse>(CotsCollectPaymentMethodResponse::class) {
      // Status UNKNOWN, month 0, year 0 and empty strings add nothing. Example: SUCCEEDED, no
      // card, month 12 and year 0 give tag 1 as a key byte plus varint 1 (2 bytes) and tag 3 as a
      // key byte plus varint 12 (2 bytes), so 4.
      override fun encodedSize(value: CotsCollectPaymentMethodResponse): Int = value.unknownFields.size + CotsPaymentStatus.ADAPTER.sized(1, value.status, CotsPaymentStatus.UNKNOWN) + STRING.sized(2, value.card_number, "") + INT32.sized(3, value.exp_month, 0) + INT32.sized(4, value.exp_year, 0) + STRING.sized(5, value.error, "")

      override fun encode(writer: ProtoWriter, value: CotsCollectPaymentMethodResponse) {
        // The enum is written as its number through its EnumAdapter, and UNKNOWN is skipped like
        // any other default.
        CotsPaymentStatus.ADAPTER.put(writer, 1, value.status, CotsPaymentStatus.UNKNOWN)
        STRING.put(writer, 2, value.card_number, "")
        INT32.put(writer, 3, value.exp_month, 0)
        INT32.put(writer, 4, value.exp_year, 0)
        STRING.put(writer, 5, value.error, "")
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): CotsCollectPaymentMethodResponse {
        // All five fields start at their defaults, so a response carrying only a status decodes
        // with an empty card, a zero expiry and an empty error.
        var status: CotsPaymentStatus = CotsPaymentStatus.UNKNOWN
        var card_number: String = ""
        var exp_month: Int = 0
        var exp_year: Int = 0
        var error: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // decodeEnum takes the current status so that an unknown number on the wire leaves the
            // field as it was instead of failing the whole decode.
            1 -> status = decodeEnum(reader, tag, CotsPaymentStatus.ADAPTER, status)
            2 -> card_number = STRING.decode(reader)
            3 -> exp_month = INT32.decode(reader)
            4 -> exp_year = INT32.decode(reader)
            5 -> error = STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CotsCollectPaymentMethodResponse(status, card_number, exp_month, exp_year, error, unknownFields)
      }

      override fun redact(value: CotsCollectPaymentMethodResponse): CotsCollectPaymentMethodResponse = value.copy(unknownFields = ByteString.EMPTY)
    }
  }
}

/** Disconnects the active reader. */
class CotsDisconnectReaderRequest(unknownFields: ByteString = ByteString.EMPTY) : Message<CotsDisconnectReaderRequest, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError("Builders are not generated")

  /**
   * Disconnect requests compare only their unknown bytes, so two fresh instances are equal.
   */
  override fun equals(other: Any?): Boolean = other is CotsDisconnectReaderRequest && other.unknownFields == unknownFields

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "CotsDisconnectReaderRequest{}"

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CotsDisconnectReaderRequest> = UnknownFieldsAdapter(CotsDisconnectReaderRequest::class, ::CotsDisconnectReaderRequest)
  }
}

/** The reader was disconnected. */
class CotsDisconnectReaderResponse(unknownFields: ByteString = ByteString.EMPTY) : Message<CotsDisconnectReaderResponse, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError("Builders are not generated")

  override fun equals(other: Any?): Boolean = other is CotsDisconnectReaderResponse && other.unknownFields == unknownFields

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "CotsDisconnectReaderResponse{}"

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CotsDisconnectReaderResponse> = UnknownFieldsAdapter(CotsDisconnectReaderResponse::class, ::CotsDisconnectReaderResponse)
  }
}

/** Cancels the collection that is waiting for a tap. */
class CotsCancelCollectPaymentMethodRequest(unknownFields: ByteString = ByteString.EMPTY) : Message<CotsCancelCollectPaymentMethodRequest, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError("Builders are not generated")

  override fun equals(other: Any?): Boolean = other is CotsCancelCollectPaymentMethodRequest && other.unknownFields == unknownFields

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "CotsCancelCollectPaymentMethodRequest{}"

  companion object {
    /**
     * The shared adapter treats every tag of this request as unknown and keeps it.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<CotsCancelCollectPaymentMethodRequest> = UnknownFieldsAdapter(CotsCancelCollectPaymentMethodRequest::class, ::CotsCancelCollectPaymentMethodRequest)
  }
}

/** Whether a waiting collection was cancelled. */
class CotsCancelCollectPaymentMethodResponse(
  @JvmField val canceled: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CotsCancelCollectPaymentMethodResponse, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError("Builders are not generated")

  override fun equals(other: Any?): Boolean = other is CotsCancelCollectPaymentMethodResponse && other.unknownFields == unknownFields && other.canceled == canceled

  override fun hashCode(): Int = listOf(unknownFields, canceled).hashCode()

  override fun toString(): String = "CotsCancelCollectPaymentMethodResponse{canceled=$canceled}"

  fun copy(canceled: Boolean = this.canceled, unknownFields: ByteString = this.unknownFields): CotsCancelCollectPaymentMethodResponse =
      CotsCancelCollectPaymentMethodResponse(canceled, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CotsCancelCollectPaymentMethodResponse> = object : CotsAdapter<CotsCancelCollectPaymentMethodResponse>(CotsCancelCollectPaymentMethodResponse::class) {
      // canceled = true costs 2 bytes (a key and varint 1), and false costs nothing.
      override fun encodedSize(value: CotsCancelCollectPaymentMethodResponse): Int = value.unknownFields.size + BOOL.sized(1, value.canceled, false)

      override fun encode(writer: ProtoWriter, value: CotsCancelCollectPaymentMethodResponse) {
        BOOL.put(writer, 1, value.canceled, false)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): CotsCancelCollectPaymentMethodResponse {
        var canceled: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Decoding tag 1 replaces the default false; if the tag repeats, the last value wins.
            1 -> canceled = BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CotsCancelCollectPaymentMethodResponse(canceled, unknownFields)
      }

      override fun redact(value: CotsCancelCollectPaymentMethodResponse): CotsCancelCollectPaymentMethodResponse = value.copy(unknownFields = ByteString.EMPTY)
    }
  }
}
