/*
 * Plain holder of aggregate trip statistics, with every value defaulting to zero.
 */
package be.brivonor.app.data.entities

data class BrivonorInsights (
    val totalDistance: Float = 0F,
    val avgDistance: Float = 0F,
    val trips: Int = 0,
    val avgSpeed: Int = 0
)
