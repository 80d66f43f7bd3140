/*
 * onCreateView builds the SearchScreenHolder and a SpecialityListingPresenter that reports back
 * through the SpecialityListener callbacks. onActivityCreated then sets the heading, wires the
 * touch and text listeners, and asks the presenter to load with the query from the constructor.
 * The before, after, empty and failure callbacks switch visibility among the search card, progress
 * bar, list and try-again layouts. The full loaded list lives in the presenter, while the
 * specialities field holds the current search result, which the click handler checks first.
 */
package controllers.marham.marhammed.bottomsheets;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.adapters.SpecialityCategoryAdapter;
import controllers.marham.marhammed.apiClient.dataModels.Speciality;
import controllers.marham.marhammed.data.patientprofiling.UserMedicalData;
import controllers.marham.marhammed.listeners.ClickDispatcher;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.listeners.PairStringListener;
import controllers.marham.marhammed.listeners.SpecialityListener;
import controllers.marham.marhammed.presenters.SpecialityListingPresenter;
import controllers.marham.marhammed.viewholders2.SearchScreenHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet listing specialities loaded by SpecialityListingPresenter, with a search box that
 * filters them by name. A pick is broadcast locally and also passed to the host's
 * PairStringListener.
 */
public class SpecialityListingSheet extends BottomSheetDialogFragment implements SpecialityListener, View.OnTouchListener {
    /**
     * Replaced by the host in onAttach; it is used for the layout manager, adapter, broadcasts and
     * input method service.
     */
    private Context context;
    private SpecialityCategoryAdapter adapter;
    /**
     * Passed unchanged to presenter.loadSpecialities; typing in the search box does not change it.
     */
    private  String query;
    private SearchScreenHolder views;
    /**
     * Starts empty and is replaced by filterSpecialities on each search edit; while it is empty,
     * clicks index into the presenter's full list instead.
     */
    private List<Speciality> specialities = new ArrayList<>();
    private SpecialityListingPresenter presenter;
    /**
     * The host Activity when it implements PairStringListener; a failed cast in onAttach leaves it
     * unassigned.
     */
    private PairStringListener selectionListener;

    public SpecialityListingSheet(Context context,String query) {
        this.context = context;
        this.query = query;
    }

    // Broadcasts the picked speciality, notifies the host and closes the sheet
    private ItemClickListener itemListener = new ItemClickListener() {
        @Override
        public void onAdatviewItemClicked(int position) {
            // Chooses the list that the adapter position refers to: the search result when it has
            // entries, otherwise the presenter's full list. For example, before any search
            // specialities is empty, so position 3 reads presenter.getSpecialities().get(3).
            if (specialities != null){
                if (specialities.size() > 0){
                    Intent intent = new Intent("data");
                    // A new Speciality carrying only the id and name is sent, so receivers of the
                    // "data" broadcast get no other fields.
                    Speciality speciality = new Speciality();
                    speciality.setSpID(specialities.get(position).getSpID());
                    speciality.setSpeciality(specialities.get(position).getSpeciality());
                    // The extra key is the Speciality class's canonical name, so receivers must
                    // read it with the same key.
                    intent.putExtra(Speciality.class.getCanonicalName(), speciality);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                    selectionListener.onSpecialitySelected(speciality.getSpID(),speciality.getSpeciality());

                }else {
                    Intent intent = new Intent("data");
                    Speciality speciality = new Speciality();
                    speciality.setSpID(presenter.getSpecialities().get(position).getSpID());
                    speciality.setSpeciality(presenter.getSpecialities().get(position).getSpeciality());
                    intent.putExtra(Speciality.class.getCanonicalName(), speciality);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                    selectionListener.onSpecialitySelected(speciality.getSpID(),speciality.getSpeciality());

                }
            }else {
                Intent intent = new Intent("data");
                Speciality speciality = new Speciality();
                speciality.setSpID(presenter.getSpecialities().get(position).getSpID());
                speciality.setSpeciality(presenter.getSpecialities().get(position).getSpeciality());
                intent.putExtra(Speciality.class.getCanonicalName(), speciality);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                selectionListener.onSpecialitySelected(speciality.getSpID(),speciality.getSpeciality());

            }

            // The sheet closes after every single-position click, whichever list supplied the
            // item.
            dismiss();
        }

        @Override
        public void onAdatviewItemClicked(int position, int switchFrom) {

        }

        @Override
        public void onAdatviewItemClicked(UserMedicalData data, int position) {
            // Hands this listener and the data to ClickDispatcher instead of handling the click
            // here.
            ClickDispatcher.dispatchUserMedicalClick(this,data,position);

        }

        @Override
        public void onAdatviewItemClicked(int elemantPosition, int parentPosition, String action) {
        }
    };
    /**
     * Case-insensitive substring match over the presenter's full list. For example, "card" keeps
     * both "Cardiologist" and "Pediatric Cardiology".
     */
    private void filterSpecialities(String query){
        // A fresh list is built on each call, so results never build up across searches.
        specialities = new ArrayList<>();
        for (Speciality speciality: presenter.getSpecialities()) {
            if (speciality.getSpeciality().toLowerCase().contains(query.toLowerCase())){
                specialities.add(speciality);
            }
        }
        Integer count = specialities.size();
        pushToAdapter();


    }
    private void pushToAdapter(){
        if (specialities != null){
            // adapter stays null until onSpecialitiesLoaded, so a search typed before loading
            // finishes only updates the field.
            if (adapter != null){
                adapter.setSpecialities(specialities);
            }
        }

    }
    private void addSearchWatcher() {

        // Each edit filters the full list again rather than the previous result, so deleting
        // characters widens the matches.
        views.getSearchTextView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    filterSpecialities(s.toString());
                }
                // After each edit the soft keyboard is requested again with SHOW_IMPLICIT, when
                // the service is available.
                InputMethodManager inputMethodManager =
                        (InputMethodManager) context.getSystemService(
                                Context.INPUT_METHOD_SERVICE);

                if (inputMethodManager != null){
                    inputMethodManager.showSoftInput(views.getSearchTextView(), InputMethodManager.SHOW_IMPLICIT);
                }



            }

        });

    }
    private void showChooseHint() {
        // Set in onActivityCreated, before loading starts.
        views.getHeadingText().setText("Choose Speciality");

    }

    private void initGui(View view) {
        views= new SearchScreenHolder(view);
    }
    private void initVariables(){
        // Must exist before onActivityCreated calls loadSpecialities; this fragment is passed in
        // as the presenter's callback.
        presenter  = new SpecialityListingPresenter(getContext(),this);
    }
    private void resetState(){
    }
    private void setListeners() {
        views.getSearchImageView().setOnTouchListener(this);
        views.getSearchTextView().setOnTouchListener(this);
        views.getSearchCardView().setOnTouchListener(this);
        addSearchWatcher();
    }
    @Override
    public void onSpecialitiesLoaded(List<Speciality> specialities) {

        // Keeps the full list in the presenter, where filterSpecialities and the click fallback
        // read it; each load builds a new adapter that replaces the old one.
        presenter.setSpecialities(specialities);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        views.getSpecialitiesRecyclerView().setLayoutManager(mLayoutManager);
        // The adapter is given the loaded list directly; later searches swap its list through
        // setSpecialities.
        adapter = new SpecialityCategoryAdapter(context,specialities,itemListener,R.layout.single_row_category_2,null);
        views.getSpecialitiesRecyclerView().setAdapter(adapter);
        views.getSpecialitiesRecyclerView().getAdapter().notifyDataSetChanged();

    }
    @Override
    public void onSpecialitiesEmpty() {
        // An empty result shows the same layout state as setViewsIfFailure: try-again visible,
        // search card, list and progress hidden.
        views.getSearchCardView().setVisibility(View.GONE);
        views.getTryAgainLayout().setVisibility(View.VISIBLE);
        views.getParentLayout().setVisibility(View.GONE);
        views.getProgressBarLayout().setVisibility(View.GONE);
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The order matters: heading, listeners, then loading, so the views the callbacks change
        // are already wired.
        showChooseHint();
        resetState();
        setListeners();
        // Uses the query given to the constructor, not any text in the search box.
        presenter.loadSpecialities(query);

    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context= context;
        try {
            selectionListener = (PairStringListener) context;
        }catch (ClassCastException e){

        }
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only views and the presenter are created here; listeners and loading wait for
        // onActivityCreated.
        View view= inflater.inflate(R.layout.fragment_speciality_listing_bottom_sheet, container, false);


        initGui(view);
        initVariables();
        return view;
    }


    // Lets the touched view take focus; the touch itself is not consumed
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
         return false;
    }
    @Override
    public void setViewsAfterCallingApi() {
        // After a successful call the search card and list show, and progress and try-again are
        // hidden.
        views.getSearchCardView().setVisibility(View.VISIBLE);
        views.getTryAgainLayout().setVisibility(View.GONE);
        views.getParentLayout().setVisibility(View.VISIBLE);
        views.getProgressBarLayout().setVisibility(View.GONE);

    }

    @Override
    public void setViewsBeforeCallingApi() {
        // While loading, the parent stays visible with the progress bar, and the search card is
        // hidden so no search can start before data exists.
        views.getSearchCardView().setVisibility(View.GONE);
        views.getTryAgainLayout().setVisibility(View.GONE);
        views.getParentLayout().setVisibility(View.VISIBLE);
        views.getProgressBarLayout().setVisibility(View.VISIBLE);

    }

    @Override
    public void setViewsIfFailure() {

        // On failure only the try-again layout stays visible.
        views.getSearchCardView().setVisibility(View.GONE);
        views.getTryAgainLayout().setVisibility(View.VISIBLE);
        views.getParentLayout().setVisibility(View.GONE);
        views.getProgressBarLayout().setVisibility(View.GONE);
    }
}
