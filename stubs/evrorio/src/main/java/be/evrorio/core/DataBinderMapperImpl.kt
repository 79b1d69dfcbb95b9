// Stand-in for the in-house be.evrorio core library (no registry serves it): the data-binding
// mapper the app's DataBinderMapperImpl lists among its dependencies.
package be.evrorio.core

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/**
 * Core ships no data-binding layouts of its own, so there is nothing to map: every lookup misses
 * and the app's mapper answers for its own layouts.
 */
class DataBinderMapperImpl : DataBinderMapper() {

    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? = null

    override fun getDataBinder(component: DataBindingComponent?, views: Array<out View>, layoutId: Int): ViewDataBinding? = null

    override fun getLayoutId(tag: String?): Int = 0

    override fun convertBrIdToString(localId: Int): String? = null
}
