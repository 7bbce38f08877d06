/*
 * Declares the Retrofit endpoints the app calls: form-encoded POSTs for login, balance, bitcoin
 * rewards, referrals and withdrawals, and GETs for the server date, the leaderboard and BTC
 * prices. Each method returns an unexecuted Call, so the caller decides whether to enqueue or
 * execute it. Most return a raw ResponseBody for the caller to parse, while leaderboard and
 * withdraw history are converted into model objects.
 */
package com.solmebex.freebitcoin.mining.utils;

import com.solmebex.freebitcoin.mining.models.HIstoryResponse;
import com.solmebex.freebitcoin.mining.models.LeaderBoardResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface API {

    /**
     * A relative prefix ending in a slash, so every server script below resolves under the
     * bitcoin_app folder of the base URL.
     */
    public final static String PREFIX = "bitcoin_app/";

    @FormUrlEncoded
    @POST(PREFIX + "bt_login.php")
    Call<ResponseBody> login(
            @Field("name") String name,
            @Field("email") String email,
            @Field("social_id") String socialId,
            @Field("type") String type,
            @Field("image") String image);

    @GET(PREFIX + "date.php")
    Call<ResponseBody> getServerDate();

    @GET(PREFIX + "bt_leaderboard.php")
    Call<LeaderBoardResponse> leaderBoard();

    @FormUrlEncoded
    @POST(PREFIX + "bt_withdraw_history.php")
    Call<HIstoryResponse> withdrawHistory(@Field("user_id") String userId);

    /**
     * This posts to the same script as addBitcoin and adds only the type field.
     */
    @FormUrlEncoded
    @POST(PREFIX + "bt_add_bitcoin.php")
    Call<ResponseBody> addMoreBitcoin(@Field("user_id") String userId, @Field("amount") String amount, @Field("tnx_id") String tnxId, @Field("sig") String sig, @Field("type") String type);

    @FormUrlEncoded
    @POST(PREFIX + "bt_add_bitcoin.php")
    Call<ResponseBody> addBitcoin(@Field("user_id") String userId, @Field("amount") String amount, @Field("tnx_id") String tnxId, @Field("sig") String sig);

    @FormUrlEncoded
    @POST(PREFIX + "bt_add_referral.php")
    Call<ResponseBody> addReferral(@Field("user_id") String userId, @Field("code") String referralCode);

    @FormUrlEncoded
    @POST(PREFIX + "bt_makerequest.php")
    Call<ResponseBody> withdrawBitcoin(@Field("user_id") String userId, @Field("address") String address);

    @FormUrlEncoded
    @POST(PREFIX + "bt_balance.php")
    Call<ResponseBody> getBalance(@Field("user_id") String userId);

    /**
     * These two paths have no PREFIX, so they resolve directly under the Retrofit base URL, which
     * has to point at the price service.
     */
    @GET("currentprice/INR.json")
    Call<ResponseBody> getCurrentPriceIN();

    @GET("currentprice.json")
    Call<ResponseBody> getCurrentPriceUS();
}
