/*
 * Holds the views of a city selection screen, each looked up in the activity once by the
 * constructor. The getters return those cached instances, so the screen's logic can fill the city
 * list, react to the search field and show the no-city message. Lookups happen at construction, so
 * the activity's layout must be inflated first or the fields end up null.
 */
package controllers.marham.marhammed.viewholders2;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyEditText;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;

public class CitySelectionHolder extends BaseViews {

    private MyImageView backButton;
    private CardView searchBarCard;
    private BodyText headingText;
    private RecyclerView citiesList;
    private BodyText noCityText;
    private MyImageView searchImage;
    private BodyEditText searchEditText;


    /**
     * The search field comes from search_text_view, where the search screen's holder uses
     * search_body_text_view. The two holders therefore expect different layouts.
     */
    public CitySelectionHolder (BaseActivity baseActivity) {
        super(baseActivity);

        backButton = baseActivity.findViewById(R.id.backBtn);
        headingText =  baseActivity.findViewById(R.id.heading_textview);
        searchImage = baseActivity.findViewById(R.id.search_image_view);
        noCityText =  baseActivity.findViewById(R.id.no_city_found_text_view);
        searchEditText =  baseActivity.findViewById(R.id.search_text_view);
        searchBarCard =  baseActivity.findViewById(R.id.card_view_for_search_bar);
        citiesList =  baseActivity.findViewById(R.id.cities_recycler_view);


    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public CardView getSearchBarCard() {
        return searchBarCard;
    }

    public RecyclerView getCitiesList() {
        return citiesList;
    }

    public BodyText getHeadingText() {
        return headingText;
    }

    public BodyText getNoCityText() {
        return noCityText;
    }

    public MyImageView getSearchImage() {
        return searchImage;
    }

    public BodyEditText getSearchEditText() {
        return searchEditText;
    }
}
