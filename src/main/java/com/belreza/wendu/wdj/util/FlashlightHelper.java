/*
 * Turns the torch on or off on the first camera that reports a flash, then reports through the
 * callback whether a camera was found and switched. The callback runs once, on the calling thread,
 * before switchFlashlight returns.
 */
package com.belreza.wendu.wdj.util;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import com.belreza.wendu.wdj.App;

/**
 * Switches the torch of the first camera that has a flash.
 */
public class FlashlightHelper {
    public interface Callback {
        void onResult(boolean result);
    }

    private static FlashlightHelper instance;

    public static synchronized FlashlightHelper getInstance() {
        if (instance == null) {
            instance = new FlashlightHelper();
        }
        return instance;
    }

    public void switchFlashlight(boolean on, Callback callback) {
        boolean result = false;
        try {
            CameraManager manager = (CameraManager) App.getContext().getSystemService(Context.CAMERA_SERVICE);
            for (String id : manager.getCameraIdList()) {
                Boolean flash = manager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                // The characteristic can be null, and Boolean.TRUE.equals treats null as no flash
                // without unboxing it.
                if (Boolean.TRUE.equals(flash)) {
                    manager.setTorchMode(id, on);
                    result = true;
                    break;
                }
            }
        } catch (Exception e) {
            // Any failure, such as a camera in use, leaves the result false.
            e.printStackTrace();
        }
        callback.onResult(result);
    }
}
