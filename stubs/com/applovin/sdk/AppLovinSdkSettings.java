// Stands in for the AppLovin MAX SDK's AppLovinSdkSettings (not served).
package com.applovin.sdk;

public class AppLovinSdkSettings {
    /**
     * Ignored here, while the SDK turns on its verbose logging.
     */
    public void setVerboseLogging(boolean verboseLogging) {
    }
}
