/*
 * A metadata property that adds only the CMBTMetadata interface and a withValue that keeps the
 * metadata kind.
 */
package com.valberex.bluetooth.library.internal.types

import com.valberex.bluetooth.library.CMBTMetadata
import com.valberex.bluetooth.library.CMBTProperty
import com.valberex.bluetooth.library.CMBTPropertyState

class CMBTMetadataImp(
    name: String,
    moduleSerial: String,
    register: String,
    accessType: CMBTProperty.CMAccessType,
    length: Int,
    states: List<CMBTPropertyState>,
    propertyValue: Long?,
    propertyWriteOnlyValue: Long
) : CMBTPropertyImp(name, moduleSerial, register, accessType, length, states, propertyValue, propertyWriteOnlyValue),
    CMBTMetadata {

    /**
     * Rebuilds the property with every field except the value. CMBTPropertyImp.withBytes calls
     * this override, so decoded device bytes produce a CMBTMetadataImp.
     */
    override fun withValue(value: Long?): CMBTMetadataImp =
        CMBTMetadataImp(name, moduleSerial, register, propertyGetAccessType(), length, states, value, propertyWriteOnlyValue)
}
