// Stand-in for the RxLife library: a small working replacement written for this app, only the members the app calls.
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/** An Observable bound to a lifecycle: the subscription is disposed at ON_DESTROY. */
public final class ObservableLife<T> {
    private final Observable<T> upstream;
    private final LifecycleOwner owner;

    ObservableLife(Observable<T> upstream, LifecycleOwner owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    public void subscribe(Observer<? super T> observer) {
        upstream.subscribe(new LifeObserver<T>(observer, owner.getLifecycle()));
    }

    private static final class LifeObserver<T> implements Observer<T>, Disposable, LifecycleEventObserver {
        private final Observer<? super T> downstream;
        private final Lifecycle lifecycle;
        private final AtomicBoolean disposed = new AtomicBoolean();
        private volatile Disposable upstream;

        LifeObserver(Observer<? super T> downstream, Lifecycle lifecycle) {
            this.downstream = downstream;
            this.lifecycle = lifecycle;
        }

        @Override
        public void onSubscribe(Disposable d) {
            upstream = d;
            downstream.onSubscribe(this);
            onMain(() -> {
                if (disposed.get()) return;
                if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                    dispose();
                } else {
                    lifecycle.addObserver(this);
                }
            });
        }

        @Override
        public void onNext(T t) {
            if (!disposed.get()) downstream.onNext(t);
        }

        @Override
        public void onError(Throwable e) {
            if (finish()) downstream.onError(e);
        }

        @Override
        public void onComplete() {
            if (finish()) downstream.onComplete();
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) dispose();
        }

        @Override
        public void dispose() {
            if (finish()) {
                Disposable d = upstream;
                if (d != null) d.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed.get();
        }

        /** Marks the stream as over and unregisters from the lifecycle; false if it already was. */
        private boolean finish() {
            if (!disposed.compareAndSet(false, true)) return false;
            onMain(() -> lifecycle.removeObserver(this));
            return true;
        }

        private static void onMain(Runnable r) {
            if (Looper.myLooper() == Looper.getMainLooper()) r.run();
            else new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
