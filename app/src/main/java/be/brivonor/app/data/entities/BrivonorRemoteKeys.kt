/*
 * Room table row holding the previous and next paging keys for one item; itemId is the primary
 * key, so each item has at most one row.
 */
package be.brivonor.app.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import be.evrorio.paging.base.BaseRemoteKeys
import be.brivonor.app.data.DBConstants

@Entity(tableName = DBConstants.BRIVONOR_REMOTE_KEYS_TABLE_NAME)
data class BrivonorRemoteKeys (
    @PrimaryKey
    override val itemId: String,
    override val prevKey: Int?,
    override val nextKey: Int?
) : BaseRemoteKeys()
