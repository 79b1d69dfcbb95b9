/*
 * Gives access to the location DAO from the app database through a singleton.
 */
package be.brivonor.app.repositories

import be.evrorio.networking.base.BaseRepository
import be.brivonor.app.App
import be.brivonor.app.data.dao.LocationDao

object LocationRepository : BaseRepository{
    val locationDao: LocationDao = App.database.locationDao()
}
