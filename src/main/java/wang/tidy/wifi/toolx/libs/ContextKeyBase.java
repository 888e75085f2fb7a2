package wang.tidy.wifi.toolx.libs;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

/**
 * A context key that may be derived from a base key, and that casts elements through its safeCast
 * callback.
 */
public abstract class ContextKeyBase implements CoroutineContext.Key {
  public final CoroutineContext.Key topmostKey;
  public final Function1 safeCast;

  public ContextKeyBase(CoroutineContext.Key baseKey, Function1 safeCast) {
    ParamChecks.checkParameter(baseKey, "baseKey");
    ParamChecks.checkParameter(safeCast, "safeCast");
    this.safeCast = safeCast;
    // Nested ContextKeyBase keys collapse onto the outermost base key, so every key in a chain
    // shares one topmostKey.
    this.topmostKey = baseKey instanceof ContextKeyBase ? ((ContextKeyBase) baseKey).topmostKey : baseKey;
  }

  public final boolean isSubKeyOf(CoroutineContext.Key other) {
    ParamChecks.checkParameter(other, "key");
    // This is true only for this key itself or its root key. A sibling key derived from the same
    // root does not match.
    if (other == this || this.topmostKey == other) {
      return true;
    }
    return false;
  }

  public final CoroutineContext.Element tryCast(CoroutineContext.Element element) {
    ParamChecks.checkParameter(element, "element");
    return (CoroutineContext.Element) this.safeCast.invoke(element);
  }
}
