/*
 * Base fragment for binding and view-model screens that shows the current navigation destination's
 * label as the host activity's title, followed by a period drawn in the primary color.
 */
package be.brivonor.app.ui.core

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import be.evrorio.core.ui.base.BaseActivity
import be.evrorio.core.ui.base.BaseBindingVMFragment
import be.brivonor.app.R

abstract class CollapsableToolbarFragment<B : ViewDataBinding> : BaseBindingVMFragment<B>(){

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Set title
        findNavController().currentDestination?.label?.toString()?.let {
            setTitle(it)
        }
    }

    fun setTitle(title: String) {
        // The title is only set when the host is a BaseActivity; any other host makes this return
        // without doing anything.
        val context = activity as? BaseActivity ?: return
        val orange: Int = ContextCompat.getColor(context, R.color.colorPrimary)
        // The color Int from getColor goes into the font tag as decimal text.
        val html = "$title<font color=$orange>.</font>"
        context.title = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
}
