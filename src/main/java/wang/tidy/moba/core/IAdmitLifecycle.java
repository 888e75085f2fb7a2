/*
 * Four required lifecycle callbacks plus onRestart, whose default does nothing; every method
 * carries @Keep.
 */
package wang.tidy.moba.core;

import androidx.annotation.Keep;

public interface IAdmitLifecycle {
    @Keep
    void onCreate();

    @Keep
    void onDestroy();

    @Keep
    void onPause();

    @Keep
    default void onRestart() {
    }

    @Keep
    void onResume();
}
