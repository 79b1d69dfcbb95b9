package com.valberex.bluetooth.library;

/**
 * Receives the results of a call and its errors. Both methods are called on the main thread.
 */
public interface CMBTListenerWithError<T> {
    void onNext(T value);

    void onError(CMBTError error);
}
