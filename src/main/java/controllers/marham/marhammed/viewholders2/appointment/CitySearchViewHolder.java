/*
 * Holds the views of a city picker, found under a given root view: the list, the search bar parts,
 * a loading layout, empty-state texts and retry controls. The fields are public and there are no
 * getters, so callers read, and could reassign, them directly. Each field is set once in the
 * constructor.
 */
package controllers.marham.marhammed.viewholders2.appointment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyEditText;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.viewholders2.BaseViews;

public class CitySearchViewHolder extends BaseViews {

    /**
     * Three labels share one declaration: noCityText comes from no_city_found_text_view,
     * noRecordText from no_record_text and selectCityText from select_city_text_view, so two
     * separate empty-state texts exist.
     */
    public BodyText noCityText, noRecordText, selectCityText;
    public BodyEditText searchEditText;
    public RecyclerView citiesRecyclerView;
    public RelativeLayout progressBarLayout;
    public CardView searchCardView;
    public MyImageView searchImageView;
    public LinearLayout tryAgainLayout;
    public MyButton retryButton;

    public CitySearchViewHolder(View itemView) {
        super(itemView);

        citiesRecyclerView = itemView.findViewById(R.id.cities_recycler_view);
        selectCityText = itemView.findViewById(R.id.select_city_text_view);
        progressBarLayout = itemView.findViewById(R.id.progress_bar_layout);
        noCityText = itemView.findViewById(R.id.no_city_found_text_view);
        searchImageView = itemView.findViewById(R.id.search_image_view);
        searchCardView = itemView.findViewById(R.id.card_view_for_search_bar);
        searchEditText = itemView.findViewById(R.id.search_text_view);
        tryAgainLayout = itemView.findViewById(R.id.try_again_layout);
        noRecordText = itemView.findViewById(R.id.no_record_text);
        retryButton = itemView.findViewById(R.id.central_retry_button);
    }
}
