package wang.tidy.wifi.toolx.libs;

import android.graphics.PointF;

import java.io.IOException;

public class PointParser implements JsonValueParser {
    public static final PointParser INSTANCE = new PointParser();

    /**
     * Delegates to the shared point reader, passing the scale through unchanged.
     */
    @Override
    public PointF parsePoint(JsonTokenReader reader, float scale) throws IOException {
        return JsonValueReaders.readPoint(reader, scale);
    }
}
