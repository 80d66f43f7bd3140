/*
 * Runs a screen for choosing lab tests. A presenter loads tests into allTests, which two lists
 * show. Tapping a test marks it and puts it at the front of a cart list, and a summary bar shows
 * the cart count and amounts. Typing in the search box filters allTests on a worker thread into
 * filteredTests, and picking a result adds it to the same cart. The three lists are shared by
 * reference with their adapters, and cart and search entries are objects taken from allTests, so a
 * selection flag set through one list shows in the others once every adapter is notified. The cart
 * button passes the selected tests, discount and total to LabsComparisonListingActivity.
 */
package controllers.marham.marhammed.activities.labs;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.adapters.AvailableTestsAdapter;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.bottomsheets.CitiesAndAreasBottomSheet;
import controllers.marham.marhammed.bottomsheets.callbacks.AppointmentActionListener;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.listeners.ImageSelectionListener;
import controllers.marham.marhammed.listeners.LabTestsView;
import controllers.marham.marhammed.model.AvailablesTest;
import controllers.marham.marhammed.presenters.LabTestsPresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.viewholders2.TestSelectionViews;

import java.util.ArrayList;
import java.util.List;

public class TestsListingActivity extends BaseActivity implements LabTestsView,AppointmentActionListener {
	/**
	 * Master list filled by showTests; the default and all-tests adapters both render this same
	 * instance, so it is refilled in place rather than reassigned.
	 */
	private List<AvailablesTest> allTests = new ArrayList<>();
	/**
	 * Cart of chosen tests, newest at index 0, holding references taken from allTests or the
	 * search results; typed as ArrayList because openCart passes it to
	 * Bundle.putParcelableArrayList, which requires an ArrayList.
	 */
	private ArrayList<AvailablesTest> selectedTests = new ArrayList<>();
	/**
	 * Current search matches, refilled in place by filterTests because the search adapter keeps
	 * this instance.
	 */
	private List<AvailablesTest> filteredTests = new ArrayList<>();
	private TestSelectionViews views;
	private LabTestsPresenter presenter;
	/**
	 * Values written to the summary bar by updateTotals; savedAmount starts at the int default of
	 * zero.
	 */
	private int totalAmount = 0,savedAmount;
	private AvailableTestsAdapter defaultTestsAdapter,cartAdapter,searchResultsAdapter,allTestsAdapter;

	/**
	 * Click handler shared by the default and all-tests lists, so position indexes allTests in
	 * both; only clickType 1 toggles a test, and other click types are ignored.
	 */
	private ImageSelectionListener allTestsClickListener = new ImageSelectionListener() {
		@Override
		public void onImageSelected(int position, int clickType, MyImageView image) {
			if (clickType==1){
				try {
					if(!allTests.get(position).isTestSelected()){
						allTests.get(position).setImage(R.drawable.checkedd);
						allTests.get(position).setTestSelected(true);
						selectTest(position);
					}else{
						allTests.get(position).setImage(R.drawable.new_unchecked_click);
						allTests.get(position).setTestSelected(false);
						deselectFromCart(position);
					}

				} catch (ArrayIndexOutOfBoundsException ignored) {
				}
			}

		}
	};
	/**
	 * Any click on a cart row removes that row's test; position indexes selectedTests.
	 */
	private ImageSelectionListener selectedTestsClickListener = new ImageSelectionListener() {
		@Override
		public void onImageSelected(int position, int clickType, MyImageView image) {
			removeFromCart(position);
		}
	};
	private ImageSelectionListener searchResultsClickListener = new ImageSelectionListener() {
		@Override
		public void onImageSelected(int position, int clickType, MyImageView image) {

			if (!filteredTests.get(position).isTestSelected()){
				filteredTests.get(position).setImage(R.drawable.checkedd);
				filteredTests.get(position).setTestSelected(true);
				selectSearchTest(position);
				// Clearing the search text fires the TextWatcher synchronously, which runs
				// hideSearchResults and empties filteredTests; the lines after it then hide the
				// default list again and show the combined all-and-selected layout instead.
				if (views.getSearchInput().getText().toString().length()!=0 && selectedTests.size()>0){
					views.getSearchInput().setText("");
					views.getNoTestSelectedText().setVisibility(View.GONE);
					views.getSelectedTestsRecycler().setVisibility(View.VISIBLE);
					views.getSelectedTestsRecycler().getAdapter().notifyDataSetChanged();
					views.getAllTestsRecycler().getAdapter().notifyDataSetChanged();
					views.getAvailableTestsRecycler().setVisibility(View.GONE);
					views.getAllAndSelectedLayout().setVisibility(View.VISIBLE);
				}

			}else{
				filteredTests.get(position).setImage(R.drawable.new_unchecked_click);
				filteredTests.get(position).setTestSelected(false);
				deselectSearchTest(position);
			}
		}



	};


	/**
	 * Redraws the search list from filteredTests and shows the no-record text only when there are
	 * no matches.
	 */
	private void refreshSearchList() {
		views.getSearchRecycler().getAdapter().notifyDataSetChanged();
		if (filteredTests.size() > 0) {
			views.getNoSearchRecordText().setVisibility(View.GONE);
		} else {
			views.getNoSearchRecordText().setVisibility(View.VISIBLE);
		}
	}
	/**
	 * The query arrives already stripped of everything but letters and digits by
	 * showSearchResults.
	 */
	private void filterTests(String query) {

		try {
			// The filter runs on a worker thread over a copy of allTests. The matches are posted
			// back with runOnUiThread, where filteredTests is updated and refreshed, because the
			// lists, adapter notifications and visibility changes belong to the UI thread.
			final List<AvailablesTest> source = new ArrayList<>(allTests);
			new Thread(new Runnable() {
				@Override
				public void run() {

					final List<AvailablesTest> matches = new ArrayList<>();
					for (AvailablesTest test : source) {
						// Names are stripped to letters and digits and lower-cased before a
						// substring test, so the name "Vitamin D-3" becomes "vitamind3" and
						// matches the query "D3" once that is lower-cased to "d3".
						if (test.getName().replaceAll("[^a-zA-Z0-9]", "").toLowerCase().contains(query.toString().toLowerCase())) {
							matches.add(test);
						}
					}

					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// Results are dropped if the box no longer holds this query: typing
							// "ab" then "abc" starts two threads, and the "ab" results are
							// discarded if they arrive after the text became "abc".
							if (!views.getSearchInput().getText().toString().replaceAll("[^a-zA-Z0-9]", "").equals(query)) {
								return;
							}
							filteredTests.clear();
							filteredTests.addAll(matches);
							refreshSearchList();
						}
					});


				}
			}).start();

		} catch (ArrayIndexOutOfBoundsException ignored) {
		}
	}

	/**
	 * An empty cart only shows a dialog whose two buttons both dismiss it; otherwise the selection
	 * goes to the comparison screen.
	 */
	private void openCart() {

		if (selectedTests.size() == 0) {
			AppUtils.getInstance().showCancelableDialog(this, "Cart Empty!", "You need to select at least one test.", "Ok", "cancel", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialogInterface, int i) {
					dialogInterface.dismiss();
				}
			}, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialogInterface, int i) {
					dialogInterface.dismiss();
				}
			}, true);
		} else {
			AppUtils.getInstance().sendEvent(TestsListingActivity.this, "lab_all_tests_review_selected_tests", null, 2);
			Bundle bundle = new Bundle();
			bundle.putParcelableArrayList("availableTestsList", selectedTests);
			bundle.putString(getResources().getString(R.string.discount), presenter.getDiscount());
			// The displayed total is reduced to its digits with \\D+, so a text such as "Rs.
			// 1,500" would be sent as "1500".
			bundle.putString(getResources().getString(R.string.total_amount), views.getTotalAmountField().getText().toString().replaceAll("\\D+", ""));
			AppUtils.getInstance().startActivityWithBundle(TestsListingActivity.this, LabsComparisonListingActivity.class, bundle);
		}
	}

	/**
	 * Binds the screen's views through TestSelectionViews and applies the semibold font from
	 * assets to the summary-bar labels; every other method reads views, so this must run first.
	 */
	private void initViews() {
		views = new TestSelectionViews(this);
		Typeface fonts = Typeface.createFromAsset(getAssets(), "fonts/OpenSans_Semibold.ttf");
		views.getCardSelectedTestsText().setTypeface(fonts);
		views.getTotalAmountField().setTypeface(fonts);
		views.getPreviousAmountField().setTypeface(fonts);
		views.getViewCartText().setTypeface(fonts);
		views.getTotalAmountText().setTypeface(fonts);
	}

	private void initPresenter() {
		presenter = new LabTestsPresenter(this, this);
	}

	/**
	 * Opens the city and area bottom sheet, passing this activity and the flag string unchanged.
	 */
	private void showCitiesSheet(String flag) {
		CitiesAndAreasBottomSheet citiesAndAreasBottomSheet = new CitiesAndAreasBottomSheet(TestsListingActivity.this, flag);
		citiesAndAreasBottomSheet.show(getSupportFragmentManager(), "citiesAndAreasBottomSheet");
	}

	/**
	 * Uses the same list and click handler as the default list, so a toggle in either view changes
	 * the same allTests entry.
	 */
	private void setupAllTestsList() {
		views.getAllTestsRecycler().setLayoutManager(new LinearLayoutManager(this));
		allTestsAdapter = new AvailableTestsAdapter(this, allTests, allTestsClickListener, 1,null);
		views.getAllTestsRecycler().setNestedScrollingEnabled(true);
		views.getAllTestsRecycler().setHasFixedSize(true);
		views.getAllTestsRecycler().setAdapter(allTestsAdapter);

	}

	/**
	 * The default list is the one shown while the cart is empty and no search is open.
	 */
	private void setupDefaultList() {
		views.getAvailableTestsRecycler().setLayoutManager(new LinearLayoutManager(this));
		defaultTestsAdapter = new AvailableTestsAdapter(this, allTests, allTestsClickListener, 1,null);
		views.getAvailableTestsRecycler().setNestedScrollingEnabled(true);
		views.getAvailableTestsRecycler().setHasFixedSize(true);
		views.getAvailableTestsRecycler().setAdapter(defaultTestsAdapter);
	}

	/**
	 * Shows the stored city in the location label only when one is saved and non-empty; otherwise
	 * the label keeps its current text.
	 */
	private void loadSelectedCity() {
		if (FileHelper.getInstance().getUserSelectedCity(this) != null && (!FileHelper.getInstance().getUserSelectedCity(this).equalsIgnoreCase(""))) {
			views.getLocationText().setText(FileHelper.getInstance().getUserSelectedCity(this));
		}
	}

	private void setupSearchList() {
		views.getSearchRecycler().setLayoutManager(new LinearLayoutManager(this));
		// The search adapter is bound to filteredTests, and searchResultsClickListener indexes
		// that list by position.
		searchResultsAdapter = new AvailableTestsAdapter(this, filteredTests, searchResultsClickListener, 1,null);
		views.getSearchRecycler().setNestedScrollingEnabled(true);
		views.getSearchRecycler().setHasFixedSize(true);
		views.getSearchRecycler().setAdapter(searchResultsAdapter);
	}

	private void setupSelectedList() {
		views.getSelectedTestsRecycler().setLayoutManager(new LinearLayoutManager(this));
		// The cart adapter is bound to selectedTests, so removals through removeFromCart show
		// after a notify.
		cartAdapter = new AvailableTestsAdapter(this, selectedTests, selectedTestsClickListener,1,null);
		views.getSelectedTestsRecycler().setNestedScrollingEnabled(true);
		views.getSelectedTestsRecycler().setHasFixedSize(false);
		views.getSelectedTestsRecycler().setAdapter(cartAdapter);
	}

	private void setTitleText() {
		views.getHeadingText().setText("Select Lab Tests");
	}



	/**
	 * Removes cart entries whose name equals that of the allTests entry at position. updateTotals
	 * runs before each removal, so with three tests in the cart and the flag already cleared, the
	 * badge shows 2. When the cart empties, the default list returns and the previous-amount field
	 * is hidden.
	 */
	private void deselectFromCart(int position) {

		for (int i = 0; i < selectedTests.size(); i++) {
			if (allTests.get(position).getName().equals(selectedTests.get(i).getName())) {
				if (selectedTests != null && (selectedTests.size() > 0)) {
					updateTotals(selectedTests.get(i), selectedTests.size(), false);
					selectedTests.remove(i);
					if (selectedTests.size() == 0) {
						views.getSelectedTestsRecycler().setVisibility(View.GONE);
						views.getNoTestSelectedText().setVisibility(View.VISIBLE);
						views.getAllAndSelectedLayout().setVisibility(View.GONE);
						views.getAvailableTestsRecycler().setVisibility(View.VISIBLE);
						views.getPreviousAmountField().setVisibility(View.GONE);
					}
				}
				views.getSelectedTestsRecycler().getAdapter().notifyDataSetChanged();
				views.getAllTestsRecycler().getAdapter().notifyDataSetChanged();
				views.getAvailableTestsRecycler().getAdapter().notifyDataSetChanged();
			}
		}
	}


	/**
	 * Finds the first allTests entry whose trimmed name equals the tapped result and clears its
	 * flag. It then removes the first cart entry with the same name together with the result
	 * itself, and returns after that first match.
	 */
	private void deselectSearchTest(int position) {
		for (int i = 0; i < allTests.size(); i++) {
			if (filteredTests.get(position).getName().trim().equals(allTests.get(i).getName().trim())) {
				allTests.get(i).setImage(R.drawable.new_unchecked_click);
				allTests.get(i).setTestSelected(false);
				if (filteredTests != null && filteredTests.size() > 0) {
					// Called before the removal with the flag cleared, so the badge shows the cart
					// size minus one.
					updateTotals(allTests.get(i), selectedTests.size(), true);
					for (int j = 0; j < selectedTests.size(); j++) {
						if (filteredTests.get(position).getName().equals(selectedTests.get(j).getName())) {
							selectedTests.remove(j);
							filteredTests.remove(position);
							break;
						}
					}
					// When the last result has been removed, the search panel closes and the
					// combined layout comes back.
					if (filteredTests.size() == 0) {
						views.getSearchLayout().setVisibility(View.GONE);
						views.getAllAndSelectedLayout().setVisibility(View.VISIBLE);
					}
				}
				views.getSelectedTestsRecycler().getAdapter().notifyDataSetChanged();
				views.getAvailableTestsRecycler().getAdapter().notifyDataSetChanged();
				views.getAllTestsRecycler().getAdapter().notifyDataSetChanged();
				views.getSearchRecycler().getAdapter().notifyDataSetChanged();
				return;
			}
		}
	}

	/**
	 * Swaps the default list for the search panel and filters with everything but letters and
	 * digits removed from the query.
	 */
	private void showSearchResults(String query) {
		views.getAvailableTestsRecycler().setVisibility(View.GONE);
		views.getSearchLayout().setVisibility(View.VISIBLE);
		views.getAllAndSelectedLayout().setVisibility(View.GONE);
		filterTests(query.replaceAll("[^a-zA-Z0-9]", ""));
	}

	/**
	 * Leaving search empties the results and notifies every adapter, so check marks changed during
	 * the search appear in the other lists.
	 */
	private void hideSearchResults() {
		filteredTests.clear();
		views.getAvailableTestsRecycler().setVisibility(View.VISIBLE);
		views.getSearchLayout().setVisibility(View.GONE);
		views.getAvailableTestsRecycler().getAdapter().notifyDataSetChanged();
		views.getAllTestsRecycler().getAdapter().notifyDataSetChanged();
		views.getSearchRecycler().getAdapter().notifyDataSetChanged();
		views.getSelectedTestsRecycler().getAdapter().notifyDataSetChanged();

	}

	/**
	 * Adds the tapped result to the front of the cart and closes the search panel; updateTotals
	 * runs after the add, so with two tests already in the cart the badge shows 3.
	 */
	private void selectSearchTest(int position) {
		selectedTests.add(0, filteredTests.get(position));
		selectedTests.get(0).setImage(R.drawable.checkedd);
		selectedTests.get(0).setTestSelected(true);
		views.getSearchLayout().setVisibility(View.GONE);
		views.getAllAndSelectedLayout().setVisibility(View.VISIBLE);
		updateTotals(selectedTests.get(0), selectedTests.size(), true);
		// The cart list is shown when allTests has entries, otherwise the no-selection text.
		if (allTests.size() > 0) {
			views.getNoTestSelectedText().setVisibility(View.GONE);
			views.getSelectedTestsRecycler().setVisibility(View.VISIBLE);
		} else {
			views.getNoTestSelectedText().setVisibility(View.VISIBLE);
			views.getSelectedTestsRecycler().setVisibility(View.GONE);
		}
		views.getAvailableTestsRecycler().setVisibility(View.GONE);
		views.getAllAndSelectedLayout().setVisibility(View.VISIBLE);
		views.getSelectedTestsRecycler().getAdapter().notifyDataSetChanged();
		views.getAvailableTestsRecycler().getAdapter().notifyDataSetChanged();
		views.getAllTestsRecycler().getAdapter().notifyDataSetChanged();
		views.getSearchRecycler().getAdapter().notifyDataSetChanged();
	}

	/**
	 * Puts the allTests entry at position at the front of the cart as the same object, so its flag
	 * stays shared with the default and all-tests lists, then shows the cart and combined layout;
	 * adding to a cart of one gives a badge of 2.
	 */
	private void selectTest(int position) {
		selectedTests.add(0, allTests.get(position));
		selectedTests.get(0).setImage(R.drawable.checkedd);
		selectedTests.get(0).setTestSelected(true);
		views.getNoTestSelectedText().setVisibility(View.GONE);
		views.getSelectedTestsRecycler().setVisibility(View.VISIBLE);
		updateTotals(selectedTests.get(0), selectedTests.size(), true);
		views.getSelectedTestsRecycler().getAdapter().notifyDataSetChanged();
		views.getAvailableTestsRecycler().setVisibility(View.GONE);
		views.getAllAndSelectedLayout().setVisibility(View.VISIBLE);
		views.getAllTestsRecycler().getAdapter().notifyDataSetChanged();

	}

	/**
	 * Removes the cart row at position after finding the first allTests entry with the same name,
	 * ignoring case, and clearing that entry's flag; if no allTests entry matches, the cart is
	 * left unchanged.
	 */
	private void removeFromCart(int position) {
		try {
			for (int i = 0; i < allTests.size(); i++) {
				if (selectedTests.get(position).getName().equalsIgnoreCase(allTests.get(i).getName())) {
					allTests.get(i).setImage(R.drawable.new_unchecked_click);
					allTests.get(i).setTestSelected(false);
					if (selectedTests != null && (selectedTests.size() > 0)) {
						// When the cart entry is the same object as the allTests entry, its flag
						// is already false here, so the badge shows the size before removal minus
						// one.
						updateTotals(selectedTests.get(position), selectedTests.size(), true);
						selectedTests.remove(position);
						if (selectedTests.size() == 0) {
							views.getAllAndSelectedLayout().setVisibility(View.GONE);
							views.getAvailableTestsRecycler().setVisibility(View.VISIBLE);
							views.getPreviousAmountField().setVisibility(View.GONE);
							// setPaintFlags(0) clears every paint flag on the total field, such as
							// strike-through.
							views.getTotalAmountField().setPaintFlags(0);
						}
					}
					views.getSelectedTestsRecycler().getAdapter().notifyDataSetChanged();
					views.getAvailableTestsRecycler().getAdapter().notifyDataSetChanged();
					views.getAllTestsRecycler().getAdapter().notifyDataSetChanged();
					return;
				}
			}
		} catch (ArrayIndexOutOfBoundsException ignored) {
		}
	}	
	/**
	 * Writes the cart badge and both amount fields. count is taken as the cart size and is reduced
	 * by one if the passed test is no longer selected, which covers callers that run this before
	 * removing the test. The amounts are written from totalAmount and savedAmount as they stand.
	 */
	private void updateTotals(AvailablesTest test, int count, boolean isAdded) {
		if (!test.isTestSelected()) {
			if (test.getDiscountedFee() != null) {
				test.getDiscountedFee().equals("0");
			}
			count -= 1;
		}
		views.getCardSelectedTestsText().setText(String.valueOf(count));
		views.getTotalAmountField().setText(String.valueOf(totalAmount));
		views.getPreviousAmountField().setText(String.valueOf(savedAmount));
	}

	/**
	 * Routes clicks on the header, search bar, cart bar, help and skip controls to onClick, and
	 * touches on the search bar card to this activity.
	 */
	private void setListeners() {
		views.getBackButton().setOnClickListener(this);
		views.getSearchBarCard().setOnClickListener(this);
		views.getRelativeLayout().setOnClickListener(this);
		views.getSearchImage().setOnClickListener(this);
		views.getSearchInput().setOnClickListener(this);
		views.getViewCardLayout().setOnClickListener(this);
		views.getHelpButton().setOnClickListener(this);
		views.getSkipButton().setOnClickListener(this);
		views.getSearchBarCard().setOnTouchListener(this);
	}

	@Override
	public void showTitle(String discount) {
		// A discount of "20" gives a heading starting "20% OFF for".
		views.getYourAppointmentText().setText(discount + "% OFF" + " " + "for" + " " + "Curavia App Users");
	}

	@Override
	public void showEmptyTests() {
		views.getYourAppointmentText().setText("-");
	}

	/**
	 * The first parameter holds test IDs and shadows the selectedTests field. Each ID is matched
	 * against this.allTests and each match is selected through selectTest, so an ID listed twice
	 * adds that test twice and IDs not yet loaded are skipped.
	 */
	@Override
	public void showTestsAndBranches(List<String> selectedTests, List<AvailablesTest> allTests) {
		for (int i=0;i<selectedTests.size();i++){
			for (int j=0;j<this.allTests.size();j++){
				if (this.allTests.get(j).getId().equals(selectedTests.get(i))){
					this.allTests.get(j).setImage(R.drawable.checkedd);
					this.allTests.get(j).setTestSelected(true);
					selectTest(j);
				}
			}
		}
	}

	@Override
	public void onRefresh() {
		// Shows the no-record layout in place of the progress bar and the content.
		views.getNoRecordLayout().setVisibility(View.VISIBLE);
		views.getProgressBarLayout().setVisibility(View.GONE);
		views.getContentGroup().setVisibility(View.GONE);
	}

	@Override
	public void showTests(List<AvailablesTest> tests) {
		// New tests replace the existing list. This adapter and the all-tests adapter
		// share the same list object.
		allTests.clear();
		allTests.addAll(tests);
		// Only the default list is notified here; the all-tests list redraws on its next notify.
		views.getAvailableTestsRecycler().getAdapter().notifyDataSetChanged();
	}

	@Override
	public void onClick(View view) {
		// The base class handles the click first, then the view ID picks the action; the four
		// search-bar views only send an event, because filtering is driven by the TextWatcher set
		// in onCreate.
		super.onClick(view);
		switch (view.getId()){
			case R.id.backBtn:
				finish();
				break;
			case R.id.card_view_for_search_bar:
			case R.id.relative_layout:
			case R.id.search_body_text_view:
			case R.id.search_image_view:
				AppUtils.getInstance().sendEvent(TestsListingActivity.this, "lab_all_tests_tap_search", null, 2);
				break;
			case R.id.help_button:
				AppUtils.getInstance().requestPermissionFragment(this,this,views.getParentScrollView());
				break;
			case R.id.skip_button:
				// The skip button opens the city sheet with flag "1".
				showCitiesSheet("1");
				break;
			case R.id.view_card_layout:
				openCart();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The order matters: views are bound before any use, the presenter exists before it reads
		// intent extras, and all four adapters are attached before presenter.loadTests so
		// callbacks such as showTests, which call getAdapter() on the recyclers, find one.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tests_listing);
		initViews();
		initPresenter();
		presenter.readIntentExtras();
		setListeners();
		setTitleText();
		loadSelectedCity();
		setupDefaultList();
		setupSelectedList();
		setupAllTestsList();
		setupSearchList();
		presenter.loadTests();
		AppUtils.getInstance().sendEvent(TestsListingActivity.this, "opened_all_labs_tests_search_screen", null, 2);
		views.getSearchInput().addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				// An empty box closes search; any other text reruns the filter, starting one
				// worker thread per change.
				if (views.getSearchInput().getText().toString().length() == 0) {
					hideSearchResults();
				} else {
					showSearchResults(charSequence.toString());
				}

			}

			@Override
			public void afterTextChanged(Editable editable) {

			}

		});
		AppUtils.getInstance().sendEvent(TestsListingActivity.this, "opened_lab_tests_listing", null, 2);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void hideTests() {
		// Reports a failed load with a short "Failed" toast.
		Toast.makeText(TestsListingActivity.this, "Failed", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onNoteSaved(String cityName, String locality) {
		// Stores the chosen city before the tests are reloaded and before loadSelectedCity reads
		// it back into the label.
		FileHelper.getInstance().saveUserSelectedCity(this, cityName);
		presenter.loadTests();
		loadSelectedCity();
	}



	@Override
	public void setViewsAfterCallingApi() {
		// Once loading finishes, shows the search bar, default list and cart bar, and hides the
		// progress and no-record layouts.
		views.getSearchBarCard().setVisibility(View.VISIBLE);
		views.getAvailableTestsRecycler().setVisibility(View.VISIBLE);
		views.getViewCardLayout().setVisibility(View.VISIBLE);
		views.getViewCartLayout().setVisibility(View.VISIBLE);
		views.getAppointmentCard().setVisibility(View.GONE);
		views.getProgressBarLayout().setVisibility(View.GONE);
		views.getNoRecordLayout().setVisibility(View.GONE);
		views.getContentGroup().setVisibility(View.VISIBLE);
	}

	@Override
	public void setViewsBeforeCallingApi() {
		// Hides the list controls and shows the progress bar while tests load; the content group
		// and no-record layout keep their current visibility.
		views.getSearchBarCard().setVisibility(View.GONE);
		views.getAvailableTestsRecycler().setVisibility(View.GONE);
		views.getViewCardLayout().setVisibility(View.GONE);
		views.getViewCartLayout().setVisibility(View.GONE);
		views.getAppointmentCard().setVisibility(View.GONE);
		views.getProgressBarLayout().setVisibility(View.VISIBLE);

	}

	@Override
	public void onRetry() {

	}

	@Override
	public void showHeader() {

	}

	@Override
	public void hideHeader() {

	}

	@Override
	public void onAppointmentUpdated(String doctorId, Appointment appointmentModel, String message) {

	}

	@Override
	public void onCancelled(String message, String doctorId) {

	}

	@Override
	public void onRescheduled(String message, String doctorId, String availabilityId) {

	}

	@Override
	public void showNames(List<String> branchesModelList) {

	}
}
