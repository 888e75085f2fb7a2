package wang.tidy.wifi.toolx.libs;

import com.airbnb.lottie.animation.content.StrokeContent;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.LottieDrawable;

import java.util.List;

/**
 * Immutable stroke description. The constructor stores every argument as given, including the
 * dashPattern list, which is not copied here.
 */
public class ShapeStroke implements ContentModel {
    public final StrokeShape.LineCap lineCap;
    public final StrokeShape.LineJoin lineJoin;
    public final String name;
    public final AnimatableIntegerValue opacity;
    public final AnimatableColorValue color;
    public final AnimatableIntegerValue width;
    public final AnimatablePointValue start;
    public final AnimatablePointValue end;
    public final AnimatableFloatValue dashLength;
    public final boolean hidden;
    public final float miterLimit;
    public final List<AnimatableFloatValue> dashPattern;
    public final AnimatableFloatValue dashOffset;

    public ShapeStroke(String name, AnimatableIntegerValue opacity, AnimatableColorValue color, AnimatableIntegerValue width, AnimatablePointValue start, AnimatablePointValue end, AnimatableFloatValue dashLength, StrokeShape.LineCap lineCap, StrokeShape.LineJoin lineJoin, float miterLimit, List<AnimatableFloatValue> dashPattern, AnimatableFloatValue dashOffset, boolean hidden) {
        this.name = name;
        this.opacity = opacity;
        this.color = color;
        this.width = width;
        this.start = start;
        this.end = end;
        this.dashLength = dashLength;
        this.lineCap = lineCap;
        this.lineJoin = lineJoin;
        this.miterLimit = miterLimit;
        this.dashPattern = dashPattern;
        this.dashOffset = dashOffset;
        this.hidden = hidden;
    }

    /**
     * Creates a fresh StrokeDrawContent on every call, each sharing this same ShapeStroke.
     */
    @Override
    public ListChangeListener createContent(LottieDrawable lottieDrawable, BaseLayer layer) {
        return new StrokeContent(lottieDrawable, layer, this);
    }

    public StrokeShape.LineCap getLineCap() {
        return this.lineCap;
    }

    public AnimatableFloatValue getDashOffset() {
        return this.dashOffset;
    }

    public AnimatablePointValue getEnd() {
        return this.end;
    }

    public AnimatableColorValue getColor() {
        return this.color;
    }

    public AnimatableIntegerValue getOpacity() {
        return this.opacity;
    }

    public StrokeShape.LineJoin getLineJoin() {
        return this.lineJoin;
    }

    public List<AnimatableFloatValue> getDashPattern() {
        return this.dashPattern;
    }

    public float getMiterLimit() {
        return this.miterLimit;
    }

    public String getName() {
        return this.name;
    }

    public AnimatableIntegerValue getWidth() {
        return this.width;
    }

    public AnimatablePointValue getStart() {
        return this.start;
    }

    public AnimatableFloatValue getDashLength() {
        return this.dashLength;
    }

    public boolean isHidden() {
        return this.hidden;
    }
}
