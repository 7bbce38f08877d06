/*
 * An auto-complete text field that picks its typeface while it is inflated from XML and shows the
 * "description" entry of the suggestion the user picks. Each constructor lets the superclass
 * finish setting up the view, then calls applyCustomFont. That method reads the android textStyle
 * attribute and the first CFont attribute, and selectTypeface turns them into a Typeface.
 */
package com.solmebex.freebitcoin.mining.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.solmebex.freebitcoin.mining.R;

import java.util.HashMap;

public class CAutoCompleteTextView extends android.support.v7.widget.AppCompatAutoCompleteTextView
{
    /**
     * The namespace of the framework's own attributes, needed to read textStyle straight from the
     * raw AttributeSet.
     */
    public static final String ANDROID_SCHEMA = "http://schemas.android.com/apk/res/android";

    public CAutoCompleteTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        applyCustomFont(context, attrs);
    }

    public CAutoCompleteTextView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        applyCustomFont(context, attrs);
    }

    private void applyCustomFont(Context context, AttributeSet attrs)
    {
        // When textStyle is absent it falls back to Typeface.NORMAL, so a view with no textStyle
        // gets the asset font.
        int textStyle = attrs.getAttributeIntValue(ANDROID_SCHEMA, "textStyle", Typeface.NORMAL);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CFont);
        String customFont = a.getString(0);
        // The font path must be read before recycle(); the TypedArray may not be touched after it.
        a.recycle();
        Typeface tf = selectTypeface(context, textStyle, customFont);
        setTypeface(tf);
    }

    private Typeface selectTypeface(Context context, int textStyle, String fontpath)
    {
        // Only NORMAL and BOLD load the asset font. Italic or bold-italic (2 or 3) goes to the
        // default case, ignores the custom font and gets Typeface.DEFAULT.
        switch (textStyle)
        {
            case Typeface.NORMAL:
            {
                return Typeface.createFromAsset(context.getAssets(), fontpath);
            }
            case Typeface.BOLD:
            {
                return Typeface.createFromAsset(context.getAssets(), fontpath);
            }
            default:
                return Typeface.DEFAULT;
        }
    }

    @Override
    protected CharSequence convertSelectionToString(Object selectedItem) {
        // Each suggestion item must be a HashMap, or this cast throws ClassCastException. An item
        // with no "description" key gives null text.
        return (CharSequence) ((HashMap<?, ?>) selectedItem).get("description");
    }
}
