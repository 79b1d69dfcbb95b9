/*
 * Marks a property as a diagnostic, adding nothing to CMBTProperty beyond that kind.
 */
package com.valberex.bluetooth.library

interface CMBTDiagnostic : CMBTProperty
