package wang.tidy.wifi.toolx.libs;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the AdvertConfig singleton to the lazy manager delegate.
 */
public final class ManagerProvider extends LambdaBase implements Function0 {
   public static final ManagerProvider INSTANCE = new ManagerProvider();

   public ManagerProvider() {
      super(0);
   }

   @Override
   public final AdvertConfig invoke() {
      return AdvertConfig.Companion.getInstance();
   }
}
