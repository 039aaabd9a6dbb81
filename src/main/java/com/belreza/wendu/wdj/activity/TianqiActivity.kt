/*
 * Shows current weather and an hourly strip for one city, and keeps the chosen city in
 * preferences. initViews builds the shared list and adapter, restores the saved province, city and
 * code, and starts the first fetch. A successful fetchWeather body goes through
 * populateWeatherData, which rebuilds the list with today's entry first and the hourly entries
 * after it. updateViews then fills the header from that first entry. showLoading(false) locks the
 * title and refresh controls while a request runs, and showLoading(true) unlocks them; a city
 * picked in the address picker is saved and triggers a refetch.
 */
package com.belreza.wendu.wdj.activity

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.belreza.wendu.wdj.R
import com.belreza.wendu.wdj.adapter.WeatherAdapter
import com.belreza.wendu.wdj.api.WeatherApi
import com.belreza.wendu.wdj.ad.AdActivity
import com.belreza.wendu.wdj.entity.WeatherModel
import com.belreza.wendu.wdj.entity.XmWeatherModel
import com.belreza.wendu.wdj.util.CityCodeUtil
import com.belreza.wendu.wdj.util.PreferenceHelper
import com.belreza.wendu.wdj.util.WeatherUtils

import com.github.gzuliyujiang.wheelpicker.AddressPicker
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity

import java.text.SimpleDateFormat
import java.util.LinkedList
import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 天气activity
 */
class TianqiActivity : AdActivity() {
    /**
     * Created in initViews over the same list as data, so notifyDataSetChanged shows whatever
     * populateWeatherData put there.
     */
    private var adapter: WeatherAdapter? = null
    /**
     * After each load, index 0 is the current-conditions entry that carries the header fields, and
     * later indices are hourly entries.
     */
    private var data: LinkedList<WeatherModel>? = null
    private var spUtils: PreferenceHelper? = null
    /**
     * Defaults apply only when the preferences hold no saved value; initViews overwrites them.
     */
    private var cityNum: String? = "101010100"
    private var province: String? = "北京"
    private var city: String? = "北京"



    /**
     * An empty code shows a toast and leaves the current city, code and preferences untouched. On
     * success the three keys that initViews reads back are written, the controls are locked and a
     * new fetch starts.
     */
    private fun saveCitySelection(province: String, city: String) {
        val code = CityCodeUtil.getCityCode(city)
        if (!TextUtils.isEmpty(code)) {
            this.province = province
            this.city = city
            cityNum = code
            spUtils!!.putString("weather_province", province)
            spUtils!!.putString("weather_city_num", cityNum!!)
            spUtils!!.putString("weather_city", city)
            showLoading(false)
            fetchWeather()
        } else {
            Toast.makeText(activity, "暂不支持该城市", Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Builds a new Retrofit client on every call. Retrofit delivers both callbacks on the main
     * thread, so they can update views directly.
     */
    private fun fetchWeather() {
        val retrofit = Retrofit.Builder()
            .baseUrl(WeatherApi.baseUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        retrofit.create(WeatherApi::class.java)
            .getWeather(
                "0", "0", "weathercn:$cityNum", "1",
                "YOUR_APP_KEY", "YOUR_SIGN", "false", "zh_cn"
            ).enqueue(object : Callback<XmWeatherModel> {
                override fun onResponse(call: Call<XmWeatherModel>, response: Response<XmWeatherModel>) {
                    // A non-success response shows a toast and re-enables the controls for a retry.
                    if (response.isSuccessful) {
                        populateWeatherData(response.body())
                    } else {
                        Toast.makeText(activity, "天气查询失败！", Toast.LENGTH_LONG).show()
                        showLoading(true)
                    }
                }

                // Network and conversion failures land here; the controls are re-enabled so the
                // user can retry.
                override fun onFailure(call: Call<XmWeatherModel>, t: Throwable) {
                    Toast.makeText(activity, "天气查询错误！", Toast.LENGTH_LONG).show()
                    showLoading(true)
                }
            })
    }

    private fun populateWeatherData(body: XmWeatherModel?) {
        // A null body leaves the list and views unchanged.
        if (body == null) return
        // Cleared first so that repeated fetches replace the entries instead of appending to them.
        data!!.clear()
        val today = WeatherModel()
        today.temperature = body.current.temperature.value
        today.icon = WeatherUtils.getWeatherIcon(body.current.weather)
        today.bg = WeatherUtils.getWeatherBg(body.current.weather)
        today.title = WeatherUtils.getWeatherTitle(body.current.weather)
        today.time = "NOW"
        // Today's range comes from the first daily forecast entry, with a unit suffix appended.
        today.from = body.forecastDaily.temperature.value[0].from + " ℃"
        today.to = body.forecastDaily.temperature.value[0].to + " ℃"
        data!!.addFirst(today)
        // Hourly entries start at the hour of the forecast's publish time
        var hour = 0
        // The timestamp is parsed with its offset and reformatted as an hour in the device's
        // default time zone. If parsing throws, hour stays 0.
        try {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.CHINA)
            val date = sdf.parse(body.forecastHourly.temperature.pubTime) ?: return
            sdf.applyPattern("H")
            hour = sdf.format(date).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val temp = body.forecastHourly.temperature.value
        val hourlies = body.forecastHourly.weather.value
        // Each temperature is paired with the weather entry at the same index, so the weather list
        // must be at least as long as the temperature list.
        for (i in temp.indices) {
            val weather = WeatherModel()
            weather.temperature = temp[i]
            weather.icon = WeatherUtils.getWeatherIcon(hourlies[i])
            // Wraps once past midnight: with hour 22 and i = 3, h is 25, becomes 1 and is labelled
            // "01:00".
            var h = hour + i
            if (h >= 24) h -= 24
            weather.time = if (h < 10) {
                "0$h:00"
            } else {
                "$h:00"
            }
            data!!.addLast(weather)
        }
        updateViews()
    }

    /**
     * With true it shows the main layout, enables both controls and hides the progress bar after
     * 500 ms. With false it shows the progress bar and disables the controls, so no picker or
     * refresh can start in the middle of a request.
     */
    private fun showLoading(show: Boolean) {
        if (show) {
            findViewById<ConstraintLayout>(R.id.cl_main1).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_main1_title).isEnabled = true
            findViewById<QMUIAlphaImageButton>(R.id.ib_main1_refresh).isEnabled = true
            findViewById<ProgressBar>(R.id.progress_main1).postDelayed(
                { findViewById<ProgressBar>(R.id.progress_main1).visibility = View.GONE },
                500
            )
        } else {
            findViewById<ProgressBar>(R.id.progress_main1).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_main1_title).isEnabled = false
            findViewById<QMUIAlphaImageButton>(R.id.ib_main1_refresh).isEnabled = false
        }
    }

    private fun showCityPicker() {
        val picker = AddressPicker(activity)
        picker.setAddressMode(1)
        picker.setOnAddressPickedListener(object : OnAddressPickedListener {
            // The county is ignored; only the province and city names are passed on.
            override fun onAddressPicked(province: ProvinceEntity, city: CityEntity, county: CountyEntity) {
                // Picker fields may be null; empty strings are passed on and then rejected by the
                // city-code lookup.
                saveCitySelection(province.name ?: "", city.name ?: "")
            }
        })
        picker.show()
    }

    /**
     * Every header field reads data.first, so this must run after populateWeatherData adds the
     * current entry. It also ends the loading state.
     */
    private fun updateViews() {
        findViewById<TextView>(R.id.tv_main1_title).text = city
        findViewById<TextView>(R.id.tv_main1_1).text = data!!.first.temperature
        findViewById<TextView>(R.id.tv_main1_2).text = data!!.first.title
        findViewById<TextView>(R.id.tv_main1_3).text = data!!.first.from
        findViewById<TextView>(R.id.tv_main1_4).text = data!!.first.to
        findViewById<ImageView>(R.id.iv_main1_bg).setImageResource(data!!.first.bg)
        adapter!!.notifyDataSetChanged()
        findViewById<RecyclerView>(R.id.recycler_main1).scrollToPosition(0)
        showLoading(true)
    }



    /**
     * data and adapter are created before fetchWeather because its callback dereferences both.
     * spUtils must exist before the saved city is read, and each read falls back to the field
     * default.
     */
    override fun initViews() {
        findViewById<ImageView>(R.id.iv_main1_back).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.tv_main1_title).setOnClickListener {
            showCityPicker()
        }
        findViewById<QMUIAlphaImageButton>(R.id.ib_main1_refresh).setOnClickListener {
            showLoading(false)
            fetchWeather()
        }

        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        findViewById<RecyclerView>(R.id.recycler_main1).layoutManager = layoutManager
        data = LinkedList()
        adapter = WeatherAdapter(data!!)
        findViewById<RecyclerView>(R.id.recycler_main1).adapter = adapter

        spUtils = PreferenceHelper(activity, "weather_radar")
        province = spUtils!!.getString("weather_province", province!!)
        cityNum = spUtils!!.getString("weather_city_num", cityNum!!)
        city = spUtils!!.getString("weather_city", city!!)
        fetchWeather()
        loadAd()
        showBanner(findViewById<FrameLayout>(R.id.fl_main1_container))
    }

   override fun getLayoutId(): Int {
       return R.layout.fragment_main1
   }




}
