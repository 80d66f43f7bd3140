/*
 * Shows the introduction screen: a four-slide carousel of heading, description and image that
 * advances every 3.5 seconds, plus login and guest buttons. onCreate records that the introduction
 * was seen and fills the slide list. onResume restarts the carousel from the first slide, and
 * onPause stops it by removing the runnable posted to the main-thread handler.
 */
package controllers.marham.marhammed.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.activities.general.DashboardRevampActivity;
import controllers.marham.marhammed.activities.useraccount.LoginRevampedActivity;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.utils.SharedPreferenceHelper;
import controllers.marham.marhammed.viewholders2.IntroductionHolder;

import java.util.ArrayList;

import kotlin.Triple;

public class IntroductionActivity extends BaseActivity {

    private IntroductionHolder views;
    /**
     * Each Triple holds a heading, a description and a drawable resource id.
     */
    private ArrayList<Triple<String, String, Integer>> slides = new ArrayList<>();

    private int currentSlide = 0;
    /**
     * Bound to the main looper, so every posted runnable runs on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private long slideIntervalMillis = 3500;

    // Shows the current slide, then schedules the next one
    private final Runnable slideRunnable = new Runnable() {
        @Override
        public void run() {
            // The handler already runs on the main thread, so runOnUiThread executes showSlide at
            // once, before the index moves on.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showSlide(currentSlide);
                }
            });

            // Wraps around the slide list, so with four slides the index goes 0, 1, 2, 3, 0. The
            // list must not be empty here; populateSlides runs in onCreate, before onResume starts
            // the show.
            currentSlide = (currentSlide + 1) % slides.size();
            // Reposts itself, so the carousel keeps running until stopSlideshow removes it.
            handler.postDelayed(this, slideIntervalMillis);
        }
    };


    private void bindClickListeners() {
        views.getContinueToLoginButton().setOnClickListener(this);
        views.getContinueAsGuestButton().setOnClickListener(this);
    }

    private void populateSlides() {
        slides.add(new Triple<>("Find a Doctor", "Discover and connect with trusted doctors online and in-clinic for convenient and personalized care.", R.drawable.dr));
        slides.add(new Triple<>("Lab Tests Discounts", "Save on lab tests with exclusive discounts, compare prices across labs, and enjoy the convenience of home sampling.", R.drawable.lab));
        slides.add(new Triple<>("Medicines Made Easy", "Access medications hassle-free with discounts, home delivery, and convenient subscription plans.", R.drawable.medicine));
        slides.add(new Triple<>("Weight Loss Clinic", "Achieve health goals with expert guidance, personalized programs, ongoing support, and a monthly/quarterly subscription plan.", R.drawable.weight));
    }

    private void startSlideshow() {
        // Resets to the first slide on each start, so returning to the screen begins from slide 0
        // rather than where it paused.
        currentSlide = 0;
        handler.post(slideRunnable);
    }

    private void stopSlideshow() {
        handler.removeCallbacks(slideRunnable);
    }

    private void showSlide(int index) {
        Triple<String, String, Integer> slide = slides.get(index);

        views.getHeading().setText(slide.getFirst());
        views.getDescription().setText(slide.getSecond());
        views.getIntroductionImage().setImageResource(slide.getThird());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        stopSlideshow(); // Stop the slideshow when leaving the screen
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.continue_to_login_screen_button:
                // A stored user id that is non-null and non-empty counts as logged in, and the
                // user goes straight to the dashboard.
                if (FileHelper.getInstance().getCurrentLoggedInUserId(this) != null && !FileHelper.getInstance().getCurrentLoggedInUserId(this).isEmpty() && !FileHelper.getInstance().getCurrentLoggedInUserId(this).equals("")) {
                    AppUtils.getInstance().startActivityOf(this, DashboardRevampActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("openedVia", "6");
                    // Otherwise the login screen opens for a result with request code 6, and
                    // openedVia "6" is passed in its bundle.
                    AppUtils.getInstance().startActivityForResultFrom(this, LoginRevampedActivity.class, Integer.parseInt("6"), bundle);
                }
                break;
            case R.id.continue_as_guest_button:
                AppUtils.getInstance().startActivityOf(this, DashboardRevampActivity.class);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduction);
        // The introduction is marked as seen in two places: a shared-preference flag and the
        // FileHelper value "1".
        SharedPreferenceHelper.getInstance().setSharedPreferenceBoolean(this, "welcomeViewed", true);
        FileHelper.getInstance().setIsIntroductionScreenVisited(this, "1");
        FileHelper.getInstance().getIsIntroductionScreenVisited(this);
        views = new IntroductionHolder(this);

        populateSlides();

        bindClickListeners();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removing the callbacks here stops the runnable from reposting itself while the screen is
        // not in the foreground.
        stopSlideshow();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        startSlideshow();
    }
}
