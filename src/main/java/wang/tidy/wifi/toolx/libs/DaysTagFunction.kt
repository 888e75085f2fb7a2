package wang.tidy.wifi.toolx.libs

import kotlin.jvm.internal.Lambda

class DaysTagFunction(private val me: Any) : Lambda<String>(0), () -> String {
    override fun invoke(): String {
        // me must be a DaysTagProvider; otherwise this cast throws ClassCastException.
        return (me as DaysTagProvider).getDaysTag()
    }
}
