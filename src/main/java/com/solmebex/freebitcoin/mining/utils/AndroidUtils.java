/*
 * Gathers static helpers used across the app: cached Retrofit clients for the app server and the
 * price service, a foreground check, intents for mail, the store page and sharing, a clipboard
 * write, and helpers for transaction ids, request signatures and server date strings. Clients are
 * built lazily in getAPI under the class lock and kept for the life of the process. Both date
 * helpers use DATE_FORMAT, so changing it changes parsing and output together.
 */
package com.solmebex.freebitcoin.mining.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AndroidUtils {

    /**
     * The date helpers pair this pattern with Locale.ENGLISH, so parsing and output do not depend
     * on the device locale.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    // One client per base URL, so a changed URL setting gets its own client
    private static final Map<String, API> apis = new HashMap<>();

    public static API callAPI() {
        return getAPI(Constants.BASE_URL);
    }

    public static API callPriceAPI() {
        return getAPI(Constants.PRICE_URL);
    }

    /**
     * Synchronized because HashMap is not thread-safe; without the lock, two threads could both
     * build a client for one URL and one would overwrite the other in the map.
     */
    private static synchronized API getAPI(String url) {
        API api = apis.get(url);
        if (api == null) {
            // Retrofit's build throws if the URL is not a valid base URL, for example one whose
            // path lacks a trailing slash, and nothing is cached in that case.
            api = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(API.class);
            apis.put(url, api);
        }
        return api;
    }

    /**
     * True unless one of this app's processes is in the foreground.
     */
    public static boolean isAppIsInBackground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        // A null list means no process matched, so the app is reported as in the background.
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo processInfo : processes) {
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    // Checks each process's package list rather than the process name, so a
                    // foreground process that hosts this package also counts.
                    for (String packageName : processInfo.pkgList) {
                        if (packageName.equals(context.getPackageName()))
                            return false;
                    }
                }
            }
        }
        return true;
    }

    public static void emailIntent(Activity activity) {
        try {
            // An exception here, such as no app handling mailto, is printed and ignored.
            activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + Constants.FEEDBACK_EMAIL)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void playStoreIntent(Activity activity, String packageName) {
        try {
            // If nothing handles the market scheme, the exception is printed and nothing opens.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void shareIntent(Activity activity, String code, String packageName) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "Join me and earn free bitcoin. Use my invite code " + code
                + "\nhttps://play.google.com/store/apps/details?id=" + packageName);
        // Unlike the other intent helpers there is no try here, so a failure to start the chooser
        // reaches the caller.
        activity.startActivity(Intent.createChooser(intent, "Invite friends"));
    }

    public static void setClipboard(Context context, String text) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever clip was on the clipboard; "Invite code" is only the clip's label.
        clipboardManager.setPrimaryClip(ClipData.newPlainText("Invite code", text));
    }

    /**
     * A new transaction id for each call.
     */
    public static String getTXNID(String userId) {
        // Joins the user id, the current millisecond count and a random UUID with no separator;
        // the UUID keeps two calls in the same millisecond apart.
        return userId + System.currentTimeMillis() + UUID.randomUUID();
    }

    /**
     * Lowercase hex of HmacSHA256 over "userId|amount|txnId" keyed with Constants.SECRET_KEY.
     */
    public static String getSignature(String userId, String amount, String txnId) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            // getBytes("UTF-8") declares a checked exception, and that is caught below together
            // with the crypto exceptions.
            mac.init(new SecretKeySpec(Constants.SECRET_KEY.getBytes("UTF-8"), "HmacSHA256"));
            StringBuilder signature = new StringBuilder();
            // The "|" separators keep fields from running together: userId "12" with amount "3"
            // signs "12|3|t", while "1" with "23" signs "1|23|t".
            for (byte b : mac.doFinal((userId + "|" + amount + "|" + txnId).getBytes("UTF-8")))
                signature.append(String.format("%02x", b));
            return signature.toString();
        } catch (Exception e) {
            // Wraps every failure as unchecked, so callers never get a partial signature.
            throw new RuntimeException(e);
        }
    }

    /**
     * The server's UTC date as local time, in the same format.
     */
    public static String getUTCToLocalTime(String date) {
        try {
            SimpleDateFormat utcFormat = new SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH);
            // The input is read as UTC and then formatted in the device's default zone, so on a
            // device at UTC+2 "… 10:00:00" becomes "… 12:00:00".
            utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            return new SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH).format(utcFormat.parse(date.trim()));
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure, including a null date, the input is returned unchanged.
            return date;
        }
    }

    /**
     * The date parsed, or null when it is empty or not in the server's format.
     */
    public static Calendar getCalendar(String date) {
        try {
            Calendar calendar = Calendar.getInstance();
            // Unlike getUTCToLocalTime, this parses in the device's default time zone rather than
            // UTC, and it does not trim the input.
            calendar.setTime(new SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH).parse(date));
            return calendar;
        } catch (Exception e) {
            return null;
        }
    }
}
