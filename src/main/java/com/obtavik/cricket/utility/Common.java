/*
 * Static helpers shared by screens: a single progress dialog shown and dismissed around requests,
 * an internet check that toasts when offline, Glide loading for team flags and profile pictures, a
 * toast shortcut, the current date and status bar colouring. It also carries a static response
 * callback that WSAPICall parks here and a later request picks up, so callback state passes
 * between requests through this class.
 */
package com.obtavik.cricket.utility;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.obtavik.cricket.R;
import com.obtavik.cricket.model.MatchData;
import com.obtavik.cricket.ui.custom.AvatarPlaceholder;

import java.util.Calendar;
import java.util.Date;

public class Common {

    /**
     * Stored by WSAPICall when a result matches its unauthorized text; a later request with no
     * callback of its own takes it and sets this back to null.
     */
    static WSAPICall.OnExecutResponse onExecutResponse;
    /**
     * Holds the last dialog DisplayProgress created; DismissProgress acts on this one only.
     */
    private static Dialog progressDialog;

    /**
     * The context must be an Activity, since it is cast to check isFinishing; a finishing Activity
     * gets no dialog. The dialog has no title and a transparent background, and Back closes it but
     * a tap outside does not.
     */
    public static void DisplayProgress(Context _context) {
        if (((Activity) _context).isFinishing()) {
            return;
        }
        progressDialog = new Dialog(_context);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (progressDialog.getWindow() != null)
            progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        progressDialog.setContentView(R.layout.materialish_progressbar);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

    }

    public static void DismissProgress() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

   /**
    * Treats the device as online whenever an active network exists, even one not yet connected;
    * with no active network, or no ConnectivityManager, it shows the internet error toast and
    * returns false.
    */
   static boolean checkInternetConnection(Context context) {
        ConnectivityManager _connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = _connectivityManager != null ? _connectivityManager.getActiveNetworkInfo() : null;
        if (networkInfo == null) {
            Toast.makeText(context, context.getString(R.string.internet_error), Toast.LENGTH_LONG).show();
            return false;
        } else
            return true;
    }


    /**
     * Each team image shows an AvatarPlaceholder built from the team name, with 30 as its second
     * argument, until the flag loaded from the team-id URL replaces it.
     */
    public static void loadImageUsingGlideTeamFlag(Context context, MatchData matchData, ImageView team1ImageView, ImageView team2ImageView) {

        AvatarPlaceholder placeholder1 = new AvatarPlaceholder(matchData.getTeam1(),30);
        AvatarPlaceholder placeholder2 = new AvatarPlaceholder(matchData.getTeam2(),30);


        Glide.with(context)
                .load(ManageServiceURL.getTeamWiseFlag(matchData.getTeamId1()))
                .centerInside()
                .placeholder(placeholder1)
                .into(team1ImageView);

        Glide.with(context)
                .load(ManageServiceURL.getTeamWiseFlag(matchData.getTeamId2()))
                .centerInside()
                .placeholder(placeholder2)
                .into(team2ImageView);
    }

    public static void loadProfilePicUsingGlide(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .centerInside()
                .placeholder(R.drawable.ic_launcher_background)
                .into(imageView);
    }

    /**
     * Current date and time from the default calendar, not the start of the day.
     */
    public static Date getTodayDate() {
        return Calendar.getInstance().getTime();
    }


    public static void DisplayToast(Context context, String message) {
        Toast.makeText(context, message,Toast.LENGTH_LONG).show();
    }

    /**
     * On Android 5.0 (API 21) and later the status bar takes the accent colour; earlier versions
     * are left unchanged.
     */
    public static void SetStatusBarColor(Activity activity){
        //change Status Bar color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.setStatusBarColor(ContextCompat.getColor(activity, R.color.colorAccent));   //status bar or the time bar at the top
        }
    }
}
