/*
 * Marks a property as a setting, adding nothing to CMBTProperty beyond that kind.
 */
package com.valberex.bluetooth.library

interface CMBTSetting : CMBTProperty
