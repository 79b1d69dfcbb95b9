// Stand-in for the Passport form-validation library (com.thedeadpixelsociety.passport), which no
// registry serves: the rules a view's value is checked against.
package com.thedeadpixelsociety.passport

import android.util.Patterns

/** The rules of one view, checked in the order they were added. */
class RuleSet<T> internal constructor() {

    private val rules = mutableListOf<Pair<String, (T) -> Boolean>>()

    internal fun rule(message: String, passes: (T) -> Boolean) {
        rules += message to passes
    }

    /** The message of the first rule [value] fails, or null when it passes them all. */
    internal fun firstFailure(value: T): String? = rules.firstOrNull { (_, passes) -> !passes(value) }?.first
}

fun RuleSet<String>.notEmpty(message: String = "This field is required") =
    rule(message) { it.isNotBlank() }

/** Surrounding spaces are allowed: callers trim the address before using it. */
fun RuleSet<String>.email(message: String = "Enter a valid email address") =
    rule(message) { Patterns.EMAIL_ADDRESS.matcher(it.trim()).matches() }

fun RuleSet<String>.length(min: Int, max: Int, message: String = "Use $min to $max characters") =
    rule(message) { it.length in min..max }

/** Passes when the value equals [other], e.g. a confirmation field and the field it confirms. */
fun <T> RuleSet<T>.matches(other: T, message: String = "The values don't match") =
    rule(message) { it == other }
