package wang.tidy.wifi.toolx.libs;

/**
 * A function taking three untyped arguments and returning an untyped result.
 */
public interface TripleFunction extends FunctionMarker {
  Object invoke(Object p1, Object p2, Object p3);
}
