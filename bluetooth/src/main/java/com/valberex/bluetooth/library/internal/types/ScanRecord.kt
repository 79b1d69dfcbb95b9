package com.valberex.bluetooth.library.internal.types

/**
 * The advertising data of one scan result: a sequence of AD structures, each a length byte, a
 * type byte and length - 1 bytes of data. A length of 0 ends the data early. Only the
 * manufacturer specific data is kept.
 */
class ScanRecord private constructor(private val manufacturerSpecificData: Map<Int, ByteArray>) {
    /**
     * The data after the two-byte company id, or null when no AD structure carries that id.
     */
    fun getManufacturerSpecificData(companyId: Int): ByteArray? = manufacturerSpecificData[companyId]

    companion object {
        private const val TYPE_MANUFACTURER_SPECIFIC_DATA = 0xff

        /**
         * Returns null for null bytes or when a structure runs past the end of the data.
         */
        @JvmStatic
        fun parseFromBytes(bytes: ByteArray?): ScanRecord? {
            if (bytes == null) return null
            val manufacturerData = HashMap<Int, ByteArray>()
            var position = 0
            while (position < bytes.size) {
                val length = bytes[position].toInt() and 0xff
                if (length == 0) break
                if (position + length >= bytes.size) return null
                val type = bytes[position + 1].toInt() and 0xff
                val data = bytes.copyOfRange(position + 2, position + 1 + length)
                if (type == TYPE_MANUFACTURER_SPECIFIC_DATA && data.size >= 2) {
                    val companyId = (data[0].toInt() and 0xff) or ((data[1].toInt() and 0xff) shl 8)
                    manufacturerData[companyId] = data.copyOfRange(2, data.size)
                }
                position += length + 1
            }
            return ScanRecord(manufacturerData)
        }
    }
}
