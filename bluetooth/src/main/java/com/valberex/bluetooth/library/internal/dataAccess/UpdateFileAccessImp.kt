package com.valberex.bluetooth.library.internal.dataAccess

/**
 * Download of firmware files. This build has no firmware updater, so it holds nothing.
 */
class UpdateFileAccessImp
