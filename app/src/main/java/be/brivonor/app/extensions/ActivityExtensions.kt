/*
 * Starts external apps from an Activity (Maps navigation, dialer, email) by building and firing
 * intents, and registers a fragment launcher that reports a successful result.
 */
package be.brivonor.app.extensions

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import be.evrorio.core.ui.base.BaseFragment

fun Activity.startGoogleMaps(latitude: Double? = null, longitude: Double? = null, queryIfNoCoordinates: String = "") {

    // Coordinates are used only when both are set, e.g. "50.8,4.3"; otherwise the query text is
    // URL-encoded.
    val coordinates = if(longitude != null && latitude != null) {
        "$latitude,$longitude"
    } else {
        Uri.encode(queryIfNoCoordinates)
    }

    val gmmIntentUri = Uri.parse("google.navigation:q=$coordinates")
    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri).apply {
        setPackage("com.google.android.apps.maps")
    }
    // If Google Maps is not installed, nothing happens, rather than startActivity throwing.
    mapIntent.apply { if (resolveActivity(packageManager) != null) {
        startActivity(mapIntent)
    }}

}

/**
 * ACTION_DIAL only prefills the dialer, so the user still has to place the call.
 */
fun Activity.startPhone(number: String = "") {
    Intent(Intent.ACTION_DIAL).apply {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
        data = Uri.parse("tel:$number")
        startActivity(this)
    }
}

fun Activity.startMail() {
    Intent(Intent.ACTION_MAIN).apply {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
        addCategory(Intent.CATEGORY_APP_EMAIL)
        startActivity(this)
    }
}

/**
 * Call this during fragment setup, as AndroidX requires for registerForActivityResult. onSuccess
 * runs only on RESULT_OK.
 */
fun BaseFragment.enableBluetoothLauncher(onSuccess: (() -> Unit)? = null): ActivityResultLauncher<Intent> {
    return registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            onSuccess?.invoke()
        }
    }
}
