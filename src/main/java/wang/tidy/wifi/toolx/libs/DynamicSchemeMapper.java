package wang.tidy.wifi.toolx.libs;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import j$.util.function.Function$_CC;

import java.util.function.Function;

/**
 * Adapts MaterialDynamicColors.t into a Function so it can be passed wherever a
 * DynamicScheme-to-value mapper is expected.
 */
public final class DynamicSchemeMapper implements Function {
  public final MaterialDynamicColors colorScheme;

  public DynamicSchemeMapper(MaterialDynamicColors materialDynamicColors) {
    this.colorScheme = materialDynamicColors;
  }

    @Override
    public Object apply(Object obj) {
      return MaterialDynamicColors.t(this.colorScheme, (DynamicScheme) obj);
    }

    /**
     * andThen and compose use the library's default implementations.
     */
    public Function andThen(Function function) {
      return Function$_CC.$default$andThen(this, function);
    }

    public Function compose(Function function) {
      return Function$_CC.$default$compose(this, function);
    }
}
