/*
 * One shared timestamp gates all callers: a call within 1000 ms of the last accepted one runs
 * onCancel instead of action.
 */
package be.brivonor.app.utils

object DebounceCommand {

    private const val DEBOUNCE_TIME = 1000L
    private var lastClickTime: Long = 0L

    fun post(onCancel: (() -> Unit)? = null, action: () -> Unit) {
        val currentClickTime = System.currentTimeMillis()
        if (currentClickTime - lastClickTime > DEBOUNCE_TIME) {
            lastClickTime = currentClickTime
            action.invoke()
        } else {
            onCancel?.invoke()
        }
    }

}
