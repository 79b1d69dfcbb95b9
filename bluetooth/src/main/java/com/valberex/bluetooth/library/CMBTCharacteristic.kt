package com.valberex.bluetooth.library

/**
 * A live value of the module. value is null until it has been read. availableStates is empty for
 * plain numbers, and currentState is the state whose value equals value, if any.
 */
interface CMBTCharacteristic : CMBTProperty {
    val availableStates: List<CMBTPropertyState>
    val currentState: CMBTPropertyState?
    val value: Long?
}
