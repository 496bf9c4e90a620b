package model

/** The daily window a card may be shown in, as "HH:mm" texts; both blank when unrestricted. */
data class ShowTime(val startTime: String, val endTime: String)
