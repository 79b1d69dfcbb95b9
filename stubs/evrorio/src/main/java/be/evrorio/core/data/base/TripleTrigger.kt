// Stand-in for the in-house be.evrorio core library (no registry serves it): combines three
// LiveData sources into one.
package be.evrorio.core.data.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Emits all three sources' latest values whenever any one changes, without waiting for the others
 * to have a value: one not yet set is null.
 */
class TripleTrigger<A, B, C>(
    a: LiveData<A>,
    b: LiveData<B>,
    c: LiveData<C>,
) : MediatorLiveData<Triple<A?, B?, C?>>() {
    init {
        addSource(a) { value = Triple(it, b.value, c.value) }
        addSource(b) { value = Triple(a.value, it, c.value) }
        addSource(c) { value = Triple(a.value, b.value, it) }
    }
}
