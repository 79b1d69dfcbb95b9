package be.brivonor.app.service

/**
 * Tracks whether BrivonorScanService has a scan running. STOPPED is the initial value.
 */
enum class ScanStatus {
    SCANNING,
    STOPPED
}
