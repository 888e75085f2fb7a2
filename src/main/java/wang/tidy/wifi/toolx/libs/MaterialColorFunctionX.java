package wang.tidy.wifi.toolx.libs;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import j$.util.function.Function$_CC;

import java.util.function.Function;

/**
 * Wraps MaterialDynamicColors.X as a Function. apply expects a DynamicScheme and throws
 * ClassCastException for any other input.
 */
public final class MaterialColorFunctionX implements Function {
    public final MaterialDynamicColors materialDynamicColors;

    public MaterialColorFunctionX(MaterialDynamicColors materialDynamicColors) {
        this.materialDynamicColors = materialDynamicColors;
    }

    /**
     * andThen and compose use the shared default implementations from Function$_CC.
     */
    public Function andThen(Function function) {
        return Function$_CC.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object obj) {
        return MaterialDynamicColors.X(this.materialDynamicColors, (DynamicScheme) obj);
    }

    public Function compose(Function function) {
        return Function$_CC.$default$compose(this, function);
    }

}
