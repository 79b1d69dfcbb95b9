package com.valberex.bluetooth.library.internal.types

import com.valberex.bluetooth.library.CMBTProperty
import com.valberex.bluetooth.library.CMBTPropertyState
import com.valberex.bluetooth.library.CMBTSetting

class CMBTSettingImp(
    name: String,
    moduleSerial: String,
    register: String,
    accessType: CMBTProperty.CMAccessType,
    length: Int,
    states: List<CMBTPropertyState>,
    propertyValue: Long?,
    propertyWriteOnlyValue: Long
) : CMBTPropertyImp(name, moduleSerial, register, accessType, length, states, propertyValue, propertyWriteOnlyValue),
    CMBTSetting {

    /**
     * The register value to write for a new setting value. A setting takes its register whole, so
     * this is the value itself.
     */
    fun calculateWriteProperty(value: Int): Long = value.toLong()

    override fun withValue(value: Long?): CMBTSettingImp =
        CMBTSettingImp(name, moduleSerial, register, propertyGetAccessType(), length, states, value, propertyWriteOnlyValue)
}
