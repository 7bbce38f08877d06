/*
 * Hosts the signed-in screens. A bottom navigation bar swaps fragments inside frameContainer, with
 * HomeFragment as the base. Every resume refreshes the server date and the user's balance into
 * StoreUserData as raw response text. Every start advances a counter that shows a rating dialog on
 * every third start.
 */
package com.solmebex.freebitcoin.mining.main;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;

import com.solmebex.freebitcoin.mining.R;
import com.solmebex.freebitcoin.mining.databinding.ActivityMainBinding;
import com.solmebex.freebitcoin.mining.fragments.AccountFragment;
import com.solmebex.freebitcoin.mining.fragments.HomeFragment;
import com.solmebex.freebitcoin.mining.fragments.InviteFragment;
import com.solmebex.freebitcoin.mining.fragments.LeaderboardFragment;
import com.solmebex.freebitcoin.mining.fragments.WalletFragment;
import com.solmebex.freebitcoin.mining.utils.AndroidUtils;
import com.solmebex.freebitcoin.mining.utils.Constants;
import com.solmebex.freebitcoin.mining.utils.StoreUserData;
import com.github.fernandodev.easyratingdialog.library.EasyRatingDialog;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity{

    AppCompatActivity activity;
    public ActivityMainBinding binding;
    StoreUserData storeUserData;
    private EasyRatingDialog easyRatingDialog;
    /**
     * Clears the back stack, then shows the chosen tab's fragment. Every tab except home is pushed
     * onto the back stack under its class name.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            boolean fragment = true;
            FragmentManager fm=getSupportFragmentManager();
            // popBackStack is asynchronous, so the count does not change inside the loop and
            // exactly one pop is queued per entry.
            for(int i=0;i<fm.getBackStackEntryCount();i++){
                fm.popBackStack();
            }
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    // The count still reflects entries from before the queued pops run. With
                    // another tab showing (count 1), a fresh HomeFragment replaces it. When home
                    // is already showing (count 0), nothing is done.
                    if(getSupportFragmentManager().getBackStackEntryCount()>0){
                        getSupportFragmentManager()
                                .beginTransaction()
                                .replace(binding.frameContainer.getId(),new HomeFragment())
                                .commit();
                    }
                    break;
                case R.id.navigation_wallet:
                    // The back-stack entry is named after the fragment class, and a new fragment
                    // is added only when this lookup finds no fragment.
                    if(getSupportFragmentManager().findFragmentByTag(WalletFragment.class.getName())==null){
                        getSupportFragmentManager()
                                .beginTransaction()
                                .replace(binding.frameContainer.getId(),new WalletFragment())
                                .addToBackStack(WalletFragment.class.getName())
                                .commit();
                    }
                    break;
                case R.id.navigation_invite:
                    if(getSupportFragmentManager().findFragmentByTag(InviteFragment.class.getName())==null) {
                        getSupportFragmentManager()
                                .beginTransaction()
                                .replace(binding.frameContainer.getId(), new InviteFragment())
                                .addToBackStack(InviteFragment.class.getName())
                                .commit();
                    }
                    break;
                case R.id.navigation_leaderboard:
                    if(getSupportFragmentManager().findFragmentByTag(LeaderboardFragment.class.getName())==null) {
                        getSupportFragmentManager()
                                .beginTransaction()
                                .replace(binding.frameContainer.getId(), new LeaderboardFragment())
                                .addToBackStack(LeaderboardFragment.class.getName())
                                .commit();
                    }
                    break;
                case R.id.navigation_account:
                    if(getSupportFragmentManager().findFragmentByTag(AccountFragment.class.getName())==null) {
                        getSupportFragmentManager()
                                .beginTransaction()
                                .replace(binding.frameContainer.getId(), new AccountFragment())
                                .addToBackStack(AccountFragment.class.getName())
                                .commit();
                    }
                    break;
                default:
                    // Returning false for an unknown item keeps the bar from showing it as
                    // selected.
                    fragment=false;
            }

            return fragment;
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity=this;
        binding= DataBindingUtil.setContentView(activity, R.layout.activity_main);
        initViews();
        // onResume always follows onCreate, so at launch the server date is requested twice.
        getServerDte();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The rating dialog's own start hook runs before the visit counter is checked.
        easyRatingDialog.onStart();
        Log.d("TestData","Data : "+storeUserData.getInt(Constants.SHOW_RATTING));
        // Each start adds one. For example, a stored 2 becomes 3, which resets the counter to 0
        // and shows the dialog, so it appears on every third start.
        int data=storeUserData.getInt(Constants.SHOW_RATTING);
        data++;
        storeUserData.setInt(Constants.SHOW_RATTING,data);
        if(storeUserData.getInt(Constants.SHOW_RATTING)==3){
            storeUserData.setInt(Constants.SHOW_RATTING,0);
            easyRatingDialog.showAnyway();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getServerDte();
        getBalance();
    }

    /**
     * Must run in onCreate, because onStart uses easyRatingDialog and storeUserData immediately
     * afterwards.
     */
    private void initViews(){
        storeUserData = new StoreUserData(activity);
        easyRatingDialog= new EasyRatingDialog(activity);
        binding.navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        // The home fragment is added without a back-stack entry, so it is the base and the stack
        // count stays 0 while home shows.
        getSupportFragmentManager()
                .beginTransaction()
                .add(binding.frameContainer.getId(),new HomeFragment())
                .commit();
    }

    private void getServerDte(){
        try {
            Call<ResponseBody> call=AndroidUtils.callAPI().getServerDate();
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // Any exception while reading the body is only printed.
                        String data=response.body().string();
                        if(data!=null && data.length()>0){
                            // The whole body is stored as the server date string. An empty body
                            // leaves the previous value.
                            storeUserData.setString(Constants.SERVER_DATE,data);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        }catch (Exception e){e.printStackTrace();}
    }

    private void getBalance(){
        try {
            // Uses the user id saved by LoginActivity. The raw body then overwrites the balance
            // stored at login.
            Call<ResponseBody> call=AndroidUtils.callAPI().getBalance(storeUserData.getString(Constants.USER_ID));
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        String data=response.body().string();
                        if(data!=null && data.length()>0){
                            storeUserData.setString(Constants.USER_BALANCE,data);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        }catch (Exception e){e.printStackTrace();}
    }

}
