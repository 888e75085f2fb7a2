/*
 * Shares one ViewModelStore among several lifecycle hosts and frees it when the last of them is
 * destroyed. register adds a host once and attaches an observer; on ON_DESTROY the observer
 * detaches itself and drops the host. When no hosts remain, the registry entry whose value is this
 * instance is looked up; if found, the store is cleared and the entry removed, and if not, nothing
 * is cleared.
 */
package wang.tidy.toolx.extends_;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.internal.Intrinsics;
import wang.tidy.wifi.toolx.libs.ViewModelRegistry;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class VMStore implements ViewModelStoreOwner {
  /**
   * Holds no duplicates because register checks contains first.
   */
  public final ArrayList hosts = new ArrayList();

  public ViewModelStore storeHolder = new ViewModelStore();

  public static final ArrayList getHosts(VMStore store) {
    return store.hosts;
  }

  public final void register(final LifecycleOwner host) {
    Intrinsics.checkNotNullParameter(host, "host");
    // A repeated register of the same host is a no-op, so each host gets one observer.
    if (!this.hosts.contains(host)) {
      this.hosts.add(host);
      host.getLifecycle().addObserver(new LifecycleEventObserver() {
        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
          Intrinsics.checkNotNullParameter(source, "source");
          Intrinsics.checkNotNullParameter(event, "event");
          if ((event == Lifecycle.Event.ON_DESTROY)) {
            host.getLifecycle().removeObserver(this);
            getHosts(VMStore.this).remove(host);
            // 检测载体容器是否为空
            if (getHosts(VMStore.this).isEmpty()) {
              // 在注册表中查找当前实例，找到则清空储存容器并移除注册
              Iterator iterator = ViewModelRegistry.getStores().entrySet().iterator();
              // Left null when the scan ends without a match.
              Object item;
              while (true) {
                if (!iterator.hasNext()) {
                  item = null;
                  break;
                }
                item = iterator.next();
                // 获取注册信息
                if (Intrinsics.areEqual(((Map.Entry) item).getValue(), VMStore.this)) {
                  break;
                }
              }
              Map.Entry entry = (Map.Entry) item;
              if (entry != null) {
                ViewModelStore viewModelStore = VMStore.this.getViewModelStore();
                if (viewModelStore != null) {
                  viewModelStore.clear();
                }
                // Removal by key after the loop has ended, so the iteration is finished before the
                // map changes.
                ViewModelRegistry.getStores().remove(entry.getKey());
              }
            }
          }
        }
      });
    }
  }

  @Override
  public ViewModelStore getViewModelStore() {
    return storeHolder;
  }
}
