package wang.tidy.wifi.toolx.libs;

import com.airbnb.lottie.LottieDrawable;

import java.util.List;

/**
 * Immutable stroke description. The constructor stores every argument as given, including the
 * dashPattern list, which is not copied here.
 */
public class ShapeStroke implements ContentFactory {
    public final StrokeShape.LineCap lineCap;
    public final StrokeShape.LineJoin lineJoin;
    public final String name;
    public final StrokeStyle opacity;
    public final AnimatableColor color;
    public final AnimatableInteger width;
    public final AnimatablePoint start;
    public final AnimatablePoint end;
    public final AnimatableFloat dashLength;
    public final boolean hidden;
    public final float miterLimit;
    public final List<AnimatableFloat> dashPattern;
    public final AnimatableFloat dashOffset;

    public ShapeStroke(String name, StrokeStyle opacity, AnimatableColor color, AnimatableInteger width, AnimatablePoint start, AnimatablePoint end, AnimatableFloat dashLength, StrokeShape.LineCap lineCap, StrokeShape.LineJoin lineJoin, float miterLimit, List<AnimatableFloat> dashPattern, AnimatableFloat dashOffset, boolean hidden) {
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
    public ListChangeListener createContent(LottieDrawable lottieDrawable, DrawingLayer layer) {
        return new StrokeDrawContent(lottieDrawable, layer, this);
    }

    public StrokeShape.LineCap getLineCap() {
        return this.lineCap;
    }

    public AnimatableFloat getDashOffset() {
        return this.dashOffset;
    }

    public AnimatablePoint getEnd() {
        return this.end;
    }

    public AnimatableColor getColor() {
        return this.color;
    }

    public StrokeStyle getOpacity() {
        return this.opacity;
    }

    public StrokeShape.LineJoin getLineJoin() {
        return this.lineJoin;
    }

    public List<AnimatableFloat> getDashPattern() {
        return this.dashPattern;
    }

    public float getMiterLimit() {
        return this.miterLimit;
    }

    public String getName() {
        return this.name;
    }

    public AnimatableInteger getWidth() {
        return this.width;
    }

    public AnimatablePoint getStart() {
        return this.start;
    }

    public AnimatableFloat getDashLength() {
        return this.dashLength;
    }

    public boolean isHidden() {
        return this.hidden;
    }
}
