/*
 * Abstract base over Kotlin's MutablePropertyReference that redeclares the getter and setter as
 * abstract, so subclasses must supply both. Each constructor passes its arguments straight to the
 * superclass.
 */
package wang.tidy.wifi.toolx.libs;

import kotlin.reflect.KProperty;
import kotlin.reflect.KMutableProperty;
import kotlin.jvm.internal.MutablePropertyReference;

public abstract class Property2Base extends MutablePropertyReference {
  public abstract KMutableProperty.Setter getSetter();

  @Override
  public abstract KProperty.Getter getGetter();

  public Property2Base() {
  }

  public Property2Base(Object delegate, Class ownerType, String propertyName, String signature, int flags) {
    super(delegate, ownerType, propertyName, signature, flags);
  }

  public Property2Base(Object receiver) {
    super(receiver);
  }
}
