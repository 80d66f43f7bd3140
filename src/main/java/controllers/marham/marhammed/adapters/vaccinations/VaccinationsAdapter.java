/*
 * Lists a child's vaccinations in a RecyclerView. Each Row caches its three text views once when
 * inflated, and each bind fills them from the ReminderDetails at that position and wires two taps
 * to the shared listener with the row's current position and an action code.
 */
package controllers.marham.marhammed.adapters.vaccinations;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.apiResponse.childVaccination.ReminderDetails;
import controllers.marham.marhammed.listeners.ItemClickListener;

/**
 * One row per vaccination of a child: its name, when it was given or is due, and its status. A
 * tap on the row reports action 2 (details), a tap on the status action 1 (mark as given).
 */
public class VaccinationsAdapter extends RecyclerView.Adapter<VaccinationsAdapter.Row> {

    /**
     * Read on every bind and count, so it must be non-null, and edits to it show only after the
     * adapter is notified.
     */
    private final List<ReminderDetails> vaccinations;
    private final ItemClickListener listener;

    public VaccinationsAdapter(List<ReminderDetails> vaccinations, ItemClickListener listener) {
        this.vaccinations = vaccinations;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.repeator_vaccination, parent, false));
    }

    /** Status "1" is given, "2" due by now, anything else upcoming. */
    @Override
    public void onBindViewHolder(@NonNull Row row, int position) {
        ReminderDetails vaccination = vaccinations.get(position);
        row.name.setText(vaccination.getVaccineName());
        // The constant comes first in equals, so a null status takes the upcoming branch instead
        // of throwing.
        if ("1".equals(vaccination.getStatus())) {
            row.date.setText("Given on " + vaccination.getCompletionDate());
            row.status.setText("Given");
        } else {
            row.date.setText("Due on " + vaccination.getDueDate());
            // For example, status "2" shows "Due on" with "Mark as given", while "3" or null shows
            // "Upcoming".
            row.status.setText("2".equals(vaccination.getStatus()) ? "Mark as given" : "Upcoming");
        }
        // The position is read when the tap happens, not captured at bind, so it stays right after
        // rows move; it can be RecyclerView.NO_POSITION while the row is being removed.
        row.itemView.setOnClickListener(v -> listener.onAdatviewItemClicked(row.getAdapterPosition(), 2));
        // Set for every status, so a tap on "Given" or "Upcoming" also reports action 1.
        row.status.setOnClickListener(v -> listener.onAdatviewItemClicked(row.getAdapterPosition(), 1));
    }

    @Override
    public int getItemCount() {
        return vaccinations.size();
    }

    static class Row extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView date;
        final TextView status;

        Row(View view) {
            super(view);
            name = view.findViewById(R.id.vaccination_name_text_view);
            date = view.findViewById(R.id.due_date_text_view);
            status = view.findViewById(R.id.vaccination_status_text_view);
        }
    }
}
