/*
 * Initializer for the controller's Lazy manager: invoke returns
 * AdvertConfig.Companion.getInstance(), reached only when the Lazy is first resolved.
 */
package wang.tidy.wifi.toolx.libs;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ManagerProvider extends Lambda implements Function0 {
   public static final ManagerProvider INSTANCE = new ManagerProvider();

   public ManagerProvider() {
      super(0);
   }

   @Override
   public final AdvertConfig invoke() {
      return AdvertConfig.Companion.getInstance();
   }
}
