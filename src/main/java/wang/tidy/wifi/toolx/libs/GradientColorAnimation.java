package wang.tidy.wifi.toolx.libs;

import java.util.List;

public class GradientColorAnimation extends BaseKeyframeAnimation<GradientColor, GradientColor> {
    public final GradientColor colors;

    /**
     * Sizes the reused buffer from the first keyframe. An empty list fails at get(0), and a null
     * start value gives a buffer of size zero.
     */
    public GradientColorAnimation(List list) {
        super(list);
        GradientColor gradientColor = (GradientColor) ((Keyframe) list.get(0)).startValue;
        int size = gradientColor != null ? gradientColor.getSize() : 0;
        this.colors = new GradientColor(new float[size], new int[size]);
    }

    /**
     * Writes into the single shared colors object and returns that same object every time. Copy it
     * if it must outlive the next call.
     */
    @Override
    public GradientColor getValue(Keyframe<GradientColor> keyframe, float progress) {
        this.colors.lerpColors((GradientColor) keyframe.startValue, (GradientColor) keyframe.endValue, progress);
        return this.colors;
    }
}
