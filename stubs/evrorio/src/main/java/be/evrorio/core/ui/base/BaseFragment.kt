// Stand-in for the in-house be.evrorio core library (no registry serves it): the fragment type the
// app's fragment extensions are written for.
package be.evrorio.core.ui.base

import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment()
