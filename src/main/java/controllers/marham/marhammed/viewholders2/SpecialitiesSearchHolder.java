/*
 * Holds a search bar, made of a card, a text input and an icon, along with the list of
 * specialities. The views are found inside a given view rather than in an activity. The lookups
 * search that view and its descendants, so the holder can be built from any inflated layout root.
 */
package controllers.marham.marhammed.viewholders2;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyEditText;
import controllers.marham.marhammed.customViews.MyImageView;

public class SpecialitiesSearchHolder extends BaseViews {

    private CardView searchBarCard;
    private BodyEditText searchEditText;
    private MyImageView searchImage;
    /**
     * specialitiesList needs a LayoutManager and an adapter from the caller before it shows rows.
     * No filtering on the search text happens in this class.
     */
    private RecyclerView specialitiesList;

    public SpecialitiesSearchHolder(View view) {
        super(view);

        searchBarCard = view.findViewById(R.id.card_view_for_search_bar);
        searchEditText = view.findViewById(R.id.search_text_view);
        searchImage = view.findViewById(R.id.search_image_view);
        specialitiesList = view.findViewById(R.id.specialities_recycler_view);

    }

    public CardView getSearchBarCard() {
        return searchBarCard;
    }

    public MyImageView getSearchImage() {
        return searchImage;
    }

    public BodyEditText getSearchEditText() {
        return searchEditText;
    }

    public RecyclerView getSpecialitiesList() {
        return specialitiesList;
    }
}
