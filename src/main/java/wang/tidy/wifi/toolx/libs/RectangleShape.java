package wang.tidy.wifi.toolx.libs;

import com.airbnb.lottie.LottieDrawable;

/**
 * 矩形
 */
public class RectangleShape implements ContentModel {

    /**
     * 名字
     */
    public final String name;
    /**
     * position
     */
    public final AnimatableValue position;
    /**
     * size
     */
    public final AnimatableValue size;
    /**
     * 圆角
     */
    public final AnimatableFloatValue cornerRadius;
    public final boolean reversed;

    public RectangleShape(String name, AnimatableValue position, AnimatableValue size,
            AnimatableFloatValue cornerRadius, boolean reversed) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.cornerRadius = cornerRadius;
        this.reversed = reversed;
    }

    /**
     * Builds a new RectangleContent on every call, tied to this drawable and layer. The shape
     * itself keeps only final fields.
     */
    @Override
    public ListChangeListener createContent(LottieDrawable lottieDrawable, BaseLayer layer) {
        return new RectangleContent(lottieDrawable, layer, this);
    }

    public AnimatableFloatValue getCornerRadius() {
        return cornerRadius;
    }

    public String getName() {
        return name;
    }

    public AnimatableValue getPosition() {
        return position;
    }

    public AnimatableValue getSize() {
        return size;
    }

    public boolean isReversed() {
        return reversed;
    }

    /**
     * Leaves out the name, the corner radius and the reversed flag, so two shapes can print the
     * same text.
     */
    @Override
    public String toString() {
        return "RectangleShape{" + "position=" + position + ", size=" + size + '}';
    }
}
