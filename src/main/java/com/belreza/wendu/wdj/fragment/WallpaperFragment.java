/*
 * One page holding a single image, built in code from the resource id passed to the constructor,
 * with no layout file.
 */
package com.belreza.wendu.wdj.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

/**
 * One wallpaper page: the wallpaper image.
 */
public class WallpaperFragment extends Fragment {
    private final int resId;

    public WallpaperFragment(int resId) {
        this.resId = resId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView imageView = new ImageView(inflater.getContext());
        // CENTER_CROP scales the image to cover the whole page and cuts off whatever overflows, so
        // no bars are left.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(resId);
        return imageView;
    }
}
