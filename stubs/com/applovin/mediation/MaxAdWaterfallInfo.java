// Stands in for the AppLovin MAX SDK's MaxAdWaterfallInfo (not served).
package com.applovin.mediation;

public class MaxAdWaterfallInfo {
    public String getTestName() {
        return "Default";
    }
}
