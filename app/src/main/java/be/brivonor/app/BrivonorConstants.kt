/*
 * Shared float constant 0.25, an alpha at a quarter of full opacity.
 */
package be.brivonor.app

const val btnDisabledAlpha = 0.25f
