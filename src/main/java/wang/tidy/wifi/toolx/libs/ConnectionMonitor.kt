package wang.tidy.wifi.toolx.libs

import java.util.concurrent.CopyOnWriteArrayList
import wang.tidy.wifi.vnba.core.VpnState

/**
 * Hands the engine's byte counts (total down, total up and their change since the last count) to
 * the registered listeners while started.
 */
class ConnectionMonitor : VpnState.ByteCountListener {
    interface Listener {
        fun onTrafficUpdate(down: Long, up: Long, downDelta: Long, upDelta: Long)
    }

    fun start() {
        VpnState.addByteCountListener(this)
    }

    fun stop() {
        VpnState.removeByteCountListener(this)
    }

    /**
     * in and out are totals; diffIn and diffOut are the change since the last count.
     */
    override fun updateByteCount(`in`: Long, out: Long, diffIn: Long, diffOut: Long) {
        for (listener in listeners) {
            listener.onTrafficUpdate(`in`, out, diffIn, diffOut)
        }
    }

    companion object {
        /**
         * Shared by all instances; copy-on-write, so a listener may unregister while being called.
         */
        private val listeners = CopyOnWriteArrayList<Listener>()

        fun register(listener: Listener) {
            // Registering twice adds it once.
            listeners.addIfAbsent(listener)
        }

        fun unregister(listener: Listener) {
            listeners.remove(listener)
        }
    }
}
