package be.brivonor.app

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import be.brivonor.app.ui.main.MainActivity
import be.brivonor.app.repositories.UserRepository
import be.brivonor.backend.BackendServer
import be.brivonor.bikemodule.SimulatedModule
import be.brivonor.bikemodule.StandIns
import be.evrorio.networking.Networking
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.intercom.android.sdk.Injector
import io.intercom.android.sdk.Intercom
import com.valberex.bluetooth.library.CMBTFactory
import com.valberex.bluetooth.library.CMBTScanner
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Base of the app's tests. One backend stand-in serves the whole run (the app builds its REST
 * clients once per process), the simulated bike module is handed to the SDK, and what the app
 * keeps for the process (Koin, the token, the SDK's factory, the database) is reset after each
 * test.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        val backend: BackendServer by lazy {
            BackendServer().apply {
                start()
                System.setProperty("backend.url", baseUrl)
            }
        }
        private var accounts = 0
        private val http = OkHttpClient()
    }

    class Account(val id: String, val email: String, val password: String, val firstName: String, val token: String)

    val module = SimulatedModule("a4c138f0e21b", "Brivonor S1", "C0:FF:EE:00:00:01")

    val application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUpHost() {
        backend
        StandIns.install(module)
    }

    @After
    fun tearDownHost() {
        stopKoin()
        StandIns.uninstall()
        Networking::class.java.getDeclaredField("accessToken").apply { isAccessible = true }.set(Networking, null)
        // The scanner is stopped first, so no scan this test asked for starts in the next one.
        (CMBTFactory::class.java.getDeclaredField("scanner").apply { isAccessible = true }.get(null) as CMBTScanner?)?.stopScanningModules()
        listOf("factoryImp", "scanner").forEach {
            CMBTFactory::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
        thread { App.database.clearAllTables() }.join()
    }

    /** Runs the main looper until [condition] holds; the app's network and database work runs on other threads. */
    fun waitUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** An account made directly on the backend, as another phone would. */
    fun newAccount(firstName: String = "Ann", password: String = "secret123"): Account {
        val email = "${firstName.lowercase()}${++accounts}@brivonor.test"
        api("POST", "api/register", null, "email" to email, "password" to password,
            "password_confirmation" to password, "first_name" to firstName, "last_name" to "Lee")
        val token = api("POST", "oauth/token", null, "username" to email, "password" to password, "grant_type" to "password",
            "client_id" to backend.clientId, "client_secret" to backend.clientSecret)["access_token"].asString
        return Account(backend.state.findByEmail(email)!!.id, email, password, firstName, token)
    }

    /** A bike registered on the backend to [owner], with the simulated module's serial unless told otherwise. */
    fun newBike(owner: Account, name: String = "Ann's Brivonor", serial: String = module.serial): String =
        api("POST", "api/scooter", owner.token, "serial_number" to serial, "module_name" to module.name,
            "name" to name, "mac_address" to module.address, "battery" to "80")["id"].asString

    /** Signs [account] in through the app's own repository, as the password screen does. */
    fun signIn(account: Account) = runBlocking { UserRepository.login(account.email, account.password) }

    fun api(method: String, path: String, token: String?, vararg parts: Pair<String, String>): JsonObject {
        val body = if (parts.isEmpty()) null else MultipartBody.Builder().setType(MultipartBody.FORM)
            .apply { parts.forEach { (name, value) -> addFormDataPart(name, value) } }.build()
        val request = Request.Builder().url(backend.baseUrl + path)
            .method(method, body ?: if (method == "GET") null else ByteArray(0).toRequestBody("application/json".toMediaType()))
            .apply { token?.let { header("Authorization", "Bearer $it") } }.build()
        http.newCall(request).execute().use { response ->
            check(response.isSuccessful) { "$method $path: ${response.code}" }
            return JsonParser.parseString(response.body!!.string()).let { if (it.isJsonObject) it.asJsonObject else JsonObject() }
        }
    }

    /** The backend serves the whole run and takes each serial once: each test starts without bikes. */
    @After
    fun forgetBikes() = synchronized(backend.state) {
        backend.scooters.clear()
        backend.memberships.clear()
        backend.invitations.clear()
    }

    // ---- Main screen (insights, notifications, invitations) ----

    private val mains = mutableListOf<ActivityController<MainActivity>>()

    /** A serial no other test's bike has (the backend keeps its bikes for the whole run). */
    fun uniqueSerial() = "sn" + System.nanoTime()

    /** Starts MainActivity as the app reaches it and waits for its start-up loads. */
    fun startMain(intent: Intent? = null): MainActivity {
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        mains += controller
        waitUntil { controller.get().mViewModel.loading.value == false }
        return controller.get()
    }

    /** The phone rotates: the last started main screen is recreated. */
    fun recreateMain(): MainActivity = mains.last().recreate().get()

    /** The user leaves the last started main screen and comes back to it. */
    fun resumeMain() {
        mains.last().pause().stop().restart().start().resume()
    }

    /** Destroys the started main screens, so no observer of theirs outlives the test. */
    @After
    fun closeMain() {
        mains.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        mains.clear()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun MainActivity.navController() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    fun MainActivity.destination() = navController().currentDestination?.id

    fun MainActivity.currentFragment(): Fragment =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    /** Taps a tab of the bottom navigation and waits for its screen. */
    fun MainActivity.openTab(id: Int) {
        findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = id
        waitUntil { destination() == id && currentFragment().isResumed }
    }

    /** The texts shown under this view. */
    fun View.allTexts(): List<String> = when {
        !isShown -> emptyList()
        this is TextView -> listOfNotNull(text?.toString()?.takeIf { it.isNotBlank() })
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).allTexts() }
        else -> emptyList()
    }

    /** Intercom keeps its client, and the application it was given, in statics: each test's App initializes its own. */
    @After
    fun resetIntercom() = listOf(Intercom::class.java, Injector::class.java).forEach {
        it.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }
}
