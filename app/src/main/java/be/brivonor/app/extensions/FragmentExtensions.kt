/*
 * Lets a BaseFragment reach its host activity's action bar, open a link in another app and run
 * Passport rules against itself.
 */
package be.brivonor.app.extensions

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import be.evrorio.core.ui.base.BaseActivity
import be.evrorio.core.ui.base.BaseFragment
import com.thedeadpixelsociety.passport.Passport
import com.thedeadpixelsociety.passport.ValidationMethod
import com.thedeadpixelsociety.passport.validate

/**
 * Does nothing when the fragment is detached or its activity is not a BaseActivity.
 */
fun BaseFragment.setSupportActionBar(toolbar: Toolbar)
{
    (activity as? BaseActivity)?.setSupportActionBar(toolbar)
}

val BaseFragment.supportActionBar: ActionBar?
    get() = (activity as? BaseActivity)?.supportActionBar

fun BaseFragment.openBrowser(url: String?) {
    val i = Intent(Intent.ACTION_VIEW)
    i.data = Uri.parse(url)
    // When no app handles the link, nothing happens, so startActivity never gets an intent it
    // would throw on.
    if (i.resolveActivity(requireActivity().packageManager) != null) {
        startActivity(i)
    }
}

fun BaseFragment.validate(validation: Passport) : Boolean {
    return validation.validate(this, ValidationMethod.IMMEDIATE)
}
