package com.valberex.bluetooth.library;

/**
 * Values reported by getFirmwareUpdateAvailable: UPDATE_INFO_REQUESTED first, then one of the
 * other two.
 */
public enum CMBTFirmwareAvailableStatus {
    UPDATE_INFO_REQUESTED, UPDATE_AVAILABLE, NO_UPDATE_AVAILABLE
}
