package com.valberex.bluetooth.library.internal.repository

/**
 * Upload of module data to the vendor's cloud. This build has no upload, so it holds nothing.
 */
interface DataToCloudRepository
