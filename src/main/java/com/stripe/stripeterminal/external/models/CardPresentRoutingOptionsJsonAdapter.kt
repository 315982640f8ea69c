/*
 * Converts CardPresentRoutingOptions to and from JSON with two keys: "requestedPriority", a single
 * RoutingPriority, and "computedPriority", a list of them, each read and written through its own
 * Moshi adapter. fromJson collects both into locals, ignores unknown keys and constructs the
 * object at the end, so an absent key stays null. toJson writes both keys in a fixed order
 * whatever their values.
 */
package com.stripe.stripeterminal.external.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class CardPresentRoutingOptionsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CardPresentRoutingOptions>() {
  /**
   * selectName returns 0 for "requestedPriority" and 1 for "computedPriority", matching the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("requestedPriority",
      "computedPriority")

  @Suppress("UNCHECKED_CAST")
  private val nullableRoutingPriorityAdapter: JsonAdapter<RoutingPriority?> =
      moshi.adapter<RoutingPriority?>(RoutingPriority::class.java, emptySet(), "requestedPriority")

  /**
   * The list type is built with Types.newParameterizedType so Moshi sees the element type
   * RoutingPriority, not a raw List.
   */
  @Suppress("UNCHECKED_CAST")
  private val nullableListOfRoutingPriorityAdapter: JsonAdapter<List<RoutingPriority>?> =
      moshi.adapter<List<RoutingPriority>?>(Types.newParameterizedType(List::class.java,
      RoutingPriority::class.java), emptySet(), "computedPriority")

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("CardPresentRoutingOptions").append(')') }

  public override fun fromJson(reader: JsonReader): CardPresentRoutingOptions {
    var requestedPriority: RoutingPriority? = null
    var computedPriority: List<RoutingPriority>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> requestedPriority = nullableRoutingPriorityAdapter.fromJson(reader)
        1 -> computedPriority = nullableListOfRoutingPriorityAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CardPresentRoutingOptions(
        requestedPriority = requestedPriority,
        computedPriority = computedPriority
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CardPresentRoutingOptions?) {
    // Only the object itself is rejected when null; its fields may still be null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("requestedPriority")
    nullableRoutingPriorityAdapter.toJson(writer, value_.requestedPriority)
    writer.name("computedPriority")
    nullableListOfRoutingPriorityAdapter.toJson(writer, value_.computedPriority)
    writer.endObject()
  }
}
