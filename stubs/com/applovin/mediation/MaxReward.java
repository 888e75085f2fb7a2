// Stands in for the AppLovin MAX SDK's MaxReward (not served); the code reads none of its members.
package com.applovin.mediation;

public interface MaxReward {
}
