package model

/**
 * The cards of one category, as the cards helper hands them out.
 */
class RequestClient(val category: String, val cards: List<Card>)
