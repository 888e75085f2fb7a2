package wang.tidy.wifi.toolx.libs

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * Event counters that start again from zero each day; dayTag names the current day.
 */
class EntryRegistry(private val dayTag: () -> Any?) {
    private val entries = ConcurrentHashMap<String, Entry>()

    /**
     * getOrPut on a concurrent map may build a spare Entry under a race, but only one Entry is
     * stored and returned for a key.
     */
    fun getOrCreate(key: String): Entry = entries.getOrPut(key) { Entry() }

    inner class Entry {
        private var tag: Any? = null
        private val count = AtomicLong()

        /** Resets the count when the day has changed since it was last read. */
        @Synchronized
        fun daily(): Entry {
            val today = dayTag()
            // Days are compared with equals, so dayTag must return equal values within one day.
            if (tag != today) {
                tag = today
                count.set(0)
            }
            return this
        }

        /**
         * This does not check the day; call daily() first, or the count carries over from the
         * previous day.
         */
        fun increment(): Long = count.incrementAndGet()

        fun count(): Long = count.get()
    }
}

/**
 * Event counters that are never reset.
 */
class TotalCounterFactory {
    private val counters = ConcurrentHashMap<String, Counter>()

    fun counter(key: String): Counter = counters.getOrPut(key) { Counter() }

    class Counter {
        private val count = AtomicLong()

        fun increase(): Long = count.incrementAndGet()

        fun total(): Long = count.get()
    }
}
