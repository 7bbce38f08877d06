// Replacement for the EasyRatingDialog library (not served): a dialog asking the user to rate the
// app on the Play Store; not the real library.
package com.github.fernandodev.easyratingdialog.library;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class EasyRatingDialog {

    private final Context context;

    public EasyRatingDialog(Context context) {
        this.context = context;
    }

    // The caller counts the launches itself, so there is nothing to record here.
    public void onStart() {
    }

    public void showAnyway() {
        new AlertDialog.Builder(context)
                .setTitle("Rate this app")
                .setMessage("If you enjoy this app, please take a moment to rate it on the Play Store.")
                .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .setNegativeButton("No, thanks", null)
                .show();
    }
}
