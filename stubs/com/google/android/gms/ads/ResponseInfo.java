// Stands in for Google Mobile Ads' ResponseInfo (not served): the response of a placeholder ad.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.UUID;

public class ResponseInfo {
    private final String responseId = UUID.randomUUID().toString();
    private final Bundle responseExtras = new Bundle();
    private final AdapterResponseInfo loadedAdapterResponseInfo = new AdapterResponseInfo();

    public String getResponseId() {
        return responseId;
    }

    public Bundle getResponseExtras() {
        return responseExtras;
    }

    public AdapterResponseInfo getLoadedAdapterResponseInfo() {
        return loadedAdapterResponseInfo;
    }
}
