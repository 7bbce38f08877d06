/*
 * Checks the generated data-binding mapper. Each listed layout's tag must map back to its R.layout
 * id and inflate into the binding class named after the layout. Every BR field id must convert
 * back to its own field name. A null tag or an unknown tag gives 0, and ids outside the BR range
 * give null.
 */
package android.databinding;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.solmebex.freebitcoin.mining.BR;
import com.solmebex.freebitcoin.mining.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperTest {

    private final DataBinderMapper mapper = new DataBinderMapper();

    @Test
    public void everyLayoutTagResolvesAndInflatesIntoItsBinding() throws Exception {
        // Inflating these layouts needs the app theme, so the Robolectric application is wrapped
        // in a themed context.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        String[] layouts = {"activity_login", "activity_main", "activity_referral", "adapter_item_leaderboard",
                "adapter_item_withdraw_history", "fragment_account", "fragment_history", "fragment_home",
                "fragment_invite", "fragment_leaderboard", "fragment_spin", "fragment_wallet", "fragment_withdraw"};
        for (String name : layouts) {
            // The generated R.layout field is read by reflection, so the list can be written as
            // plain layout names.
            int id = R.layout.class.getField(name).getInt(null);
            assertEquals(name, id, mapper.getLayoutId("layout/" + name + "_0"));
            StringBuilder binding = new StringBuilder("com.solmebex.freebitcoin.mining.databinding.");
            for (String word : name.split("_")) {
                // Each underscore-separated word is capitalised, so fragment_home becomes
                // FragmentHomeBinding.
                binding.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
            }
            assertEquals(binding + "Binding", DataBindingUtil.inflate(inflater, id, null, false).getClass().getName());
        }
        assertEquals(0, mapper.getLayoutId(null));
        // A layout tag missing from the mapper's table maps to 0 rather than throwing.
        assertEquals(0, mapper.getLayoutId("layout/dialog_alert_0"));
    }

    @Test
    public void brIdsConvertToTheirNames() throws Exception {
        Field[] ids = BR.class.getFields();
        for (Field id : ids) {
            assertEquals(id.getName(), mapper.convertBrIdToString(id.getInt(null)));
        }
        assertNull(mapper.convertBrIdToString(-1));
        // ids.length is treated as the first id past the end, which holds when BR ids run from 0
        // without gaps.
        assertNull(mapper.convertBrIdToString(ids.length));
    }
}
