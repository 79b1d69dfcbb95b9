package be.brivonor.app.utils

import android.content.Context
import android.location.Geocoder

import be.brivonor.app.model.Location

/**
 * Returns the first address line of at most one Geocoder result, or null when there is none.
 */
object LocationUtils {
    /**
     * Get the address from a latitude and longitude using Geocoder
     */
    fun getAddressFromLocation(context: Context, location: Location) =
        Geocoder(context).getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()?.getAddressLine(0)
}
