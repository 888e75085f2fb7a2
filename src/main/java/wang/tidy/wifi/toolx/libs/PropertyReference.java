/*
 * Adapts Kotlin's PropertyReference0 through three constructors that differ in how the receiver,
 * owner class and flags are supplied. The container constructor requires a
 * ClassBasedDeclarationContainer, or the cast throws ClassCastException. It sets flags to 0 for a
 * KClass and to 1 otherwise.
 */
package wang.tidy.wifi.toolx.libs;

import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.CallableReference;

public abstract class PropertyReference extends kotlin.jvm.internal.PropertyReference0 {
  public PropertyReference(KDeclarationContainer container, String name, String signature) {
    super(CallableReference.NO_RECEIVER, ((ClassBasedDeclarationContainer) container).getJClass(), name, signature, container instanceof KClass ? 0 : 1);
  }

  @Override
  public Object get() {
    getGetter();
    // get resolves the getter and then throws a NullPointerException, so it never returns a value.
    throw null;
  }

  public PropertyReference(Class ownerClass, String name, String signature, int flags) {
    super(CallableReference.NO_RECEIVER, ownerClass, name, signature, flags);
  }

  public PropertyReference(Object receiver, Class ownerClass, String name, String signature, int flags) {
    super(receiver, ownerClass, name, signature, flags);
  }
}
