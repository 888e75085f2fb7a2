package wang.tidy.wifi.toolx.libs;

import com.airbnb.lottie.parser.AnimatablePathValueParser;
import com.airbnb.lottie.parser.AnimatableValueParser;
import com.airbnb.lottie.value.ScaleXY;
import com.airbnb.lottie.model.animatable.AnimatableTransform;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.model.animatable.AnimatableScaleValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.animatable.AnimatablePathValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;

import java.io.IOException;

public abstract class TransformParser {
    /**
     * Index order matters: selectName returns the position in this list, which the switch in
     * parseTransform uses as its case number.
     */
    public static final JsonReader.Options TRANSFORM_NAMES = JsonReader.Options.of("a", "p", "s", "rz", "r", "o", "so", "eo", "sk", "sa");
    public static final JsonReader.Options KEYFRAME_NAMES = JsonReader.Options.of("k");

    /**
     * A null anchor counts as default. Otherwise it is default only when static with its first
     * keyframe at (0, 0).
     */
    public static boolean isDefaultPosition(AnimatablePathValue anchor) {
        if (anchor != null) {
            if (anchor.isStatic() && ((PointF) ((Keyframe) anchor.getKeyframes().get(0)).startValue).equals(0.0f, 0.0f)) {
                return true;
            }
        } else {
            return true;
        }
        return false;
    }

    /**
     * Split positions are never treated as default, even when zero.
     */
    public static boolean isDefaultSplitPosition(AnimatableValue position) {
        if (position != null) {
            if (!(position instanceof SplitDimensionPathValue) && position.isStatic() && ((PointF) ((Keyframe) position.getKeyframes().get(0)).startValue).equals(0.0f, 0.0f)) {
                return true;
            }
        } else {
            return true;
        }
        return false;
    }

    public static boolean isDefaultRotation(AnimatableFloatValue rotation) {
        if (rotation != null) {
            if (rotation.isStatic() && ((Float) ((Keyframe) rotation.getKeyframes().get(0)).startValue).floatValue() == 0.0f) {
                return true;
            }
        } else {
            return true;
        }
        return false;
    }

    /**
     * The default scale is static (1, 1), not zero.
     */
    public static boolean isDefaultScale(AnimatableScaleValue scale) {
        if (scale != null) {
            if (scale.isStatic() && ((ScaleXY) ((Keyframe) scale.getKeyframes().get(0)).startValue).matches(1.0f, 1.0f)) {
                return true;
            }
        } else {
            return true;
        }
        return false;
    }

    /**
     * isDefaultSkew and isDefaultSkewAngle apply the same test: null, or static with a first value
     * of 0.
     */
    public static boolean isDefaultSkew(AnimatableFloatValue value) {
        if (value != null) {
            if (value.isStatic() && ((Float) ((Keyframe) value.getKeyframes().get(0)).startValue).floatValue() == 0.0f) {
                return true;
            }
        } else {
            return true;
        }
        return false;
    }

    public static boolean isDefaultSkewAngle(AnimatableFloatValue value) {
        if (value != null) {
            if (value.isStatic() && ((Float) ((Keyframe) value.getKeyframes().get(0)).startValue).floatValue() == 0.0f) {
                return true;
            }
        } else {
            return true;
        }
        return false;
    }

    /**
     * The transform may arrive wrapped in an object or not. It is closed only if it was opened
     * here, keeping the reader balanced.
     */
    public static AnimatableTransform parseTransform(JsonReader reader, LottieComposition composition) throws IOException {
        boolean isObject = reader.peek() == JsonReader.Token.BEGIN_OBJECT;
        if (isObject) {
            reader.beginObject();
        }
        AnimatableFloatValue skewAngle = null;
        AnimatableValue position = null;
        AnimatableScaleValue scale = null;
        AnimatableFloatValue rotation = null;
        AnimatableFloatValue startOpacity = null;
        AnimatableFloatValue endOpacity = null;
        AnimatableIntegerValue opacity = null;
        AnimatableFloatValue skew = null;
        AnimatablePathValue anchorPoint = null;
        while (reader.hasNext()) {
            switch (reader.selectName(TRANSFORM_NAMES)) {
                // The anchor is a nested object. Only its "k" entry is read; any other key is
                // skipped with its value.
                case 0:
                    reader.beginObject();
                    while (reader.hasNext()) {
                        if (reader.selectName(KEYFRAME_NAMES) != 0) {
                            reader.skipName();
                            reader.skipValue();
                        } else {
                            anchorPoint = AnimatablePathValueParser.parsePathPoint(reader, composition);
                        }
                    }
                    reader.endObject();
                    break;
                case 1:
                    position = AnimatablePathValueParser.parsePosition(reader, composition);
                    break;
                case 2:
                    scale = AnimatableValueParser.parseScale(reader, composition);
                    break;
                case 3:
                    // No break: after the warning, "rz" falls through and is parsed as ordinary
                    // rotation.
                    composition.addWarning("Lottie doesn't support 3D layers.");
                case 4:
                    rotation = AnimatableValueParser.parseFloat(reader, composition, false);
                    // Keeps the list non-empty and its first value non-null, so the default checks
                    // below can read keyframe 0. The filler is a 0 value spanning frame 0 to the
                    // composition's end frame.
                    if (rotation.getKeyframes().isEmpty()) {
                        rotation.getKeyframes().add(new Keyframe(composition, Float.valueOf(0.0f), Float.valueOf(0.0f), null, 0.0f, Float.valueOf(composition.getEndFrame())));
                        break;
                    } else if (((Keyframe) rotation.getKeyframes().get(0)).startValue == null) {
                        rotation.getKeyframes().set(0, new Keyframe(composition, Float.valueOf(0.0f), Float.valueOf(0.0f), null, 0.0f, Float.valueOf(composition.getEndFrame())));
                        break;
                    }
                    break;
                case 5:
                    opacity = AnimatableValueParser.parseInteger(reader, composition);
                    break;
                case 6:
                    startOpacity = AnimatableValueParser.parseFloat(reader, composition, false);
                    break;
                case 7:
                    endOpacity = AnimatableValueParser.parseFloat(reader, composition, false);
                    break;
                case 8:
                    skew = AnimatableValueParser.parseFloat(reader, composition, false);
                    break;
                case 9:
                    skewAngle = AnimatableValueParser.parseFloat(reader, composition, false);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        if (isObject) {
            reader.endObject();
        }
        // Values equal to their identity are dropped to null, so an absent property and an
        // identity property give the same model.
        if (isDefaultPosition(anchorPoint)) {
            anchorPoint = null;
        }
        if (isDefaultSplitPosition(position)) {
            position = null;
        }
        if (isDefaultRotation(rotation)) {
            rotation = null;
        }
        if (isDefaultScale(scale)) {
            scale = null;
        }
        if (isDefaultSkewAngle(skew)) {
            skew = null;
        }
        if (isDefaultSkew(skewAngle)) {
            skewAngle = null;
        }
        return new AnimatableTransform(anchorPoint, position, scale, rotation, opacity, startOpacity, endOpacity, skew, skewAngle);
    }
}
