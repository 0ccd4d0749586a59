/*
 * Stand-in support for the Meizu ad SDK below (an ad service, not rebuilt here); not part of
 * that SDK's own surface, but the base of its stand-in ads. Every request is filled LOAD_MILLIS
 * later on the main thread with a plain view; only a test's own call to answerNoAdNext makes the
 * next request find no ad.
 */
package com.meizu.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public abstract class AdStandIn {
    public static final long LOAD_MILLIS = 300;
    public static final int NO_AD = 204;

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static boolean noAdNext;

    protected final Activity activity;
    private boolean ready;

    protected AdStandIn(Activity activity) {
        this.activity = activity;
    }

    /**
     * Answers the request LOAD_MILLIS later: loaded, or no ad after answerNoAdNext.
     */
    public void loadAd() {
        later(LOAD_MILLIS, new Runnable() {
            @Override
            public void run() {
                if (takeNoAd()) {
                    noAd(NO_AD, "no ad");
                } else {
                    ready = true;
                    loaded();
                }
            }
        });
    }

    /**
     * Loaded and not shown yet.
     */
    public boolean isReady() {
        return ready;
    }

    protected void shown() {
        ready = false;
    }

    protected abstract void loaded();

    protected abstract void noAd(int code, String message);

    /**
     * For tests: the next request finds no ad.
     */
    public static synchronized void answerNoAdNext() {
        noAdNext = true;
    }

    private static synchronized boolean takeNoAd() {
        boolean noAd = noAdNext;
        noAdNext = false;
        return noAd;
    }

    public static void later(long delayMillis, Runnable task) {
        handler.postDelayed(task, delayMillis);
    }

    /**
     * The ad's plain view: its kind in white on a solid colour; a click runs onClick.
     */
    public static TextView adView(Context context, String kind, int color, final Runnable onClick) {
        TextView view = new TextView(context);
        view.setText(kind + " ad");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(120);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick.run();
            }
        });
        return view;
    }

    /**
     * Shows the view in a dialog; dismissing it runs onDismiss.
     */
    public static Dialog showDialog(Activity activity, View view, final Runnable onDismiss) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                onDismiss.run();
            }
        });
        dialog.show();
        return dialog;
    }
}
