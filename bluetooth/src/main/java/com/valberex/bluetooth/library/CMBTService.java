/*
 * Declares the public contract an app uses to drive a Bluetooth module: connecting and
 * disconnecting, firmware updates, DTC runs, reading and writing diagnostics, settings,
 * characteristics and metadata, raw byte traffic, version queries, logging and disposal. Calls do
 * not return results. They deliver them to a CMBTListener or CMBTListenerWithError, and most
 * listener-taking calls have a matching remove method that detaches that listener. The nested
 * enums give the status values those listeners receive, and the nested CMBTError subclasses pair a
 * fixed integer code with a fixed description. The dispose Javadoc says a disposed instance cannot
 * reconnect, and isDisposed and isDisposing report where a service stands in that teardown.
 */
package com.valberex.bluetooth.library;

import android.app.Activity;

import java.util.List;

/**
 * Callers hold a CMBTService through this interface. The error text in
 * CMBTErrorMultipleServicesNotSupported names CMBTFactory as the source of instances and says only
 * one may exist until dispose is called.
 */
public interface CMBTService {
    /**
     * connect takes no listener, so connection progress reaches callers only through listeners
     * registered with addConnectListener. Register one before calling connect.
     */
    void connect();

    /**
     * The listener receives CMBTServiceStatus values. With the error-capable listener type it can
     * also receive failures, such as the connect-related CMBTError subclasses below.
     */
    void addConnectListener(CMBTListenerWithError<CMBTServiceStatus> listener);
    void removeConnectListener(CMBTListenerWithError<CMBTServiceStatus> listener);

    /**
     * The plain CMBTListener has no error path, so this call can only report a Boolean. Its
     * listener is detached by removeDisconnectListener, which takes no argument.
     */
    void disconnect(CMBTListener<Boolean> listener);

    /**
     * Progress arrives as CMBTFirmwareUpdateStatus objects, whose getUpdateStatus yields an
     * UpdateStatus. The second argument is a Class object bounded to Activity subclasses rather
     * than an instance. removeFirmwareUpdateListener detaches the first argument.
     */
    void updateFirmwareWithForegroundService(CMBTListenerWithError<CMBTFirmwareUpdateStatus> firmwareUpdateStatusListener,
                                             Class<? extends Activity> updateProgressActivity);

    /**
     * Reports a CMBTFirmwareAvailableStatus through the listener. The matching remove on the next
     * line takes the same listener reference.
     */
    void getFirmwareUpdateAvailable(CMBTListenerWithError<CMBTFirmwareAvailableStatus> listener);
    void removeGetFirmwareUpdateAvailableListener(CMBTListenerWithError<CMBTFirmwareAvailableStatus> listener);

    /**
     * DTC listeners receive CMBTDtcStatus values, the three-value enum below.
     */
    void addDtcListener(CMBTListenerWithError<CMBTDtcStatus> listener);
    void removeDtcListener(CMBTListenerWithError<CMBTDtcStatus> listener);
    /**
     * Takes no listener, so the outcome of a manual run is visible only to listeners added through
     * addDtcListener, or by polling getDtcStatus.
     */
    void startManualDtc();
    /**
     * Returns the status synchronously instead of through a listener, which suits one-off checks
     * between callbacks.
     */
    CMBTDtcStatus getDtcStatus();

    /**
     * Diagnostics follow a list-then-read order: this call yields the available CMBTDiagnostic
     * objects, and requestValueForDiagnostic is then given one of them.
     * removeAllDiagnosticValueListeners clears value listeners without needing each reference.
     */
    void getDiagnosticsAvailableList(CMBTListenerWithError<List<CMBTDiagnostic>> listener);
    /**
     * The listener gets back a CMBTDiagnostic rather than a bare number, so the reported value
     * travels with the property it belongs to.
     */
    void requestValueForDiagnostic(CMBTDiagnostic propertyToUpdate, CMBTListenerWithError<CMBTDiagnostic> listener);
    void removeRequestValueForDiagnosticListener(CMBTListenerWithError<CMBTDiagnostic> listener);
    void removeDiagnosticsAvailableListListener(CMBTListenerWithError<List<CMBTDiagnostic>> listener);
    void removeAllDiagnosticValueListeners();

    /**
     * Settings use the same list-then-read order as diagnostics, and they can also be written
     * through setSettingValue.
     */
    void getSettingsAvailableList(CMBTListenerWithError<List<CMBTSetting>> listener);
    void requestValueForSetting(CMBTSetting propertyToUpdate, CMBTListenerWithError<CMBTSetting> listener);
    void removeRequestValueForSettingListener(CMBTListenerWithError<CMBTSetting> listener);
    void removeSettingsAvailableListListener(CMBTListenerWithError<List<CMBTSetting>> listener);
    void removeAllSettingsValueListeners();

    /**
     * Characteristics use the same list, read and remove-all pattern. The three set methods below
     * write them.
     */
    void getCharacteristicsAvailableList(CMBTListenerWithError<List<CMBTCharacteristic>> listener);
    void requestValueForCharacteristic(CMBTCharacteristic propertyToUpdate, CMBTListenerWithError<CMBTCharacteristic> listener);
    void removeRequestValueForCharacteristicListener(CMBTListenerWithError<CMBTCharacteristic> listener);
    void removeGetCharacteristicsAvailableListListener(CMBTListenerWithError<List<CMBTCharacteristic>> listener);
    void removeAllCharacteristicValueListeners();
    /**
     * The new value is passed as a long whatever the setting's own type. The Boolean listener
     * reports whether the write went through, and removeSetSettingValueListener detaches it.
     */
    void setSettingValue(CMBTSetting propertyToSet, long newValue, CMBTListenerWithError<Boolean> listener);
    void removeSetSettingValueListener(CMBTListenerWithError<Boolean> listener);
    /**
     * Same shape as setSettingValue but for a CMBTCharacteristic. CMBTErrorPropertyNotWritable and
     * CMBTErrorNotWritable are the error types named for writes to non-writable properties.
     */
    void setCharacteristicValue(CMBTCharacteristic propertyToSet, long newValue, CMBTListenerWithError<Boolean> listener);
    void removeSetCharacteristicListener(CMBTListenerWithError<Boolean> listener);
    /**
     * Takes no value, so the write itself is the action. CMBTErrorPropertyMustBeWriteOnly's
     * description limits this method to write-only properties.
     */
    void setWriteOnlyCharacteristic(CMBTCharacteristic propertyToSet, CMBTListenerWithError<Boolean> listener);
    void removeSetWriteOnlyCharacteristicListener(CMBTListenerWithError<Boolean> listener);

    /**
     * Metadata repeats the list-then-read pattern. requestValuesForAllAvailableMetadata can fetch
     * every value in one call instead.
     */
    void getMetadataAvailableList(CMBTListenerWithError<List<CMBTMetadata>> listener);

    void requestValueForMetadata(CMBTMetadata propertyToUpdate, CMBTListenerWithError<CMBTMetadata> listener);

    void removeRequestValueForMetadataListener(CMBTListenerWithError<CMBTMetadata> listener);

    void removeMetadataAvailableListListener(CMBTListenerWithError<List<CMBTMetadata>> listener);

    /**
     * Delivers one List of CMBTMetadata in a single callback instead of one callback per item. It
     * has its own remove method, separate from the single-item one.
     */
    void requestValuesForAllAvailableMetadata(CMBTListenerWithError<List<CMBTMetadata>> listener);

    void removeRequestValuesForAllAvailableMetadataListener(CMBTListenerWithError<List<CMBTMetadata>> listener);

    /**
     * Clears metadata value listeners in one call, matching the remove-all methods of the other
     * property families.
     */
    void removeAllMetadataValueListeners();

    /**
     * This will enable the default CM logger
     *
     * @param shouldWriteLogsToDisk
     *            Save the logs to a text file on the internal storage of the phone.
     * @param shouldWriteModuleCharacteristicUpdatesToDisk
     *            Save module specific logs to a comma delimited text file.
     * @param shouldOutputSensitiveDataToLogger
     *            If true, identifying information will be put into logs.
     */
    void setLoggingEnabled(boolean shouldWriteLogsToDisk, boolean shouldWriteModuleCharacteristicUpdatesToDisk, boolean shouldOutputSensitiveDataToLogger);

    /**
     * Provides a security key to the SDK.
     */
    void updateSecurityKey(String key) throws CMBTErrorIncorrectSecurityKeyFormat;

    /**
     * Disconnects from the bluetooth module and cleans up any SDK listeners. A new service instance
     * must be created if the user wishes to connect again.
     */
    void dispose(CMBTListener<Boolean> listener);

    /**
     * Use to get the description of the next firmware update.
     */
    void getNextUpdateDetails(CMBTListener<String[]> listener);
    
    /**
     * Detaches a listener given to getNextUpdateDetails, which reports a String array describing
     * the next firmware update.
     */
    void removeGetNextUpdateDetailsListener(CMBTListener<String[]> listener);
    
    /**
     * Takes no listener reference, unlike the other remove methods, so it cannot single out one of
     * several disconnect listeners.
     */
    void removeDisconnectListener();

    /**
     * Requests raw data from the module.
     */
    void requestRawData(byte[] request, CMBTListenerWithError<byte[]> listener);
    /**
     * Detaches a listener passed to requestRawData. CMBTErrorGeneralRequestData is the error type
     * whose description covers unexpected request failures.
     */
    void removeRequestRawDataListener(CMBTListenerWithError<byte[]> listener);

    /**
     * The listener is registered under a name, but the remove method below takes only the
     * listener, so callers keep the listener reference to undo this.
     */
    void addRawNotifyChangesOnRegisterListener(String name, CMBTListenerWithError<byte[]> listener);
    
    /**
     * Pairs with addRawNotifyChangesOnRegisterListener. CMBTErrorGeneralNotifyChangesOnRegister
     * covers unexpected failures on that path.
     */
    void removeRawNotifyChangesOnRegisterListener(CMBTListenerWithError<byte[]> listener);

    /**
     * Used for writing (request) commands to the module.
     * @param request 10 bytes
     */
    void writeRawData(String uuid, byte[] request, CMBTListenerWithError<Boolean> listener);
    
    /**
     * Removes a listener that listens to write confirmations for commands (also known as requests).
     */
    void removeWriteRawDataListener(CMBTListenerWithError<Boolean> listener);
    
    /**
     * The four version-style getters use CMBTListener<String>, which has no error path, and each
     * has a matching remove method on the following line.
     */
    void getVehicleType(CMBTListener<String> listener);
    void removeVehicleTypeListener(CMBTListener<String> listener);
    void getFirmwareType(CMBTListener<String> listener);
    void removeFirmwareTypeListener(CMBTListener<String> listener);
    void getBleVersion(CMBTListener<String> listener);
    void removeBleVersionListener(CMBTListener<String> listener);
    void getStmVersion(CMBTListener<String> listener);
    void removeStmVersionListener(CMBTListener<String> listener);

    /**
     * Detaches the status listener that was passed to updateFirmwareWithForegroundService.
     */
    void removeFirmwareUpdateListener(CMBTListenerWithError<CMBTFirmwareUpdateStatus> listener);

    /**
     * Used to determine if all resources have been cleaned up.
     * @see #dispose(CMBTListener)
     * @return true if the service has been disposed. Otherwise false.
     */
    boolean isDisposed();

    /**
     * Indicates if the service is in the process of being disposed.
     * @return true if the service is in the process of being disposed. Otherwise false.
     */
    boolean isDisposing();

    /**
     * Connection states delivered to connect listeners. NEEDS_MANUAL_UNPAIR matches the
     * CMBTErrorCouldNotReconnectAfterUpdate description, which asks the user to forget the device
     * in Bluetooth settings.
     */
    enum CMBTServiceStatus {
        IDLE, CONNECTING, MODULE_FIRMWARE_UPDATE_INFO_REQUESTED, CONNECTED, WAITING_FOR_UPDATE_TO_COMPLETE, DISCONNECTED, NEEDS_MANUAL_UNPAIR;
    }

    /**
     * The value returned by getDtcStatus and sent to DTC listeners. CMBTErrorDtcAlreadyInProgress
     * is the error type whose description covers starting a run while one is under way.
     */
    enum CMBTDtcStatus {
        IDLE, IN_PROGRESS, COMPLETE;
    }

    /**
     * Status values reported through the CMBTFirmwareUpdateStatus interface
     */
    enum UpdateStatus {
        /**
         * Both this enum and CMBTServiceStatus define WAITING_FOR_UPDATE_TO_COMPLETE, so code that
         * switches on either type names the enum explicitly.
         */
        IDLE, GETTING_VERSION_INFO, CHECKING_FOR_UPDATES, DOWNLOADING, UPLOADING, WAITING_FOR_UPDATE_TO_COMPLETE, COMPLETE, FAILED;
    }

    /**
     * Wraps an UpdateStatus so firmware update listeners receive an object rather than a bare enum
     * constant.
     */
    interface CMBTFirmwareUpdateStatus {
        CMBTService.UpdateStatus getUpdateStatus();
    }


    /**
     * Every nested error class overrides getErrorCode with a fixed integer and description with a
     * fixed string. Classes that declare no constructor get the implicit no-argument one, which
     * calls CMBTError's no-argument constructor.
     */
    class CMBTErrorServerDidNotReturnConfig extends CMBTError {

        @Override
        public int getErrorCode() {
            // The codes returned across the nested error classes are all distinct, so callers can
            // tell errors apart by getErrorCode alone. Keep new codes unique.
            return 9001;
        }

        @Override
        public String description() {
            return "The server did not return a config file";
        }

    }

    class CMBTErrorReadingFirmware extends CMBTError {

        @Override
        public int getErrorCode() {
            return 9002;
        }

        @Override
        public String description() {
            return "Error reading the firmware information from the device";
        }
    }

    class CMBTErrorNoInternet extends CMBTError {

        @Override
        public int getErrorCode() {
            return 9004;
        }

        @Override
        public String description() {
            return "No Internet Connection";
        }
    }

    class CMBTErrorModuleNotConnected extends CMBTError {
        
        /**
         * The only constructor takes a details string, so this error cannot be created without it.
         * The string is forwarded to CMBTError.
         */
        public CMBTErrorModuleNotConnected(String details) {
            super(details);
        }

        @Override
        public int getErrorCode() {
            return 9005;
        }

        @Override
        public String description() {
            return "Error. Module not connected.";
        }
    }

    class CMBTErrorBluetoothOff extends CMBTError {

        @Override
        public int getErrorCode() {
            return 9006;
        }

        @Override
        public String description() {
            return "Error: Bluetooth off.";
        }
    }

    class CMBTErrorNoLocationPermission extends CMBTError {

        @Override
        public int getErrorCode() {
            return 9009;
        }

        @Override
        public String description() {
            return "Error: No Location permission";
        }
    }
    
    class CMBTErrorNoUpdateAvailable extends CMBTError {

        @Override
        public int getErrorCode() {
            return 9008;
        }

        @Override
        public String description() {
            return "Error: No Update Available";
        }
    }
    
    class CMBTErrorDtcAlreadyInProgress extends CMBTError {
        
        @Override
        public int getErrorCode() {
            return 9012;
        }

        @Override
        public String description() {
            return "Error starting data to cloud upload, upload already in progress";
        }
    }

    class CMBTErrorNoValidApiKey extends CMBTError {

        @Override
        public int getErrorCode() {
            return 9011;
        }

        @Override
        public String description() {
            // The text embeds the manifest meta-data element, with the name valberex_api_key, that
            // the API key is expected under.
            return "Error: No valid Api Key in Application manifest"
                    + "make sure you have added        "
                    + "<meta-data android:name=\"valberex_api_key\"\n"
                    + "            android:value=\"API_KEY_HERE\" />";
        }
    }

    class CMBTErrorNotWritable extends CMBTError {

        @Override
        public int getErrorCode() {
            return 9010;
        }

        @Override
        public String description() {
            return "Attempted to write to a property that is not writable";
        }
    }

    class CMBTErrorNoBluetoothHardware extends CMBTError {
        @Override
        public int getErrorCode() {
            return 9130;
        }

        @Override
        public String description() {
            return "Can not access bluetooth hardware. Are you running on an emulator?";
        }
    }

    class CMBTErrorUpdateAlreadyInProgress extends CMBTError {

        @Override
        public int getErrorCode() {
            return 9131;
        }

        @Override
        public String description() {
            return "Error: Update Already In Progress";
        }
    }
    
    class CMBTErrorGatt1 extends CMBTError {

        @Override
        public int getErrorCode() {
            return 9132;
        }

        @Override
        public String description() {
            return "Gatt 1 error";
        }
    }
    
    /**
     * This is the checked type declared by updateSecurityKey. Its description ties it to a key
     * whose length is not 40 characters.
     */
    class CMBTErrorIncorrectSecurityKeyFormat extends CMBTError {
        
        @Override
        public int getErrorCode() {
            return 9133;
        }

        @Override
        public String description() {
            return "Most likely means the security key was not 40 chars long";
        }
    }
    
    class CMBTErrorNotAuthenticated extends CMBTError {
        
        @Override
        public int getErrorCode() {
            return 9134;
        }

        @Override
        public String description() {
            return "Most likely means the security key was not valid";
        }
    }
    
    class CMBTErrorDeviceNotSupported extends CMBTError {
        
        @Override
        public int getErrorCode() {
            return 9135;
        }

        @Override
        public String description() {
            return "Device not supported";
        }
    }
    
    class CMBTErrorGatt133 extends CMBTError {
        
        @Override
        public int getErrorCode() {
            return 9113;
        }

        @Override
        public String description() {
            return "Gatt 133 error";
        }
    }
    
    class CMBTErrorAlreadyConnectingOrConnected extends CMBTError {
        
        @Override
        public int getErrorCode() {
            return 9114;
        }

        @Override
        public String description() {
            return "Can not connect because already connected or connecting";
        }
    }
    
    class CMBTErrorModuleNotFound extends CMBTError {
        
        @Override
        public int getErrorCode() {
            return 9115;
        }

        @Override
        public String description() {
            return "Module not detected by scan";
        }
    }
    
    /**
     * This error is thrown when a request id, or raw data bytes are of an
     * incorrect length. Raw writes use 10 bytes, while request ids are 2 bytes.
     */
    class CMBTErrorByteLengthIncorrect extends CMBTError {
        
        /**
         * The description sets the length rules: writeRawData's request must be 10 bytes, matching
         * its Javadoc, and request ids must be 2 bytes.
         */
        @Override
        public int getErrorCode() {
            return 9116;
        }

        @Override
        public String description() {
            return "Raw write data must be 10 bytes, Request id must be 2 bytes";
        }
    }
    
    class CMBTErrorPropertyNotReadable extends CMBTError {
        
        @Override
        public int getErrorCode() {
            return 9117;
        }

        @Override
        public String description() {
            return "Can not request value for a property which is not readable.";
        }
    }
    
    class CMBTErrorPropertyMustBeWriteOnly extends CMBTError {
        
        @Override
        public int getErrorCode() {
            return 9118;
        }

        @Override
        public String description() {
            return "This method can only be used with write only properties.";
        }
    }
    
    class CMBTErrorServerDidNotReturnUpdateInfo extends CMBTError {
        
        @Override
        public int getErrorCode() {
            return 9119;
        }

        @Override
        public String description() {
            return "Server failed to return update information";
        }
    }
    
    class CMBTErrorGeneraRawWrite extends CMBTError {
        
        /**
         * Takes a details string, and the description sends callers to getMessage for the
         * specifics of the failed raw write.
         */
        public CMBTErrorGeneraRawWrite(String details) {
            super(details);
        }

        @Override
        public int getErrorCode() {
            return 9120;
        }

        @Override
        public String description() {
            return "Unexpected raw write error. Please call getMessage for further details";
        }
    }
    
    class CMBTErrorGeneralRequestData extends CMBTError {
        
        public CMBTErrorGeneralRequestData(String details) {
            super(details);
        }

        @Override
        public int getErrorCode() {
            return 9121;
        }

        @Override
        public String description() {
            return "Unexpected request error. Please call getMessage for further details";
        }
    }
    
    class CMBTErrorGeneralNotifyChangesOnRegister extends CMBTError {
        
        public CMBTErrorGeneralNotifyChangesOnRegister(String details) {
            super(details);
        }

        @Override
        public int getErrorCode() {
            return 9122;
        }

        @Override
        public String description() {
            return "Unexpected notify error. Please call getMessage for further details";
        }
    }
    
    class CMBTErrorPropertyNotWritable extends CMBTError {
        
        @Override
        public int getErrorCode() {
            return 9123;
        }

        @Override
        public String description() {
            return "The property you are attempting to write is not writable";
        }
    }
    
    class CMBTErrorGeneralUpdate extends CMBTError {
        
        /**
         * Like the other General errors, this carries a details string, and its description points
         * to getMessage for the specifics.
         */
        public CMBTErrorGeneralUpdate(String details) {
            super(details);
        }

        @Override
        public int getErrorCode() {
            return 9124;
        }

        @Override
        public String description() {
            return "Unexpected error during update. Please call getMessage for more details.";
        }
    }
    
    class CMBTErrorGeneralConnect extends CMBTError {
        
        public CMBTErrorGeneralConnect(String details) {
            super(details);
        }

        @Override
        public int getErrorCode() {
            return 9125;
        }

        @Override
        public String description() {
            return "Unexpected error while connecting. Please call getMessage for more details.";
        }
    }
    
    class CMBTErrorNoBTPermission extends CMBTError {
        @Override
        public int getErrorCode() {
            return 9127;
        }

        @Override
        public String description() {
            return "Does not have required BT permission";
        }
    }

    /**
     * Its description says CMBTFactory allows one live CMBTService and that dispose must be called
     * on it before another is created.
     */
    class CMBTErrorMultipleServicesNotSupported extends CMBTError {
        @Override
        public int getErrorCode() {
            return 9128;
        }

        @Override
        public String description() {
            return "CMBTFactory does not support creating multiple instances of CMBTService. Please call dispose on the existing instance and try again.";
        }
    }

    /**
     * Its description covers using an instance after dispose. A caller can check isDisposed first
     * and create a new service through CMBTFactory.
     */
    class CMBTErrorServiceDisposed extends CMBTError {
        @Override
        public int getErrorCode() {
            return 9129;
        }

        @Override
        public String description() {
            return "Trying to use a CMBTService which as been disposed. Please use CMBTFactory to create a new service.";
        }
    }

    class CMBTErrorCouldNotReconnectAfterUpdate extends CMBTError {

        @Override
        public int getErrorCode() {
            // This code and the other 926x codes near the end of the file stand apart from the
            // 90xx and 91xx codes, so their order in the file differs from their numeric order.
            return 9264;
        }

        @Override
        public String description() {
            return "Could not reconnect after update. Generally this means you need to manually go to BT settings and forget the device";
        }
    }

    class CMBTErrorGatt133WhenWaitingForUpdateComplete extends CMBTError {

        @Override
        public int getErrorCode() {
            return 9266;
        }

        @Override
        public String description() {
            return "Low level gatt 133 error. Connection to device lost while waiting for update to complete.";
        }
    }

    class CMBTErrorBasicConnectError extends CMBTError {

        /**
         * Takes a details string describing why a basic connection could not be established, and
         * passes it to CMBTError.
         */
        public CMBTErrorBasicConnectError(String details) {
            super(details);
        }

        @Override
        public int getErrorCode() {
            return 9265;
        }

        @Override
        public String description() {
            return "Could not establish a basic connection";
        }
    }

    class CMBTErrorCanNotGetPropertyValueForDifferentModule extends CMBTError {

        @Override
        public int getErrorCode() {
            return 9267;
        }

        @Override
        public String description() {
            return "The property passed to ";
        }
    }

    class CMBTErrorGatt262 extends CMBTError {

        @Override
        public int getErrorCode() {
            return 9268;
        }

        @Override
        public String description() {
            return "Gatt 262 error";
        }
    }


    class CMBTErrorGatt3 extends CMBTError {

        @Override
        public int getErrorCode() {
            return 9263;
        }

        @Override
        public String description() {
            return "Gatt 3 error";
        }
    }
}
