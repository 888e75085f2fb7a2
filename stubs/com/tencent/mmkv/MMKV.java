// Stands in for MMKV (com.tencent:mmkv): the served library keeps its data in a native library
// built for Android devices, which the JVM host (Robolectric) cannot load. Only the members the app
// calls: initialize gives the root folder, mmkvWithID one named store.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class MMKV {
    private static final Map<String, MMKV> stores = new HashMap<>();
    private static String rootDir;

    private MMKV() {
    }

    public static String initialize(Context context) {
        rootDir = new File(context.getFilesDir(), "mmkv").getAbsolutePath();
        return rootDir;
    }

    public static synchronized MMKV mmkvWithID(String mmapID) {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return stores.computeIfAbsent(mmapID, id -> new MMKV());
    }
}
