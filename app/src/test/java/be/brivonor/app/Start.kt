package be.brivonor.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import be.brivonor.app.ui.onboarding.OnboardingActivity
import be.brivonor.backend.BackendServer
import be.brivonor.bikemodule.SimulatedModule
import be.brivonor.bikemodule.StandIns
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * Starts the app under Robolectric (the manifest's App, then the launcher OnboardingActivity)
 * against the backend stand-in on port 8080 of this machine and with the simulated bike module in
 * place; prints the first screen's texts and writes its screenshot to target/start-screen.png.
 * Run it with the command in the README.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {

    @Test
    fun start() {
        val backend = BackendServer(8080)
        backend.start()
        System.setProperty("backend.url", backend.baseUrl)
        StandIns.install(SimulatedModule("a4c138f0e21b", "Brivonor S1", "C0:FF:EE:00:00:01"))
        try {
            val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
            repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(100) }

            val root = activity.window.decorView
            println("Backend stand-in: ${backend.baseUrl}")
            println("First screen (${activity.javaClass.simpleName}):")
            texts(root).forEach { println("  $it") }

            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File("target/start-screen.png").absoluteFile
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: $file")
        } finally {
            StandIns.uninstall()
            backend.stop()
        }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
