package be.brivonor.app.networking.models

/**
 * Wrapped links class for pagination response
 *
 * @property previous URL for previous page
 * @property next URL for next page
 */
data class Links(
        val previous: String?,
        val next: String?
)
