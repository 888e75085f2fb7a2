// Stands in for Google Mobile Ads' AdValue (not served): placeholder ads earn zero.
package com.google.android.gms.ads;

public class AdValue {
    public long getValueMicros() {
        return 0L;
    }

    public String getCurrencyCode() {
        return "USD";
    }

    /** 0 is UNKNOWN. */
    public int getPrecisionType() {
        return 0;
    }
}
