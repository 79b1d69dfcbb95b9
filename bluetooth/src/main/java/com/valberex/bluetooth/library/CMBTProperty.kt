package com.valberex.bluetooth.library

/**
 * A named value of the module, as listed by the config for the module's firmware. The four kinds
 * are CMBTCharacteristic, CMBTSetting, CMBTMetadata and CMBTDiagnostic.
 */
interface CMBTProperty {
    val name: String

    enum class CMAccessType {
        CMAccessTypeReadOnly, CMAccessTypeReadWrite, CMAccessTypeWriteOnly
    }
}
