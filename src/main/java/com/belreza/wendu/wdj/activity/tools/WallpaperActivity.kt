/*
 * Lets the user browse nine built-in wallpapers and apply one as the system wallpaper. initViews
 * builds one WallpaperFragment per resource id, in list order, and hands them to the pager, so a
 * page index equals the index into wallpaperIds. The previous and next buttons wrap around at both
 * ends. Confirm sets the wallpaper from the resource of the current page. The wallpapers getter
 * calls findViewById on every access.
 */
package com.belreza.wendu.wdj.activity.tools

import android.app.WallpaperManager
import android.widget.Toast
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUIViewPager
import com.belreza.wendu.wdj.R
import com.belreza.wendu.wdj.adapter.TabPagerAdapter
import com.belreza.wendu.wdj.base.BaseActivity
import com.belreza.wendu.wdj.fragment.WallpaperFragment

/**
 * 壁纸设置Activity
 */
class WallpaperActivity : BaseActivity() {
    /**
     * 壁纸资源列表
     */
    private val wallpaperIds = arrayListOf(R.mipmap.ic_wallpaper01,
            R.mipmap.ic_wallpaper02, R.mipmap.ic_wallpaper03, R.mipmap.ic_wallpaper04,
            R.mipmap.ic_wallpaper05, R.mipmap.ic_wallpaper06, R.mipmap.ic_wallpaper07,
            R.mipmap.ic_wallpaper08, R.mipmap.ic_wallpaper09)

    /**
     * 壁纸翻页控件
     */
    private val wallpapers: QMUIViewPager
        get() = findViewById(R.id.vp_wallpaper)

    /**
     * 描述：获得布局文件
     * @return 布局文件
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_wallpaper
    }

    /**
     * 描述：设置壁纸
     */
    private fun setWallpaper() {
        try {
            val wm = WallpaperManager.getInstance(this)
            // 当前壁纸
            val currentId = wallpapers.currentItem
            // This lookup relies on the pages having been built in wallpaperIds order. Any
            // exception from setting the wallpaper is caught and reported with a failure toast.
            wm.setResource(wallpaperIds[currentId])
            Toast.makeText(this, "壁纸设置成功！", Toast.LENGTH_LONG).show()
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, "壁纸设置失败！", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * 描述：初始化相关数据
     */
    override fun initViews() {
        findViewById<QMUIAlphaImageButton>(R.id.button_back).setOnClickListener { finish() }
        // Page
        val pages = ArrayList<WallpaperFragment>()
        for (wallpaperId in wallpaperIds) {
            // One fragment per id, in list order, keeps page positions aligned with wallpaperIds.
            pages.add(WallpaperFragment(wallpaperId))
        }
        val adapter = TabPagerAdapter(supportFragmentManager, pages)
        wallpapers.adapter = adapter
        // 上一个
        findViewById<QMUIAlphaImageButton>(R.id.button_pre).setOnClickListener {
            // From page 0 this wraps to the last page, index 8 with nine entries. Passing false
            // jumps to the page without a smooth scroll.
            if (wallpapers.currentItem != 0) {
                wallpapers.setCurrentItem(wallpapers.currentItem - 1, false)
            } else {
                wallpapers.setCurrentItem(pages.size - 1, false)
            }
        }
        // 下一个
        findViewById<QMUIAlphaImageButton>(R.id.button_next).setOnClickListener {
            // From the last page, index 8, this wraps back to page 0.
            if (wallpapers.currentItem != pages.size - 1) {
                wallpapers.setCurrentItem(wallpapers.currentItem + 1, false)
            } else {
                wallpapers.setCurrentItem(0, false)
            }
        }
        // 确认设置
        findViewById<QMUIAlphaImageButton>(R.id.button_confirm).setOnClickListener { setWallpaper() }
    }


}
