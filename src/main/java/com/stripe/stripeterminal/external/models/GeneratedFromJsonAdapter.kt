/*
 * Converts GeneratedFrom to and from a JSON object with keys "charge", "paymentMethodDetails" and
 * "setupAttempt", the two string keys sharing one nullable String adapter. fromJson records which
 * keys it saw in a bitmask. When all three appeared it calls the constructor directly; otherwise
 * it calls Kotlin's defaults constructor through reflection, so absent fields take their declared
 * defaults rather than null. That constructor is looked up once and kept in constructorRef. toJson
 * writes all three keys in order.
 */
package com.stripe.stripeterminal.external.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class GeneratedFromJsonAdapter(moshi: Moshi) : JsonAdapter<GeneratedFrom>() {
  private val options: JsonReader.Options = JsonReader.Options.of("charge",
      "paymentMethodDetails", "setupAttempt")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "charge")

  private val nullablePaymentMethodDetailsAdapter: JsonAdapter<PaymentMethodDetails?> =
      moshi.adapter<PaymentMethodDetails?>(PaymentMethodDetails::class.java, emptySet(),
      "paymentMethodDetails")

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("GeneratedFrom").append(')') }

  public override fun fromJson(reader: JsonReader): GeneratedFrom {
    var charge: String? = null
    var paymentMethodDetails: PaymentMethodDetails? = null
    var setupAttempt: String? = null
    reader.beginObject()
    // Starts with every bit set, and reading key i clears bit i, so a bit still set tells the
    // defaults constructor to use that parameter's default.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          charge = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          paymentMethodDetails = nullablePaymentMethodDetailsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          setupAttempt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, reading all three keys clears bits 0 to 2, giving 0xfffffff8. With only
    // "charge" present, mask0 stays 0xfffffffe (-2) and the reflective branch runs.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return GeneratedFrom(
          charge = charge,
          paymentMethodDetails = paymentMethodDetails,
          setupAttempt = setupAttempt
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<GeneratedFrom> = this.constructorRef ?:
          GeneratedFrom::class.java.getDeclaredConstructor(String::class.java,
          PaymentMethodDetails::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Arguments are the three fields, the mask, and null for the marker parameter; a key read as
      // JSON null still counts as set and is passed as null.
      return localConstructor.newInstance(
          charge,
          paymentMethodDetails,
          setupAttempt,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: GeneratedFrom?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("charge")
    nullableStringAdapter.toJson(writer, value_.charge)
    writer.name("paymentMethodDetails")
    nullablePaymentMethodDetailsAdapter.toJson(writer, value_.paymentMethodDetails)
    writer.name("setupAttempt")
    nullableStringAdapter.toJson(writer, value_.setupAttempt)
    writer.endObject()
  }

  /**
   * Volatile so a constructor cached by one thread is seen by others; two threads racing only
   * repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<GeneratedFrom>? = null
}
