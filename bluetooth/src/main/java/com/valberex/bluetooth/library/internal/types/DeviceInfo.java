package com.valberex.bluetooth.library.internal.types;

/**
 * What the module reports about itself right after connecting. The config for the module is
 * chosen by firmware type and vehicle type. The register ids are the module's device-info
 * registers, read once per connection.
 */
public class DeviceInfo {
    public static final String FIRMWARE_TYPE_REGISTER = "ff01";
    public static final String VEHICLE_TYPE_REGISTER = "ff02";
    public static final String BTLE_VERSION_REGISTER = "ff03";
    public static final String STM_VERSION_REGISTER = "ff04";

    private final String serial;
    private final Integer fmType;
    private final int vehicleType;
    private final String btleVersion;
    private final String stmVersion;

    public DeviceInfo(String serial, Integer fmType, int vehicleType, String btleVersion, String stmVersion) {
        this.serial = serial;
        this.fmType = fmType;
        this.vehicleType = vehicleType;
        this.btleVersion = btleVersion;
        this.stmVersion = stmVersion;
    }

    public String getSerial() {
        return serial;
    }

    /**
     * Null when the module did not report a firmware type.
     */
    public Integer getFmType() {
        return fmType;
    }

    public int getVehicleType() {
        return vehicleType;
    }

    public String getBtleVersion() {
        return btleVersion;
    }

    public String getStmVersion() {
        return stmVersion;
    }

    @Override
    public String toString() {
        return "DeviceInfo(serial=" + serial + ", fmType=" + fmType + ", vehicleType=" + vehicleType
                + ", btleVersion=" + btleVersion + ", stmVersion=" + stmVersion + ")";
    }
}
