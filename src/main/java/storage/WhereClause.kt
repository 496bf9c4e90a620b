package storage

/**
 * A SQL selection with its arguments, e.g. WhereClause("_id = ? ", arrayOf("7")).
 */
class WhereClause(val selection: String, val selectionArgs: Array<String>?)
