// Stands in for Google Mobile Ads' InitializationStatus (not served); the code does not read it.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
