/*
 * Checks the withdraw-history row binding. For each status code the row must show the item's
 * address, its amount text unchanged, and the matching label: 0 Pending, 1 Success, 2 Fail. Items
 * are parsed from JSON with Gson.
 */
package com.solmebex.freebitcoin.mining.databinding;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.google.gson.Gson;
import com.solmebex.freebitcoin.mining.R;
import com.solmebex.freebitcoin.mining.models.History;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AdapterItemWithdrawHistoryBindingTest {

    @Test
    public void rowShowsAddressAmountAndStatusLabel() {
        AdapterItemWithdrawHistoryBinding row = AdapterItemWithdrawHistoryBinding.inflate(LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)));
        String[][] cases = {{"0", "Pending"}, {"1", "Success"}, {"2", "Fail"}};
        for (String[] c : cases) {
            // The amount "5.0E-7" must appear exactly as written, so the row shows the string
            // rather than a reformatted number.
            row.setItem(new Gson().fromJson("{\"address\":\"addr" + c[0] + "\",\"amount\":\"5.0E-7\",\"status\":\"" + c[0] + "\"}", History.class));
            // Bindings normally apply on the next frame, so they are applied now to let the
            // asserts see the new item.
            row.executePendingBindings();
            assertEquals("addr" + c[0], row.textViewHistoryContent.getText().toString());
            assertEquals("5.0E-7", row.textViewHistoryPrice.getText().toString());
            assertEquals(c[1], row.textViewHistoryStatus.getText().toString());
        }
    }
}
