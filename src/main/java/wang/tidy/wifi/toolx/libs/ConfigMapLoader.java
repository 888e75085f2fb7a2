/*
 * Turns a Remote Config defaults XML into a key-to-value map by walking the parser's events,
 * remembering the current tag name and the last key text seen.
 */
package wang.tidy.wifi.toolx.libs;

import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads a Remote Config defaults XML resource (defaultsMap of entry key/value pairs) into a map.
 */
public final class ConfigMapLoader {
    public static final ConfigMapLoader INSTANCE = new ConfigMapLoader();

    private ConfigMapLoader() {
    }

    public Map<String, String> load(Context context, int xmlId) {
        Map<String, String> map = new HashMap<>();
        try (XmlResourceParser parser = context.getResources().getXml(xmlId)) {
            String tag = null;
            String key = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText().trim();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag) && key != null) {
                    // An entry <key>a</key><value>1</value> stores "a" → "1" with both texts
                    // trimmed; a value seen before any key is skipped.
                    map.put(key, parser.getText().trim());
                } else if (event == XmlPullParser.END_TAG) {
                    // Resetting the tag at each end tag stops whitespace between elements from
                    // being read as a key or a value.
                    tag = null;
                }
            }
        } catch (Exception e) {
            // A parse or resource error is only logged, and the entries read before it are still
            // returned.
            Logger.Companion.log("ConfigMapLoader: " + e);
        }
        return map;
    }
}
