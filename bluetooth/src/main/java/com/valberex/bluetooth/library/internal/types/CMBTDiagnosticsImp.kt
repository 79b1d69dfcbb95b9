/*
 * A diagnostic property that adds nothing to CMBTPropertyImp except the CMBTDiagnostic interface
 * and a withValue override.
 */
package com.valberex.bluetooth.library.internal.types

import com.valberex.bluetooth.library.CMBTDiagnostic
import com.valberex.bluetooth.library.CMBTProperty
import com.valberex.bluetooth.library.CMBTPropertyState

class CMBTDiagnosticsImp(
    name: String,
    moduleSerial: String,
    register: String,
    accessType: CMBTProperty.CMAccessType,
    length: Int,
    states: List<CMBTPropertyState>,
    propertyValue: Long?,
    propertyWriteOnlyValue: Long
) : CMBTPropertyImp(name, moduleSerial, register, accessType, length, states, propertyValue, propertyWriteOnlyValue),
    CMBTDiagnostic {

    /**
     * Overridden so that copies keep the diagnostic kind, which CMBTPropertyImp.equals compares
     * through javaClass. The access type is read with propertyGetAccessType because the base field
     * is private.
     */
    override fun withValue(value: Long?): CMBTDiagnosticsImp =
        CMBTDiagnosticsImp(name, moduleSerial, register, propertyGetAccessType(), length, states, value, propertyWriteOnlyValue)
}
