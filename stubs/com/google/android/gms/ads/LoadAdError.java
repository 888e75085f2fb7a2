// Stands in for Google Mobile Ads' LoadAdError (not served): the stand-in's only failure is
// "No fill" (code 3).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    private final ResponseInfo responseInfo;

    public LoadAdError(int code, String message, ResponseInfo responseInfo) {
        super(code, message);
        this.responseInfo = responseInfo;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    static LoadAdError noFill() {
        return new LoadAdError(3, "No fill.", new ResponseInfo());
    }
}
