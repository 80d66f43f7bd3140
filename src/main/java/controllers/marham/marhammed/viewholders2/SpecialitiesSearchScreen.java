/*
 * Binds the views of a speciality search screen from the hosting activity once in the constructor:
 * three RecyclerViews (specialities, all specialities and algolia), a search field with search and
 * cross icons, a city selector, an empty-result layout, headings and a share container. The class
 * only keeps references; callers feed each list its adapter, decide which list or the empty layout
 * is visible, and react to text entry through the getters. Because the three lists are separate
 * views, showing one and hiding the others is entirely up to the caller.
 */
package controllers.marham.marhammed.viewholders2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyEditText;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;

public class SpecialitiesSearchScreen extends BaseViews {
    private MyImageView backButton;
    private BodyText headingTextView;
    private RecyclerView specialitiesRecyclerView;
    /**
     * A ConstraintLayout container, so selecting a city is handled by a click listener on the
     * container, with the chosen name shown in cityNameField.
     */
    private ConstraintLayout selectCityLayout;
    private CardView cardViewForSearchBar;
    private BodyText cityNameField;
    /**
     * crossIcon and searchImageView are separate MyImageView icons; which one is shown at a time
     * is up to the caller.
     */
    private MyImageView crossIcon;
    /**
     * A separate list from the two speciality lists; its adapter, contents and visibility are
     * managed by the caller, not here.
     */
    private RecyclerView algoliaRecyclerView;
    /**
     * Typed BodyEditText, the only editable view on this screen; callers watch its text through
     * getSearchTextView.
     */
    private BodyEditText searchTextView;
    private RecyclerView allSpecialitiesRecyclerView;
    private RelativeLayout noRecordLayout;
    private MyImageView searchImageView;
    private BodyText topSpecialityTextView;
    private BodyText allSpecialityTextView;
    private ConstraintLayout constraintLayout;
    private ConstraintLayout shareButtonContainer;
    /**
     * Kept as a plain View, so only View methods such as visibility are reachable without a cast.
     */
    private View communicationOfBenefits;

    public SpecialitiesSearchScreen(BaseActivity act) {
        super(act);
        backButton = act.findViewById(R.id.backBtn);
        headingTextView = act.findViewById(R.id.heading_textview);
        specialitiesRecyclerView = act.findViewById(R.id.specialities_recycler_view);
        selectCityLayout= act.findViewById(R.id.select_city_layout);
        cardViewForSearchBar= act.findViewById(R.id.card_view_for_search_bar);
        cityNameField= act.findViewById(R.id.city_name_field);
        crossIcon= act.findViewById(R.id.cross_icon);
        algoliaRecyclerView= act.findViewById(R.id.algolia_recycler_view);
        searchTextView= act.findViewById(R.id.search_text_view);
        allSpecialitiesRecyclerView= act.findViewById(R.id.all_specialities_recycler_view);
        noRecordLayout = act.findViewById(R.id.no_record_layout);
        searchImageView= act.findViewById(R.id.search_image_view);
        topSpecialityTextView= act.findViewById(R.id.top_speciality_text_view);
        allSpecialityTextView= act.findViewById(R.id.all_sepciality);
        // Bound from the constraint id and returned by getConstraintLayout; it is separate from
        // selectCityLayout and shareButtonContainer.
        constraintLayout= act.findViewById(R.id.constraint);
        shareButtonContainer= act.findViewById(R.id.share_button_container);
        communicationOfBenefits = act.findViewById(R.id.communication_of_benefits);

    }

    public RecyclerView getAlgoliaRecyclerView() {
        return algoliaRecyclerView;
    }

    public BodyText getAllSpecialityTextView() {
        return allSpecialityTextView;
    }

    public RecyclerView getAllSpecialitiesRecyclerView() {
        return allSpecialitiesRecyclerView;
    }

    public MyImageView getBackButton() {
        return backButton;
    }


    public CardView getCardViewForSearchBar() {
        return cardViewForSearchBar;
    }

    public BodyText getCityNameField() {
        return cityNameField;
    }

    /**
     * Returns a plain View; a caller needing a more specific type must cast it.
     */
    public View getCommunicationOfBenefits() {
        return communicationOfBenefits;
    }

    public ConstraintLayout getConstraintLayout() {
        return constraintLayout;
    }

    public MyImageView getCrossIcon() {
        return crossIcon;
    }

    public BodyText getHeadingTextView() {
        return headingTextView;
    }

    public RelativeLayout getNoRecordLayout() {
        return noRecordLayout;
    }

    public MyImageView getSearchImageView() {
        return searchImageView;
    }

    public BodyEditText getSearchTextView() {
        return searchTextView;
    }

    public ConstraintLayout getSelectCityLayout() {
        return selectCityLayout;
    }

    public ConstraintLayout getShareButtonContainer() {
        return shareButtonContainer;
    }

    public RecyclerView getSpecialitiesRecyclerView() {
        return specialitiesRecyclerView;
    }

    public BodyText getTopSpecialityTextView() {
        return topSpecialityTextView;
    }
}
