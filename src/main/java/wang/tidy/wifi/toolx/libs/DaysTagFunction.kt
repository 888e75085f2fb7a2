package wang.tidy.wifi.toolx.libs

class DaysTagFunction(private val receiver: Any) : () -> String {
    override fun invoke(): String {
        // me must be a DaysTagProvider; otherwise this cast throws ClassCastException.
        return (receiver as DaysTagProvider).getDaysTag()
    }
}
