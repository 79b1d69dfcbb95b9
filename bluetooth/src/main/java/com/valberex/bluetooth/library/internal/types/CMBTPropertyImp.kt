package com.valberex.bluetooth.library.internal.types

import com.valberex.bluetooth.library.CMBTProperty
import com.valberex.bluetooth.library.CMBTPropertyState
import org.json.JSONArray
import org.json.JSONObject

/**
 * The arguments every property kind is built from, in constructor order.
 */
typealias PropertyConstructor<T> = (String, String, String, CMBTProperty.CMAccessType, Int, List<CMBTPropertyState>, Long?, Long) -> T

/**
 * A property of one module, as defined by the config: the register that holds it, how many bytes
 * it takes (little-endian, unsigned) and the named states it can take. propertyValue is null in a
 * definition and set in the copies made from device answers. Each kind implements exactly one of
 * the public property interfaces.
 */
open class CMBTPropertyImp(
    override val name: String,
    val moduleSerial: String,
    val register: String,
    private val accessType: CMBTProperty.CMAccessType,
    val length: Int,
    val states: List<CMBTPropertyState>,
    val propertyValue: Long?,
    val propertyWriteOnlyValue: Long
) : CMBTProperty {

    fun propertyGetAccessType(): CMBTProperty.CMAccessType = accessType

    fun encode(value: Long): ByteArray = ByteArray(length) { i -> (value shr (8 * i)).toByte() }

    fun decode(bytes: ByteArray): Long {
        var value = 0L
        for (i in 0 until minOf(length, bytes.size, 8)) {
            value = value or ((bytes[i].toLong() and 0xff) shl (8 * i))
        }
        return value
    }

    /**
     * A copy of the same kind holding value.
     */
    open fun withValue(value: Long?): CMBTPropertyImp =
        CMBTPropertyImp(name, moduleSerial, register, accessType, length, states, value, propertyWriteOnlyValue)

    fun withBytes(bytes: ByteArray): CMBTPropertyImp = withValue(decode(bytes))

    fun toStringShort(): String = "$name=$propertyValue"

    fun toJson(): JSONObject {
        val json = JSONObject()
        json.put("name", name)
        json.put("register", register)
        json.put("access", accessType.name.removePrefix("CMAccessType"))
        json.put("length", length)
        val statesJson = JSONArray()
        states.forEach { statesJson.put(JSONObject().put("name", it.name).put("value", it.value)) }
        json.put("states", statesJson)
        if (propertyValue != null) json.put("value", propertyValue)
        json.put("writeOnlyValue", propertyWriteOnlyValue)
        return json
    }

    private fun fields(): List<Any?> =
        listOf(name, moduleSerial, register, accessType, length, states, propertyValue, propertyWriteOnlyValue)

    override fun equals(other: Any?): Boolean =
        other is CMBTPropertyImp && other.javaClass == javaClass && other.fields() == fields()

    override fun hashCode(): Int = fields().hashCode()

    override fun toString(): String = javaClass.simpleName + fields()

    companion object {
        /**
         * Reads one property from its config or store form. access is ReadOnly, ReadWrite or
         * WriteOnly; length defaults to 1 byte, states to none and writeOnlyValue to 0.
         */
        fun <T : CMBTPropertyImp> fromJson(json: JSONObject, moduleSerial: String, create: PropertyConstructor<T>): T {
            val statesJson = json.optJSONArray("states") ?: JSONArray()
            val states = (0 until statesJson.length()).map {
                val state = statesJson.getJSONObject(it)
                CMBTPropertyState(state.getString("name"), state.getLong("value"))
            }
            return create(
                json.getString("name"),
                moduleSerial,
                json.getString("register").lowercase(),
                CMBTProperty.CMAccessType.valueOf("CMAccessType" + json.getString("access")),
                json.optInt("length", 1),
                states,
                if (json.has("value")) json.getLong("value") else null,
                json.optLong("writeOnlyValue", 0L)
            )
        }
    }
}
