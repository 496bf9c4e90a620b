package app.cards2

import logging.Logger
import model.CardAction
import model.Container
import model.ContainerStyle
import model.Template
import model.Widget
import org.json.JSONArray
import org.json.JSONObject
import types.WidgetType
import utils.JsonHelper

/**
 * Reads a card's "template_data": its type, its containers with their style, widgets and actions,
 * and its key-value pairs. A template without containers, or with a widget of an unknown type,
 * is not shown: [parse] gives null.
 */
class TemplateParser(private val templateData: JSONObject, private val logger: Logger) {

    private val tag = "CardsCore_1.4.0_TemplateParser"

    fun parse(): Template? {
        return try {
            val containersJson = templateData.getJSONArray("containers")
            if (containersJson.length() == 0) {
                return null
            }
            val containers = (0 until containersJson.length()).map { parseContainer(containersJson.getJSONObject(it)) }
            val kvPairs = templateData.optJSONObject("kv_pairs")?.let { JsonHelper.jsonToMap(it) } ?: emptyMap()
            Template(templateData.optString("type", "basic"), containers, kvPairs)
        } catch (e: Exception) {
            logger.log(Logger.LEVEL_ERROR, e) { "$tag parse() : " }
            null
        }
    }

    private fun parseContainer(json: JSONObject): Container {
        val widgetsJson = json.getJSONArray("widgets")
        val widgets = (0 until widgetsJson.length()).map { parseWidget(widgetsJson.getJSONObject(it)) }
        val style = json.optJSONObject("style")?.let { ContainerStyle(it.optString("bg_color").ifEmpty { null }) }
        return Container(json.getInt("id"), style, widgets, parseActions(json.optJSONArray("actions")))
    }

    private fun parseWidget(json: JSONObject): Widget {
        val type = WidgetType.valueOf(json.getString("type").uppercase())
        return Widget(json.getInt("id"), type, json.optString("content", ""), parseActions(json.optJSONArray("actions")))
    }

    private fun parseActions(json: JSONArray?): List<CardAction> {
        if (json == null) {
            return emptyList()
        }
        return (0 until json.length()).map {
            val action = json.getJSONObject(it)
            CardAction(action.getString("name"), action)
        }
    }
}
