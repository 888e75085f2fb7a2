package wang.tidy.wifi.toolx.libs

import kotlin.Unit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs the block in this scope (a lifecycle scope: on the main thread, cancelled with its owner). */
fun CoroutineScope.launchTask(block: suspend CoroutineScope.() -> Unit): Job = launch { block() }
