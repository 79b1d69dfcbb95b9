package be.brivonor.app.ui.main.mytaito

import android.bluetooth.BluetoothAdapter
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import be.brivonor.app.AppTest
import be.brivonor.app.PERMISSIONS
import be.brivonor.app.R
import be.brivonor.app.service.BrivonorModuleService
import be.brivonor.app.ui.main.MainActivity
import be.brivonor.bikemodule.advertiseTo
import com.google.android.material.snackbar.Snackbar
import com.valberex.bluetooth.library.CMBTService
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Drives the My Brivonor tab of a signed-in app: the phone has granted Bluetooth and turned it on. */
abstract class MyBrivonorScreenTest : AppTest() {

    lateinit var activity: MainActivity

    val moduleService get() = GlobalContext.get().get<BrivonorModuleService>()
    val destination get() = activity.destination()

    fun openMyBrivonor(account: Account, connected: Boolean = false) {
        signIn(account)
        shadowOf(application).grantPermissions(*PERMISSIONS)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        activity = startMain()
        waitUntil { true }
        if (connected) connectModule()
        tap(activity.findViewById(R.id.myBrivonorFragment))
        waitUntil { destination == R.id.myBrivonorFragment }
    }

    /** The dashboard scans for the bike and connects; the module answers the scan. */
    fun connectModule() = waitUntil(20_000) {
        module.advertiseTo(BluetoothAdapter.getDefaultAdapter())
        moduleService.status.value == CMBTService.CMBTServiceStatus.CONNECTED
    }

    /** Waits until [condition] holds; a view it looks for may not be shown yet. */
    fun eventually(condition: () -> Boolean) = waitUntil { runCatching(condition).getOrDefault(false) }

    fun tap(view: View) {
        (view.findViewById(R.id.rlItemBrivonor) ?: view.findViewById(R.id.llButtonBrivonor) ?: view).performClick()
        waitUntil { true }
    }

    fun tap(id: Int) = tap(activity.findViewById<View>(id))

    fun type(id: Int, text: String, root: View = activity.window.decorView) =
        root.findViewById<EditText>(id).setText(text)

    /** Taps a toolbar action once it is shown. */
    fun menu(id: Int) {
        eventually { toolbarMenu().findItem(id)?.isVisible == true }
        toolbarMenu().performIdentifierAction(id, 0)
        waitUntil { true }
    }

    fun toolbarMenu() = views(activity.window.decorView).filterIsInstance<Toolbar>().first { it.isShown }.menu

    fun text(id: Int): String = activity.findViewById<TextView>(id).text.toString()

    /** The tile or row (a list's item view) that shows [text]. */
    fun item(text: String): View = shown(text).let { view -> ancestors(view).first { (it.parent as? View) is RecyclerView } }

    fun pullToRefresh(id: Int = R.id.swipeRefreshLayout) {
        val layout = activity.findViewById<SwipeRefreshLayout>(id)
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    fun answerDialog(button: Int = DialogInterface.BUTTON_POSITIVE) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        waitUntil { true }
    }

    fun snackbarText(): String? = texts(activity.window.decorView, Snackbar.SnackbarLayout::class.java).firstOrNull()

    /** The shown views whose text is [text], in all windows of the activity (dialogs included). */
    fun shown(text: String): View = allRoots().flatMap { views(it) }.first { it is TextView && it.isShown && it.text.toString() == text }

    fun texts(root: View = activity.window.decorView, inside: Class<*>? = null): List<String> =
        views(root).filter { it is TextView && it.isShown && (inside == null || ancestors(it).any(inside::isInstance)) }
            .map { (it as TextView).text.toString() }.filter { it.isNotBlank() }

    fun allTexts(): List<String> = allRoots().flatMap { texts(it) }

    private fun allRoots(): List<View> =
        listOf(activity.window.decorView) + listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)

    private fun ancestors(view: View) = generateSequence(view.parent as? View) { it.parent as? View }

    /** A list's rows that are on their way out (animated away) are left out. */
    private fun views(view: View): List<View> = listOf(view) + if (view is ViewGroup) (0 until view.childCount).map(view::getChildAt)
        .filter { view !is RecyclerView || view.getChildAdapterPosition(it) != RecyclerView.NO_POSITION }.flatMap(::views) else emptyList()
}
