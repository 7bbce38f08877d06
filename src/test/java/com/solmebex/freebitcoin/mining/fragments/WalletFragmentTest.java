/*
 * Tests the Wallet tab and its two pages, Withdraw and History, which page() finds among the
 * wallet's child fragments. A funded user withdraws to an address, and the test follows the
 * balance to zero and the new Pending row into History. Another user is refused first for a blank
 * address, then for an empty balance.
 */
package com.solmebex.freebitcoin.mining.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solmebex.freebitcoin.mining.AppTestBase;
import com.solmebex.freebitcoin.mining.R;
import com.solmebex.freebitcoin.mining.databinding.FragmentWalletBinding;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

// a phone-sized screen, so the pages below the wallet's header get a height
@Config(qualifiers = "w360dp-h640dp")
public class WalletFragmentTest extends AppTestBase {

    private static String s(TextView view) {
        return view.getText().toString();
    }

    /**
     * Returns the first child fragment of the given class. A page the child manager does not hold
     * yet fails with an AssertionError instead of giving null.
     */
    private static <T> T page(WalletFragment wallet, Class<T> type) {
        for (Object page : wallet.getChildFragmentManager().getFragments()) {
            if (type.isInstance(page)) {
                return type.cast(page);
            }
        }
        throw new AssertionError(type + " not shown");
    }

    @Test
    public void withdrawalRefreshesWalletAndHistory() throws Exception {
        String id = signIn("Wanda");
        credit(id, "0.00002");
        WalletFragment wallet = tab(R.id.navigation_wallet, WalletFragment.class);
        FragmentWalletBinding b = wallet.binding;
        // The balance and the converted values are filled in later, so the test waits for all
        // three before reading them.
        waitFor(() -> s(b.textViewWalletBalance).equals("0.00002") && s(b.textViewWalletRupee).length() > 0 && s(b.textViewWalletEuro).length() > 0);
        // Exact strings check the grouping and the four decimal places of each converted value.
        assertEquals("451,234.5600 6,543.2100 5,612.4500", s(b.textViewWalletRupee) + " " + s(b.textViewWalletDollor) + " " + s(b.textViewWalletEuro));
        assertEquals("Withdraw History", b.tabLayoutWallet.getTabAt(0).getText() + " " + b.tabLayoutWallet.getTabAt(1).getText());
        WithdrawFragment withdraw = page(wallet, WithdrawFragment.class);
        withdraw.binding.editTextWithdrawWalletAddress.setText("1BoatAddr");
        withdraw.binding.buttonWithdrawSubmit.performClick();
        alert("SUCCESS");
        // Withdrawing the whole 0.00002 leaves "0" on screen, and balance(id) agrees.
        waitFor(() -> s(b.textViewWalletBalance).equals("0"));
        assertEquals("0", balance(id));
        // History is selected before its page is looked up among the child fragments.
        b.tabLayoutWallet.getTabAt(1).select();
        RecyclerView list = page(wallet, HistoryFragment.class).binding.recyclerViewHistory;
        waitFor(() -> list.getChildCount() == 1);
        ViewGroup row = (ViewGroup) list.getChildAt(0);
        // The row's first three children hold the address, the amount and the status.
        assertEquals("1BoatAddr 0.00002 Pending", s((TextView) row.getChildAt(0)) + " " + s((TextView) row.getChildAt(1)) + " " + s((TextView) row.getChildAt(2)));
    }

    @Test
    public void emptyAddressOrEmptyWalletIsRefused() throws Exception {
        signIn("Ed");
        WithdrawFragment withdraw = page(tab(R.id.navigation_wallet, WalletFragment.class), WithdrawFragment.class);
        withdraw.binding.buttonWithdrawSubmit.performClick();
        waitFor(() -> withdraw.getActivity().findViewById(R.id.snackbar_text) != null);
        assertEquals("Enter Bitcoin Wallet Address.", s(withdraw.getActivity().findViewById(R.id.snackbar_text)));
        withdraw.binding.editTextWithdrawWalletAddress.setText("1BoatAddr");
        withdraw.binding.buttonWithdrawSubmit.performClick();
        // Ed was never credited, so once an address is given the refusal moves from the snackbar
        // to the ERROR alert.
        assertEquals("Nothing to withdraw", text(alert("ERROR"), R.id.dialog_content));
    }
}
