// Stands in for the bike's bluetooth module: the device the SDK's CMBTAccessImp reaches through
// its device link. It keeps its registers in memory (the device-info registers and one register
// per characteristic of its config in ModuleConfigs), answers reads with them, applies writes and
// notifies the new value, and reports connect and disconnect. advertisement() gives its scan
// record, carrying its serial as the chip id in the form the SDK's Util parses.
package be.brivonor.bikemodule

import android.bluetooth.le.ScanRecord
import com.valberex.bluetooth.library.internal.dataAccess.CMBTDeviceLink
import com.valberex.bluetooth.library.internal.system.BitWiseUtil
import com.valberex.bluetooth.library.internal.system.Util
import com.valberex.bluetooth.library.internal.types.DeviceInfo
import java.io.ByteArrayOutputStream
import java.io.IOException

class SimulatedModule(
    val serial: String,
    val name: String,
    val address: String,
    values: Map<String, Long> = DEFAULT_VALUES,
    val firmwareType: Int = 1,
    val vehicleType: Int = 1,
    btleVersion: String = "2.1.0",
    stmVersion: String = "1.4.0"
) : CMBTDeviceLink {

    private class Characteristic(val register: String, val length: Int, val readOnly: Boolean)

    private val characteristics: Map<String, Characteristic>
    private val registers = HashMap<String, ByteArray>()
    private var events: CMBTDeviceLink.Events? = null

    init {
        require(serial.length == 2 * Util.CHIP_ID_LENGTH && serial.all { it in "0123456789abcdef" }) {
            "serial must be ${2 * Util.CHIP_ID_LENGTH} lower-case hex digits: $serial"
        }
        val config = ModuleConfigs.find(firmwareType, vehicleType)
            ?: throw IllegalArgumentException("no config for firmware $firmwareType, vehicle $vehicleType")
        val definitions = config.getJSONArray("characteristics")
        characteristics = (0 until definitions.length()).associate {
            val definition = definitions.getJSONObject(it)
            definition.getString("name") to Characteristic(
                definition.getString("register").lowercase(),
                definition.optInt("length", 1),
                definition.getString("access") == "ReadOnly"
            )
        }
        registers[DeviceInfo.FIRMWARE_TYPE_REGISTER] = encode(firmwareType.toLong(), 2)
        registers[DeviceInfo.VEHICLE_TYPE_REGISTER] = encode(vehicleType.toLong(), 1)
        registers[DeviceInfo.BTLE_VERSION_REGISTER] = version(btleVersion)
        registers[DeviceInfo.STM_VERSION_REGISTER] = version(stmVersion)
        characteristics.forEach { (name, characteristic) ->
            registers[characteristic.register] = encode(values[name] ?: 0L, characteristic.length)
        }
    }

    @get:Synchronized
    val isConnected: Boolean
        get() = events != null

    /**
     * The value the module holds for a characteristic of its config.
     */
    @Synchronized
    fun value(name: String): Long = decode(registers.getValue(characteristic(name).register))

    /**
     * Changes a value the way the bike would (a ride, a charge), notifying it while connected.
     */
    fun setValue(name: String, value: Long) {
        val characteristic = characteristic(name)
        store(characteristic.register, encode(value, characteristic.length))
    }

    /**
     * Drops the connection from the module's side, as when the bike goes out of range.
     */
    fun simulateConnectionLoss() = disconnect()

    /**
     * A legacy scan record (advertising data plus scan response, 62 bytes, zero padded): flags,
     * the complete local name and the manufacturer specific data, which holds the chip id.
     */
    fun advertisement(): ByteArray {
        val out = ByteArrayOutputStream()
        out.write(byteArrayOf(2, 0x01, 0x06))
        val nameBytes = name.toByteArray(Charsets.UTF_8)
        out.write(nameBytes.size + 1)
        out.write(ScanRecord.DATA_TYPE_LOCAL_NAME_COMPLETE)
        out.write(nameBytes)
        val chipId = BitWiseUtil.hexStringToByteArray(serial)
        out.write(chipId.size + 3)
        out.write(ScanRecord.DATA_TYPE_MANUFACTURER_SPECIFIC_DATA)
        out.write(Util.VALBEREX_COMPANY_ID and 0xff)
        out.write(Util.VALBEREX_COMPANY_ID shr 8)
        out.write(chipId)
        return out.toByteArray().copyOf(maxOf(SCAN_RECORD_LENGTH, out.size()))
    }

    override fun connect(address: String, events: CMBTDeviceLink.Events) {
        if (!address.equals(this.address, ignoreCase = true)) throw IOException("no module at $address")
        synchronized(this) { this.events = events }
        events.onConnectionChanged(true)
    }

    override fun disconnect() {
        val previous = synchronized(this) { events.also { events = null } }
        previous?.onConnectionChanged(false)
    }

    @Synchronized
    override fun read(register: String): ByteArray {
        if (events == null) throw IOException("not connected")
        return registers[register.lowercase()]?.copyOf() ?: throw IOException("no register $register")
    }

    /**
     * Writes to registers outside the config (a security key, raw commands) are kept as they are.
     */
    override fun write(register: String, value: ByteArray): ByteArray {
        val key = register.lowercase()
        val characteristic = characteristics.values.firstOrNull { it.register == key }
        synchronized(this) {
            if (events == null) throw IOException("not connected")
            if (characteristic != null && characteristic.readOnly) throw IOException("register $register is read-only")
        }
        val stored = if (characteristic == null) value.copyOf() else value.copyOf(characteristic.length)
        store(key, stored)
        return stored.copyOf()
    }

    private fun store(register: String, value: ByteArray) {
        val listener = synchronized(this) {
            val changed = !registers[register].contentEquals(value)
            registers[register] = value
            if (changed) events else null
        }
        listener?.onNotification(register, value.copyOf())
    }

    private fun characteristic(name: String): Characteristic =
        characteristics[name] ?: throw IllegalArgumentException("no characteristic $name")

    private fun encode(value: Long, length: Int) = ByteArray(length) { (value shr (8 * it)).toByte() }

    private fun decode(bytes: ByteArray): Long =
        bytes.foldIndexed(0L) { i, value, byte -> value or ((byte.toLong() and 0xff) shl (8 * i)) }

    private fun version(text: String) = text.split(".").map { it.toInt().toByte() }.toByteArray()

    companion object {
        private const val SCAN_RECORD_LENGTH = 62

        val DEFAULT_VALUES = mapOf(
            "lock_state" to 1L,
            "speed" to 0L,
            "state_of_charge" to 80L,
            "lights" to 0L,
            "assist_level" to 1L,
            "transportation_mode" to 0L
        )
    }
}
