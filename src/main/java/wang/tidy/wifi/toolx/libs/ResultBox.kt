@file:JvmName("ResultBox")

package wang.tidy.wifi.toolx.libs

// Stands for kotlin.Result's isSuccess-impl and unbox-impl, which Java cannot call by name: hands
// on to Result.isSuccess and Result.getOrNull.

fun isSuccess_impl(result: Any): Boolean = (result as Result<*>).isSuccess

/**
 * Gives null for a failed Result, and also for a success that holds null.
 */
fun unbox_impl(result: Any): Any? = (result as Result<*>).getOrNull()
