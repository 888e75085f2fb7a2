/*
 * Declares a source that can be iterated through a coroutine ChannelIterator and cancelled with a
 * given cause.
 */
package wang.tidy.wifi.toolx.libs;

import kotlinx.coroutines.channels.ChannelIterator;
import java.util.concurrent.CancellationException;

public interface CancellableIterable {
  void cancelWith(CancellationException cause);

  ChannelIterator iterator();
}
