/*
 * Declares a buffer that checks, takes and bulk-fills objects from an array.
 */
package wang.tidy.wifi.toolx.libs;

public interface ObjectBuffer {
  boolean accepts(Object value);

  Object take();

  void fillFrom(Object[] source, int count);
}
