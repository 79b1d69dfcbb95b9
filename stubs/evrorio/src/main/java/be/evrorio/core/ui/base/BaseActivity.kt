// Stand-in for the in-house be.evrorio core library (no registry serves it): the activity every
// screen host extends, so fragments can reach its support action bar.
package be.evrorio.core.ui.base

import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity()
