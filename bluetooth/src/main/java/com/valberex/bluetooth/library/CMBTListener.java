package com.valberex.bluetooth.library;

/**
 * Receives the results of a call that cannot fail, or whose failures are reported elsewhere.
 */
public interface CMBTListener<T> {
    void onNext(T value);
}
