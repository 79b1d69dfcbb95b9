/*
 * Location data access, bound to the locations table with no members of its own.
 */
package be.brivonor.app.data.dao

import androidx.room.Dao
import be.evrorio.room.BaseRoomDao
import be.brivonor.app.data.DBConstants
import be.brivonor.app.model.Location

@Dao
abstract class LocationDao : BaseRoomDao<Location>(DBConstants.LOCATIONS_TABLE)
