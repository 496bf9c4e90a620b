package inbox.attributes

import attributes.AttributesBuilder
import location.GeoLocation
import core.utils.isJson
import org.json.JSONObject

/**
 * Turns the three JSON attribute strings of an inbox message into one AttributesBuilder; each kind
 * is read only when its string is non-blank JSON.
 */
internal class JsonAttributeParser {

    private fun addGeneralAttributes(generalAttributes: String?, attributesBuilder: AttributesBuilder) {
        if (generalAttributes.isNullOrBlank() || !generalAttributes.isJson()) {
            return
        }

        val generalJson = JSONObject(generalAttributes)
        val keys = generalJson.keys()
        for (key in keys) {
            if (key.isNullOrBlank()) {
                continue
            }

            // The value goes in as parsed, so a nested object or array stays a JSONObject or
            // JSONArray rather than being flattened.
            attributesBuilder.putAttribute(key, generalJson.get(key))
        }
    }

    private fun addLocationAttributes(locationAttributes: String?, attributesBuilder: AttributesBuilder) {
        if (locationAttributes.isNullOrBlank() || !locationAttributes.isJson()) {
            return
        }

        val locationAttributesJson = JSONObject(locationAttributes)
        val keys = locationAttributesJson.keys()
        keys.forEach {
            // Each value must be an object holding numeric "latitude" and "longitude"; any other
            // shape throws here, before the blank-key check runs.
            val locationJson = locationAttributesJson.get(it) as JSONObject
            if (it.isNullOrBlank()) {
                return@forEach
            } else {
                attributesBuilder.putAttribute(
                    name = it,
                    value = GeoLocation(
                        latitude = locationJson.getDouble("latitude"),
                        longitude = locationJson.getDouble("longitude")
                    )
                )
            }
        }
    }

    private fun addDateAttributes(dateAttributes: String?, attributesBuilder: AttributesBuilder) {
        if (dateAttributes.isNullOrBlank() || !dateAttributes.isJson()) {
            return
        }

        val dateAttributesJson = JSONObject(dateAttributes)
        val keys = dateAttributesJson.keys()
        keys.forEach { key ->
            if (key.isNullOrBlank()) {
                return@forEach
            } else {
                // Dates stay as strings; a non-string value that JSONObject cannot coerce throws
                // and ends parsing.
                val value = dateAttributesJson.getString(key)
                attributesBuilder.putDateAttribute(name = key, value = value)
            }
        }
    }

    /**
     * Order matters when keys repeat: location overrides general and date overrides both, if the
     * builder keeps the last value per name.
     */
    fun parseAttributes(
        generalAttributes: String?, locationAttributes: String?, dateAttributes: String?,
        isNonInteractive: Boolean
    ): AttributesBuilder {
        val attributesBuilder = AttributesBuilder()
        addGeneralAttributes(generalAttributes, attributesBuilder)
        addLocationAttributes(locationAttributes, attributesBuilder)
        addDateAttributes(dateAttributes, attributesBuilder)
        if (isNonInteractive) {
            attributesBuilder.setNonInteractive()
        }
        return attributesBuilder
    }
}
