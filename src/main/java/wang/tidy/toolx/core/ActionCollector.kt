/*
 * Runs a handler for each collected value; an Exception is printed and logged, so collection
 * continues with later events.
 */
package wang.tidy.toolx.core

import kotlinx.coroutines.flow.FlowCollector
import wang.tidy.wifi.toolx.libs.Logger

// 把事件交给 action 处理，异常只打印不向外抛出
class ActionCollector<T>(
  val action: (T) -> Unit
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    try {
      action(value)
    } catch (e: Exception) {
      e.printStackTrace()
      Logger.error("FlowBus - Error:$e")
    }
  }
}
