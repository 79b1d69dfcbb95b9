package com.valberex.bluetooth.library.internal.types

import com.valberex.bluetooth.library.CMBTModule

/**
 * lastSeen is in the unit of Util.getNow(); 0 means the module was not seen by a scan.
 */
data class CMBTModuleImp(
    override val name: String?,
    override val serial: String,
    override val address: String?,
    val lastSeen: Long = 0L
) : CMBTModule
