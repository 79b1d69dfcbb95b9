/*
 * A characteristic property whose states, current state and value are all read from fields kept by
 * CMBTPropertyImp. withValue returns a new CMBTCharacteristicImp and leaves this one as it is.
 */
package com.valberex.bluetooth.library.internal.types

import com.valberex.bluetooth.library.CMBTCharacteristic
import com.valberex.bluetooth.library.CMBTProperty
import com.valberex.bluetooth.library.CMBTPropertyState

class CMBTCharacteristicImp(
    name: String,
    moduleSerial: String,
    register: String,
    accessType: CMBTProperty.CMAccessType,
    length: Int,
    states: List<CMBTPropertyState>,
    propertyValue: Long?,
    propertyWriteOnlyValue: Long
) : CMBTPropertyImp(name, moduleSerial, register, accessType, length, states, propertyValue, propertyWriteOnlyValue),
    CMBTCharacteristic {

    override val availableStates: List<CMBTPropertyState>
        get() = states

    /**
     * Matches on the exact value, and with duplicate values the first listed state wins. For
     * example, with states off=0 and on=1, a value of 1 gives on, while a value of 2 or null gives
     * null.
     */
    override val currentState: CMBTPropertyState?
        get() = states.firstOrNull { it.value == propertyValue }

    override val value: Long?
        get() = propertyValue

    override fun withValue(value: Long?): CMBTCharacteristicImp =
        CMBTCharacteristicImp(name, moduleSerial, register, propertyGetAccessType(), length, states, value, propertyWriteOnlyValue)
}
