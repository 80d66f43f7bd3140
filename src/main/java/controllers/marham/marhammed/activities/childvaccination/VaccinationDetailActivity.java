/*
 * Shows the details of one child vaccination reminder. onCreate builds the view holder and
 * presenter and lets the presenter read the launching intent. It then renders the reminder's
 * status and description, and fills a tabbed pager with the presenter's fragments and titles. The
 * status code picks the colour, the title suffix and which date is shown. Both the back button and
 * system back leave through one path, which reports RESULT_OK only when the presenter says the
 * reminder was updated.
 */
package controllers.marham.marhammed.activities.childvaccination;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.viewpager.TitledFragmentsPagerAdapter;
import controllers.marham.marhammed.apiClient.apiResponse.childVaccination.ReminderDetails;
import controllers.marham.marhammed.t.commonViews.ChildVaccinationView;
import controllers.marham.marhammed.presenters.childvaccination.VaccinationDetailPresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.viewholders2.childcare.VaccinationInfoHolder;

public class VaccinationDetailActivity extends BaseActivity implements ChildVaccinationView, View.OnClickListener {
    private VaccinationInfoHolder layout;
    private VaccinationDetailPresenter presenter;


    private void setListeners() {
        layout.getBackButton().setOnClickListener(this);
    }


    /**
     * Must run after setupViewPager: the tab bar builds its tabs and labels from the adapter
     * already set on the pager.
     */
    private void setupTabs() {
        layout.getTabLayout().setupWithViewPager(layout.getViewPager());
    }

    /**
     * Has the presenter create its fragments and titles before their getters are handed to the
     * adapter.
     */
    private void setupViewPager() {
        presenter.initFragments();
        presenter.initTitles();
        TitledFragmentsPagerAdapter adapter = new TitledFragmentsPagerAdapter(getSupportFragmentManager(), presenter.getFragments(), presenter.getTitles());
        layout.getViewPager().setAdapter(adapter);
        layout.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // Every scroll callback pushes the outer scroll view back to its top, so the newly
                // shown page starts at its beginning. The repeat 50 ms later also resets any
                // position changed after the immediate call.
                layout.getScrollView().fullScroll(View.FOCUS_UP);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        layout.getScrollView().fullScroll(View.FOCUS_UP);
                    }
                }, 50);
            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * "1" means done (green, completion date). "2" means pending (red, due date, pending view
     * shown). "3" means upcoming (blue, due date). Any other code leaves the title, status line
     * and pending view unchanged, but still sets the description. A null status makes the string
     * switch throw NullPointerException.
     */
    private void showStatus(ReminderDetails details) {
        String status = details.getStatus();
        switch (status) {
            case "1":
                layout.getPendingView().setVisibility(View.GONE);
                // The title and date come from the presenter's reminder, which is the same object
                // onCreate passed in as details.
                setTitleText(presenter.getReminderDetails(), R.color.green, " is Done");
                setStatusText(presenter.getReminderDetails().getCompletionDate(), R.color.green, "It was completed on ");
                break;
            case "2":
                layout.getPendingView().setVisibility(View.VISIBLE);
                setTitleText(presenter.getReminderDetails(), R.color.red, " is Pending");
                setStatusText(presenter.getReminderDetails().getDueDate(), R.color.red, "It was due on ");
                break;
            case "3":
                layout.getPendingView().setVisibility(View.GONE);
                setTitleText(presenter.getReminderDetails(), R.color.blue, " is Upcoming");
                setStatusText(presenter.getReminderDetails().getDueDate(), R.color.blue, "It is due on ");
                break;
        }
        layout.getInfoTextView().setText(details.getDescription());
    }

    /**
     * Puts the prefix before the date: a pending reminder due on D reads "It was due on D" in red.
     * A null date prints as the text null.
     */
    private void setStatusText(String date, int colorid, String status) {
        layout.getStatusTextView().setTextColor(AppUtils.getInstance().getColorCompat(this, colorid));
        layout.getStatusTextView().setText(status + date);
    }

    /**
     * Joins three spans. The vaccintion_for string and the vaccine name are always blue, and only
     * the status suffix takes colorid. A done reminder named X therefore shows the prefix and X in
     * blue, followed by " is Done" in green.
     */
    private void setTitleText(ReminderDetails infoAboutVaccine, int colorid, String status) {
        SpannableStringBuilder str = new SpannableStringBuilder();
        SpannableString vaccinationForSpan = new SpannableString(getString(R.string.vaccintion_for));
        vaccinationForSpan.setSpan(new ForegroundColorSpan(AppUtils.getInstance().getColorCompat(this, R.color.blue)), 0, vaccinationForSpan.length(), 0);

        str.append(vaccinationForSpan);
        SpannableString nameSpan = new SpannableString(infoAboutVaccine.getName());
        nameSpan.setSpan(new ForegroundColorSpan(AppUtils.getInstance().getColorCompat(this, R.color.blue)), 0, nameSpan.length(), 0);
        str.append(nameSpan);
        SpannableString statusSpan = new SpannableString(status);
        statusSpan.setSpan(new ForegroundColorSpan(AppUtils.getInstance().getColorCompat(this, colorid)), 0, statusSpan.length(), 0);
        str.append(statusSpan);
        layout.getTitleTextView().setText(str, TextView.BufferType.SPANNABLE);
    }

    @Override
    public ReminderDetails getChildVaccination() {
        return presenter.getReminderDetails();
    }

    /**
     * The caller learns only whether the reminder changed: RESULT_OK after an update, otherwise
     * RESULT_CANCELED. The intent carries no extras.
     */
    private void closeWithResult() {
        Intent returnIntent = new Intent();
        if (presenter.isUpdated()) {
            setResult(Activity.RESULT_OK, returnIntent);
        } else {
            setResult(Activity.RESULT_CANCELED, returnIntent);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        closeWithResult();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                closeWithResult();
                break;
        }
    }

    /**
     * Order matters: setContentView must come before the holder is built, and readIntentData must
     * fill the reminder before showStatus reads it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vaccination_detail);
        layout = new VaccinationInfoHolder(this);
        presenter = new VaccinationDetailPresenter(this, this);
        setListeners();
        presenter.readIntentData();
        showStatus(presenter.getReminderDetails());
        setupViewPager();
        setupTabs();
    }

}
