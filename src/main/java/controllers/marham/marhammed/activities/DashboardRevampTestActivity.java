/*
 * Builds a static dashboard screen from the revamp_dashboard layout. It binds a search field,
 * three text views and a card text, and sets the search text to 12 scaled pixels. Glide loads the
 * raw online_git resource into the image view, and all four text views get one OpenSans semibold
 * typeface loaded from assets.
 */
package controllers.marham.marhammed.activities;

import android.graphics.Typeface;
import android.os.Bundle;

import com.bumptech.glide.Glide;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyEditText;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;

public class DashboardRevampTestActivity extends androidx.appcompat.app.AppCompatActivity {

    private MyImageView onlineGitImage;
    BodyText descriptionCard1Text;
    BodyEditText searchEditText;
    BodyText exploreMoreText;
    BodyText descriptionMessageText;
    BodyText promotionsHeaderText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.revamp_dashboard);

        searchEditText = findViewById(R.id.search_body_text_view);
        searchEditText.setTextSize(12);
        exploreMoreText = findViewById(R.id.tv_explore_more);
        descriptionMessageText = findViewById(R.id.description_message_1);
        promotionsHeaderText = findViewById(R.id.promotions_header);
        onlineGitImage = findViewById(R.id.consult_specific_doctor_online);
        Glide.with(this).load(R.raw.online_git).into(onlineGitImage);
        // One Typeface object is created from the asset file and shared by the four text views
        // below, so the font is loaded once per onCreate rather than once per view.
        Typeface typeface=Typeface.createFromAsset(getAssets(), "fonts/OpenSans_Semibold.ttf");
        descriptionCard1Text=findViewById(R.id.description_message_card1);
        descriptionCard1Text.setTypeface(typeface);
        exploreMoreText.setTypeface(typeface);
        descriptionMessageText.setTypeface(typeface);
        promotionsHeaderText.setTypeface(typeface);
    }
}
