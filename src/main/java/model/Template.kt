/*
 * Holds a card's parsed layout as plain read-only objects: a Template owns its containers, each
 * Container owns its widgets and its own actions, and each widget carries its own actions too.
 * Nothing here parses or checks values; the classes only keep what they are given.
 */
package model

import org.json.JSONObject

/**
 * A card's layout: its type and its containers, each a list of widgets with the card's actions.
 */
class Template(
    val templateType: String,
    val containers: List<Container>,
    val kvPairs: Map<String, Any>
)

class Container(
    val id: Int,
    val style: ContainerStyle?,
    val widgets: List<Widget>,
    val actions: List<CardAction>
)

class ContainerStyle(val backgroundColor: String?)

/** One widget: its position id in the container, its type, its content (text or image address). */
class Widget(
    val id: Int,
    val widgetType: types.WidgetType,
    val content: String,
    val actions: List<CardAction>
) {
    override fun toString(): String = "Widget(id=$id, widgetType=$widgetType, content='$content')"
}

/** What tapping a card or widget does: its action type ("navigate", ...) and its payload. */
class CardAction(val actionType: String, val payload: JSONObject)
