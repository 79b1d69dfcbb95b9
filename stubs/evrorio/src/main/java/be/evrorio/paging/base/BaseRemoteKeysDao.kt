// Stand-in for the in-house be.evrorio paging library (no registry serves it): the base of a remote
// keys DAO. Nothing in the app pages yet, so it declares no queries of its own.
package be.evrorio.paging.base

abstract class BaseRemoteKeysDao<T : BaseRemoteKeys>(protected val tableName: String)
