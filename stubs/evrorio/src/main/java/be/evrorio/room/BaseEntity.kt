// Stand-in for the in-house be.evrorio room library (no registry serves it): what every stored
// entity shares.
package be.evrorio.room

/** [id] is the entity's primary key (a String or an Int, depending on the table). */
interface BaseEntity {
    val id: Any
}
