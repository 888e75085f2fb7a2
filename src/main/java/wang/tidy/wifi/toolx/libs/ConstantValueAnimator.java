package wang.tidy.wifi.toolx.libs;

import java.util.Collections;

/**
 * An animation with no keyframes that always yields one fixed value through the value callback.
 */
public class ConstantValueAnimator extends KeyframeAnimationBase {

    public ConstantValueAnimator(ValueCallbackSource valueSource) {
        this(valueSource, null);
    }

    public final Object value;

    public ConstantValueAnimator(ValueCallbackSource valueSource, Object object) {
        super(Collections.emptyList());
        setValueCallback(valueSource);
        value = object;
    }

    @Override
    public void notifyListeners() {
        // Listeners are notified only once a value callback is set.
        if (valueCallback != null) {
            super.notifyListeners();
        }
    }

    @Override
    public void setProgress(float progress) {
        // Only stores the progress, since there are no keyframes to update.
        this.progress = progress;
    }

    @Override
    public float getEndProgress() {
        return 1.0f;
    }

    @Override
    public Object getValue() {
        ValueCallbackSource callback = this.valueCallback;
        Object object = this.value;
        // Needs a value callback, or a NullPointerException follows. The fixed value is passed as
        // both start and end, and the current progress fills all three progress arguments.
        return callback.getValueInternal(0, 0, object, object, getProgress(), getProgress(), getProgress());
    }

    @Override
    public Object getKeyframeValue(KeyframeEntry keyframe, float interpolatedProgress) {
        return getValue();
    }


}
