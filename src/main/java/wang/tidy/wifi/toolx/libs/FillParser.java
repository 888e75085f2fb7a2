package wang.tidy.wifi.toolx.libs;

import android.graphics.Path;

import com.airbnb.lottie.LottieComposition;

import java.io.IOException;
import java.util.Collections;

public abstract class FillParser {
  /**
   * The order of these names is the case index in parse. Inserting or reordering names shifts
   * every case after it.
   */
  public static final JsonReader.Options NAMES =
      JsonReader.Options.of(
          "nm",
          "c",
          "o",
          "fillEnabled",
          "r",
          "hd");

  public static ShapeFill parse(JsonReader reader, LottieComposition composition) throws IOException {
    String name = null;
    AnimatableColorValue color = null;
    AnimatableIntegerValue opacity = null;
    // Defaults to 1 when the key is absent, which maps to WINDING.
    int fillTypeInt = 1;
    boolean fillEnabled = false;
    boolean hidden = false;

    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          color = ValueParsers.parseColorValue(reader, composition);
          break;
        case 2:
          opacity = ValueParsers.parseIntegerValue(reader, composition);
          break;
        case 3:
          fillEnabled = reader.nextBoolean();
          break;
        case 4:
          fillTypeInt = reader.nextInt();
          break;
        case 5:
          hidden = reader.nextBoolean();
          break;
        default:
          reader.skipValue();
          reader.skipName();
      }
    }

    // Without an opacity key, the fill gets a single fixed keyframe of 100.
    if (opacity == null) {
      opacity = new AnimatableIntegerValue(Collections.singletonList(
          new Keyframe<>(100)));
    }

    // Only 1 gives WINDING. Any other value, for example 2, gives EVEN_ODD.
    return new ShapeFill(name, fillEnabled,
        fillTypeInt == 1 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD,
        color, opacity, hidden);
  }
}
