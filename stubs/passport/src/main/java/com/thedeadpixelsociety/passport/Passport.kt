// Stand-in for the Passport form-validation library (com.thedeadpixelsociety.passport), which no
// registry serves: the rule set for a form and the DSL that builds it.
package com.thedeadpixelsociety.passport

import android.view.View
import androidx.fragment.app.Fragment

/** Builds a [Passport]: attach [Passport.rules] to the form's views inside [init]. */
fun passport(init: Passport.() -> Unit): Passport = Passport().apply(init)

/**
 * Runs every view's rules now and shows the outcome on the views: the first failing rule's message
 * as the view's error, or no error. Answers whether all rules passed; false while [fragment] has no
 * view, since its fields are gone then.
 */
fun Passport.validate(fragment: Fragment, method: ValidationMethod): Boolean {
    if (fragment.view == null) return false
    return when (method) {
        ValidationMethod.IMMEDIATE -> validateAll()
    }
}

class Passport internal constructor() {

    private val fields = mutableListOf<Field<*>>()

    @PublishedApi
    internal val validators = mutableMapOf<Class<out View>, () -> Validator<*>>()

    /** Attaches the rules built in [block] to [view]; its value type [T] is the rules' own. */
    fun <T> rules(view: View, block: RuleSet<T>.() -> Unit) {
        fields += Field(view, RuleSet<T>().apply(block))
    }

    /** The infix form of [rules]: `view rules { … }`. */
    @JvmName("rulesOf")
    infix fun <T> View.rules(block: RuleSet<T>.() -> Unit) = rules(this, block)

    /** Validates views of class [V] (and its subclasses) with [factory]'s validators in this form only. */
    inline fun <reified V : View> validator(noinline factory: () -> Validator<*>) {
        validators[V::class.java] = factory
    }

    internal fun validateAll(): Boolean =
        // Every field is checked, not just up to the first failure, so all errors show at once.
        fields.map { it.check() }.all { it }

    private fun <T> Field<T>.check(): Boolean {
        @Suppress("UNCHECKED_CAST")
        val validator = validatorFor(view.javaClass) as Validator<T>
        val error = rules.firstFailure(validator.getValue(view))
        validator.showError(view, error)
        return error == null
    }

    private fun validatorFor(viewClass: Class<*>): Validator<*> {
        val hierarchy = generateSequence(viewClass) { it.superclass }
        val factory = hierarchy.firstNotNullOfOrNull { validators[it] }
            ?: hierarchy.firstNotNullOfOrNull { DEFAULT_VALIDATORS[it] }
            ?: error("No validator for ${viewClass.name}: add one to Passport.DEFAULT_VALIDATORS")
        return factory()
    }

    private class Field<T>(val view: View, val rules: RuleSet<T>)

    companion object {
        /** Validators for every form, by view class; a form's own [validator]s come first. */
        val DEFAULT_VALIDATORS: MutableMap<Class<out View>, () -> Validator<*>> = mutableMapOf()
    }
}

enum class ValidationMethod {
    /** Validate every field at once, now. */
    IMMEDIATE,
}
