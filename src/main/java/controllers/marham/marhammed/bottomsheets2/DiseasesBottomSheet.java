/*
 * Shows a searchable bottom sheet of diseases, read from the "all_items_array" argument, where the
 * user ticks items into a separate selected list. onCreateView builds the views, loads the
 * argument list, seeds the selected list from items already flagged selected, and wires up the
 * done button and the search box. Both adapters report taps to one shared listener, which keeps
 * the selected flags in allItems and the selectedItems list in step, either by position or by id.
 * Typing filters the full list by title, and the done button hands the selection to the host
 * activity before dismissing.
 */
package controllers.marham.marhammed.bottomsheets2;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.adapters.CheckableMedicalAdapter;
import controllers.marham.marhammed.adapters.selection.DiseaseSheetAdapter;
import controllers.marham.marhammed.contracts.MedicalDataView;
import controllers.marham.marhammed.data.patientprofiling.UserMedicalData;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.viewholders2.DiseaseSelectionViews;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DiseasesBottomSheet extends BottomSheetDialogFragment implements View.OnTouchListener, TextWatcher, View.OnClickListener {
    private DiseaseSelectionViews binding;
    /**
     * selectedItems and filteredItems start empty, while allItems stays null until readArguments
     * finds the argument list. selectedItems holds the same objects as allItems, so a flag set
     * through one list is seen through the other.
     */
    private List<UserMedicalData> selectedItems = new ArrayList<>(),allItems,filteredItems = new ArrayList<>();
    private CheckableMedicalAdapter adapter;
    private DiseaseSheetAdapter selectedAdapter;
    private MedicalDataView callback;
    private BottomSheetBehavior<View> behavior;
    /**
     * Shared by the full-list and selected-list adapters. Position-based select and deselect index
     * allItems, but removal indexes selectedItems, so the same number means a different item
     * depending on the action.
     */
    private ItemClickListener itemListener = new ItemClickListener() {
        @Override
        public void onAdatviewItemClicked(final int position, final int actionId) {
            // 7: item selected, 8: item deselected, 3: item removed from the selected list
            if (actionId == 7){

                // The flag is set before the duplicate check, so tapping an item that is already
                // listed still marks it selected without adding it twice.
                getAllItems().get(position).setSelected(true);

                if (!getSelectedItems().contains( getAllItems().get(position))){
                    selectItem(position);

                    if (!getSelectedItems().isEmpty()){
                        // showSelectedItems builds a fresh selected-list adapter over
                        // selectedItems, which also covers the first selection, when no adapter
                        // exists yet.
                        showSelectedItems();
                        selectedAdapter.notifyDataSetChanged();
                    }
                }
            }
            if (actionId == 8){
                getAllItems().get(position).setSelected(false);
                if (!getSelectedItems().isEmpty()){
                    if (getSelectedItems().contains(getAllItems().get(position))){
                        // Removes by object from the selected list; an item that was never listed
                        // only has its flag cleared.
                        getSelectedItems().remove(getAllItems().get(position));
                        selectedAdapter.notifyDataSetChanged();
                    }
                }
            }

            if (actionId == 3){
             try {
                 if (getSelectedItems()!=null && getSelectedItems().size()>0){
                     // Clears the flag in the full list by id, because the position here counts
                     // within selectedItems. Example: removing selected row 0 whose item has id 12
                     // finds id 12 in allItems and unticks it there.
                     deselectItem(getSelectedItems().get(position).getId());
                 }

                 getSelectedItems().remove(getSelectedItems().get(position));
                 selectedAdapter.notifyItemRemoved(position);
             }catch (IndexOutOfBoundsException ignored){
                 System.out.println("Disease already deleted");
             }
            }
        }

        @Override
        public void onAdatviewItemClicked(final int position) {

        }

        @Override
        public void onAdatviewItemClicked(final UserMedicalData selectedItem, final int actionId) {

            if (actionId == 7){

                // Looks the item up by id, so the match does not depend on where the item sits in
                // the full list. For example, an item with id 12 at index 4 is flagged and added
                // through selectItem(4). Only the first match is used.
                for (int i = 0 ; i<getAllItems().size(); i++){
                    if (getAllItems().get(i).getId() == selectedItem.getId()){


                        getAllItems().get(i).setSelected(true);
                        selectItem(i);
                        if (!getSelectedItems().isEmpty()){
                            showSelectedItems();
                            selectedAdapter.notifyDataSetChanged();
                        }
                      break;
                    }
                }
            }
            if (actionId == 8){
                for (int i = 0 ; i<getAllItems().size(); i++){
                    // Returns on the first id match whether or not the item was in the selected
                    // list; an id with no match leaves everything unchanged.
                    if (getAllItems().get(i).getId() == selectedItem.getId()) {
                        getAllItems().get(i).setSelected(false);
                        if (!getSelectedItems().isEmpty()) {
                            if (getSelectedItems().contains(getAllItems().get(i))){
                                getSelectedItems().remove(getAllItems().get(i));
                                selectedAdapter.notifyDataSetChanged();
                            }
                        } return;
                    }

                }
            }
        }
        @Override
        public void onAdatviewItemClicked(final int position, final int actionId, final String selectedItem) {

        }
        // Clears the flag on the first item with this id and redraws the shown list. An unknown id
        // changes nothing.
        public void deselectItem(int id){
            for (int i = 0 ; i<getAllItems().size(); i ++){
                if (getAllItems().get(i).getId()==id) {
                    getAllItems().get(i).setSelected(false);
                    adapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    };

    /**
     * Adds the full-list item at this position unless List.contains already finds it, so
     * selectedItems holds no duplicates.
     */
    private void selectItem(int position){
        if (!getSelectedItems().contains(getAllItems().get(position))){
            getSelectedItems().add( getAllItems().get(position));
        }
    }

    /**
     * Matches titles by case-insensitive substring: "dia" keeps "Diabetes", and an empty filter
     * keeps every item. The no-record view is shown only when nothing matches.
     */
    private void filterItems(String filter){
        filteredItems = new ArrayList<>();

        for (UserMedicalData item : getAllItems()){
            if (item.getTitle().toLowerCase().contains(filter.toLowerCase())){
                binding.getNoRecordView().setVisibility(View.GONE);
                filteredItems.add(item);
            }
        }

        if (filteredItems.size()==0){
            binding.getNoRecordView().setVisibility(View.VISIBLE);
        }else {
            binding.getNoRecordView().setVisibility(View.GONE);
        }
        refreshAdapter();
    }
    /**
     * adapter is null when the full list was empty at load, so filtering then only toggles the
     * no-record view.
     */
    private void refreshAdapter(){
        if (filteredItems!=null && adapter!= null){
            adapter.updateItems(filteredItems);
        }
    }
    private void handleSearch() {

    }

    /**
     * Items already flagged selected in the argument list are copied into selectedItems here, so
     * they appear in the selected list when onCreateView calls showSelectedItems.
     */
    private void readArguments() {
        Bundle bundle = getArguments();

        if (bundle!=null){

            if (bundle.containsKey("all_items_array")){
                allItems = bundle.getParcelableArrayList("all_items_array");

                for (int i = 0 ; i < getAllItems().size(); i++){
                    if (getAllItems().get(i).getSelected()){
                        selectItem(i);
                    }
                }
            }
        }

    }
    /**
     * Passes the selectedItems field itself to the host, not a copy.
     */
    private void notifySelection(){
        if (callback!=null){
            callback.showMedicalRecords(selectedItems);
        }
    }
    private void initGui(View view) {
        binding = new DiseaseSelectionViews(view);

    }

    @Override
    public void onDismiss(DialogInterface dialog) {

        Bundle bundle = new Bundle();

        // Replaces the arguments with a bundle holding a copy of the selection under
        // "selectedArray"; the "all_items_array" entry read by readArguments is no longer in it.
        bundle.putParcelableArrayList("selectedArray",new ArrayList<UserMedicalData>(getSelectedItems()));
        setArguments(bundle);

        super.onDismiss(dialog);
    }

    private void initVariables() {
    }

    private void loadItems(){

        // The search text is empty on a fresh view, so this normally binds the full list. An empty
        // list shows a toast and leaves adapter null.
        if (Objects.requireNonNull(binding.getSearchText().getText()).toString().isEmpty()){

            if (!allItems.isEmpty()){
                setupAllItemsList(allItems);
            }else {
                Toast.makeText(getContext(), "Please retry again later.", Toast.LENGTH_SHORT).show();
            }
        }else {
            handleSearch();
        }

    }

    private void showSelectedItems(){
        if (!getSelectedItems().isEmpty()){
            setupSelectedList(selectedItems);
        }
    }

    private void setListeners() {
        binding.getDoneButton().setOnClickListener(this);
        binding.getSearchText().setOnTouchListener(this);
        binding.getSearchText().addTextChangedListener(this);
    }

    public List<UserMedicalData> getAllItems() {
        return allItems;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_diseases_bottom_sheet,container,false);
        // binding must exist before any other step. readArguments must run before loadItems and
        // showSelectedItems, because both read the lists it fills.
        initGui(v);
        initVariables();
        readArguments();
        loadItems();
        showSelectedItems();
        setListeners();
        return v;
    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // Size the sheet to 94% of the screen height
        int height = displayMetrics.heightPixels;
        // Example: a screen 2000 pixels high gives a peek height of 1880.
        int maxHeight = (int) (height * 0.94);

        // The parent is the sheet container laid out by a CoordinatorLayout, and its layout params
        // carry the BottomSheetBehavior whose peek height sets how tall the sheet opens.
        View bottomSheetInternal = (View)view.getParent();

        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheetInternal.getLayoutParams();


        behavior = (BottomSheetBehavior<View>) layoutParams.getBehavior();
        behavior.setPeekHeight(maxHeight);
    }

    public List<UserMedicalData> getSelectedItems() {
        return selectedItems;
    }

    public void setupAllItemsList(List<UserMedicalData> diseases){
        if (!diseases.isEmpty()){
            adapter = new CheckableMedicalAdapter(
                    getContext(), itemListener, diseases);

            binding.getAllDiseasesList().setAdapter(adapter);
        }
    }

    public void setupSelectedList(List<UserMedicalData> diseases){
        if (!diseases.isEmpty()){
            // Built over the selectedItems list itself, so later additions and removals appear
            // after a notify call without rebuilding the adapter.
            selectedAdapter = new DiseaseSheetAdapter(
                    getContext(), diseases,itemListener);

            binding.getSelectedDiseasesList().setAdapter(selectedAdapter);

        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Makes the search box focusable on first touch; returning false lets the box still handle
        // the touch as usual.
        v.setFocusable(true);
        v.setFocusableInTouchMode(true);
        return false;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.done_button:{
                // The host is notified before dismiss, which then runs onDismiss.
                notifySelection();
                dismiss();
                break;
            }
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host must implement MedicalDataView; any other host fails at attach time with a
        // RuntimeException.
        if (context instanceof MedicalDataView){
            callback = (MedicalDataView)context;
        }else {
            throw new RuntimeException(context.toString() + " must implement FragmentCallback");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        if (s!=null){
            // Filters on every edit, then asks for the soft keyboard to be shown for the search
            // box.
            filterItems(s.toString());
        }

        InputMethodManager imm = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm!=null){
            imm.showSoftInput(binding.getSearchText(),
                    InputMethodManager.SHOW_IMPLICIT);
        }

    }
}
