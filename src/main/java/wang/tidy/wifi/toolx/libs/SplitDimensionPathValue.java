/*
 * Lottie animatable point value built from separate x and y float values; each is animated on its
 * own, and the two are combined into one PointF animation.
 */
package wang.tidy.wifi.toolx.libs;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.SplitDimensionPathKeyframeAnimation;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import android.graphics.PointF;

import java.util.List;

public class SplitDimensionPathValue implements AnimatableValue {

    public final AnimatableFloatValue xValue;
    public final AnimatableFloatValue yValue;

    public SplitDimensionPathValue(AnimatableFloatValue xValue, AnimatableFloatValue yValue) {
        this.xValue = xValue;
        this.yValue = yValue;
    }

    @Override
    public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
        return new SplitDimensionPathKeyframeAnimation(this.xValue.createAnimation(), this.yValue.createAnimation());
    }

    @Override
    public List getKeyframes() {
        // A split value has no keyframe list of its own, so this always throws; use
        // createAnimation instead.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public boolean isStatic() {
        // If either axis is animated, the whole point counts as animated.
        return this.xValue.isStatic() && this.yValue.isStatic();
    }
}
