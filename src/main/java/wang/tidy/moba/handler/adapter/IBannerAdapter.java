/*
 * Contract for creating, checking and loading a banner ad described by an AdParameter; each of
 * these operations reports its outcome as a boolean. getBannerViewParameter supplies LayoutParams
 * for inserting the banner, and implementers may override it.
 */
package wang.tidy.moba.handler.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.Keep;

import wang.tidy.wifi.toolx.libs.AdParameter;
import wang.tidy.wifi.toolx.libs.AdOptions;

public interface IBannerAdapter {

    boolean onCreateBanner(Activity activity, AdOptions adOptions, AdParameter parameter, ViewGroup parent);

    boolean onHasBanner(AdParameter parameter);

    boolean onLoadBanner(Activity activity, AdOptions adOptions, AdParameter parameter);

    @Keep
    default ViewGroup.LayoutParams getBannerViewParameter() {
        // Full container width, height taken from the banner.
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
