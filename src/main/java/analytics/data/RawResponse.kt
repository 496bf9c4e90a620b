/*
 * Wraps a raw response body, which is kept as an unparsed string.
 */
package analytics.data

class RawResponse(val responseString: String)
