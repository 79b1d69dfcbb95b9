// Stand-in for the in-house be.evrorio core library (no registry serves it): combines two LiveData
// sources into one.
package be.evrorio.core.data.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/** Emits both sources' latest values whenever either one changes; one not yet set is null. */
class DoubleTrigger<A, B>(a: LiveData<A>, b: LiveData<B>) : MediatorLiveData<Pair<A?, B?>>() {
    init {
        addSource(a) { value = it to b.value }
        addSource(b) { value = a.value to it }
    }
}
