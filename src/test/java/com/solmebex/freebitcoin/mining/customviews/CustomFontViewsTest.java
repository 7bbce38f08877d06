/*
 * Checks the custom text widgets. Each of the five, built with an attribute set carrying
 * customFont, must end up with the typeface loaded from that asset path. CAutoCompleteTextView
 * must also complete a picked map item by putting the map's "description" value into the field.
 */
package com.solmebex.freebitcoin.mining.customviews;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.solmebex.freebitcoin.mining.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CustomFontViewsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * One attribute set naming the font asset is shared by every view built here.
     */
    private final AttributeSet font = Robolectric.buildAttributeSet().addAttribute(R.attr.customFont, "fonts/DejaVuSans.ttf").build();

    @Test
    public void typefaceComesFromCustomFontAttribute() throws Exception {
        Typeface asset = Typeface.createFromAsset(activity.getAssets(), "fonts/DejaVuSans.ttf");
        // Without this check, a font that loaded as the default typeface would make the equality
        // below prove nothing.
        assertNotEquals(Typeface.DEFAULT, asset);
        for (Class<?> view : new Class<?>[]{CTextView.class, CButton.class, CEditText.class, CAutoCompleteTextView.class, CRadioButton.class}) {
            // Uses the two-argument constructor, the one layout inflation calls, so the
            // customFont-reading path is the one exercised.
            TextView v = (TextView) view.getConstructor(Context.class, AttributeSet.class).newInstance(activity, font);
            assertEquals(view.getName(), asset, v.getTypeface());
        }
    }

    @Test
    public void pickedItemPutsItsDescriptionInTheField() {
        CAutoCompleteTextView field = new CAutoCompleteTextView(activity, font);
        // The field is attached to a window so that its drop-down can show.
        activity.setContentView(field);
        HashMap<String, String> place = new HashMap<>();
        place.put("description", "Pune, India");
        // The adapter holds a HashMap, not a string. The assertion below therefore shows the
        // completed text comes from its "description" value and not from the map's toString.
        field.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, Collections.singletonList(place)));
        field.showDropDown();
        // Runs posted work so the drop-down list is filled before an item is selected.
        shadowOf(Looper.getMainLooper()).idle();
        field.setListSelection(0);
        field.performCompletion();
        assertEquals("Pune, India", field.getText().toString());
    }
}
