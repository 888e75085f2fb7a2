package wang.tidy.wifi.toolx.libs;

import com.airbnb.lottie.parser.AnimatableValueParser;
import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.model.animatable.AnimatableGradientColorValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.LottieComposition;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads one Lottie stroke object, field by field, into a ShapeStroke; unknown keys are skipped.
 */
public abstract class ShapeGroupParser {

  /**
   * The position of each key is the case number in parse, so reordering or inserting keys requires
   * renumbering the switch.
   */
  public static final JsonReader.Options NAMES = JsonReader.Options.of(
      "nm",
      "g",
      "o",
      "t",
      "s",
      "e",
      "w",
      "lc",
      "lj",
      "ml",
      "hd",
      "d"
  );

  public static final JsonReader.Options POSITION_KEYS = JsonReader.Options.of("p", "k");
  public static final JsonReader.Options DASH_NAMES = JsonReader.Options.of("n", "v");

  public static ShapeStroke parse(
      JsonReader reader,
      LottieComposition composition
  ) throws IOException {
    String name = null;
    AnimatablePointValue startOpacity = null;
    AnimatablePointValue endOpacity = null;
    AnimatableGradientColorValue color = null;
    AnimatableFloatValue width = null;
    StrokeModel.LineCapType capType = null;
    StrokeModel.LineJoinType joinType = null;
    // Fields missing from the JSON keep these defaults. Name, color, width, cap and join may stay
    // null, and miterLimit stays 0.
    float miterLimit = 0;
    boolean hidden = false;
    AnimatableIntegerValue opacity = null;
    AnimatableFloatValue offset = null;
    GradientType fillType = null;

    List<AnimatableFloatValue> lineDashPattern = new ArrayList<>();

    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          reader.beginObject();
          // Stays -1 unless "p" appears before "k" in this object. A "k" read first is parsed with
          // -1.
          int colorKeyframeIndex = -1;
          while (reader.hasNext()) {
            int m = reader.selectName(POSITION_KEYS);
            switch (m) {
              case 0:
                colorKeyframeIndex = reader.nextInt();
                break;
              case 1:
                color = AnimatableValueParser.parseGradientColor(reader, composition, colorKeyframeIndex);
                break;
              default:
                reader.skipName();
                reader.skipValue();
                break;
            }
          }
          reader.endObject();
          break;
        case 2:
          opacity = AnimatableValueParser.parseInteger(reader, composition);
          break;
        case 3:
          // Only 1 gives LINEAR; any other number gives RADIAL.
          fillType = reader.nextInt() == 1 ? GradientType.LINEAR :  GradientType.RADIAL;
          break;
        case 4:
          startOpacity = AnimatableValueParser.parsePoint(reader, composition);
          break;
        case 5:
          endOpacity = AnimatableValueParser.parsePoint(reader, composition);
          break;
        case 6:
          width = AnimatableValueParser.parseFloat(reader, composition);
          break;
        case 7:
          // JSON values are 1-based. A 0 or a value past the last constant throws
          // ArrayIndexOutOfBoundsException. The same rule applies to the join type below.
          capType = StrokeModel.LineCapType.values()[reader.nextInt() - 1];
          break;
        case 8:
          joinType = StrokeModel.LineJoinType.values()[reader.nextInt() - 1];
          break;
        case 9:
          miterLimit = (float) reader.nextDouble();
          break;
        case 10:
          hidden = reader.nextBoolean();
          break;
        case 11:
          reader.beginArray();
          while (reader.hasNext()) {
            String n = null;
            AnimatableFloatValue val = null;
            reader.beginObject();
            while (reader.hasNext()) {
              switch (reader.selectName(DASH_NAMES)) {
                case 0:
                  n = reader.nextString();
                  break;
                case 1:
                  val = AnimatableValueParser.parseFloat(reader, composition);
                  break;
                default:
                  reader.skipName();
                  reader.skipValue();
              }
            }
            reader.endObject();
            // Each dash entry must carry "n"; a missing one leaves n null, and switching on it
            // throws NullPointerException. Names other than "o", "d" and "g" are ignored.
            switch (n) {
              case "o":
                offset = val;
                break;
              case "d":
              case "g":
                composition.setHasDashPattern(true);
                lineDashPattern.add(val);
                break;
            }
          }
          reader.endArray();

          // A single dash length is repeated for the gap, for example [4] becomes [4, 4], so the
          // pattern always has on and off parts.
          if (lineDashPattern.size() == 1) {
            lineDashPattern.add(lineDashPattern.get(0));
          }
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }

    // Without an "o" key, opacity is fixed at 100 in one keyframe.
    if (opacity == null) {
      opacity = new AnimatableIntegerValue(Collections.singletonList(new Keyframe<>(100)));
    }
    return new ShapeStroke(
        name, fillType, color, opacity, startOpacity, endOpacity, width, capType, joinType, miterLimit, lineDashPattern,
        offset, hidden);
  }
}
