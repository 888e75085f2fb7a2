// Stands in for the AppLovin MAX SDK's AppLovinSdkConfiguration (not served): the country is the
// device locale's, test mode is off.
package com.applovin.sdk;

import java.util.Locale;

public class AppLovinSdkConfiguration {
    public String getCountryCode() {
        return Locale.getDefault().getCountry();
    }

    public boolean isTestModeEnabled() {
        return false;
    }
}
