// Stands in for Google Mobile Ads' RewardItem (not served); the code reads none of its members.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
