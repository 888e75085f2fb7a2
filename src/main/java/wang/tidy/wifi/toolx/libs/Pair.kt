/*
 * Serializable holder of two values, printed as both values in parentheses.
 */
package wang.tidy.wifi.toolx.libs

import java.io.Serializable

data class Pair<A, B>(val first: A, val second: B) : Serializable {

    override fun toString(): String = "($first, $second)"
}
