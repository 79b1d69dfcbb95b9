package be.brivonor.app.networking.models

/**
 * Wrapped pagination class for pagination response
 *
 * @property total total number of objects
 * @property count current number of objects
 * @property per_page number of objects per page
 * @property current_page current page
 * @property total_pages total pages
 * @property links previous and next page links
 */
data class Pagination(
        val total: Int,
        val count: Int,
        val per_page: Int,
        val current_page: Int,
        val total_pages: Int,
        val links: Links?
)
