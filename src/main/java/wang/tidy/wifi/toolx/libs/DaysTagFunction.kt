package wang.tidy.wifi.toolx.libs

import kotlin.jvm.internal.FunctionReferenceImpl

class DaysTagFunction(me: Any) : FunctionReferenceImpl(0, me, DaysTagProvider::class.java, "getDaysTag", "getDaysTag()Ljava/lang/String;", 0), () -> Any? {
    override fun invoke(): String {
        // me must be a DaysTagProvider; otherwise this cast throws ClassCastException.
        return (receiver as DaysTagProvider).getDaysTag()
    }
}
