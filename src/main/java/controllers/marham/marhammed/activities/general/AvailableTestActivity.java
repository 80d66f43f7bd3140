/*
 * Lets the user pick lab tests from a fetched list, keeps a cart with running fee and discount
 * totals, and hands the cart to the booking or review screen. LabTestPresenter reads the launch
 * extras, loads the tests and calls back through the LabTestsView methods; showTests fills
 * allTests, which backs two recyclers. Taps go through three listeners that flip a test's selected
 * flag and then add it to or remove it from selectedTests, with updateTotals adjusting the sums.
 * Typing in the search field swaps in a filtered list drawn from the same test objects, and
 * clearing the field restores the full list.
 */
package controllers.marham.marhammed.activities.general;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.labs.LabBookingActivity;
import controllers.marham.marhammed.activities.labs.LabOrderDetailActivity;
import controllers.marham.marhammed.adapters.PricedTestsAdapter;
import controllers.marham.marhammed.listeners.ImageSelectionListener;
import controllers.marham.marhammed.listeners.LabTestsView;
import controllers.marham.marhammed.model.AvailablesTest;
import controllers.marham.marhammed.model.Labs;
import controllers.marham.marhammed.model.OrderObject;
import controllers.marham.marhammed.presenters.LabTestPresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.viewholders2.TestSelectionViews;

import java.util.ArrayList;
import java.util.List;

public class AvailableTestActivity extends BaseActivity implements LabTestsView {

    /**
     * View holder created in setupViews; every other method reaches its views through it, so it
     * must exist before any of them runs.
     */
    private TestSelectionViews binding;
    private LabTestPresenter presenter;
    private PricedTestsAdapter listAdapter;
    /**
     * Running sum of the discounted fees of selected tests that have one. It is shown in the
     * previous-amount field and sent on as the discounted amount.
     */
    private int totalDiscount;
    private PricedTestsAdapter cartAdapter;
    private PricedTestsAdapter searchAdapter;
    private PricedTestsAdapter filteredAdapter;
    /**
     * Master list from the presenter. listAdapter and searchAdapter both render it, so positions
     * from those recyclers index this list.
     */
    private List<AvailablesTest> allTests = new ArrayList<>();
    /**
     * Cart, newest first. Entries are the same objects taken from allTests or filteredTests, so a
     * flag set through one list shows in the others. It is an ArrayList because it goes into the
     * bundle as a parcelable list.
     */
    private ArrayList<AvailablesTest> selectedTests = new ArrayList<>();
    /**
     * Search hits drawn from allTests, rebuilt on each text change and shown by filteredAdapter.
     */
    private List<AvailablesTest> filteredTests = new ArrayList<>();
    /**
     * Running sum of the full fees of selected tests, shown struck through in the total-amount
     * field.
     */
    private int totalFee = 0;


    /**
     * Refreshes the search recycler and shows the no-record text only when the search found
     * nothing.
     */
    private void updateEmptyState() {
        binding.getSearchRecycler().getAdapter().notifyDataSetChanged();
        if (filteredTests.size() > 0) {
            binding.getNoSearchRecordText().setVisibility(View.GONE);
        } else {
            binding.getNoSearchRecordText().setVisibility(View.VISIBLE);
        }
    }

    private void filterTests(String query) {
        filteredTests.clear();
        for (AvailablesTest test : allTests) {
            // Matching ignores case and all whitespace. The query "Blood Sugar" becomes
            // "bloodsugar" and matches a test named "Blood  Sugar Fasting". A query of only spaces
            // strips to empty and so matches every test.
            if (test.getName().toLowerCase().replaceAll("\\s+", "").contains(query.toString().toLowerCase().replaceAll("\\s+", ""))) {
                filteredTests.add(test);
            }
        }
        updateEmptyState();
    }

    /**
     * With an empty cart this shows a dialog whose two buttons both just dismiss it and goes
     * nowhere. Otherwise it packs the cart, the lab, the ids, the discount and both totals, and
     * opens the given screen.
     */
    private void proceedToBooking(Class activityClass) {
        if (selectedTests.size() == 0) {
            AppUtils.getInstance().showCancelableDialog(this, "Cart Empty!", "You need to select at least one test.", "Ok", "cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    dialogInterface.dismiss();
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    dialogInterface.dismiss();
                }
            }, true);
        } else {
            AppUtils.getInstance().sendEvent(this, "lab_all_tests_review_selected_tests", null, 2);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("availableTestsList", selectedTests);
            bundle.putParcelable(Labs.class.getCanonicalName(), presenter.getLab());
            // Amounts are read back from the on-screen text with every non-digit removed, so
            // "1,500" is sent as "1500". The discounted amount comes from the previous-amount
            // field and the total from the total-amount field.
            bundle.putString(getResources().getString(R.string.discounted_amount), binding.getPreviousAmountField().getText().toString().replaceAll("\\D+", ""));
            bundle.putString(getResources().getString(R.string.labId), presenter.getLabId());
            bundle.putString(getResources().getString(R.string.orderId), presenter.getOrderId());
            bundle.putString(getResources().getString(R.string.discount), presenter.getDiscount());
            bundle.putString(getResources().getString(R.string.total_amount), binding.getTotalAmountField().getText().toString().replaceAll("\\D+", ""));
            // The hide-skip flag is passed on only when the presenter's skip value is "1";
            // otherwise the key is left out.
            if (presenter.getSkipButtonValue() != null) {
                if (presenter.getSkipButtonValue().equals("1")) {
                    bundle.putString(getResources().getString(R.string.hideSkipButton), "1");
                }
            }
            AppUtils.getInstance().startActivityWithBundle(this, activityClass, bundle);
        }
    }

    /**
     * Shared by both recyclers over allTests, so position indexes allTests, and only mode 1 taps
     * act. The selected flag is set before addToCart or deselectFromCart because updateTotals
     * reads it to decide whether to add or subtract.
     */
    private ImageSelectionListener testClickListener = (position, mode, myImageView) -> {
        if (mode == 1) {
            try {
                if (!allTests.get(position).isTestSelected()) {
                    allTests.get(position).setImage(R.drawable.checkedd);
                    allTests.get(position).setTestSelected(true);
                    addToCart(position);
                    if (selectedTests != null && !selectedTests.isEmpty()) {
                        binding.getViewCartText().setText("Review Selected " + "(" + selectedTests.size() + ")");
                    } else {
                        binding.getViewCartText().setText("Review Selected");
                    }
                } else {
                    allTests.get(position).setImage(R.drawable.new_unchecked_click);
                    allTests.get(position).setTestSelected(false);
                    deselectFromCart(position);
                    if (selectedTests != null && selectedTests.size() != 0) {
                        binding.getViewCartText().setText("Review Selected" + " (" + selectedTests.size() + ")");
                    } else {
                        binding.getViewCartText().setText("Review Selected");
                    }
                    // Once the cart is empty, the strike-through set by updateTotals is cleared
                    // from the total field.
                    if (selectedTests.size() == 0) {
                        binding.getTotalAmountField().setPaintFlags(0);
                    }
                }
            } catch (IndexOutOfBoundsException e) {
                // stale position, ignored
            }
        }
    };

    /**
     * Handles taps in the cart recycler, where position indexes selectedTests. removeFromCart
     * clears the test's flag and its share of the totals, then the cart label count is refreshed.
     */
    private ImageSelectionListener cartClickListener = (position, mode, myImageView) -> {
        removeFromCart(position);
        if (selectedTests != null && !selectedTests.isEmpty()) {
            binding.getViewCartText().setText("Review Selected " + "(" + selectedTests.size() + ")");
        } else {
            binding.getViewCartText().setText("Review Selected");

        }
    };
    /**
     * Handles taps on search hits, where position indexes filteredTests. Adding closes the search
     * view and shows the cart; removing also drops the hit from filteredTests.
     */
    private ImageSelectionListener filterClickListener = (position, mode, myImageView) -> {
        if (!filteredTests.get(position).isTestSelected()) {
            filteredTests.get(position).setImage(R.drawable.checkedd);
            filteredTests.get(position).setTestSelected(true);
            addFilteredToCart(position);
        } else {
            filteredTests.get(position).setImage(R.drawable.new_unchecked_click);
            filteredTests.get(position).setTestSelected(false);
            deselectFiltered(position);
        }
        if (!selectedTests.isEmpty()) {
            binding.getViewCartText().setText("Review Selected " + "(" + selectedTests.size() + ")");
        } else {
            binding.getViewCartText().setText("Review Selected");
        }
    };

    /**
     * Builds the view holder and applies the semibold asset font to the count, amount and cart
     * labels.
     */
    private void setupViews() {
        binding = new TestSelectionViews(this);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/OpenSans_Semibold.ttf");
        binding.getCardSelectedTestsText().setTypeface(typeface);
        binding.getTotalAmountField().setTypeface(typeface);
        binding.getPreviousAmountField().setTypeface(typeface);
        binding.getViewCartText().setTypeface(typeface);
        binding.getTotalAmountText().setTypeface(typeface);
    }

    private void initPresenter() {
        presenter = new LabTestPresenter(this, this);
    }

    /**
     * Binds the all-tests recycler to allTests as a second view of the same list; the search
     * recycler itself is bound in setupFilteredRecycler.
     */
    private void setupSearchRecycler() {
        binding.getAllTestsRecycler().setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new PricedTestsAdapter(this, allTests, testClickListener, 1, null);
        binding.getAllTestsRecycler().setNestedScrollingEnabled(true);
        binding.getAllTestsRecycler().setHasFixedSize(false);
        binding.getAllTestsRecycler().setAdapter(searchAdapter);
    }

    /**
     * Main list, shown before anything is selected; only this recycler enables fixed size.
     */
    private void setupTestsRecycler() {
        binding.getAvailableTestsRecycler().setLayoutManager(new LinearLayoutManager(this));
        listAdapter = new PricedTestsAdapter(this, allTests, testClickListener, 1, null);
        binding.getAvailableTestsRecycler().setNestedScrollingEnabled(true);
        binding.getAvailableTestsRecycler().setHasFixedSize(true);
        binding.getAvailableTestsRecycler().setAdapter(listAdapter);
    }

    private void setupFilteredRecycler() {
        binding.getSearchRecycler().setLayoutManager(new LinearLayoutManager(this));
        filteredAdapter = new PricedTestsAdapter(this, filteredTests, filterClickListener, 1, null);
        binding.getSearchRecycler().setNestedScrollingEnabled(true);
        binding.getSearchRecycler().setHasFixedSize(false);
        binding.getSearchRecycler().setAdapter(filteredAdapter);
    }

    /**
     * Cart recycler over selectedTests; only this one has nested scrolling turned off.
     */
    private void setupCartRecycler() {
        binding.getSelectedTestsRecycler().setLayoutManager(new LinearLayoutManager(this));
        cartAdapter = new PricedTestsAdapter(this, selectedTests, cartClickListener, 1, null);
        binding.getSelectedTestsRecycler().setNestedScrollingEnabled(false);
        binding.getSelectedTestsRecycler().setHasFixedSize(false);
        binding.getSelectedTestsRecycler().setAdapter(cartAdapter);
    }

    private void showHeading() {
        binding.getHeadingText().setText("Available Tests");
    }

    /**
     * Finds the cart entry with the same id as allTests[pos] and subtracts it through updateTotals
     * while it is still in the cart, then removes it. When the cart empties, the cart views are
     * hidden and the main list comes back.
     */
    private void deselectFromCart(int pos) {
        for (int j = 0; j < selectedTests.size(); j++) {
            if (allTests.get(pos).getId().equals(selectedTests.get(j).getId())) {
                if (selectedTests != null) {
                    if (selectedTests.size() > 0) {
                        updateTotals(selectedTests.get(j), selectedTests.size(), false);
                        selectedTests.remove(j);
                        if (selectedTests.size() == 0) {
                            binding.getSelectedTestsRecycler().setVisibility(View.GONE);
                            binding.getNoTestSelectedText().setVisibility(View.VISIBLE);
                            binding.getAllAndSelectedLayout().setVisibility(View.GONE);
                            binding.getAvailableTestsRecycler().setVisibility(View.VISIBLE);
                            binding.getPreviousAmountField().setVisibility(View.GONE);
                        }
                    }
                }
                binding.getSelectedTestsRecycler().getAdapter().notifyDataSetChanged();
                binding.getAllTestsRecycler().getAdapter().notifyDataSetChanged();
                binding.getAvailableTestsRecycler().getAdapter().notifyDataSetChanged();
            }
        }
    }

    /**
     * Looks up the allTests entry matching the search hit by id and clears its flag. It then
     * subtracts the test from the totals and removes it from both the cart and the search hits.
     * When the last hit goes, the search layout closes. The loop stops after the first id match.
     */
    private void deselectFiltered(int pos) {
        for (int j = 0; j < allTests.size(); j++) {
            if (filteredTests.get(pos).getId().equals(allTests.get(j).getId())) {
                allTests.get(j).setImage(R.drawable.new_unchecked_click);
                allTests.get(j).setTestSelected(false);
                if (filteredTests != null) {
                    if (filteredTests.size() > 0) {
                        updateTotals(allTests.get(j), selectedTests.size(), true);
                        for (int k = 0; k < selectedTests.size(); k++) {
                            if (filteredTests.get(pos).getId().equals(selectedTests.get(k).getId())) {
                                selectedTests.remove(k);
                                filteredTests.remove(pos);
                                break;
                            }
                        }
                        if (filteredTests.size() == 0) {
                            binding.getSearchLayout().setVisibility(View.GONE);
                            binding.getAllAndSelectedLayout().setVisibility(View.VISIBLE);
                        }
                    }
                }
                binding.getSelectedTestsRecycler().getAdapter().notifyDataSetChanged();
                binding.getAvailableTestsRecycler().getAdapter().notifyDataSetChanged();
                binding.getAllTestsRecycler().getAdapter().notifyDataSetChanged();
                binding.getSearchRecycler().getAdapter().notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Hides the main list and the combined list-and-cart layout so that only the search results
     * show, then rebuilds them.
     */
    private void showSearchResults(String query) {
        binding.getAvailableTestsRecycler().setVisibility(View.GONE);
        binding.getSearchLayout().setVisibility(View.VISIBLE);
        binding.getAllAndSelectedLayout().setVisibility(View.GONE);
        filterTests(query);
    }

    /**
     * Empties the search hits and shows the main list again. All four adapters are refreshed so
     * that flags changed during the search appear everywhere.
     */
    private void resetSearch() {
        filteredTests.clear();
        binding.getAvailableTestsRecycler().setVisibility(View.VISIBLE);
        binding.getSearchLayout().setVisibility(View.GONE);
        binding.getAvailableTestsRecycler().getAdapter().notifyDataSetChanged();
        binding.getAllTestsRecycler().getAdapter().notifyDataSetChanged();
        binding.getSearchRecycler().getAdapter().notifyDataSetChanged();
        binding.getSelectedTestsRecycler().getAdapter().notifyDataSetChanged();
    }

    /**
     * Puts the hit at the front of the cart, closes the search view, shows the combined layout
     * with the cart and passes the new cart size to updateTotals.
     */
    private void addFilteredToCart(int position) {
        selectedTests.add(0, filteredTests.get(position));
        selectedTests.get(0).setImage(R.drawable.checkedd);
        selectedTests.get(0).setTestSelected(true);
        binding.getSearchLayout().setVisibility(View.GONE);
        binding.getAllAndSelectedLayout().setVisibility(View.VISIBLE);
        updateTotals(selectedTests.get(0), selectedTests.size(), true);
        if (allTests.size() > 0) {
            binding.getNoTestSelectedText().setVisibility(View.GONE);
            binding.getSelectedTestsRecycler().setVisibility(View.VISIBLE);
        } else {
            binding.getNoTestSelectedText().setVisibility(View.VISIBLE);
            binding.getSelectedTestsRecycler().setVisibility(View.GONE);
        }
        binding.getAvailableTestsRecycler().setVisibility(View.GONE);
        binding.getAllAndSelectedLayout().setVisibility(View.VISIBLE);
        binding.getSelectedTestsRecycler().getAdapter().notifyDataSetChanged();
        binding.getAvailableTestsRecycler().getAdapter().notifyDataSetChanged();
        binding.getAllTestsRecycler().getAdapter().notifyDataSetChanged();
        binding.getSearchRecycler().getAdapter().notifyDataSetChanged();
    }

    /**
     * Inserts at index 0 so the latest pick heads the cart and updates the totals with the
     * post-insert size. It then swaps the main list for the combined layout. Callers set the
     * selected flag first, which makes updateTotals add.
     */
    private void addToCart(int pos) {
        selectedTests.add(0, allTests.get(pos));
        selectedTests.get(0).setImage(R.drawable.checkedd);
        selectedTests.get(0).setTestSelected(true);
        binding.getNoTestSelectedText().setVisibility(View.GONE);
        binding.getSelectedTestsRecycler().setVisibility(View.VISIBLE);
        updateTotals(selectedTests.get(0), selectedTests.size(), true);
        binding.getSelectedTestsRecycler().getAdapter().notifyDataSetChanged();
        binding.getAvailableTestsRecycler().setVisibility(View.GONE);
        binding.getAllAndSelectedLayout().setVisibility(View.VISIBLE);
        binding.getAllTestsRecycler().getAdapter().notifyDataSetChanged();
    }

    /**
     * Finds the allTests entry with the id of cart entry pos and clears its flag. The cart entry
     * is that same object, so updateTotals then subtracts. A stale position throws
     * IndexOutOfBoundsException, which is ignored.
     */
    private void removeFromCart(int pos) {
        try {
            for (int i = 0; i < allTests.size(); i++) {
                if (selectedTests.get(pos).getId().equals(allTests.get(i).getId())) {
                    allTests.get(i).setImage(R.drawable.new_unchecked_click);
                    allTests.get(i).setTestSelected(false);
                    if (selectedTests != null) {
                        if (selectedTests.size() > 0) {
                            updateTotals(selectedTests.get(pos), selectedTests.size(), true);
                            selectedTests.remove(pos);
                            if (selectedTests.size() == 0) {
                                binding.getAllAndSelectedLayout().setVisibility(View.GONE);
                                binding.getAvailableTestsRecycler().setVisibility(View.VISIBLE);
                                binding.getPreviousAmountField().setVisibility(View.GONE);
                                // An empty cart also drops the strike-through and hides the
                                // discounted amount.
                                binding.getTotalAmountField().setPaintFlags(0);
                            }
                        }
                    }
                    binding.getSelectedTestsRecycler().getAdapter().notifyDataSetChanged();
                    binding.getAvailableTestsRecycler().getAdapter().notifyDataSetChanged();
                    binding.getAllTestsRecycler().getAdapter().notifyDataSetChanged();
                    break;
                }
            }
        } catch (IndexOutOfBoundsException e) {
            // stale position, ignored
        }
    }

    /**
     * A skip value of "1" hides the skip button and labels the confirm button Update Booking. Any
     * other value, null included, shows skip and Confirm Booking.
     */
    private void updateBookingButton() {
        if (presenter.getSkipButtonValue() != null) {
            if (presenter.getSkipButtonValue().equals("1")) {
                binding.getSkipButton().setVisibility(View.GONE);
                binding.getConfirmOrderText().setText("Update Booking");
            } else {
                binding.getSkipButton().setVisibility(View.VISIBLE);
                binding.getConfirmOrderText().setText("Confirm Booking");
            }
        } else {
            binding.getSkipButton().setVisibility(View.VISIBLE);
            binding.getConfirmOrderText().setText("Confirm Booking");
        }
    }

    /**
     * Adds or subtracts the test's fee according to its selected flag at call time, along with its
     * discounted fee when one is present and not "0", then writes the totals and the count. For
     * example, selecting a test with fee "1500" and discounted fee "1200" raises totalFee by 1500
     * and totalDiscount by 1200. When unselecting, count is lowered by one, so callers pass the
     * pre-removal cart size: 3 shows as 2.
     */
    private void updateTotals(AvailablesTest test, int count, boolean add) {
        binding.getPreviousAmountField().setVisibility(View.VISIBLE);
        // The total field gets the previous field's paint flags plus strike-through, so the full
        // fee shows crossed out beside the discounted sum.
        binding.getTotalAmountField().setPaintFlags(binding.getPreviousAmountField().getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // A null or empty discounted fee counts as 0. The fee, and a discounted fee that is given,
        // must parse as int; decimal text throws NumberFormatException here.
        int discountAmount = test.getDiscountedFee() == null || test.getDiscountedFee().isEmpty() ? 0 : Integer.parseInt(test.getDiscountedFee());
        int feeAmount = Integer.parseInt(test.getFee());
        if (test.isTestSelected()) {
            // An empty discounted fee also takes this branch but adds 0, which gives the same
            // result as the else branch.
            if (test.getDiscountedFee() != null && !test.getDiscountedFee().equals("0")) {
                this.totalFee += feeAmount;
                this.totalDiscount += discountAmount;
            } else {
                this.totalFee += feeAmount;
            }
        } else {
            if (test.getDiscountedFee() != null && !test.getDiscountedFee().equals("0")) {
                this.totalFee -= feeAmount;
                this.totalDiscount -= discountAmount;
            } else {
                this.totalFee -= feeAmount;
            }
            count--;
        }


        binding.getCardSelectedTestsText().setText(String.valueOf(count));
        binding.getTotalAmountField().setText(String.valueOf(totalFee));
        binding.getPreviousAmountField().setText(String.valueOf(totalDiscount));
    }

    // Set up Listeners for all views
    private void setListeners() {
        // The activity is the listener for each of these views; onClick dispatches on the view id.
        binding.getBackButton().setOnClickListener(this);
        binding.getSearchBarCard().setOnClickListener(this);
        binding.getRelativeLayout().setOnClickListener(this);
        binding.getSearchImage().setOnClickListener(this);
        binding.getConfirmOrderButton().setOnClickListener(this);
        binding.getSearchInput().setOnClickListener(this);
        binding.getViewCardLayout().setOnClickListener(this);
        binding.getSkipButton().setOnClickListener(this);
    }

    /**
     * Loading state: hides the search bar, scroll view, cart bars and appointment card, and shows
     * the progress layout. hideHeader reverses each of these.
     */
    @Override
    public void showHeader() {
        binding.getSearchBarCard().setVisibility(View.GONE);
        binding.getParentScrollView().setVisibility(View.GONE);
        binding.getViewCardLayout().setVisibility(View.GONE);
        binding.getViewCartLayout().setVisibility(View.GONE);
        binding.getAppointmentCard().setVisibility(View.GONE);
        binding.getProgressBarLayout().setVisibility(View.VISIBLE);
    }

    @Override
    public void hideHeader() {
        binding.getSearchBarCard().setVisibility(View.VISIBLE);
        binding.getParentScrollView().setVisibility(View.VISIBLE);
        binding.getViewCardLayout().setVisibility(View.VISIBLE);
        binding.getViewCartLayout().setVisibility(View.VISIBLE);
        binding.getAppointmentCard().setVisibility(View.VISIBLE);
        binding.getProgressBarLayout().setVisibility(View.GONE);
    }

    @Override
    public void showTitle(String discount) {
        // Places the given discount text before a percent banner, so "20" gives "20% OFF ...".
        binding.getYourAppointmentText().setText(discount + "% OFF for ExampleHealth App Users");
    }

    @Override
    public void showEmptyTests() {
        binding.getYourAppointmentText().setText("-");
    }

    /**
     * Preselects each test in allTests whose id appears in testIds by marking it and running it
     * through addToCart, so the cart, totals and count update as they would for a tap. allTests
     * must already be filled, since only its entries are matched.
     */
    @Override
    public void showTestsAndBranches(List<String> testIds, List<AvailablesTest> tests) {
        for (int i = 0; i < testIds.size(); i++) {
            for (int j = 0; j < allTests.size(); j++) {
                if (allTests.get(j).getId().equals(testIds.get(i))) {
                    allTests.get(j).setImage(R.drawable.checkedd);
                    allTests.get(j).setTestSelected(true);
                    addToCart(j);
                }
            }
        }
    }

    @Override
    public void onRefresh() {

    }

    /**
     * Returns to the order detail screen for the presenter's order id, clearing the screens above
     * it, and closes this one.
     */
    @Override
    public void onRetry() {
        Bundle bundle = new Bundle();
        OrderObject orderObject = new OrderObject();
        orderObject.setOrderId(presenter.getOrderId());
        bundle.putSerializable(OrderObject.class.getCanonicalName(), orderObject);
        AppUtils.getInstance().startActivityWithFlagsAndExtras(this, LabOrderDetailActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP, bundle);
        finish();
    }

    @Override
    public void showNames(List<String> specialtyName) {
        // Sets the cart label from the size of the given list.
        binding.getViewCartText().setText("Review Selected (" + specialtyName.size() + ")");
    }

    /**
     * Appends to allTests rather than replacing it, and refreshes only the main list's adapter.
     */
    @Override
    public void showTests(List<AvailablesTest> tests) {
        allTests.addAll(tests);
        binding.getAvailableTestsRecycler().getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        // BaseActivity's click handling runs first, then this screen's ids.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.card_view_for_search_bar:
            case R.id.relative_layout:
            case R.id.search_body_text_view:
            case R.id.search_image_view:
                // Taps on the search area only log an analytics event; filtering is driven by the
                // text watcher.
                AppUtils.getInstance().sendEvent(this, "lab_all_tests_tap_search", null, 2);
                break;
            case R.id.confirm_order_button:
                // With skip value "1", the cart's test ids are extracted and the order is
                // submitted through the presenter, but only if the cart is non-empty. Any other
                // value goes to LabBookingActivity through proceedToBooking.
                if (presenter.getSkipButtonValue() != null) {
                    if (presenter.getSkipButtonValue().equals("1")) {
                        if (selectedTests != null && selectedTests.size() > 0) {
                            presenter.extractTestIds(selectedTests);
                            presenter.submitOrder();
                        } else {
                            AppUtils.getInstance().showTwoButtonDialog(this, "Cart Empty!", "You need to select at least one test.", "Ok", "cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            });
                        }
                    } else {
                        proceedToBooking(LabBookingActivity.class);
                    }
                } else {
                    proceedToBooking(LabBookingActivity.class);
                }
                break;
            case R.id.skip_button:
                // Skipping sends only the lab id, the lab and isSkip true. The same bundle serves
                // as the event's parameters, and this screen finishes.
                Bundle bundle = new Bundle();
                bundle.putString(getResources().getString(R.string.labId), presenter.getLabId());
                bundle.putParcelable(Labs.class.getCanonicalName(), presenter.getLab());
                bundle.putBoolean("isSkip", true);
                AppUtils.getInstance().sendEvent(this, "lab_all_tests_tap_skip", bundle, 2);
                AppUtils.getInstance().startActivityFinishing(this, LabBookingActivity.class, bundle);
                break;
            case R.id.view_card_layout:
                // The cart bar opens the review screen with the same bundle that booking uses.
                proceedToBooking(ReviewCartActivity.class);
                break;
        }
    }


    /**
     * Order matters here. The binding comes first since all setup reads it. The presenter and its
     * extras come before updateBookingButton reads the skip value. Every adapter is set before
     * fetchLabTests, whose callbacks call getAdapter() on the recyclers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_available_test);
        setupViews();
        initPresenter();
        presenter.readIntentExtras();
        updateBookingButton();
        setListeners();
        showHeading();
        setupTestsRecycler();
        setupCartRecycler();
        setupSearchRecycler();
        setupFilteredRecycler();
        presenter.fetchLabTests();
        binding.getSearchInput().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field restores the full list; any other text re-filters using the whole
                // current text.
                if (binding.getSearchInput().getText().toString().length() == 0) {
                    resetSearch();
                } else {
                    showSearchResults(s.toString());
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void hideTests() {
        // Shows only a short Failed toast; the list is left as it was.
        Toast.makeText(this, "Failed", Toast.LENGTH_SHORT).show();
    }

    /**
     * Like hideHeader, except that the appointment card stays hidden and the main list is shown.
     */
    @Override
    public void setViewsAfterCallingApi() {
        binding.getSearchBarCard().setVisibility(View.VISIBLE);
        binding.getAvailableTestsRecycler().setVisibility(View.VISIBLE);
        binding.getViewCardLayout().setVisibility(View.VISIBLE);
        binding.getViewCartLayout().setVisibility(View.VISIBLE);
        binding.getAppointmentCard().setVisibility(View.GONE);
        binding.getProgressBarLayout().setVisibility(View.GONE);
    }

    @Override
    public void setViewsBeforeCallingApi() {
        binding.getSearchBarCard().setVisibility(View.GONE);
        binding.getAvailableTestsRecycler().setVisibility(View.GONE);
        binding.getViewCardLayout().setVisibility(View.GONE);
        binding.getViewCartLayout().setVisibility(View.GONE);
        binding.getAppointmentCard().setVisibility(View.GONE);
        binding.getProgressBarLayout().setVisibility(View.VISIBLE);
    }
}
