package be.brivonor.app.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import be.evrorio.paging.base.BaseRemoteKeys

/**
 * There is one row per itemId; inserting another row with the same itemId conflicts on the primary
 * key.
 */
@Entity(tableName = Table.REMOTE_KEYS)
data class BrivonorRemoteKeys (
    @PrimaryKey
    override val itemId: String,
    override val prevKey: Int?,
    override val nextKey: Int?
) : BaseRemoteKeys()
