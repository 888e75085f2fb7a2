// Stands in for the AppLovin MAX SDK's MaxAdRevenueListener (not served).
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
