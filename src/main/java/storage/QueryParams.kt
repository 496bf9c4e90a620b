package storage

/**
 * What a query reads: the columns, an optional where clause, grouping, ordering and a row limit
 * (-1 for none).
 */
class QueryParams(
    val projection: Array<String>,
    val whereClause: WhereClause?,
    val groupBy: String? = null,
    val having: String? = null,
    val orderBy: String? = null,
    val limit: Int = -1
)
