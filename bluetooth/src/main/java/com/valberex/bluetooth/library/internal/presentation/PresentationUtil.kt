package com.valberex.bluetooth.library.internal.presentation

import android.bluetooth.BluetoothAdapter
import io.reactivex.ObservableTransformer
import io.reactivex.schedulers.Schedulers

/**
 * False when the phone has no adapter or the adapter is off.
 */
fun bluetoothEnabled(): Boolean = BluetoothAdapter.getDefaultAdapter()?.isEnabled == true

/**
 * Moves the work upstream off the caller's thread, so a listener call made on the main thread
 * never blocks it.
 */
fun <T> sanitiseThreads(): ObservableTransformer<T, T> =
    ObservableTransformer { upstream -> upstream.subscribeOn(Schedulers.io()) }
