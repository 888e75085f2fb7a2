// Stands in for the AppLovin MAX SDK's MaxAd (not served): a placeholder ad from the network
// "Placeholder" that earns zero.
package com.applovin.mediation;

public class MaxAd {
    private final MaxAdWaterfallInfo waterfall = new MaxAdWaterfallInfo();

    public MaxAdWaterfallInfo getWaterfall() {
        return waterfall;
    }

    public String getNetworkName() {
        return "Placeholder";
    }

    public String getAdReviewCreativeId() {
        return null;
    }

    public String getCreativeId() {
        return null;
    }

    public String getDspId() {
        return null;
    }

    public String getDspName() {
        return null;
    }

    public long getRequestLatencyMillis() {
        return 0L;
    }

    /**
     * Always 0 here, unlike the SDK's earned revenue.
     */
    public double getRevenue() {
        return 0.0d;
    }

    public String getRevenuePrecision() {
        return "exact";
    }
}
