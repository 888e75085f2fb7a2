package wang.tidy.wifi.toolx.libs;

/**
 * Combines ReadableProperty and MutableProperty, and also hands out its Setter.
 */
public interface SetterProvider extends ReadableProperty, MutableProperty {
    Setter getSetter();

    public interface Setter extends PropertySetter, Function2 {
    }
}
