/*
 * Holds a single shared page size of 10 items.
 */
package be.brivonor.app

object PagingConstants {
  const val PAGE_SIZE = 10
}
