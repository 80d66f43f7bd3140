/*
 * Bottom sheet that lets the user pick one entry from a list of cities, areas or banks. A type
 * code passed to the constructor decides which: "1" and "4" are cities, "3" is banks, and anything
 * else is areas. The presenter gets this sheet as its view, loads data for that code and hands it
 * back through the show methods, which build the adapter. Typing in the search box filters a copy
 * of the presenter's list into cities or banks and pushes it to the adapter. A tap dismisses the
 * sheet and reports the pick to the host activity, and the code also decides which listener type
 * that host must implement.
 */
package controllers.marham.marhammed.bottomsheets;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.labs.LabListingActivity;
import controllers.marham.marhammed.adapters.CityAdapter;
import controllers.marham.marhammed.apiClient.dataModels.Area;
import controllers.marham.marhammed.apiClient.dataModels.City;
import controllers.marham.marhammed.bottomsheets.callbacks.AppointmentActionListener;
import controllers.marham.marhammed.bottomsheets.callbacks.BankSelectListener;
import controllers.marham.marhammed.callbacks2.CityClickListener;
import controllers.marham.marhammed.listeners.LocationView;
import controllers.marham.marhammed.model.BankModel;
import controllers.marham.marhammed.presenters.CitiesPresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.viewholders2.CitiesAndAreasSheetViews;

import java.util.ArrayList;
import java.util.List;

public class CitiesAndAreasBottomSheet extends BottomSheetDialogFragment implements LocationView,View.OnTouchListener,
        TextWatcher, View.OnClickListener {

    /**
     * View lookups for the inflated layout; null until onCreateView runs, so every view callback
     * below assumes the sheet's view has been created.
     */
    private CitiesAndAreasSheetViews binding;
    private CitiesPresenter presenter;
    /**
     * Search results for the city types. Empty until the first query, and while empty, taps index
     * into the presenter's full list instead.
     */
    private List<City> cities = new ArrayList<>();
    /**
     * Search results for the bank type, with the same empty-means-unfiltered rule as cities.
     */
    private List<BankModel> banks = new ArrayList<>();
    /**
     * Type code from the constructor; null when the sheet is rebuilt through the empty
     * constructor, which makes onCreateView close it.
     */
    private String selectionType;
    /**
     * Starts empty rather than null, so the equals check in the tap handler has a value to
     * compare; set through setCallerName.
     */
    private String callerName = "";
    /**
     * Created by whichever show method the presenter calls; refreshAdapter skips updates while it
     * is still null.
     */
    private CityAdapter adapter;
    public Context context;
    /**
     * onAttach sets only one of these two, chosen by the type code: bankCallback for "3",
     * cityCallback otherwise.
     */
    private AppointmentActionListener cityCallback;
    private BankSelectListener bankCallback;

    // Click listener for list item selection
    private CityClickListener itemListener = new CityClickListener() {
        // index is a row position in the adapter's current list. When a search has filled cities
        // or banks, that list is the filtered copy, so the row is looked up there. For example, a
        // query that leaves two cities makes index 1 the second match, not the presenter's second
        // city. Before any search both lists are empty, so the presenter's full list is used.
        @Override
        public void onCitySelected(int index) {
            dismiss();
            if(selectionType.equals("1")) {
                // The lab city event is sent only when the host set its caller name to
                // LabListingActivity's canonical name.
                if(callerName.equals(LabListingActivity.class.getCanonicalName())){
                    AppUtils.getInstance().sendEvent(context,"lab_city_selected",null,2);
                }
                if(cities!= null && !cities.isEmpty()) {
                    // City type: the host gets the name through onNoteSaved, and the name is then
                    // stored both by the presenter and in a file through FileHelper.
                    cityCallback.onNoteSaved(cities.get(index).getCityName(), selectionType);
                    presenter.saveSelectedCity(cities.get(index).getCityName());
                    FileHelper.getInstance().saveUserSelectedCity(presenter.getContext(), cities.get(index).getCityName());
                }
                else {
                    cityCallback.onNoteSaved(presenter.getCities().get(index).getCityName(), selectionType);
                    presenter.saveSelectedCity(presenter.getCities().get(index).getCityName());
                    FileHelper.getInstance().saveUserSelectedCity(presenter.getContext(), presenter.getCities().get(index).getCityName());
                }
            }
            else if(selectionType.equals("4")) {
                callerName.equals(LabListingActivity.class.getCanonicalName());
                // Reschedule city type: the host gets the city name and its delivery time text
                // through onRescheduled, and only the presenter stores the name.
                if(cities!= null && !cities.isEmpty()) {
                    cityCallback.onRescheduled(cities.get(index).getCity_name(), selectionType,cities.get(index).getDelivery_time_text());
                    presenter.saveSelectedCity(cities.get(index).getCity_name());
                }else {
                    cityCallback.onRescheduled(presenter.getCities().get(index).getCity_name(), selectionType,presenter.getCities().get(index).getDelivery_time_text());
                    presenter.saveSelectedCity(presenter.getCities().get(index).getCity_name());
                }
            }else if(selectionType.equals("3")) {
                // Bank type: the whole BankModel goes to the host, and the presenter is told the
                // chosen bank name.
                if(banks!= null && !banks.isEmpty()) {
                    bankCallback.onBankSelected(banks.get(index));
                    presenter.onSelectionChanged(banks.get(index).getBank_name());
                }
                else {
                    bankCallback.onBankSelected(presenter.getBanks().get(index));
                    presenter.onSelectionChanged(presenter.getBanks().get(index).getBank_name());
                }
            }else {
                // Any other code is the area list, which filterItems never touches, so the index
                // always points into the presenter's areas; the host gets the area through
                // onCancelled.
                cityCallback.onCancelled(presenter.getAreas().get(index).getArea(), selectionType);
            }
        }
    };

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs before afterTextChanged on each edit. It clears the no-match message, and
        // filterItems shows it again if the new query matches nothing. In bank mode cities is
        // never filled, so the message is cleared on every keystroke.
        if (cities.size() == 0){
            binding.noCityFoundText.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each edit refilters from the presenter's full list, so deleting characters widens the
        // results again.
        if(s != null)
            filterItems(s.toString());
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Makes the touched view focusable on first touch; returning false lets the view go on
        // handling the touch as usual.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        return (false);
    }

    public CitiesAndAreasBottomSheet() {
    }

    /**
     * The constructor hosts use; onAttach replaces the context again with the one the sheet is
     * attached to.
     */
    public CitiesAndAreasBottomSheet(Context context, String type) {
        this.context = context;
        this.selectionType = type;
    }

    // Filter displayed items based on search text
    private void filterItems(String query) {
        // Matching is a case-insensitive substring test against the presenter's full list, so "ka"
        // and "KA" select the same entries. An empty query matches every entry, since any string
        // contains the empty string.
        if (selectionType.equals("3")) {
            banks = new ArrayList<>();
            for(BankModel model: presenter.getBanks()){
                if(model.getBank_name().toLowerCase().contains(query.toLowerCase())){
                    banks.add(model);
                }
            }
            // The message is only ever shown here; hiding it again is left to onTextChanged.
            if(banks.size()==0){
                binding.noCityFoundText.setVisibility(View.VISIBLE);
            }
        } else {
            cities = new ArrayList<>();
            for(City city: presenter.getCities()){
                if(city.getCityName().toLowerCase().contains(query.toLowerCase())){
                    cities.add(city);
                }
            }
            if (cities.size() == 0) {
                binding.noCityFoundText.setVisibility(View.VISIBLE);
            }
        }
        refreshAdapter();
    }

    // Update adapter based on selection type
    private void refreshAdapter() {
        // The adapter is null until data arrives, so typing before the first load only updates the
        // lists.
        if (selectionType.equals("3")) {
            if (banks != null && adapter != null) {
                adapter.setBanks(banks);
            }
        } else {
            if (cities != null && adapter != null) {
                adapter.setCities(cities);
            }
        }
    }

    // Set title text based on selection type
    private void setTitleForType(String type) {
        // Types "1" and "4" share the city title; only the bank type also sets the search hint and
        // forces the title visible.
        if (type.equals("1")) {
            binding.selectCityText.setText("Select City");
        } else if (type.equals("4")) {
            binding.selectCityText.setText("Select City");
        } else if (type.equals("3")) {
            binding.selectCityText.setText("Select Bank");
            binding.selectCityText.setVisibility(View.VISIBLE);
            binding.searchTextField.setHint("Select Bank");
        } else {
            binding.selectCityText.setText("Select Area");
        }
    }

    private void initGui(View view){
        binding = new CitiesAndAreasSheetViews(view);
    }

    private void initVariables(){
        // The presenter gets this sheet as its LocationView. It exists only after onCreateView, so
        // onActivityCreated and the tap handler rely on that order.
        this.presenter = new CitiesPresenter(this.getContext() , this);
    }

    private void setListeners(){
        // All three search widgets share onTouch, both retry views share onClick, and the text
        // watcher drives filtering.
        binding.searchImageView.setOnTouchListener(this);
        binding.searchTextField.setOnTouchListener(this);
        binding.searchBarCard.setOnTouchListener(this);
        binding.tryAgainLayout.setOnClickListener(this);
        binding.centralRetryButton.setOnClickListener(this);
        binding.searchTextField.addTextChangedListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Recreated through the empty constructor, the sheet has no selection type, so it closes;
        // the host shows a new sheet when one is needed.
        if (selectionType == null) {
            dismissAllowingStateLoss();
            return null;
        }
        View view = layoutInflater.inflate(R.layout.cities_and_areas_bottom_sheet, viewGroup, false);
        // binding is created here, before onActivityCreated sets the title, visibility and
        // listeners on it.
        initGui(view);
        initVariables();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Matches the early return in onCreateView, where no view, binding or presenter was made.
        if (selectionType == null) {
            return;
        }
        setTitleForType(selectionType);
        // Starts loading for the type; the presenter was given this sheet as its view when it was
        // created.
        presenter.loadByType(selectionType);
        setListeners();
        // Show or hide search bar based on type
        if(selectionType.equals("1")){
            binding.searchBarCard.setVisibility(View.GONE);
        }else if(selectionType.equals("3")){
            binding.searchBarCard.setVisibility(View.VISIBLE);
        }
        else if(selectionType.equals("4")) {
            binding.searchBarCard.setVisibility(View.GONE);
        }
        else{
            binding.searchBarCard.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        try {
            // Set callback based on selection type
            if("3".equals(selectionType)){
                bankCallback = (BankSelectListener) context;
            }else{
                cityCallback = (AppointmentActionListener) context;
            }
        } catch (ClassCastException ignored) {

        }
    }

    @Override
    public void hideProgressBar() {
        // Switches from the loading state to the list; only types "1" and "3" get a search bar
        // here.
        binding.progressBarLayout.setVisibility(View.GONE);
        binding.citiesRecyclerView.setVisibility(View.VISIBLE);
        binding.noRecordText.setVisibility(View.GONE);
        binding.tryAgainLayout.setVisibility(View.GONE);
        binding.selectCityText.setVisibility(View.VISIBLE);
        // Show/hide search bar based on selection type
        if(selectionType.equals("1") || selectionType.equals("3")){
            binding.searchBarCard.setVisibility(View.VISIBLE);
        } else{
            binding.searchBarCard.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideTryAgainButton() {
        // Hides the list and both empty states but leaves the progress bar as it is.
        binding.citiesRecyclerView.setVisibility(View.GONE);
        binding.noRecordText.setVisibility(View.GONE);
        binding.tryAgainLayout.setVisibility(View.GONE);
    }

    @Override
    public void setViewsBeforeCallingAPI() {
        binding.progressBarLayout.setVisibility(View.VISIBLE);
    }

    // Show list of cities
    @Override
    public void showCities(List<City> cities) {
        // Each show method builds a vertical list with a divider and a new adapter, passing a mode
        // string with the data: "1" here, "4" for filtered cities, "2" for areas and "3" for
        // banks.
        binding.citiesRecyclerView.setLayoutManager(new LinearLayoutManager(presenter.getContext(), RecyclerView.VERTICAL, false));
        binding.citiesRecyclerView.addItemDecoration(new DividerItemDecoration(presenter.getContext(), LinearLayoutManager.VERTICAL));
        adapter = new CityAdapter(presenter.getContext(), cities, itemListener, null, "1");
        binding.citiesRecyclerView.setAdapter(adapter);
    }

    // Show list of cities for selection type 4
    @Override
    public void showCitiesFiltered(List<City> cities) {
        binding.citiesRecyclerView.setLayoutManager(new LinearLayoutManager(presenter.getContext(), RecyclerView.VERTICAL, false));
        binding.citiesRecyclerView.addItemDecoration(new DividerItemDecoration(presenter.getContext(), LinearLayoutManager.VERTICAL));
        adapter = new CityAdapter(presenter.getContext(), cities, itemListener, null, "4");
        binding.citiesRecyclerView.setAdapter(adapter);
    }

    @Override
    public void showAreas(List<Area> areas) {
        binding.citiesRecyclerView.setLayoutManager(new LinearLayoutManager(presenter.getContext(), RecyclerView.VERTICAL, false));
        binding.citiesRecyclerView.addItemDecoration(new DividerItemDecoration(presenter.getContext(), LinearLayoutManager.VERTICAL));
        adapter = new CityAdapter(presenter.getContext(), null, itemListener, areas, "2");
        binding.citiesRecyclerView.setAdapter(adapter);
    }

    @Override
    public void showBanks(List<BankModel> banks) {
        binding.citiesRecyclerView.setLayoutManager(new LinearLayoutManager(presenter.getContext(), RecyclerView.VERTICAL, false));
        binding.citiesRecyclerView.addItemDecoration(new DividerItemDecoration(presenter.getContext(), LinearLayoutManager.VERTICAL));
        // Banks use a separate adapter constructor that takes the list last.
        adapter = new CityAdapter(presenter.getContext(), itemListener, "3", banks);
        binding.citiesRecyclerView.setAdapter(adapter);
    }

    @Override
    public void showNoInternetMessage(int noConnectionStringResId) {
        // Shows the same layout as showTryAgainButton; the string resource id passed in is not
        // displayed.
        binding.progressBarLayout.setVisibility(View.GONE);
        binding.citiesRecyclerView.setVisibility(View.GONE);
        binding.noRecordText.setVisibility(View.GONE);
        binding.tryAgainLayout.setVisibility(View.VISIBLE);
        binding.searchBarCard.setVisibility(View.GONE);
    }

    @Override
    public void showTryAgainButton() {
        binding.progressBarLayout.setVisibility(View.GONE);
        binding.citiesRecyclerView.setVisibility(View.GONE);
        binding.noRecordText.setVisibility(View.GONE);
        binding.tryAgainLayout.setVisibility(View.VISIBLE);
        binding.searchBarCard.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        // Only the central retry button reloads, and only when a network is available; otherwise a
        // toast asks the user to check the connection.
        if(view.getId() == R.id.central_retry_button){
            if (AppUtils.getInstance().isNetworkAvailable(context)) {
                presenter.loadByType(selectionType);
            } else {
                Toast.makeText(context,"Please Check your Connection",Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void setCallerName(String callerName) {
        // Must be set before a tap for the lab event to be sent; the tap handler compares it with
        // LabListingActivity's canonical name.
        this.callerName = callerName;
    }
}
