/*
 * Three boolean hooks: one takes only ad parameters, while the load and show hooks also take an
 * activity and options.
 */
package wang.tidy.wifi.toolx.libs;

import android.app.Activity;

public interface SplashCallback {
    boolean onHasSplash(AdParameter adParameter);

    boolean onLoadSplash(Activity activity, AdOptions adOptions, AdParameter adParameter);

    boolean onShowSplash(Activity activity, AdOptions adOptions, AdParameter adParameter);
}
