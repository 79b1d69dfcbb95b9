/*
 * Holds each piece of service state in an RxJava BehaviorSubject, so a new observer gets the
 * current value at once. The connect and data-to-cloud listeners live in copy-on-write lists. Each
 * notifying method first copies its listener list on the calling thread, then posts one task to
 * the Android main thread that walks that copy. setStatus and setDeviceInfo share the object's
 * monitor, so their updates never interleave. setUp must run before getSerial, which dereferences
 * the module.
 */
package com.valberex.bluetooth.library.internal.presentation;

import com.valberex.bluetooth.library.CMBTError;
import com.valberex.bluetooth.library.CMBTListener;
import com.valberex.bluetooth.library.CMBTListenerWithError;
import com.valberex.bluetooth.library.CMBTModule;
import com.valberex.bluetooth.library.CMBTService;
import com.valberex.bluetooth.library.internal.system.CMBTLogger;
import com.valberex.bluetooth.library.internal.types.DeviceInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.BehaviorSubject;

/**
 * The state of one service: its module, connection status, device info and the listeners that
 * follow them. Listeners are called on the main thread, with the listeners registered at the time
 * of the change.
 */
public class StateManager {
    private final CMBTLogger logger;
    /**
     * Set by setUp and not volatile; null until then, so getSerial throws NullPointerException if
     * it is called earlier.
     */
    private CMBTModule module;

    /**
     * IDLE until the first setStatus; connectingOrConnected and observeDisconnected both read from
     * this subject.
     */
    private final BehaviorSubject<CMBTService.CMBTServiceStatus> status = BehaviorSubject.createDefault(CMBTService.CMBTServiceStatus.IDLE);
    private final BehaviorSubject<Boolean> initialised = BehaviorSubject.createDefault(false);
    /**
     * Turns true in setDeviceInfo and is never set back to false in this class.
     */
    private final BehaviorSubject<Boolean> hasDeviceInfo = BehaviorSubject.createDefault(false);
    /**
     * Has no default, so getDeviceInfo returns null and observeDeviceInfo emits nothing until
     * setDeviceInfo runs.
     */
    private final BehaviorSubject<DeviceInfo> deviceInfo = BehaviorSubject.create();
    /**
     * getDtcStatus hands out the subject itself, so anyone holding it can both read and push
     * values.
     */
    private final BehaviorSubject<CMBTService.CMBTDtcStatus> dtcStatus = BehaviorSubject.createDefault(CMBTService.CMBTDtcStatus.IDLE);

    /**
     * Copy-on-write lists let add and remove run while a notification task is iterating, although
     * the tasks iterate a further copy anyway.
     */
    private final List<CMBTListenerWithError<CMBTService.CMBTServiceStatus>> connectListeners = new CopyOnWriteArrayList<>();
    private final List<CMBTListenerWithError<CMBTService.CMBTDtcStatus>> dtcListeners = new CopyOnWriteArrayList<>();
    private volatile CMBTListener<Boolean> disconnectListener;
    private volatile CMBTListenerWithError<CMBTService.CMBTFirmwareUpdateStatus> updateListener;
    private volatile boolean updateInProgress = false;

    public StateManager(CMBTLogger logger) {
        this.logger = logger;
    }

    public void setUp(CMBTModule module) {
        this.module = module;
    }

    public CMBTModule getModule() {
        return module;
    }

    public String getSerial() {
        return module.getSerial();
    }

    public BehaviorSubject<CMBTService.CMBTDtcStatus> getDtcStatus() {
        return dtcStatus;
    }

    public void addConnectListener(CMBTListenerWithError<CMBTService.CMBTServiceStatus> listener) {
        connectListeners.add(listener);
    }

    public void removeConnectListener(CMBTListenerWithError<CMBTService.CMBTServiceStatus> listener) {
        connectListeners.remove(listener);
    }

    public boolean connectingOrConnected() {
        // Any other status, such as IDLE or DISCONNECTED, gives false.
        CMBTService.CMBTServiceStatus current = status.getValue();
        return current == CMBTService.CMBTServiceStatus.CONNECTING
                || current == CMBTService.CMBTServiceStatus.MODULE_FIRMWARE_UPDATE_INFO_REQUESTED
                || current == CMBTService.CMBTServiceStatus.CONNECTED;
    }

    /**
     * A status equal to the current one is not reported again. Going DISCONNECTED also calls the
     * disconnect listener with true.
     */
    public synchronized void setStatus(CMBTService.CMBTServiceStatus newStatus) {
        // Enum constants compare by identity, so calling setStatus(CONNECTING) twice in a row
        // posts only one task.
        if (status.getValue() == newStatus) {
            return;
        }
        logger.logMid("status " + status.getValue() + " -> " + newStatus);
        // Copied on the caller's thread, so a listener added after this call does not hear this
        // status, even if it is added before the main-thread task runs.
        final List<CMBTListenerWithError<CMBTService.CMBTServiceStatus>> listeners = new ArrayList<>(connectListeners);
        // The disconnect listener is read once here, so replacing it before the posted task runs
        // does not change which listener hears this change.
        final CMBTListener<Boolean> onDisconnect = newStatus == CMBTService.CMBTServiceStatus.DISCONNECTED ? disconnectListener : null;
        // Posted before the subject moves on, so work that observers of the status post to the
        // main thread runs after these listeners.
        AndroidSchedulers.mainThread().scheduleDirect(() -> {
            for (CMBTListenerWithError<CMBTService.CMBTServiceStatus> listener : listeners) {
                listener.onNext(newStatus);
            }
            if (onDisconnect != null) {
                onDisconnect.onNext(true);
            }
        });
        // Pushed last; subscribers of the subject are called synchronously on this thread, unlike
        // the listeners above.
        status.onNext(newStatus);
    }

    /**
     * Same copy-then-post pattern as setStatus; the status itself is left unchanged.
     */
    public void doConnectListenerError(CMBTError error) {
        final List<CMBTListenerWithError<CMBTService.CMBTServiceStatus>> listeners = new ArrayList<>(connectListeners);
        AndroidSchedulers.mainThread().scheduleDirect(() -> {
            for (CMBTListenerWithError<CMBTService.CMBTServiceStatus> listener : listeners) {
                listener.onError(error);
            }
        });
    }

    /**
     * ConnectHelper calls this before going DISCONNECTED, so listeners get onError before the
     * DISCONNECTED onNext, both posted in that order to the main thread.
     */
    public void onConnectError(CMBTError error) {
        logger.errorHigh("connect error " + error.getErrorCode() + ": " + error.getMessage(), error);
        doConnectListenerError(error);
    }

    public void setDisconnectListener(CMBTListener<Boolean> listener) {
        disconnectListener = listener;
    }

    /**
     * Emits true whenever the status is DISCONNECTED, at once when it already is.
     */
    public Observable<Boolean> observeDisconnected() {
        // Because status never repeats a value in a row, each true here marks a fresh change into
        // DISCONNECTED.
        return status.filter(current -> current == CMBTService.CMBTServiceStatus.DISCONNECTED).map(current -> true);
    }

    public boolean isUpdateInProgress() {
        return updateInProgress;
    }

    public void setUpdateListener(CMBTListenerWithError<CMBTService.CMBTFirmwareUpdateStatus> listener) {
        updateListener = listener;
    }

    public void doUpdateListenerError(CMBTError error) {
        // Read into a local once, so a concurrent setUpdateListener(null) between the check and
        // the post cannot lead to a call on null.
        final CMBTListenerWithError<CMBTService.CMBTFirmwareUpdateStatus> listener = updateListener;
        if (listener != null) {
            AndroidSchedulers.mainThread().scheduleDirect(() -> listener.onError(error));
        }
    }

    public void addDtcListener(CMBTListenerWithError<CMBTService.CMBTDtcStatus> listener) {
        dtcListeners.add(listener);
    }

    public void removeDtcListener(CMBTListenerWithError<CMBTService.CMBTDtcStatus> listener) {
        dtcListeners.remove(listener);
    }

    public void doDtcListenerError(CMBTError error) {
        final List<CMBTListenerWithError<CMBTService.CMBTDtcStatus>> listeners = new ArrayList<>(dtcListeners);
        AndroidSchedulers.mainThread().scheduleDirect(() -> {
            for (CMBTListenerWithError<CMBTService.CMBTDtcStatus> listener : listeners) {
                listener.onError(error);
            }
        });
    }

    public boolean isInitialised() {
        // Unboxing never meets null, because the subject starts at false.
        return initialised.getValue();
    }

    public void setInitialised(boolean value) {
        // Locks on the subject so concurrent callers push one value at a time, since a Subject's
        // onNext must not be called concurrently.
        synchronized (initialised) {
            initialised.onNext(value);
        }
    }

    public Observable<Boolean> observedInitialised() {
        // Repeated setInitialised(false) calls, for example on each disconnect, reach subscribers
        // only once.
        return initialised.distinctUntilChanged();
    }

    public Observable<Boolean> observedHasDeviceInfo() {
        return hasDeviceInfo.distinctUntilChanged();
    }

    public Observable<DeviceInfo> observeDeviceInfo() {
        // hide() returns a plain Observable, so callers cannot cast it back to the subject and
        // push values.
        return deviceInfo.hide();
    }

    /**
     * Null until the module has been read after connecting.
     */
    public DeviceInfo getDeviceInfo() {
        return deviceInfo.getValue();
    }

    public synchronized void setDeviceInfo(DeviceInfo info) {
        // deviceInfo is pushed before hasDeviceInfo, so an observer woken by hasDeviceInfo turning
        // true already finds getDeviceInfo non-null.
        deviceInfo.onNext(info);
        hasDeviceInfo.onNext(true);
    }

    /**
     * Drops every listener; the subjects keep their last values.
     */
    public void dispose() {
        // Tasks already posted to the main thread still call the listeners they copied.
        connectListeners.clear();
        dtcListeners.clear();
        disconnectListener = null;
        updateListener = null;
    }
}
