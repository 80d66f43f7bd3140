package controllers.marham.marhammed.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import controllers.marham.marhammed.AppHost;

/**
 * Taps a row of a list the way a finger does, on the first view of the row that takes clicks; and opens the
 * screen of a given kind among those the app asked to start.
 */
final class ListRows {

    private ListRows() {
    }

    static void tap(RecyclerView list, int position) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        View target = Taps.clickable(row);
        if (target == null) {
            throw new AssertionError("row " + position + " takes no click");
        }
        target.performClick();
    }

    static <T extends Activity> T open(Class<T> type) {
        Intent next;
        Intent found = null;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            found = next.getComponent() != null && next.getComponent().getClassName().equals(type.getName()) ? next : found;
        }
        if (found == null) {
            throw new AssertionError(type.getSimpleName() + " was not started");
        }
        return AppHost.start(type, found);
    }
}
