package be.brivonor.app.networking.models

/**
 * Wrapped response object for paginated response
 *
 * @property data generic response data object
 * @property pagination pagination object
 *
 * @see Pagination
 */
class PaginationResponse<out T>(
        val data: T,
        val pagination: Pagination
)
