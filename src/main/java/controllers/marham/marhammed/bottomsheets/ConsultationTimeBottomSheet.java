package controllers.marham.marhammed.bottomsheets;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.adapters.ServiceListAdapter;
import controllers.marham.marhammed.bottomsheets.callbacks.AppointmentActionListener;
import controllers.marham.marhammed.callbacks2.CityClickListener;
import controllers.marham.marhammed.viewholders2.TimingsViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom Sheet for selecting consultation and waiting time durations
 */
public class ConsultationTimeBottomSheet extends BottomSheetDialogFragment {

    private TimingsViewHolder binding;
    public Context context;
    private AppointmentActionListener callback;
    private String type;
    /**
     * Filled in onCreateView and read by click position, so option order must match the order
     * shown.
     */
    private List<String> options = new ArrayList<>();

    public ConsultationTimeBottomSheet() {
    }

    /**
     * The type is kept in the arguments too, so a sheet the system recreates through the
     * no-argument constructor reads it back in onCreateView.
     */
    public ConsultationTimeBottomSheet(Context context, String type) {
        this.context = context;
        this.type = type;
        Bundle args = new Bundle();
        args.putString("type", type);
        setArguments(args);
    }

    /**
     * Setup the timing options RecyclerView with click listener and layout configuration
     * @param type Type of timing selection (consultation or wait time)
     */
    private void setupOptionsList(String type) {
        binding.getTimingsRecyclerView().setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        binding.getTimingsRecyclerView().addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        binding.getTimingsRecyclerView().setAdapter(new ServiceListAdapter(context, options, itemListener, type));
        binding.getTimingsRecyclerView().getAdapter().notifyDataSetChanged();
    }

    private void initContext(View view) {
        getContext();
    }

    /**
     * Set the appropriate heading text based on selection type
     * @param type Type of timing selection (consultation or wait time)
     */
    private void setTitleForType(String type) {
        if (type.equals("1")) {
            binding.getHeadingText().setText("Select Wait time");
        } else if (type.equals("2")) {
            binding.getHeadingText().setText("Select Consultation time");
        }
    }

    /**
     * Load timing options based on type - consultation or waiting time
     * @param type Type of timing selection (consultation or wait time)
     */
    private void loadOptions(String type) {
        if (type.equals("1")) {
            // Cleared first so that recreating the view does not append a second copy of the
            // options.
            options.clear();
            options.add(0, "Less Than 10 mins");
            options.add(1, "10 min");
            options.add(2, "15 min");
            options.add(3, "20 min");
            options.add(4, "30 min");
            options.add(5, "45 min");
            options.add(6, "1 hour");
            options.add(7, "3 hour");
            options.add(8, "4 hour");
            options.add(9, "5 hour");
            options.add(10, "6 hour");
        } else if (type.equals("2")) {
            options.clear();
            options.add(0, "5 min");
            options.add(1, "10 min");
            options.add(2, "20 min");
            options.add(3, "30 min");
            options.add(4, "1 hour");
        }
    }

    /**
     * Initialize the view binding for the bottom sheet
     * @param view Current view reference
     */
    private void initGui(View view) {
        binding = new TimingsViewHolder(view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitleForType(type);
        setupOptionsList(type);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        // If the host does not implement AppointmentActionListener, the cast failure is ignored
        // and callback stays null.
        try {
            callback = (AppointmentActionListener) context;
        } catch (ClassCastException ignored) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_consultation_and_waiting_time_bottom_sheet, viewGroup, false);
        initGui(view);
        initContext(view);
        type = getArguments().getString("type");
        loadOptions(type);
        // The layout's back button has no use in this sheet.
        binding.getBackButton().setVisibility(View.GONE);
        return view;
    }

    private CityClickListener itemListener = new CityClickListener() {
        @Override
        public void onCitySelected(int adapterPosition) {
            dismiss();
            // type is passed on so the host can tell wait time ("1") from consultation time ("2").
            // Any other type sends nothing.
            if(type.equals("1") || type.equals("2")){
                callback.onNoteSaved(options.get(adapterPosition), type);
            }
        }
    };
}
