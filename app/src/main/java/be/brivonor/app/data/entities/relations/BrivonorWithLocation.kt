package be.brivonor.app.data.entities.relations

import androidx.room.Embedded
import androidx.room.Relation
import be.brivonor.app.data.entities.Brivonor
import be.brivonor.app.model.Location

/**
 * location is null when no Location row has a brivonorId equal to this brivonor's id.
 */
data class BrivonorWithLocation (
    @Embedded
    val brivonor: Brivonor,
    @Relation(
        parentColumn = "id",
        entityColumn = "brivonorId"
    )
    val location: Location? = null
)
