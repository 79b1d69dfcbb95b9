package com.valberex.bluetooth.library.internal.repository

/**
 * Provided by AppModule; no class of this build uses it, so it holds nothing.
 */
class RegistryCache
