/*
 * Every dialog's texts and mode travel in the fragment's argument Bundle, so the platform can
 * rebuild the dialog after a configuration change without losing them. A null text is filled in
 * from string resources in onCreateDialog. The fcm flag matters only when the message is null: it
 * picks the anti-addiction tip over the trial-over tip.
 */
package com.pelnefen.game.fcm;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Notice over the game that play time is over: its only button leaves the game (the activity is
 * finished), and it cannot be dismissed otherwise. showDialog tells the anti-addiction (fcm) limit or
 * the end of the trial time; showMessageDialog shows the given texts.
 */
public class FcmDialog extends DialogFragment {
    /**
     * The fragment tag passed to show; the manager can look the dialog up by it.
     */
    public static final String TAG = "FcmDialog";
    private static final String ARG_TITLE = "title";
    private static final String ARG_MESSAGE = "message";
    private static final String ARG_BUTTON = "button";
    private static final String ARG_FCM = "fcm";

    public static FcmDialog showDialog(FragmentManager fm, boolean fcm) {
        return show(fm, null, null, null, fcm);
    }

    /**
     * fcm is fixed to true here, but it has no effect because the caller's message is used unless
     * it is null.
     */
    public static FcmDialog showMessageDialog(FragmentManager fm, String title, String message, String button) {
        return show(fm, title, message, button, true);
    }

    private static FcmDialog show(FragmentManager fm, String title, String message, String button, boolean fcm) {
        FcmDialog dialog = new FcmDialog();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_MESSAGE, message);
        args.putString(ARG_BUTTON, button);
        args.putBoolean(ARG_FCM, fcm);
        dialog.setArguments(args);
        // Turns off back-key and outside-touch dismissal, so the button is the only way out.
        dialog.setCancelable(false);
        dialog.show(fm, TAG);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        String title = args.getString(ARG_TITLE);
        String message = args.getString(ARG_MESSAGE);
        String button = args.getString(ARG_BUTTON);
        // A title, message or button left null falls back to a resource; for example,
        // showDialog(fm, false) shows the warm-tip title, the trial-time-used-up message and the
        // exit button.
        if (title == null) {
            title = getString(R.string.leto_warm_tip);
        }
        if (message == null) {
            message = getString(args.getBoolean(ARG_FCM) ? R.string.leto_anti_addiction_tip : R.string.leto_try_time_used_up);
        }
        if (button == null) {
            button = getString(R.string.leto_ok_to_exit);
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The fragment may already be detached when the click arrives, so
                        // getActivity() can be null; in that case nothing is finished.
                        Activity activity = getActivity();
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                })
                .create();
    }
}
