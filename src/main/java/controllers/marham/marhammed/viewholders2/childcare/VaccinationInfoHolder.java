/*
 * Looks up a scroll view, a back button, a tab layout, a view pager and four text views through
 * the given activity when built, and returns them through getters. Several getters are named after
 * roles rather than after their fields, so the mapping below is worth checking before use.
 */
package controllers.marham.marhammed.viewholders2.childcare;

import android.widget.ScrollView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.viewholders2.BaseViews;

public class VaccinationInfoHolder extends BaseViews {
    private ScrollView scrollView;
    private BodyText alertText, vaccinationTitle, reasonText, dueDate;
    private MyImageView backButton;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * Lookups run once here, so the layout must already be set on the activity.
     */
    public VaccinationInfoHolder(BaseActivity activity) {
        super(activity);

        scrollView = activity.findViewById(R.id.scroll_view);
        backButton = activity.findViewById(R.id.backBtn);
        alertText = activity.findViewById(R.id.alert_text_view);
        vaccinationTitle = activity.findViewById(R.id.vaccination_title_text_view);
        dueDate = activity.findViewById(R.id.due_date_text_view);
        reasonText = activity.findViewById(R.id.reason_to_give_vacc_to_child_text_view);
        tabLayout = activity.findViewById(R.id.tab_layout);
        viewPager = activity.findViewById(R.id.viewpager);
    }

    /**
     * Returns alertText, the view found at alert_text_view.
     */
    public BodyText getPendingView() {
        return alertText;
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    /**
     * Returns dueDate, found at due_date_text_view.
     */
    public BodyText getStatusTextView() {
        return dueDate;
    }

    /**
     * Returns reasonText, found at reason_to_give_vacc_to_child_text_view.
     */
    public BodyText getInfoTextView() {
        return reasonText;
    }

    public ScrollView getScrollView() {
        return scrollView;
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    /**
     * Returns vaccinationTitle, found at vaccination_title_text_view.
     */
    public BodyText getTitleTextView() {
        return vaccinationTitle;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }
}
