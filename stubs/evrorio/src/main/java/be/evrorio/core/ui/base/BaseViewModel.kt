// Stand-in for the in-house be.evrorio core library (no registry serves it): the view model every
// screen's view model extends, with a loading state and an error stream.
package be.evrorio.core.ui.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

abstract class BaseViewModel : ViewModel() {

    private val _loading = MutableLiveData(false)

    /** True while at least one [launchAndLoad] block runs. */
    val loading: LiveData<Boolean> = _loading

    private var runningLoads = 0
        set(value) {
            field = value
            _loading.value = value > 0
        }

    // Conflated: a screen that comes back after several failures shows only the latest one.
    private val _errors = Channel<Throwable>(Channel.CONFLATED)

    /** Failures of the work started here, each delivered to one collector once. */
    val errors: Flow<Throwable> = _errors.receiveAsFlow()

    /**
     * Runs on the main thread. A coroutine that fails ends up in [errors] instead of crashing the
     * app, and does not cancel its siblings.
     */
    protected val vmScope: CoroutineScope =
        viewModelScope + CoroutineExceptionHandler { _, throwable -> _errors.trySend(throwable) }

    /** Overrides the loading state until the next [launchAndLoad] block starts or ends. */
    fun isLoading(loading: Boolean) {
        _loading.value = loading
    }

    /**
     * Runs [block] in [vmScope] with [loading] set for its duration. If it throws, the exception
     * goes to [errors] and the rest of the block is skipped.
     */
    protected fun launchAndLoad(block: suspend CoroutineScope.() -> Unit): Job = vmScope.launch {
        runningLoads++
        try {
            block()
        } finally {
            runningLoads--
        }
    }
}
