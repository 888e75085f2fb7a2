/*
 * Declares a named callback that receives two lists on each update.
 */
package wang.tidy.wifi.toolx.libs;

import java.util.List;

public interface ListChangeListener {

  String getName();

  void update(List first, List second);

}
