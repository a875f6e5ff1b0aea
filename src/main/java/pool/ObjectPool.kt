/*
 * A fixed-capacity LIFO pool. release stores an instance in the next free slot, throws if that
 * same instance (by identity) is already pooled, and returns false when the pool is full. acquire
 * pops the most recently released instance and clears its slot.
 */
package pool

import androidx.core.util.Pools.Pool

open class ObjectPool<T : Any>(maxSize: Int) : Pool<T> {

    private val items: Array<Any?>
    private var size: Int = 0

    init {
        if (maxSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }

        items = arrayOfNulls(maxSize)
    }

    private fun contains(o: T): Boolean {
        for (i in 0 until size) {
            if (items[i] === o) {
                return true
            }
        }
        return false
    }

    override fun release(instance: T): Boolean {
        if (contains(instance))
            throw IllegalStateException("Already in the pool!")

        if (size < items.size) {
            items[size] = instance
            size++
            return true
        }

        return false
    }

    override fun acquire(): T {
        if (size > 0) {
            // Example: with size 3, acquire reads index 2 and leaves size at 2.
            val lastIndex = --size
            val `object` = items[lastIndex]
            items[lastIndex] = null
            return `object` as T
        }

        return null as T
    }
}
