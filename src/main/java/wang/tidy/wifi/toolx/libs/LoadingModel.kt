/*
 * Carries a target activity class, display text and a millisecond duration, 4000 by default, as a
 * Serializable value.
 */
package wang.tidy.wifi.toolx.libs

import androidx.appcompat.app.AppCompatActivity
import java.io.Serializable

data class LoadingModel<T : AppCompatActivity>(
    val targetActivity: Class<T>,
    val text: String = "loading...",
    val timeMillis: Long = 4000L
): Serializable {

    companion object {
        @JvmStatic val KEY_LOADING = "LOADING"
        @JvmStatic val KEY_FROM_LOAD = "FROM.LOADING"
    }
}
