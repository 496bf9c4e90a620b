/*
 * Holds one card ready for display. status is only another name for metaData, and toString leaves
 * out the template and the state.
 */
package model

/**
 * A card ready to show: its row id and server id, its category, its parsed template and its state
 * ([metaData], also read as [status]).
 */
class Card(
    val id: Long,
    val cardId: String,
    val category: String,
    val template: Template,
    val metaData: CardMetaInfo
) {
    val status: CardMetaInfo get() = metaData

    override fun toString(): String = "Card(id=$id, cardId='$cardId', category='$category')"
}
