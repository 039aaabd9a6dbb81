/*
 * Robolectric tests of the weather screens against the local test server: home, humidity, weather
 * details with the hourly forecast, and air quality. They also cover the mapping from WeatherUtils
 * codes to icons, titles and backgrounds. setUp points the app at the server, fixes the default
 * time zone and skips ads. A province and city are chosen through the picker's list dialogs by
 * pick, and screens built after a pick are expected to show that city's data. Server answers are
 * waited for with await.
 */
package com.belreza.wendu.wdj;

import static com.belreza.wendu.wdj.TestSupport.await;
import static com.belreza.wendu.wdj.TestSupport.click;
import static com.belreza.wendu.wdj.TestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belreza.wendu.wdj.activity.KongqiActivity;
import com.belreza.wendu.wdj.activity.SettingActivity;
import com.belreza.wendu.wdj.activity.ShiduActivity;
import com.belreza.wendu.wdj.activity.TestRulerActivity;
import com.belreza.wendu.wdj.activity.TianqiActivity;
import com.belreza.wendu.wdj.activity.tools.CompassActivity;
import com.belreza.wendu.wdj.c.AdConfig;
import com.belreza.wendu.wdj.util.WeatherUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class WeatherTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.useServer();
        // The hourly labels depend on the default time zone. Fixing it keeps "22:00" and the wrap
        // past midnight the same on any machine.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        AdConfig.skipAd = true;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A value with the label that stands before it in its row. */
    private static String labelled(Activity activity, int id) {
        View value = activity.findViewById(id);
        ViewGroup row = (ViewGroup) value.getParent();
        // Joins the text of the sibling just before the value in its parent to the value's own
        // text.
        return ((TextView) row.getChildAt(row.indexOfChild(value) - 1)).getText() + text(activity, id);
    }

    /** Picks a province, then a city, in the city picker's dialogs. */
    private static void pick(String... names) {
        for (String name : names) {
            // Each name is looked up in the newest AlertDialog. Clicking the province must
            // therefore open the city dialog before the next name is handled.
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            ListAdapter items = dialog.getListView().getAdapter();
            int i = 0;
            // Finds the item by equals on getItem and clicks it by position.
            while (!name.equals(items.getItem(i))) {
                i++;
            }
            shadowOf(dialog).clickOnItem(i);
        }
    }

    @Test
    public void weatherCodesMapToTheirKinds() {
        String[] codes = {"0", "1", "2", "3", "12", "19", "21", "25", "13", "17", "26", "28", "18", "32", "20", "29",
                "31", "53", "99", ""};
        int[] icons = {R.mipmap.weather_sunny, R.mipmap.weather_cloudy, R.mipmap.weather_overcast};
        // Each kind indexes the all array. For example, code "13" at position 8 has kind 4, the
        // snow icon. "99" and "" get kind 2, the overcast icon, the same as code "2".
        int[] kinds = {0, 1, 2, 3, 3, 3, 3, 3, 4, 4, 4, 4, 5, 5, 6, 6, 6, 7, 2, 2};
        int[] all = {icons[0], icons[1], icons[2], R.mipmap.weather_rain, R.mipmap.weather_snow, R.mipmap.weather_fog,
                R.mipmap.weather_dust, R.mipmap.weather_haze};
        for (int i = 0; i < codes.length; i++) {
            assertEquals(codes[i], all[kinds[i]], WeatherUtils.getWeatherIcon(codes[i]));
        }
        // The unknown code "99" gets the title 未知 ("unknown"), while its icon falls back to
        // overcast.
        assertEquals("晴 多云 阴 特大暴雨 冻雨 浓雾 霾 未知", String.join(" ", WeatherUtils.getWeatherTitle("0"),
                WeatherUtils.getWeatherTitle("1"), WeatherUtils.getWeatherTitle("2"), WeatherUtils.getWeatherTitle("12"),
                WeatherUtils.getWeatherTitle("19"), WeatherUtils.getWeatherTitle("32"), WeatherUtils.getWeatherTitle("53"),
                WeatherUtils.getWeatherTitle("99")));
        assertEquals(R.mipmap.bg_snow, WeatherUtils.getWeatherBg("28"));
        // Code "30" is expected to give the fog background.
        assertEquals(R.mipmap.bg_fog, WeatherUtils.getWeatherBg("30"));
    }

    @Test
    public void homeShowsTheCityAndOpensEveryTile() {
        // Keeps the controller so the activity can be paused and resumed later.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        await(() -> "2".equals(text(main, R.id.shishiTher)));
        assertEquals("-1", text(main, R.id.tiganTher));
        assertEquals("北京", text(main, R.id.tv_main1_title));
        // Tiles and screens pair by index. next consumes one started intent per click.
        int[] tiles = {R.id.iv_shidu, R.id.iv_tianqi, R.id.iv_kongqi, R.id.iv_zhichi, R.id.iv_fangxiang, R.id.setting};
        Class<?>[] screens = {ShiduActivity.class, TianqiActivity.class, KongqiActivity.class,
                TestRulerActivity.class, CompassActivity.class, SettingActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            click(main, tiles[i]);
            assertEquals(screens[i].getName(), next(main));
        }
        click(main, R.id.tv_main1_title);
        // Linzhi is refused as unsupported, so after a pause and resume the title is still
        // Beijing.
        pick("西藏", "林芝");
        home.pause().resume();
        assertEquals("北京", text(main, R.id.tv_main1_title));
        click(main, R.id.tv_main1_title);
        pick("广东", "广州");
        // Guangzhou's data is expected to give 15 as the current temperature.
        await(() -> "15".equals(text(main, R.id.shishiTher)));
    }

    @Test
    public void humidityShowsPercent() {
        ShiduActivity shidu = Robolectric.buildActivity(ShiduActivity.class).setup().get();
        await(() -> "35%".equals(text(shidu, R.id.tv_shidu)));
        click(shidu, R.id.back);
        assertTrue(shidu.isFinishing());
    }

    @Test
    public void weatherShowsNowDayAndHoursWrappingPastMidnight() {
        TianqiActivity tianqi = Robolectric.buildActivity(TianqiActivity.class).setup().get();
        await(() -> "2".equals(text(tianqi, R.id.tv_main1_1)));
        assertEquals("晴", text(tianqi, R.id.tv_main1_2));
        assertEquals("最高 4 ℃", labelled(tianqi, R.id.tv_main1_3));
        assertEquals("最低 -6 ℃", labelled(tianqi, R.id.tv_main1_4));
        RecyclerView hours = tianqi.findViewById(R.id.recycler_main1);
        // Seven hourly entries. The first is labelled NOW, and the ones after it run from 22:00
        // past midnight.
        assertEquals(7, hours.getAdapter().getItemCount());
        // RecyclerView creates view holders only after measure and layout. An exact 2000 by 400
        // pixel size lays out the leading items, so findViewHolderForAdapterPosition returns them.
        hours.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        hours.layout(0, 0, 2000, 400);
        String[] times = {"NOW", "22:00", "23:00", "00:00", "01:00"};
        for (int i = 0; i < times.length; i++) {
            View item = hours.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(times[i], ((TextView) item.findViewById(R.id.tv_item_time)).getText().toString());
        }
        // Position 3 is the 00:00 entry, expected at 0℃.
        assertEquals("0℃", ((TextView) hours.findViewHolderForAdapterPosition(3).itemView
                .findViewById(R.id.tv_item_temperature)).getText().toString());
    }

    @Test
    public void airQualityFollowsThePickedCityOnEveryScreen() {
        KongqiActivity kongqi = Robolectric.buildActivity(KongqiActivity.class).setup().get();
        await(() -> "0.7".equals(text(kongqi, R.id.co)));
        // The PM10 bar is expected at 88 for the default city.
        assertEquals(88, ((ProgressBar) kongqi.findViewById(R.id.pm10_progress)).getProgress());
        click(kongqi, R.id.tv_main1_title);
        // Shanghai is listed both as the province and as the city.
        pick("上海", "上海");
        await(() -> "0.5".equals(text(kongqi, R.id.co)));
        String[] values = {text(kongqi, R.id.no2), text(kongqi, R.id.o3), text(kongqi, R.id.pm10),
                text(kongqi, R.id.pm25), text(kongqi, R.id.so2)};
        assertEquals("25 60 45 33 4", String.join(" ", values));
        // The PM2.5 bar takes the reading as it is: a value of 33 gives progress 33.
        assertEquals(33, ((ProgressBar) kongqi.findViewById(R.id.pm25_pragress)).getProgress());
        assertEquals("上海", text(kongqi, R.id.tv_main1_title));

        // Screens built after the pick are expected to show Shanghai: 72% humidity, 9 degrees,
        // light rain (小雨) and the rain background.
        ShiduActivity shidu = Robolectric.buildActivity(ShiduActivity.class).setup().get();
        await(() -> "72%".equals(text(shidu, R.id.tv_shidu)));
        TianqiActivity tianqi = Robolectric.buildActivity(TianqiActivity.class).setup().get();
        await(() -> "9".equals(text(tianqi, R.id.tv_main1_1)));
        assertEquals("小雨", text(tianqi, R.id.tv_main1_2));
        ImageView background = tianqi.findViewById(R.id.iv_main1_bg);
        assertEquals(R.mipmap.bg_rain, shadowOf(background.getDrawable()).getCreatedFromResId());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> "9".equals(text(main, R.id.shishiTher)));
    }

    @Test
    public void unknownCityIsRefusedAndServerErrorsAreShown() {
        TianqiActivity tianqi = Robolectric.buildActivity(TianqiActivity.class).setup().get();
        await(() -> "2".equals(text(tianqi, R.id.tv_main1_1)));
        click(tianqi, R.id.tv_main1_title);
        pick("西藏", "林芝");
        // The toast says the city is not supported yet.
        assertEquals("暂不支持该城市", ShadowToast.getTextOfLatestToast());
        View refresh = tianqi.findViewById(R.id.ib_main1_refresh);
        // The refresh button is disabled while a reload runs, so waiting until it is enabled waits
        // for the reload to end.
        refresh.performClick();
        await(refresh::isEnabled);
        assertEquals("北京", text(tianqi, R.id.tv_main1_title));

        click(tianqi, R.id.tv_main1_title);
        // Tianjin's request is expected to fail. The detail screen then shows 天气查询失败！ and the
        // humidity screen shows 天气查询错误！.
        pick("天津", "天津");
        await(() -> "天气查询失败！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(refresh.isEnabled());
        ShiduActivity shidu = Robolectric.buildActivity(ShiduActivity.class).setup().get();
        await(() -> "天气查询错误！".equals(ShadowToast.getTextOfLatestToast()));
        // The title still shows Tianjin, so the picked city is kept even though its query failed.
        assertEquals("天津", text(shidu, R.id.tv_main1_title));
    }
}
