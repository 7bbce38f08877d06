/*
 * Holds app-wide values: a feedback address, a key and an amount, the base URLs for the server and
 * the price service, and key names for user and app data. Except for FEEDBACK_EMAIL, every field
 * is a non-final static, so any code can reassign it at runtime.
 */
package com.solmebex.freebitcoin.mining.utils;

public class Constants {

    public static final String FEEDBACK_EMAIL = "feedback@mail.example";
    public static String SECRET_KEY = "YOUR_SECRET_KEY";
    public static double FIX_AMOUNT = 0.0000005;

    // Base URLs of the app's server and of the BTC price API; both default to this machine
    public static String BASE_URL = "http://127.0.0.1:8080/";
    /**
     * Both URLs end in a slash, which Retrofit needs so that relative paths such as those in API
     * are appended to the base rather than replacing its last segment.
     */
    public static String PRICE_URL = "http://127.0.0.1:8080/";

    //User information
    public static String USER_ID = "USER_ID";
    public static String USER_NAME = "USER_NAME";
    public static String USER_SOCIAL_TYPE = "USER_SOCIAL_TYPE";
    public static String USER_SOCIAL_ID = "USER_SOCIAL_ID";
    public static String USER_GENDER = "USER_GENDER";
    public static String USER_EMAIL = "USER_EMAIL";
    public static String USER_IMAGE = "USER_IMAGE";
    public static String USER_BALANCE = "USER_BALANCE";

    /**
     * Each key string equals its own field name, so changing a value changes every lookup made
     * with that key.
     */
    public static String CREATED_DATE = "CREATED_DATE";
    public static String USER_IS_SIGNUP = "USER_IS_SIGNUP";
    public static String BTC_RUPEE = "BTC_RUPEE";
    public static String BTC_DOLLOR = "BTC_DOLLOR";
    public static String BTC_EURO = "BTC_EURO";
    public static String SERVER_DATE = "SERVER_DATE";
    public static String CLICKED_DATE = "CLICKED_DATE";
    public static String SPIN_CLICKED_DATE = "SPIN_CLICKED_DATE";
    public static String SHOW_RATTING = "SHOW_RATTING";
}
