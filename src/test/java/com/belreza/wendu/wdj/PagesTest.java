/*
 * Robolectric tests that build the settings, feedback, privacy and about screens one by one and
 * drive them with clicks. They check the title read from each QMUI top bar, which activity a click
 * starts (class name and "type" extra), the drawable resource ids, toasts, WebView loads, and that
 * the back controls finish the activity. Clicks go through TestSupport.click, which idles the main
 * looper after each click.
 */
package com.belreza.wendu.wdj;

import static com.belreza.wendu.wdj.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.belreza.wendu.wdj.activity.AboutUsActivity;
import com.belreza.wendu.wdj.activity.PrivacyActivity;
import com.belreza.wendu.wdj.activity.SettingActivity;
import com.belreza.wendu.wdj.activity.tools.FeedbackActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {
    /**
     * The id QMUI gives the back item it adds to the left of its top bar. The privacy and about
     * pages are closed through it, while the settings page has its own top_bar_left_image view.
     */
    private static final int BACK = com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back;

    /**
     * Reads the title from the QMUITopBarLayout's inner top bar. The id must belong to a
     * QMUITopBarLayout, or the cast throws.
     */
    private static String title(android.app.Activity activity, int id) {
        return ((QMUITopBarLayout) activity.findViewById(id)).getTopBar().getTitle().toString();
    }

    @Test
    public void settingRowsOpenFeedbackAndThePages() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("我的", title(setting, R.id.topbar));
        click(setting, R.id.feedback);
        // getNextStartedActivity removes each intent as it returns it, so the feedback intent is
        // consumed here and the loop below sees only the intents its rows start.
        assertEquals(FeedbackActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        // Each row's index is the "type" extra the test expects. The privacy row opens
        // PrivacyActivity with type 0 and the policy row with type 1, the same numbering
        // privacyPagesLoadByTypeAndGetTheNames uses for the privacy policy and the user agreement.
        int[] rows = {R.id.layoutPrivacy, R.id.policy};
        for (int type = 0; type < rows.length; type++) {
            click(setting, rows[type]);
            Intent page = shadowOf(setting).getNextStartedActivity();
            assertEquals(PrivacyActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(type, page.getIntExtra("type", -1));
        }
        click(setting, R.id.top_bar_left_image);
        assertTrue(setting.isFinishing());
    }

    @Test
    public void feedbackTogglesAndSubmits() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ImageView suggestion = feedback.findViewById(R.id.iv_jianyi);
        click(feedback, R.id.iv_jianyi);
        // getCreatedFromResId reports which mipmap the background was loaded from. One click
        // selects the suggestion button and a second click restores its unselected icon.
        assertEquals(R.mipmap.jianyi_icon, shadowOf(suggestion.getBackground()).getCreatedFromResId());
        click(feedback, R.id.iv_jianyi);
        assertEquals(R.mipmap.unjianyi_icon, shadowOf(suggestion.getBackground()).getCreatedFromResId());
        // The problem button is expected to take the selected icon on its own first click.
        click(feedback, R.id.iv_wenti);
        ImageView problem = feedback.findViewById(R.id.iv_wenti);
        assertEquals(R.mipmap.jianyi_icon, shadowOf(problem.getBackground()).getCreatedFromResId());

        EditText content = feedback.findViewById(R.id.etContent);
        content.setText("很好用");
        click(feedback, R.id.submit);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // After a successful submit, the test expects the success toast, an emptied text field and
        // a finishing activity.
        assertEquals("", content.getText().toString());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void privacyPagesLoadByTypeAndGetTheNames() {
        String[] titles = {"隐私政策", "用户协议", "购买须知"};
        String[] pages = {"privacy_policy.html", "user_agreement.html", "vip.html"};
        for (int type = 0; type < titles.length; type++) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivacyActivity.class).putExtra("type", type);
            PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
            assertEquals(titles[type], title(privacy, R.id.topbar));
            WebView web = privacy.findViewById(R.id.webView);
            assertEquals("file:///android_asset/" + pages[type], shadowOf(web).getLastLoadedUrl());
            // Robolectric's WebView does not load pages or fire callbacks, so the test calls the
            // client's onPageFinished itself. The page is then expected to evaluate textModify
            // with the app's name.
            shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
            assertEquals("textModify('温度计')", shadowOf(web).getLastEvaluatedJavascript());
            privacy.findViewById(BACK).performClick();
            assertTrue(privacy.isFinishing());
        }
    }

    @Test
    public void aboutShowsTheVersion() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("关于我们", title(about, R.id.topbar));
        // The version label is compared as exact text.
        assertEquals("V1.0", ((TextView) about.findViewById(R.id.tv_app_version)).getText().toString());
        about.findViewById(BACK).performClick();
        assertTrue(about.isFinishing());
    }
}
