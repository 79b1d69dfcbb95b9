/*
 * View helpers: one calls back on layout passes where the visibility changed, the other
 * cross-fades the background.
 */
package be.brivonor.app.extensions

import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.view.View

fun View.visibilityChanged(action: (View) -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener({
        val currentVisibility = visibility
        // The view's tag holds the last seen visibility, so the first layout pass always calls
        // action and the tag must hold nothing else.
        val previousVisibility = tag as Int?
        if (previousVisibility == null || previousVisibility != currentVisibility) {
            tag = visibility
            action(this)
        }
    })
}

fun View.setTransitionBackground(backgrounds: Array<Drawable?>, duration: Int = 200){
    TransitionDrawable(backgrounds).also { transition ->
        this.background = transition
        transition.startTransition(duration)
    }
}
