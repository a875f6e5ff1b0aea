/*
 * Keeps a growable array of shared-flow slots from which collectors take slots and to which they
 * return them. Both allocation and release lock on the pool instance. Continuations returned on
 * release are resumed after the lock is released. `getSlots` exposes the array without locking.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.slots

import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot

internal abstract class SharedSlotPool<S : AbstractSharedFlowSlot<*>> {
    private var slots: Array<S?>? = null
    private var nSlots = 0 // number of allocated (!free) slots
    private var nextIndex = 0 // oracle for the next free slot index

    protected abstract fun createSlotArray(size: Int): Array<S?>
    protected abstract fun createSlot(): S

    protected fun allocateSlot(): S {
        synchronized(this) {
            // Pick an array to allocate
            var slotArray = slots
            if (slotArray == null) {
                // The array starts with two entries and doubles whenever every entry is taken, for
                // example 2 to 4 to 8.
                slotArray = createSlotArray(2)
                slots = slotArray
            } else if (nSlots >= slotArray.size) {
                slotArray = slotArray.copyOf(2 * slotArray.size)
                slots = slotArray
            }

            // Scan for the next available
            while (true) {
                val index = nextIndex
                var slot = slotArray.get(index)
                if (slot == null) {
                    slot = createSlot()
                    slotArray[index] = slot
                }
                // The index wraps, so the search for a free slot resumes after the last one handed
                // out.
                nextIndex = (index + 1) % slotArray.size
                if ((slot as AbstractSharedFlowSlot<Any>).allocateLocked(this)) {
                    nSlots++
                    return slot
                }
            }
        }
    }

    protected fun freeSlot(slot: S) {
        val resumes = synchronized(this) {
            --nSlots
            // Once the pool is empty, the search starts again from the front.
            if (nSlots == 0) nextIndex = 0
            (slot as AbstractSharedFlowSlot<Any>).freeLocked(this)
        }

        // Resume all the resumed continuations
        for (cont in resumes) {
            cont?.resumeWith(Result.success(Unit))
        }
    }

    protected fun getSlots(): Array<S?>? = slots
}
