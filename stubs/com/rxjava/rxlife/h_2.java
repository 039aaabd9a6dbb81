// Stands in for RxLife's lifecycle scope: holds the owner whose destruction drops pending results.
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

public class h_2 {
    final LifecycleOwner owner;

    private h_2(LifecycleOwner owner) {
        this.owner = owner;
    }

    public static h_2 c(LifecycleOwner owner) {
        return new h_2(owner);
    }
}
