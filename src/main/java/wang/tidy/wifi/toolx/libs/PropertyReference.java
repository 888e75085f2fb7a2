package wang.tidy.wifi.toolx.libs;

public class PropertyReference extends PropertyReferenceBase {
  public PropertyReference(DeclarationContainer container, String name, String signature) {
    // The receiver is always NO_RECEIVER. Flags are 0 when the container is a ClassDeclaration and
    // 1 for any other container.
    super(CallableReferenceBase.NO_RECEIVER, ((ClassBasedContainer) container).getJavaClass(), name, signature, container instanceof ClassDeclaration ? 0 : 1);
  }

  @Override
  public Object get() {
    getGetter();
    throw null;
  }

  /**
   * Takes the owner class and flags directly instead of deriving them from a container.
   */
  public PropertyReference(Class ownerClass, String name, String signature, int flags) {
    super(CallableReferenceBase.NO_RECEIVER, ownerClass, name, signature, flags);
  }

  public PropertyReference(Object receiver, Class ownerClass, String name, String signature, int flags) {
    super(receiver, ownerClass, name, signature, flags);
  }
}
