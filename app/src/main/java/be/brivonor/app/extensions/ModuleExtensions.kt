/*
 * Converts between the stored Brivonor entity and the Bluetooth library's module, using module
 * name, serial and address.
 */
package be.brivonor.app.extensions

import be.brivonor.app.data.entities.Brivonor
import com.valberex.bluetooth.library.CMBTModule
import com.valberex.bluetooth.library.internal.types.CMBTModuleImp

fun Brivonor.toCMBTModule() : CMBTModule {
    return CMBTModuleImp(moduleName, serial, address)
}

/**
 * id stays empty, and name fills both name fields, with null becoming empty.
 */
fun CMBTModule.toBrivonor(): Brivonor {
    return Brivonor(
        id = "",
        name = name ?: "",
        moduleName = name ?: "",
        serial = serial,
        address = address,
    )
}
