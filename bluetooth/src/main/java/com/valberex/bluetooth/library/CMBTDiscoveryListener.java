package com.valberex.bluetooth.library;

/**
 * Set on a CMBTScanner. Each module is reported once per scan; onModulesCleared marks the start
 * of a new scan, after which modules are reported again.
 */
public interface CMBTDiscoveryListener {
    void onModuleDiscovered(CMBTModule module);

    void onError(CMBTError error);

    void onModulesCleared();
}
