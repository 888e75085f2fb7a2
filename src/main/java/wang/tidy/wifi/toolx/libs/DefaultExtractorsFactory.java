package wang.tidy.wifi.toolx.libs;

import android.net.Uri;

import com.applovin.exoplayer2.e.h_2;

import java.util.Map;

public final class DefaultExtractorsFactory implements com.applovin.exoplayer2.e.l {

    @Override
    public final h_2[] createExtractors() {
        // Returns the default extractor set from the shared library helper.
        return com.applovin.exoplayer2.e.g.g.g();
    }

    @Override
    public h_2[] a(Uri uri, Map map) {
        // Forwards the URI-aware overload to the shared default helper, passing this factory
        // along.
        return ExtractorsFactoryDefaults.createExtractors(this, uri, map);
    }
}
