/*
 * Gson serializes this as a JSON request body with a single battery key.
 */
package be.brivonor.app.networking.models

import com.google.gson.annotations.SerializedName

data class BrivonorBatteryRequest(
    @SerializedName("battery") val battery: Int
)
