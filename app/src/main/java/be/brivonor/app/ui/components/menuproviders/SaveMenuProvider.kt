/*
 * Adds a save action to the host's menu and calls onSave when that item is picked. onCreateMenu
 * keeps the menu so setEnabled can toggle the item later; before then, setEnabled has no effect.
 */
package be.brivonor.app.ui.components.menuproviders

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem

import androidx.core.view.MenuProvider

import be.brivonor.app.R

class SaveMenuProvider(
    private val isEnabled: Boolean = true,
    private val onSave: () -> Unit
) : MenuProvider {

    private var menu: Menu? = null

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        this.menu = menu
        menuInflater.inflate(R.menu.save_menu, menu)
        // Applies the constructor value, which replaces any setEnabled call made before the menu
        // existed.
        setEnabled(isEnabled)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            R.id.action_save -> {
                onSave()
                true
            }
            else -> false
        }
    }

    fun setEnabled(isEnabled: Boolean) {
        menu?.findItem(R.id.action_save)?.isEnabled = isEnabled
    }
}
