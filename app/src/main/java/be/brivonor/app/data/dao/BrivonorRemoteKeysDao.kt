package be.brivonor.app.data.dao

import androidx.room.Dao
import be.evrorio.paging.base.BaseRemoteKeysDao
import be.brivonor.app.data.DBConstants
import be.brivonor.app.data.entities.BrivonorRemoteKeys

/**
 * Only inherited remote-key operations, bound to the brivonor_remote_keys table name.
 */
@Dao
abstract class BrivonorRemoteKeysDao :
    BaseRemoteKeysDao<BrivonorRemoteKeys>(DBConstants.BRIVONOR_REMOTE_KEYS_TABLE_NAME)
