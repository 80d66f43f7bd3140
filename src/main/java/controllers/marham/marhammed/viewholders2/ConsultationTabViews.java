/*
 * Resolves the views of a screen with a tab strip, a pager, a header and loading and retry layouts
 * from the activity once, and exposes them through getters. The holder keeps no state besides
 * these references. No method here changes visibility or content; callers do all of that through
 * the returned views.
 */
package controllers.marham.marhammed.viewholders2;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;

public class ConsultationTabViews extends BaseViews {

    private TabLayout tabLayout;
    private ConstraintLayout shareButtonContainer;
    private BodyText headingTextView;
    private ConstraintLayout writeMessageBox;
    private MyImageView backButton;
    private MyImageView arrowImage;
    private ConstraintLayout parentLayout;
    private ProgressBar miniProgressBar;
    private RelativeLayout progressBarLayout;
    private LinearLayout tryAgainLayout;
    private MyButton centralRetryButton;
    private BodyText chatWithDoctorText;
    private ViewPager fragmentContainerView;


    /**
     * The activity's content view must already contain these ids, because findViewById returns
     * null for any id it cannot find. This constructor never dereferences a result, so a missing
     * view shows up only later, as a null from its getter. Each assignment casts to the declared
     * field type, so the id must resolve to a view of that class or a ClassCastException is thrown
     * here.
     */
    public ConsultationTabViews(BaseActivity baseActivity) {
        super(baseActivity);

        tabLayout = baseActivity.findViewById(R.id.tab_layout);
        shareButtonContainer = baseActivity.findViewById(R.id.share_button_container);
        headingTextView = baseActivity.findViewById(R.id.heading_textview);
        writeMessageBox = baseActivity.findViewById(R.id.write_message_box);
        arrowImage = baseActivity.findViewById(R.id.arrow_image);
        miniProgressBar = baseActivity.findViewById(R.id.mini_progress_bar);
        backButton = baseActivity.findViewById(R.id.backBtn);
        // The view under the fragment container id is typed as a ViewPager, so its pages come from
        // a PagerAdapter that the caller sets on it. A view of a different class at this id throws
        // ClassCastException.
        fragmentContainerView = baseActivity.findViewById(R.id.fragment_container_view);
        progressBarLayout = baseActivity.findViewById(R.id.progress_bar_layout);
        chatWithDoctorText = baseActivity.findViewById(R.id.chat_with_doctor_text);
        parentLayout = baseActivity.findViewById(R.id.parent_layout);
        tryAgainLayout = baseActivity.findViewById(R.id.try_again_layout);
        centralRetryButton = baseActivity.findViewById(R.id.central_retry_button);

    }

    public MyImageView getArrowImage() {
        return arrowImage;
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public MyButton getCentralRetryButton() {
        return centralRetryButton;
    }

    public BodyText getChatWithDoctorText() {
        return chatWithDoctorText;
    }

    public BodyText getHeadingTextView() {
        return headingTextView;
    }

    public ConstraintLayout getShareButtonContainer() {
        return shareButtonContainer;
    }

    public ProgressBar getMiniProgressBar() {
        return miniProgressBar;
    }

    public ConstraintLayout getParentLayout() {
        return parentLayout;
    }

    public RelativeLayout getProgressBarLayout() {
        return progressBarLayout;
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    public LinearLayout getTryAgainLayout() {
        return tryAgainLayout;
    }

    public ViewPager getFragmentContainerView() {
        return fragmentContainerView;
    }

    public ConstraintLayout getWriteMessageBox() {
        return writeMessageBox;
    }
}
