package com.valberex.bluetooth.library.internal.system.injection;

import com.valberex.bluetooth.library.internal.system.Injectable;

/**
 * Builds an instance through its public no-argument constructor and, when it is Injectable, has
 * the component fill it before it is returned.
 */
public final class CreateAndInjectHelper {
    private CreateAndInjectHelper() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T createAndInject(Class<T> type, AppComponent component) {
        T instance;
        try {
            instance = type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + type.getName(), e);
        }
        if (instance instanceof Injectable) {
            ((Injectable<AppComponent>) instance).inject(component);
        }
        return instance;
    }
}
