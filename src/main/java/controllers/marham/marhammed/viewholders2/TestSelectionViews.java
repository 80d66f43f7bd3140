/*
 * Caches every view of the test selection screen. These include the header, an appointment card
 * with location, three test lists (all, selected and available) and a search bar with its own
 * results list and empty message. They also include the cart and total amount fields, the confirm
 * and skip controls, a help button, a progress layout and a content group. The constructor calls
 * bindViews once to resolve all ids against the activity's current layout, and after that the
 * getters only return the stored references.
 */
package controllers.marham.marhammed.viewholders2;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyEditText;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.CurrencyFormatterBodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;

public class TestSelectionViews extends BaseViews {
    /**
     * This is not the same view as viewCartLayout below: this one is a ConstraintLayout bound to
     * view_card_layout, while viewCartLayout is a CardView bound to view_cart_layout, and each has
     * its own getter.
     */
    private ConstraintLayout viewCardLayout;
    private CardView viewCartLayout;
    private BodyText locationText;
    private RelativeLayout progressBarLayout;
    private ImageView helpButton;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so changing the
     * group's visibility overrides visibility set on those members one by one.
     */
    private Group contentGroup;
    private ConstraintLayout confirmOrderButton;
    private ScrollView parentScrollView;
    private MyImageView backButton;
    private BodyText headingText;
    private RecyclerView availableTestsRecyclerView;
    private CardView searchBarCardView;
    private RelativeLayout relativeLayout;
    /**
     * The previous and total amount fields use the currency-formatting text view type, unlike
     * totalAmountText, which is a plain BodyText.
     */
    private CurrencyFormatterBodyText previousAmountField;
    private MyImageView searchImageView;
    private BodyEditText searchEditText;
    private MyButton skipButton;
    private BodyText confirmOrderText;
    private ConstraintLayout allAndSelectedTestsLayout;
    private RecyclerView selectedTestsRecyclerView;//selected tests recycler view
    private BodyText totalAmountText;// total amount text view
    private BodyText noTestSelectedText;
    private RecyclerView allTestsRecyclerView;// all tests recyclerview
    private BodyText yourAppointmentText; //your appointment text view
    private ConstraintLayout searchLayout; //view for search
    private RecyclerView searchRecyclerView;//search results recycler view
    private BodyText noSearchRecordText;//no record for search text view
    private BodyText cardSelectedTestsField;// card selected tests field
    private CurrencyFormatterBodyText totalAmountField;//total amount field
    private BodyText viewCartText;//view cart text view
    private CardView appointmentCardView;//card view for container of appointment details container
    /**
     * The constructor hands all lookups to bindViews, so every field is set before any getter can
     * be called.
     */
    public TestSelectionViews(BaseActivity activity){
        super(activity);
        bindViews(activity);
    }

    /**
     * Must run after the activity has set its content view, because findViewById only searches the
     * attached hierarchy and a missing id leaves its field null. Each assignment casts to the
     * field's declared type, so if the layout changes a view's widget class, the failure is a
     * ClassCastException here.
     */
    private void bindViews(BaseActivity activity){
        backButton=activity.findViewById(R.id.backBtn);
        headingText = activity.findViewById(R.id.heading_textview);
        yourAppointmentText=activity.findViewById(R.id.your_appointment_text_view);
        allTestsRecyclerView=activity.findViewById(R.id.all_tests_recycler_view);
        confirmOrderButton=activity.findViewById(R.id.confirm_order_button);
        confirmOrderText=activity.findViewById(R.id.confirm_order_text_view);
        availableTestsRecyclerView=activity.findViewById(R.id.available_tests_recycler_view);
        noTestSelectedText=activity.findViewById(R.id.not_test_selected_text_view);
        searchBarCardView=activity.findViewById(R.id.card_view_for_search_bar);
        totalAmountText=activity.findViewById(R.id.total_amount_text_view);
        parentScrollView=activity.findViewById(R.id.parent_scroll_view);
        skipButton=activity.findViewById(R.id.skip_button);
        viewCardLayout=activity.findViewById(R.id.view_card_layout);
        selectedTestsRecyclerView=activity.findViewById(R.id.selected_tests_recycler_view);
        relativeLayout=activity.findViewById(R.id.relative_layout);
        allAndSelectedTestsLayout=activity.findViewById(R.id.layout_for_all_and_selected_tests);
        searchImageView=activity.findViewById(R.id.search_image_view);
        // The search input is bound from search_body_text_view but typed as BodyEditText, so that
        // layout element must be of this editable class.
        searchEditText=activity.findViewById(R.id.search_body_text_view);
        searchLayout= activity.findViewById(R.id.layout_for_search);
        previousAmountField=activity.findViewById(R.id.previous_amount_field);
        searchRecyclerView=activity.findViewById(R.id.search_recycler_view);
        noSearchRecordText=activity.findViewById(R.id.no_record_found_for_search);
        cardSelectedTestsField=activity.findViewById(R.id.card_selected_tests_field);
        totalAmountField=activity.findViewById(R.id.total_amount_field);
        viewCartText=activity.findViewById(R.id.view_cart_text_view);
        viewCartLayout=activity.findViewById(R.id.view_cart_layout);
        appointmentCardView=activity.findViewById(R.id.appointment_card_view);
        progressBarLayout=activity.findViewById(R.id.progress_bar_layout);
        locationText=activity.findViewById(R.id.location_text);
        helpButton=activity.findViewById(R.id.help_button);
        contentGroup=activity.findViewById(R.id.content_group);
    }

    /**
     * The selected, all and available test lists are three separate RecyclerViews with separate
     * getters, and each needs its own adapter and layout manager before it shows items.
     */
    public RecyclerView getSelectedTestsRecycler(){
        return selectedTestsRecyclerView;
    }

    public MyButton getSkipButton() {
        return skipButton;
    }

    public CurrencyFormatterBodyText getTotalAmountField() {
        return totalAmountField;
    }

    public BodyText getTotalAmountText() {
        return totalAmountText;
    }

    public ConstraintLayout getViewCardLayout() {
        return viewCardLayout;
    }

    public CardView getViewCartLayout() {
        return viewCartLayout;
    }

    public BodyText getViewCartText() {
        return viewCartText;
    }


    public BodyText getYourAppointmentText() {
        return yourAppointmentText;
    }

    public RecyclerView getAllTestsRecycler(){
        return allTestsRecyclerView;
    }

    public CardView getAppointmentCard() {
        return appointmentCardView;
    }
    public RecyclerView getAvailableTestsRecycler() {
        return availableTestsRecyclerView;
    }

    public MyImageView getBackButton() {
        return backButton;
    }
    public ImageView getHelpButton() {
        return helpButton;
    }
    /**
     * Returns cardSelectedTestsField; the getter ends in Text while the field ends in Field.
     */
    public BodyText getCardSelectedTestsText() {
        return cardSelectedTestsField;
    }

    public CardView getSearchBarCard() {
        return searchBarCardView;
    }

    public BodyText getLocationText() {
        return locationText;
    }

    /**
     * The confirm order control is a ConstraintLayout, not a button, and its label is reached
     * separately through getConfirmOrderText.
     */
    public ConstraintLayout getConfirmOrderButton() {
        return confirmOrderButton;
    }

    public BodyText getConfirmOrderText() {
        return confirmOrderText;
    }

    public Group getContentGroup() {
        return contentGroup;
    }


    public BodyText getHeadingText() {
        return headingText;
    }

    /**
     * Returns the container of the all and selected test lists; getSearchLayout returns the
     * container of the search results.
     */
    public ConstraintLayout getAllAndSelectedLayout() {
        return allAndSelectedTestsLayout;
    }

    public ConstraintLayout getSearchLayout() {
        return searchLayout;
    }

    public BodyText getNoSearchRecordText() {
        return noSearchRecordText;
    }

    public BodyText getNoTestSelectedText() {
        return noTestSelectedText;
    }





    public ScrollView getParentScrollView() {
        return parentScrollView;
    }

    public CurrencyFormatterBodyText getPreviousAmountField() {
        return previousAmountField;
    }

    public RelativeLayout getProgressBarLayout() {
        return progressBarLayout;
    }


    /**
     * Bound to the id relative_layout, which is a different view from progressBarLayout even
     * though both are RelativeLayouts.
     */
    public RelativeLayout getRelativeLayout() {
        return relativeLayout;
    }

    /**
     * Returns the editable search field; getSearchImage returns the search icon, a separate
     * MyImageView.
     */
    public BodyEditText getSearchInput() {
        return searchEditText;
    }
    public MyImageView getSearchImage() {
        return searchImageView;
    }

    /**
     * Search results have their own RecyclerView, separate from the three test lists, with
     * noSearchRecordText held for the no-record case.
     */
    public RecyclerView getSearchRecycler() {
        return searchRecyclerView;
    }
}
