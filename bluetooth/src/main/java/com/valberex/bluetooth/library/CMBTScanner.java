/*
 * Lets callers attach or detach a discovery listener and start or stop module scans; starting a
 * scan may throw when Bluetooth hardware or permission is missing.
 */
package com.valberex.bluetooth.library;

public interface CMBTScanner {
    void setDiscoveryListener(CMBTDiscoveryListener observer);

    void removeDiscoveryListener();

    void scanModules() throws CMBTService.CMBTErrorNoBluetoothHardware, CMBTService.CMBTErrorNoBTPermission;

    void stopScanningModules();
}
