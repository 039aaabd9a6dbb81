/*
 * Robolectric tests of app start: the consent dialog in StartActivity, then LauncherActivity,
 * which fetches a remote config and routes to MainActivity, and the first weather shown on the
 * home page. setUp points the config and weather URLs at the local test server through
 * TestSupport.useServer and sets AdConfig.skipAd so no ad screen runs. Server answers arrive off
 * the main thread. For that reason the tests call await, which idles the main looper until a
 * condition holds or ten seconds pass.
 */
package com.belreza.wendu.wdj;

import static com.belreza.wendu.wdj.TestSupport.await;
import static com.belreza.wendu.wdj.TestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.belreza.wendu.wdj.activity.LauncherActivity;
import com.belreza.wendu.wdj.activity.PrivacyActivity;
import com.belreza.wendu.wdj.activity.StartActivity;
import com.belreza.wendu.wdj.c.AdConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void setUp() throws Exception {
        // Starts the server once per JVM and sets the config.api.url and weather.api.url system
        // properties, which the app reads.
        TestSupport.useServer();
        // skipAd is a static field shared by all tests. The launcher tests below expect the
        // launcher to rewrite it from the config status.
        AdConfig.skipAd = true;
    }

    /** Jobs 1 and 2: first start, consent, launcher, home with the weather. */
    @Test
    public void startsThroughToMain() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // getLatestDialog returns the dialog created most recently. The consent dialog is expected
        // to be showing right after setup.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_agree).performClick();
        assertTrue(start.isFinishing());
        Intent launch = shadowOf(start).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), launch.getComponent().getClassName());

        // Builds the launcher from the captured intent, so any extras StartActivity put on it are
        // carried over.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, launch).setup().get();
        // The launcher finishes only after its config request completes, so the test waits for
        // that before reading the next intent.
        await(launcher::isFinishing);
        Intent main = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        TextView temperature = home.findViewById(R.id.shishiTher);
        // For the default city, the server's data is expected to give 2 as the current temperature
        // and -1 as the felt temperature.
        await(() -> "2".equals(temperature.getText().toString()));
        assertEquals("-1", ((TextView) home.findViewById(R.id.tiganTher)).getText().toString());
        // Prints the city, temperature and felt temperature to the test output. It asserts
        // nothing.
        System.out.println("home: " + ((TextView) home.findViewById(R.id.tv_main1_title)).getText() + " "
                + temperature.getText() + "℃, feels like " + ((TextView) home.findViewById(R.id.tiganTher)).getText());

        // Consent was given above, so a new StartActivity in the same test is expected to start
        // the launcher directly.
        StartActivity later = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(LauncherActivity.class.getName(), next(later));
    }

    @Test
    public void dialogLinksThePagesAndDecliningClosesTheApp() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        int[] links = {R.id.tv_privacy_policy, R.id.tv_user_agreement};
        for (int type = 0; type < links.length; type++) {
            // Each link's index is the PrivacyActivity type: 0 for the privacy policy, 1 for the
            // user agreement.
            dialog.findViewById(links[type]).performClick();
            Intent page = shadowOf(start).getNextStartedActivity();
            assertEquals(PrivacyActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(type, page.getIntExtra("type", -1));
        }
        dialog.findViewById(R.id.btn_disagree).performClick();
        assertTrue(start.isFinishing());
        // next returns null when no activity was started, so declining must close the screen
        // without opening another.
        assertNull(next(start));
    }

    @Test
    public void launcherTurnsAdsOnOnlyWhenTheConfigSaysSo() throws Exception {
        // setStatus rewrites the config file, which the server reads on every request. Status "1"
        // is expected to turn ads on (skipAd false) and "0" to leave them off.
        TestSupport.setStatus("1");
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        await(launcher::isFinishing);
        assertEquals(MainActivity.class.getName(), next(launcher));
        assertFalse(AdConfig.skipAd);

        TestSupport.setStatus("0");
        launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        await(launcher::isFinishing);
        assertEquals(MainActivity.class.getName(), next(launcher));
        assertTrue(AdConfig.skipAd);
        // Puts back status "1", the value useServer first writes, so later tests that share the
        // file see it.
        TestSupport.setStatus("1");
    }

    @Test
    public void launcherWithoutServerOpensMainAfterRetries() {
        // With the property cleared, the launcher has no config URL. It is still expected to reach
        // MainActivity within await's ten seconds and to leave ads skipped.
        String url = System.getProperty("config.api.url");
        System.clearProperty("config.api.url");
        try {
            LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
            await(launcher::isFinishing);
            assertEquals(MainActivity.class.getName(), next(launcher));
            assertTrue(AdConfig.skipAd);
        } finally {
            // Restoring in finally keeps later tests pointed at the server even when an assertion
            // above fails.
            System.setProperty("config.api.url", url);
        }
    }
}
