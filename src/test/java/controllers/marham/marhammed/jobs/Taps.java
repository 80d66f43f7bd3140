package controllers.marham.marhammed.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import controllers.marham.marhammed.AppHost;
import controllers.marham.marhammed.activities.doctor.DoctorProfileActivity;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;

/** Taps and reads on the screens of the doctor, booking and hospital jobs. */
final class Taps {

    private Taps() {
    }

    /** The doctor's profile as a listing card opens it: only the doctor's id travels. */
    static Intent profile(String doctorId) {
        DoctorInfo doctor = new DoctorInfo();
        doctor.setDlID(doctorId);
        return new Intent(RuntimeEnvironment.getApplication(), DoctorProfileActivity.class).putExtra(DoctorInfo.BUNDLE_KEY, doctor);
    }

    /** Taps the row of a list at the position (its first view that listens for taps), then lets the screen settle. */
    static void row(Activity activity, int listId, int position) {
        row(activity.getWindow().getDecorView(), listId, position);
    }

    static void row(View root, int listId, int position) {
        RecyclerView list = root.findViewById(listId);
        list.scrollToPosition(position);
        AppHost.settle(200);
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    static void tap(View view) {
        clickable(view).performClick();
        AppHost.settle();
    }

    /** The view, or the first view in it, that listens for taps; null if none does. */
    static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the row of a list at the position. */
    static List<String> rowTexts(Activity activity, int listId, int position) {
        return texts(((RecyclerView) activity.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView);
    }

    /** The texts of a view and the views in it. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static CharSequence error(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getError();
    }

    /** The dialog on top, if it shows. */
    static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Taps a button (DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE) of an alert dialog of either kind. */
    static void button(Dialog dialog, int which) {
        if (dialog instanceof AlertDialog) {
            ((AlertDialog) dialog).getButton(which).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(which).performClick();
        }
        AppHost.settle();
    }
}
