// Stands in for Google Mobile Ads' AdapterResponseInfo (not served): the placeholder source.
package com.google.android.gms.ads;

public class AdapterResponseInfo {
    public String getAdSourceName() {
        return "Placeholder";
    }

    public String getAdSourceId() {
        return "0";
    }

    public String getAdSourceInstanceName() {
        return "Placeholder";
    }

    public String getAdSourceInstanceId() {
        return "0";
    }

    public long getLatencyMillis() {
        return 0L;
    }
}
