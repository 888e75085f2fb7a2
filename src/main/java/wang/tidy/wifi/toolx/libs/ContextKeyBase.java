/*
 * Builds coroutine context keys that form a polymorphic hierarchy. Each key remembers the root key
 * of its chain and a cast function that narrows an element to this key's type. isSubKeyOf matches
 * either this key or that root, and tryCast applies the stored cast.
 */
package wang.tidy.wifi.toolx.libs;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class ContextKeyBase implements CoroutineContext.Key {
  public final CoroutineContext.Key topmostKey;
  public final Function1 safeCast;

  public ContextKeyBase(CoroutineContext.Key baseKey, Function1 safeCast) {
    Intrinsics.checkNotNullParameter(baseKey, "baseKey");
    Intrinsics.checkNotNullParameter(safeCast, "safeCast");
    this.safeCast = safeCast;
    // Flattens chains: if baseKey is itself a ContextKeyBase, its root is reused, so a key derived
    // from a derived key still points at the original non-ContextKeyBase key.
    this.topmostKey = baseKey instanceof ContextKeyBase ? ((ContextKeyBase) baseKey).topmostKey : baseKey;
  }

  public final boolean isSubKeyOf(CoroutineContext.Key other) {
    Intrinsics.checkNotNullParameter(other, "key");
    // Only identity is compared, and only against this key and the root; intermediate keys in a
    // chain do not match.
    if (other == this || this.topmostKey == other) {
      return true;
    }
    return false;
  }

  public final CoroutineContext.Element tryCast(CoroutineContext.Element element) {
    Intrinsics.checkNotNullParameter(element, "element");
    // Returns whatever safeCast yields, so a null result passes through as null; a non-Element
    // result throws ClassCastException.
    return (CoroutineContext.Element) this.safeCast.invoke(element);
  }
}
