/*
 * Keeps one shared event flow per string key for posting and lifecycle-bound observing. with and
 * getOrCreateBus look up or create a bus under the FlowBus lock; post emits from the caller's
 * scope, and observe registers the bus on the owner's lifecycle and collects in its lifecycleScope
 * through ActionCollector. On destroy, a bus whose flow has no subscribers is removed, so a later
 * lookup makes a fresh one.
 */
package wang.tidy.toolx.core

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import wang.tidy.wifi.toolx.libs.Logger

// 1. 有状态区分通道: StickEventBus， OnceEventBus
// 2. getOrCreateBus 按 key 复用 bus, bus 内部自动监听对应生命周期变化，
//    销毁时若没有订阅者则自动移除对应的 bus
object FlowBus {
  val buses: MutableMap<String?, EventBus<Any?>> = LinkedHashMap()
  val stickyBuses: MutableMap<String?, EventBus<Any?>> = LinkedHashMap()

  @Synchronized
  fun getOrCreateBus(key: String): EventBus<Any> {
    // getOrPut inserts a bus only for an unseen key, so repeated calls for one key return the same
    // instance.
    return buses.getOrPut(key) { EventBus(key) } as EventBus<Any>
  }

  // The bus of a key typed for its events: its posters and observers agree on the type.
  @Suppress("UNCHECKED_CAST")
  fun <T> with(key: String): EventBus<T> = getOrCreateBus(key) as EventBus<T>

  // 无粘性事件 bus (replay = 0)
  open class EventBus<T>(val key: String?) : DefaultLifecycleObserver {

    private val lazyEvents = lazy { createFlow() }
    val events: MutableSharedFlow<T>
      get() = lazyEvents.value

    // Initializing this reads events, so createFlow runs during the EventBus constructor.
    private val sharedEvents: SharedFlow<T> = events.asSharedFlow()

    // With no replay, only collectors already active receive an event; one extra slot with
    // DROP_OLDEST means emit never suspends, and a burst keeps the newest value.
    open fun createFlow(): MutableSharedFlow<T> = MutableSharedFlow(
      replay = 0,
      extraBufferCapacity = 1,
      onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    override fun onDestroy(owner: LifecycleOwner) {
      Logger.info("FlowBus - 自动onDestroy")
      if (events.subscriptionCount.value <= 0) {
        // The same lock as getOrCreateBus.
        synchronized(FlowBus) {
          buses.remove(key)
        }
      }
    }

    fun post(scope: CoroutineScope, event: T) {
      scope.launch { events.emit(event) }
    }

    // 绑定生命周期，销毁时订阅数 <= 0 则自动移除
    fun observe(lifecycleOwner: LifecycleOwner, action: (T) -> Unit) {
      lifecycleOwner.lifecycle.addObserver(this)
      lifecycleOwner.lifecycleScope.launch {
        sharedEvents.collect(ActionCollector(action))
      }
    }
  }

  class OnceEventBus<T> private constructor() : EventBus<T>(null) {
    override fun createFlow(): MutableSharedFlow<T> = MutableSharedFlow(
      replay = 1,
      extraBufferCapacity = 1,
      onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
  }

  class StickEventBus<T> private constructor() : EventBus<T>(null) {
    override fun createFlow(): MutableSharedFlow<T> = MutableSharedFlow(
      replay = 1,
      extraBufferCapacity = 1,
      onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
  }
}
