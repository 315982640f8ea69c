/*
 * Converts CardPresentOptions to and from a JSON object whose only known key is "routing", handing
 * that key's value to a Moshi adapter for CardPresentRoutingOptions. fromJson reads into a local,
 * skips any other key and builds the result after the object closes, while toJson always writes
 * the key, even when its value is null.
 */
package com.stripe.stripeterminal.external.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class CardPresentOptionsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CardPresentOptions>() {
  /**
   * selectName returns index 0 for "routing" and -1 for any other name, matching the branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("routing")

  @Suppress("UNCHECKED_CAST")
  private val nullableCardPresentRoutingOptionsAdapter:
      JsonAdapter<CardPresentRoutingOptions?> = moshi.adapter<CardPresentRoutingOptions?>(
      CardPresentRoutingOptions::class.java, emptySet(), "routing")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CardPresentOptions").append(')') }

  public override fun fromJson(reader: JsonReader): CardPresentOptions {
    var routing: CardPresentRoutingOptions? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> routing = nullableCardPresentRoutingOptionsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without "routing", such as {}, yields routing = null.
    return CardPresentOptions(
        routing = routing
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CardPresentOptions?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("routing")
    nullableCardPresentRoutingOptionsAdapter.toJson(writer, value_.routing)
    writer.endObject()
  }
}
