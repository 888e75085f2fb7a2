package wang.tidy.wifi.toolx.libs;

/**
 * Adds an abstract setter to PropertyRef; the constructors pass their arguments straight through.
 */
public abstract class Property2Base extends PropertyRef {
  public abstract PropertySetter getSetter();

  @Override
  public abstract PropertyAccessors.Getter getGetter();

  public Property2Base() {
  }

  public Property2Base(Object delegate, Class ownerType, String propertyName, String signature, int flags) {
    super(delegate, ownerType, propertyName, signature, flags);
  }

  public Property2Base(Object receiver) {
    super(receiver);
  }
}
