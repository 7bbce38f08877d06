/*
 * Holds the static adapter for the imageUrl and placeholder attributes. The account binding calls
 * it to load the user image with Glide.
 */
package com.solmebex.freebitcoin.mining.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Binding adapters the bindings call from executeBindings.
 */
public class DatabindingAdapter {

    /**
     * Loads the image URL into the view. The drawable stands in while it loads, when it fails, and
     * alone when there is no URL.
     */
    @android.databinding.BindingAdapter({"imageUrl", "placeholder"})
    public static void setImageUrl(ImageView imageView, String url, Drawable drawable) {
        try {
            if (TextUtils.isEmpty(url)) {
                // Drops a load still pending from a recycled row, so it cannot replace the drawable.
                Glide.clear(imageView);
                imageView.setImageDrawable(drawable);
            } else {
                Glide.with(imageView.getContext()).load(url).placeholder(drawable).error(drawable).into(imageView);
            }
        } catch (Exception e) {
            // Any exception from the load is printed and swallowed, so it never aborts the binding
            // pass that called this.
            e.printStackTrace();
        }
    }
}
