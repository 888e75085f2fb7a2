/*
 * Zero-argument function yielding the MMKV store for the default space; MmkvStore uses it to build
 * its lazily created default store.
 */
package wang.tidy.wifi.toolx.libs;

import com.tencent.mmkv.MMKV;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultMmkvFactory extends Lambda implements Function0 {
    public static final DefaultMmkvFactory INSTANCE = new DefaultMmkvFactory();

    public DefaultMmkvFactory() {
        super(0);
    }

    @Override
    public final MMKV invoke() {
        MmkvStore.Companion companion = MmkvStore.companion;
        // Mask 1 makes getDefaultMmkv ignore the null space and open "mmkv.configs".
        return MmkvStore.Companion.getDefaultMmkv(companion, null, 1, null);
    }
}
