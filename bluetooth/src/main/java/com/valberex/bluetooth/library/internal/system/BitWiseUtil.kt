package com.valberex.bluetooth.library.internal.system

object BitWiseUtil {
    private val HEX_DIGITS = "0123456789ABCDEF".toCharArray()

    /**
     * Two hex digits per byte; an odd last digit is ignored.
     */
    fun hexStringToByteArray(hex: String): ByteArray {
        val bytes = ByteArray(hex.length / 2)
        for (i in bytes.indices) {
            bytes[i] = ((Character.digit(hex[2 * i], 16) shl 4) + Character.digit(hex[2 * i + 1], 16)).toByte()
        }
        return bytes
    }

    /**
     * Upper-case hex, two digits per byte, no separators.
     */
    fun bytesToHex(bytes: ByteArray): String {
        val chars = CharArray(bytes.size * 2)
        for (i in bytes.indices) {
            val value = bytes[i].toInt() and 0xff
            chars[2 * i] = HEX_DIGITS[value ushr 4]
            chars[2 * i + 1] = HEX_DIGITS[value and 0x0f]
        }
        return String(chars)
    }
}
