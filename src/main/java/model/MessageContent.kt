package model

/** The texts of a stored inbox message. */
data class MessageContent(val title: String, val text: String, val subText: String)
