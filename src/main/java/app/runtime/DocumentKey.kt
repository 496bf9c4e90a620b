/*
 * A serializable two-value data class that prints as "(first, second)".
 */
package app.runtime

import java.io.Serializable

data class DocumentKey(val first: Any?, val second: Any?) : Serializable {
    override fun toString(): String = "($first, $second)"
}
