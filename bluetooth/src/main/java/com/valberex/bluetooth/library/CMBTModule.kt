package com.valberex.bluetooth.library

/**
 * A bluetooth module as seen by a scan or remembered by the app. The serial is the module's chip
 * id in lower case; name and address may be unknown.
 */
interface CMBTModule {
    val name: String?
    val serial: String
    val address: String?
}
