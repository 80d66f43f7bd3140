/*
 * Looks up the views of a city and area selection sheet inside a given root view and keeps them in
 * public fields that other code reads and changes directly. Every lookup runs once, in the
 * constructor, after the root view is passed to BaseViews; nothing is cached or refreshed
 * afterwards.
 */
package controllers.marham.marhammed.viewholders2;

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

public class CitiesAndAreasSheetViews extends BaseViews {

    /**
     * These fields are public and not final, so any code holding this object can read or even
     * replace them after construction.
     */
    public RecyclerView citiesRecyclerView;
    public RelativeLayout progressBarLayout;
    public BodyText selectCityText, noCityFoundText;
    public MyImageView searchImageView;
    public CardView searchBarCard;
    public BodyEditText searchTextField;
    public LinearLayout tryAgainLayout;
    public BodyText noRecordText;
    public MyButton centralRetryButton;

    /**
     * itemView must already contain the inflated sheet layout. View.findViewById returns null for
     * an id it does not contain, and that null is stored in the field as is.
     */
    public CitiesAndAreasSheetViews(View itemView) {
        super(itemView);

        citiesRecyclerView = itemView.findViewById(R.id.cities_recycler_view);
        selectCityText = itemView.findViewById(R.id.select_city_text_view);
        progressBarLayout = itemView.findViewById(R.id.progress_bar_layout);
        noCityFoundText = itemView.findViewById(R.id.no_city_found_text_view);
        searchImageView = itemView.findViewById(R.id.search_image_view);
        searchBarCard = itemView.findViewById(R.id.card_view_for_search_bar);
        searchTextField = itemView.findViewById(R.id.search_text_view);
        tryAgainLayout = itemView.findViewById(R.id.try_again_layout);
        noRecordText = itemView.findViewById(R.id.no_record_text);
        centralRetryButton = itemView.findViewById(R.id.central_retry_button);

    }
}
