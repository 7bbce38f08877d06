/*
 * Resolves data-binding lookups for the app's layouts. getLayoutId turns a root view tag such as
 * "layout/fragment_home_0" into a layout resource id, and getDataBinder turns that id plus the
 * inflated view into the matching generated binding through its static bind method.
 * convertBrIdToString turns a numeric bindable-property id back into its name. Unknown tags, ids
 * and property numbers yield 0 or null rather than an exception, so callers must check for those
 * values. The names in InnerBrLookup are indexed by the numbers declared in BR, so the two lists
 * must stay in the same order.
 */
package android.databinding;

import android.view.View;

import com.solmebex.freebitcoin.mining.databinding.ActivityLoginBinding;
import com.solmebex.freebitcoin.mining.databinding.ActivityMainBinding;
import com.solmebex.freebitcoin.mining.databinding.ActivityReferralBinding;
import com.solmebex.freebitcoin.mining.databinding.AdapterItemLeaderboardBinding;
import com.solmebex.freebitcoin.mining.databinding.AdapterItemWithdrawHistoryBinding;
import com.solmebex.freebitcoin.mining.databinding.FragmentAccountBinding;
import com.solmebex.freebitcoin.mining.databinding.FragmentHistoryBinding;
import com.solmebex.freebitcoin.mining.databinding.FragmentHomeBinding;
import com.solmebex.freebitcoin.mining.databinding.FragmentInviteBinding;
import com.solmebex.freebitcoin.mining.databinding.FragmentLeaderboardBinding;
import com.solmebex.freebitcoin.mining.databinding.FragmentSpinBinding;
import com.solmebex.freebitcoin.mining.databinding.FragmentWalletBinding;
import com.solmebex.freebitcoin.mining.databinding.FragmentWithdrawBinding;

class DataBinderMapper {
  final static int TARGET_MIN_SDK = 15;

  public DataBinderMapper() {
  }

  /**
   * Dispatches on the layout id and hands the already-inflated root view, with the component, to
   * that layout's generated bind method; any id outside the thirteen cases falls through to null.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    switch(layoutId) {
      case com.solmebex.freebitcoin.mining.R.layout.activity_login:
        return ActivityLoginBinding.bind(view, bindingComponent);
      case com.solmebex.freebitcoin.mining.R.layout.activity_main:
        return ActivityMainBinding.bind(view, bindingComponent);
      case com.solmebex.freebitcoin.mining.R.layout.activity_referral:
        return ActivityReferralBinding.bind(view, bindingComponent);
      case com.solmebex.freebitcoin.mining.R.layout.adapter_item_leaderboard:
        return AdapterItemLeaderboardBinding.bind(view, bindingComponent);
      case com.solmebex.freebitcoin.mining.R.layout.adapter_item_withdraw_history:
        return AdapterItemWithdrawHistoryBinding.bind(view, bindingComponent);
      case com.solmebex.freebitcoin.mining.R.layout.fragment_account:
        return FragmentAccountBinding.bind(view, bindingComponent);
      case com.solmebex.freebitcoin.mining.R.layout.fragment_history:
        return FragmentHistoryBinding.bind(view, bindingComponent);
      case com.solmebex.freebitcoin.mining.R.layout.fragment_home:
        return FragmentHomeBinding.bind(view, bindingComponent);
      case com.solmebex.freebitcoin.mining.R.layout.fragment_invite:
        return FragmentInviteBinding.bind(view, bindingComponent);
      case com.solmebex.freebitcoin.mining.R.layout.fragment_leaderboard:
        return FragmentLeaderboardBinding.bind(view, bindingComponent);
      case com.solmebex.freebitcoin.mining.R.layout.fragment_spin:
        return FragmentSpinBinding.bind(view, bindingComponent);
      case com.solmebex.freebitcoin.mining.R.layout.fragment_wallet:
        return FragmentWalletBinding.bind(view, bindingComponent);
      case com.solmebex.freebitcoin.mining.R.layout.fragment_withdraw:
        return FragmentWithdrawBinding.bind(view, bindingComponent);
    }
    // Reached for every layout id that has no generated binding here, including ids from other
    // packages.
    return null;
  }

  /**
   * Returns null for every input, so callers binding a view array get no binding from this mapper.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  /**
   * Matches a root tag to a layout id by switching on String.hashCode() first and then confirming
   * with equals, so two tags that share a hash cannot be confused; null, unknown tags and hash
   * collisions all yield 0.
   */
  int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Each case constant is the hash of the tag string tested inside it, so renaming a tag means
    // changing its case value too.
    final int code = tag.hashCode();
    switch(code) {
      case -237232145: {
        if(tag.equals("layout/activity_login_0")) {
          return com.solmebex.freebitcoin.mining.R.layout.activity_login;
        }
        break;
      }
      case 423753077: {
        if(tag.equals("layout/activity_main_0")) {
          return com.solmebex.freebitcoin.mining.R.layout.activity_main;
        }
        break;
      }
      case 984704217: {
        if(tag.equals("layout/activity_referral_0")) {
          return com.solmebex.freebitcoin.mining.R.layout.activity_referral;
        }
        break;
      }
      case -1791766345: {
        if(tag.equals("layout/adapter_item_leaderboard_0")) {
          return com.solmebex.freebitcoin.mining.R.layout.adapter_item_leaderboard;
        }
        break;
      }
      case 1664559399: {
        if(tag.equals("layout/adapter_item_withdraw_history_0")) {
          return com.solmebex.freebitcoin.mining.R.layout.adapter_item_withdraw_history;
        }
        break;
      }
      case 1118648948: {
        if(tag.equals("layout/fragment_account_0")) {
          return com.solmebex.freebitcoin.mining.R.layout.fragment_account;
        }
        break;
      }
      case 376215323: {
        if(tag.equals("layout/fragment_history_0")) {
          return com.solmebex.freebitcoin.mining.R.layout.fragment_history;
        }
        break;
      }
      case -1115993926: {
        if(tag.equals("layout/fragment_home_0")) {
          return com.solmebex.freebitcoin.mining.R.layout.fragment_home;
        }
        break;
      }
      case -1905963548: {
        if(tag.equals("layout/fragment_invite_0")) {
          return com.solmebex.freebitcoin.mining.R.layout.fragment_invite;
        }
        break;
      }
      case -1019664188: {
        if(tag.equals("layout/fragment_leaderboard_0")) {
          return com.solmebex.freebitcoin.mining.R.layout.fragment_leaderboard;
        }
        break;
      }
      case -800260259: {
        if(tag.equals("layout/fragment_spin_0")) {
          return com.solmebex.freebitcoin.mining.R.layout.fragment_spin;
        }
        break;
      }
      case 2081945300: {
        if(tag.equals("layout/fragment_wallet_0")) {
          return com.solmebex.freebitcoin.mining.R.layout.fragment_wallet;
        }
        break;
      }
      case -507872475: {
        if(tag.equals("layout/fragment_withdraw_0")) {
          return com.solmebex.freebitcoin.mining.R.layout.fragment_withdraw;
        }
        break;
      }
    }
    return 0;
  }

  /**
   * Bounds-checks the id against the names array, so 5 gives "referralCode" while -1 or 6 gives
   * null instead of throwing.
   */
  String convertBrIdToString(int id) {
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    return InnerBrLookup.sKeys[id];
  }

  /**
   * The array lives in a nested holder class, so it is built only when convertBrIdToString first
   * touches it.
   */
  private static class InnerBrLookup {
    /**
     * Index i holds the name of the BR constant whose value is i, starting with _all at 0.
     */
    static String[] sKeys = new String[]{
        "_all",
        "handler",
        "image",
        "item",
        "name",
        "referralCode"};
  }
}
