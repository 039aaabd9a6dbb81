// Stands in for RxLife's ObservableLife: passes each event on to the observer on the main thread, unless the
// bound lifecycle owner is destroyed by then.
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class ObservableLife<T> {
    private final Observable<T> upstream;
    private final LifecycleOwner owner;
    private final Handler main = new Handler(Looper.getMainLooper());

    ObservableLife(Observable<T> upstream, LifecycleOwner owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    public void subscribe(Observer<? super T> observer) {
        upstream.subscribe(new Observer<T>() {
            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
            }

            @Override
            public void onNext(T value) {
                onMain(() -> observer.onNext(value));
            }

            @Override
            public void onError(Throwable e) {
                onMain(() -> observer.onError(e));
            }

            @Override
            public void onComplete() {
                onMain(observer::onComplete);
            }
        });
    }

    /** Runs the event on the main thread, unless the owner is destroyed by then. */
    private void onMain(Runnable event) {
        // RxLife disposes the upstream when the owner is destroyed, but this keeps it running and
        // only drops later events.
        main.post(() -> {
            if (owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                event.run();
            }
        });
    }
}
