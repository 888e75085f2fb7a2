package wang.tidy.wifi.toolx.libs;

import android.net.Uri;

import com.applovin.exoplayer2.e.h_2;

import java.util.Map;

/**
 * Both overloads return the default extractor set; the Uri and header overload passes this factory
 * on to ExtractorsFactoryDefaults.
 */
public final class MediaExtractorsFactory implements com.applovin.exoplayer2.e.l {

    @Override
    public final h_2[] createExtractors() {
        return com.applovin.exoplayer2.e.h.c.b();
    }

    @Override
    public h_2[] a(Uri uri, Map map) {
        return ExtractorsFactoryDefaults.createExtractors(this, uri, map);
    }
}
