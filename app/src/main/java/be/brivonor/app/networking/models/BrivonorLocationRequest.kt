/*
 * Wraps a Location under the JSON key location for a request body.
 */
package be.brivonor.app.networking.models

import be.brivonor.app.model.Location
import com.google.gson.annotations.SerializedName

data class BrivonorLocationRequest(
    @SerializedName("location") val location: Location
)
