/*
 * Robolectric tests for the ruler, compass, decibel meter, flashlight and wallpaper screens.
 * Hardware is faked with Robolectric shadows: sensors are added to the shadow SensorManager, a
 * camera with a flash to the shadow CameraManager, and LevelShadow replaces MediaRecorder so the
 * test sets the microphone level. Permissions are granted on the shadow application before an
 * activity is built. Results are read from TextViews, drawable resource ids, torch modes and the
 * pager's current item.
 */
package com.belreza.wendu.wdj;

import static com.belreza.wendu.wdj.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.MediaRecorder;
import android.os.Looper;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import com.belreza.wendu.wdj.activity.TestRulerActivity;
import com.belreza.wendu.wdj.activity.tools.CompassActivity;
import com.belreza.wendu.wdj.activity.tools.DecibelsActivity;
import com.belreza.wendu.wdj.activity.tools.FlashlightActivity;
import com.belreza.wendu.wdj.activity.tools.WallpaperActivity;
import com.belreza.wendu.wdj.util.DecibelRecorder;
import com.belreza.wendu.wdj.view.ScaleView;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {
    /** A microphone whose level the test sets. */
    @Implements(MediaRecorder.class)
    public static class LevelShadow extends ShadowMediaRecorder {
        /**
         * Static so the test can set the level without a handle on the shadow instance.
         * getMaxAmplitude returns it unchanged.
         */
        static int amplitude;

        @Implementation
        protected int getMaxAmplitude() {
            return amplitude;
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Grants on the application's shadow, so checks made from any activity see the permission.
     */
    private static void grant(String permission) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
    }

    @Test
    public void rulerDrawsATickEachMillimetre() {
        TestRulerActivity ruler = Robolectric.buildActivity(TestRulerActivity.class).setup().get();
        ScaleView scale = ruler.findViewById(R.id.sv);
        // Pixels in one millimetre for the test display's metrics.
        float mm = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 1, ruler.getResources().getDisplayMetrics());
        // A width of 50 mm plus one pixel keeps the mark at 50 mm inside the view, which gives 51
        // marks for 0 to 50 mm.
        scale.layout(0, 0, (int) (50 * mm) + 1, 200);
        List<String> labels = new ArrayList<>();
        // A one-element array, because the anonymous Canvas can only capture effectively final
        // locals.
        int[] ticks = {0};
        // This Canvas only counts drawLine calls and records drawText strings. Other draw calls
        // fall through to the base Canvas.
        scale.draw(new Canvas() {
            @Override
            public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
                ticks[0]++;
            }

            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                labels.add(text);
            }
        });
        assertEquals(51, ticks[0]);
        // Six labels for 51 marks means one label every ten marks: 0, 10, …, 50 mm give 0 to 5.
        assertEquals("[0, 1, 2, 3, 4, 5]", labels.toString());
    }

    @Test
    public void compassShowsTheHeadingAndTurnsTheDial() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // Registers the three sensor types so the compass finds them. compassWithoutSensorsSaysSo
        // registers none.
        for (int type : new int[]{Sensor.TYPE_ORIENTATION, Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_ACCELEROMETER}) {
            shadowOf(sensors).addSensor(ShadowSensor.newInstance(type));
        }
        CompassActivity compass = Robolectric.buildActivity(CompassActivity.class).setup().get();
        Sensor orientation = sensors.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        // Pairs each heading with its expected text. A heading exactly at 30, 60, 120, 150, 210,
        // 240, 300 or 330 keeps the name north, east, east, south, south, west, west or north. A
        // heading just past one of them takes the next name. The number is cut, not rounded, so
        // 59.9 shows 59 and 30.5 shows 30.
        float[] headings = {45, 200, 0, 30, 30.5f, 59.9f, 60, 120, 121, 150, 210, 211, 240, 300, 300.5f, 329, 330};
        String[] shown = {"东北45°", "南200°", "北0°", "北30°", "东北30°", "东北59°", "东60°", "东120°", "东南121°",
                "南150°", "南210°", "西南211°", "西240°", "西300°", "西北300°", "西北329°", "北330°"};
        for (int i = 0; i < headings.length; i++) {
            // The heading goes in as the first value of an orientation event. The text is asserted
            // right after, so the listener must update it within the call.
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(orientation).setValues(new float[]{headings[i], 0, 0}).build());
            assertEquals(shown[i], text(compass, R.id.tv_compass));
        }
        // The dial image is expected to carry a rotation animation after the events.
        assertNotNull(compass.findViewById(R.id.iv_rhumbLine).getAnimation());
    }

    @Test
    public void compassWithoutSensorsSaysSo() {
        Robolectric.buildActivity(CompassActivity.class).setup();
        // With no sensors registered, the compass is expected to show a dialog on setup.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    @Config(shadows = LevelShadow.class)
    public void decibelMeterMeasuresMinAndMax() {
        // Granted before the build, so the click starts measuring instead of asking for
        // permission.
        grant(Manifest.permission.RECORD_AUDIO);
        DecibelsActivity meter = Robolectric.buildActivity(DecibelsActivity.class).setup().get();
        click(meter, R.id.btn_decibels);
        assertEquals("停止测量", text(meter, R.id.btn_decibels));
        // The expected values follow 20·log10(amplitude): 1000 gives 60, 10000 gives 80 and 100
        // gives 40. An amplitude of 0 changes neither the minimum nor the maximum.
        int[] amplitudes = {1000, 10000, 0, 100};
        String[] minMax = {"60 60", "60 80", "60 80", "40 80"};
        for (int i = 0; i < amplitudes.length; i++) {
            LevelShadow.amplitude = amplitudes[i];
            // Each 100 ms of main-looper time is expected to run one sampling tick that reads
            // getMaxAmplitude.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertEquals(minMax[i], text(meter, R.id.tv_decibels1) + " " + text(meter, R.id.tv_decibels2));
        }
        // DecibelRecorder.decibels is a static field holding the latest reading, 40 for amplitude
        // 100.
        assertEquals(40f, DecibelRecorder.decibels, 0.01f);
        click(meter, R.id.btn_decibels);
        assertEquals("开始测量", text(meter, R.id.btn_decibels));
    }

    @Test
    public void decibelMeterWithoutPermissionSaysSo() {
        DecibelsActivity meter = Robolectric.buildActivity(DecibelsActivity.class).setup().get();
        click(meter, R.id.btn_decibels);
        // Without a grant, the click records a permission request. The test answers it as denied
        // by calling onRequestPermissionsResult itself.
        ShadowActivity.PermissionsRequest request = shadowOf(meter).getLastRequestedPermission();
        meter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("没有权限，无法进行分贝测量！", ShadowToast.getTextOfLatestToast());
        // After the denial, a toast is expected and the button keeps its start label.
        assertEquals("开始测量", text(meter, R.id.btn_decibels));
    }

    @Test
    public void flashlightTurnsTheTorchOnAndOff() {
        grant(Manifest.permission.CAMERA);
        CameraManager cameras = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        CameraCharacteristics flash = ShadowCameraCharacteristics.newCameraCharacteristics();
        // Camera "0" reports an available flash, so the flashlight screen can find it.
        shadowOf(flash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(cameras).addCamera("0", flash);
        FlashlightActivity light = Robolectric.buildActivity(FlashlightActivity.class).setup().get();
        ImageView icon = light.findViewById(R.id.iv_flashlight);
        click(light, R.id.iv_flashlight);
        // getTorchMode reports the state the activity last set through setTorchMode.
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        assertEquals(R.mipmap.ic_flashlight_on, shadowOf(icon.getDrawable()).getCreatedFromResId());
        click(light, R.id.iv_flashlight);
        assertFalse(shadowOf(cameras).getTorchMode("0"));
        assertEquals(R.mipmap.ic_flashlight_off, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void wallpapersWrapRoundBothWays() {
        WallpaperActivity wallpapers = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
        QMUIViewPager pager = wallpapers.findViewById(R.id.vp_wallpaper);
        // Nine wallpapers, indexed 0 to 8.
        assertEquals(9, pager.getAdapter().getCount());
        int[] buttons = {R.id.button_pre, R.id.button_next, R.id.button_next};
        // Going back from page 0 wraps to 8, next from 8 wraps to 0, and next again gives 1.
        int[] pages = {8, 0, 1};
        for (int i = 0; i < buttons.length; i++) {
            click(wallpapers, buttons[i]);
            assertEquals(pages[i], pager.getCurrentItem());
        }
    }
}
