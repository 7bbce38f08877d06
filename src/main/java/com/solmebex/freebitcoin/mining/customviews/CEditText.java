/*
 * An edit text whose typeface is set during inflation. Each constructor calls applyCustomFont
 * after super, which reads android textStyle and the first CFont attribute. selectTypeface then
 * loads a font file from the app's assets for normal or bold text and falls back to the default
 * typeface for every other style.
 */
package com.solmebex.freebitcoin.mining.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.solmebex.freebitcoin.mining.R;

public class CEditText extends android.support.v7.widget.AppCompatEditText
{
    /**
     * The framework attribute namespace, used to read textStyle from the AttributeSet.
     */
    public static final String ANDROID_SCHEMA = "http://schemas.android.com/apk/res/android";

    public CEditText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        applyCustomFont(context, attrs);

    }

    public CEditText(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        applyCustomFont(context, attrs);

    }

    private void applyCustomFont(Context context, AttributeSet attrs)
    {
        // A missing textStyle counts as Typeface.NORMAL.
        int textStyle = attrs.getAttributeIntValue(ANDROID_SCHEMA, "textStyle", Typeface.NORMAL);

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CFont);
        String customFont = a.getString(0);
        // The string is copied out before recycle(), after which the array must not be used.
        a.recycle();

        Typeface tf = selectTypeface(context, textStyle, customFont);
        setTypeface(tf);
    }

    private Typeface selectTypeface(Context context, int textStyle, String fontpath)
    {
        // textStyle values other than NORMAL (0) or BOLD (1), such as italic (2), skip the custom
        // font and return Typeface.DEFAULT.
        switch (textStyle)
        {
            case Typeface.NORMAL: {
                return Typeface.createFromAsset(context.getAssets(), fontpath);
            }
            case Typeface.BOLD: {
                return Typeface.createFromAsset(context.getAssets(), fontpath);
            }
            default:
                return Typeface.DEFAULT;
        }
    }
}
