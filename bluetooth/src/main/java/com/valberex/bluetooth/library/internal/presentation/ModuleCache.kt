/*
 * Wraps DataStoreAccessImp for module records: lookups and deletes run synchronously on the
 * caller's thread, while inserts are subscribed on the io scheduler and their errors are only
 * logged.
 */
package com.valberex.bluetooth.library.internal.presentation

import android.util.Log
import com.valberex.bluetooth.library.CMBTModule
import com.valberex.bluetooth.library.internal.dataAccess.DataStoreAccessImp
import com.valberex.bluetooth.library.internal.types.CMBTModuleImp
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ModuleCache(private val dataStore: DataStoreAccessImp) {
  private val disposables: CompositeDisposable = CompositeDisposable()

  fun getModuleFromStore(serial: String): CMBTModuleImp {
    return dataStore.getModule(serial)
  }

  fun addModule(module: CMBTModule?) {
    // A null module, or one that is not a CMBTModuleImp, makes the cast throw before anything is
    // stored.
    disposables.add(dataStore.insertModule(module as CMBTModuleImp)
        .subscribeOn(Schedulers.io())
        .subscribe({ }) { throwable -> Log.e("CMBT", "addModule error : $throwable") })
  }

  fun deleteModule(serial: String) {
    dataStore.deleteModule(serial)
  }
}
