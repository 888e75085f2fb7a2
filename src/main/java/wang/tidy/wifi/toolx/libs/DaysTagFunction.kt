package wang.tidy.wifi.toolx.libs

import kotlin.jvm.internal.Lambda

class DaysTagFunction(private val provider: Any) : Lambda<String>(0), () -> String {
    override fun invoke(): String {
        // provider must be a DaysTagProvider; otherwise this cast throws ClassCastException.
        return (provider as DaysTagProvider).getDaysTag()
    }
}
