// Stand-in for the RxLife library: a small working replacement written for this app, only the members the app calls.
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableConverter;

public final class RxLife {
    private RxLife() {}

    /** Observe on the main thread and dispose when {@code owner} reaches ON_DESTROY. */
    public static <T> ObservableConverter<T, ObservableLife<T>> toMain(final LifecycleOwner owner) {
        return upstream -> new ObservableLife<>(upstream.observeOn(AndroidSchedulers.mainThread()), owner);
    }
}
