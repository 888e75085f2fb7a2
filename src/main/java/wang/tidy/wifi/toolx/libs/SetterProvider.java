package wang.tidy.wifi.toolx.libs;

import kotlin.reflect.KMutableProperty;
import kotlin.reflect.KProperty1;
import kotlin.jvm.functions.Function2;

/**
 * Mutable property type whose getSetter returns a Setter that is also a two-argument function.
 */
public interface SetterProvider extends KProperty1, KMutableProperty {
    Setter getSetter();

    public interface Setter extends KMutableProperty.Setter, Function2 {
    }
}
