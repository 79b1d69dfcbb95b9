// Stand-in for the in-house be.evrorio paging library (no registry serves it): a page's keys for
// one listed item, as stored by a remote mediator.
package be.evrorio.paging.base

/** Holds no fields itself: the Room entity that extends it declares the columns. */
abstract class BaseRemoteKeys {
    abstract val itemId: String
    abstract val prevKey: Int?
    abstract val nextKey: Int?
}
