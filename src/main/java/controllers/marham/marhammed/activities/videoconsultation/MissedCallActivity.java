/*
 * Offers alternatives after a doctor missed an online consultation. onCreate binds
 * OnlineDoctorsViews, builds a MissedCallPresenter, reads the intent extras into it and starts
 * loadDoctors. The presenter drives the screen through DoctorListListener callbacks:
 * setViewsBeforeCallingApi shows only progress, setViewsAfterCallingApi restores the content, and
 * a load ends in a list of other online doctors, the no-doctors layout or the try-again layout.
 * Tapping a listed doctor asks for confirmation, then books the consultation with that doctor
 * through the presenter.
 */
package controllers.marham.marhammed.activities.videoconsultation;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.adapters.OnlineDoctorsAdapter;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.data.patientprofiling.UserMedicalData;
import controllers.marham.marhammed.listeners.ClickDispatcher;
import controllers.marham.marhammed.listeners.DoctorListListener;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.presenters.MissedCallPresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.viewholders2.OnlineDoctorsViews;

import java.util.List;

public class MissedCallActivity extends BaseActivity implements DoctorListListener {

	/**
	 * Created in onCreate right after setContentView and before anything reads it.
	 */
	private OnlineDoctorsViews views;
	private MissedCallPresenter presenter;

	private void initViews()
	{
		views = new OnlineDoctorsViews(this);
	}

	private void initPresenter()
	{
		presenter = new MissedCallPresenter(this,this);
	}

	private void setListeners()
	{
		views.getBackButton().setOnClickListener(this);
		views.getRetryButton().setOnClickListener(this);
		views.getShareButtonLayout().setOnClickListener(this);
		views.getHelplineButtonLayout().setOnClickListener(this);
	}

	/**
	 * When the load returns no doctors or does not succeed, the missed-call, previous-doctor and
	 * no-record layouts show in place of the list.
	 */
	@Override
	public void showNoOnlineDoctors() {
		views.getOnlineDoctorsRecycler().setVisibility(View.GONE);
		views.getAvailableDoctorsText().setVisibility(View.GONE);
		views.getMissedCallLayout().setVisibility(View.VISIBLE);
		views.getProgressBarLayout().setVisibility(View.GONE);
		views.getTeamMarhamLayout().setVisibility(View.VISIBLE);
		views.getPreviousDoctorLayout().setVisibility(View.VISIBLE);
		views.getNoRecordFoundLayout().setVisibility(View.VISIBLE);
		views.getNoteMessageLayout().setVisibility(View.VISIBLE);
	}

	@Override
	public void onDoctorsLoadedFromSearch(List<DoctorInfo> searchResults) {
		// The heading appends the appointment's speciality, e.g. "Dermatologist" gives "Other
		// Online Dermatologist". The adapter is handed doctorListener, which receives its item
		// clicks.
		views.getAvailableDoctorsText().setVisibility(View.VISIBLE);
		views.getAvailableDoctorsText().setText("Other Online " + presenter.getAppointment().getSpeciality());
		views.getOnlineDoctorsRecycler().setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		views.getOnlineDoctorsRecycler().setAdapter(new OnlineDoctorsAdapter(this,searchResults,doctorListener,5,false));
	}

	private ItemClickListener doctorListener = new ItemClickListener() {
		@Override
		public void onAdatviewItemClicked(int type, int itemID) {
			// itemID 0 marks a doctor item, and type is used as the index into
			// presenter.getDoctors(). It must therefore match that doctor's position in the
			// presenter's list.
			switch (itemID)
			{
				case 0:// Doctor item
					AppUtils.getInstance().showDialogWithNegative(MissedCallActivity.this,
							"Confirm ?",
							"Are you sure you want to transfer your Online Consultation to "
							+ presenter.getDoctors().get(type).getDocName() + " ?\nNote: No need to pay again.","Confirm","Cancel",(dialog, which) ->
							{
								// Books with the doctor id at that same index, then dismisses the
								// dialog.
								presenter.bookConsultation(presenter.getDoctors().get(type).getDlID());
								dialog.dismiss();
							});
					break;
			}
		}

		@Override
		public void onAdatviewItemClicked(int listType) {

		}

		@Override
		public void onAdatviewItemClicked(UserMedicalData data, int listType) {
			// Inside the anonymous class, this refers to the listener itself, not the activity,
			// and that is what ClickDispatcher receives.
			ClickDispatcher.dispatchUserMedicalClick(this,data,listType);
		}

		@Override
		public void onAdatviewItemClicked(int listType, int iTmTYPE, String data) {

		}
	};

	@Override
	public void showMissedCallDoctor() {
		views.getMissedCallText().setText(presenter.getAppointment().getDocName() + " Missed Your Call !");
		views.getDoctorNameText().setText(presenter.getAppointment().getDoctorName());
		views.getSpecialityText().setText(presenter.getAppointment().getSpeciality());
		Glide.with(this)
				.load(presenter.getAppointment().getDoctorImageUrl())
				.transform(new RoundedCorners(20))
				.placeholder(R.drawable.f_doctor_placeholder)
				.into(views.getDoctorPicImage());
	}

	private void setupPlaceholder()
	{

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId())
		{
			// Help and Share share one path, requestPermissionFragment with the parent layout.
			case R.id.no_record_found_helpline_button: // Help
			case R.id.share_button_container: // Share
				AppUtils.getInstance().requestPermissionFragment(this,this,views.getParentLayout());
				break;
			case R.id.backBtn:
				finish();
				break;
			case R.id.central_retry_button:
				// Reloads only when a network is reported. Otherwise a toast appears and the
				// try-again layout stays as it is.
				if (AppUtils.getInstance().isNetworkAvailable(this)) {
					presenter.loadDoctors();
				}
				else
					Toast.makeText(this,"Please Check Connection",Toast.LENGTH_SHORT).show();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_missed_call);
		initViews();
		initPresenter();
		presenter.readIntentExtras();
		setupPlaceholder();
		setListeners();
		// Runs after the extras are read and the listeners are set. The retry button reuses this
		// same load.
		presenter.loadDoctors(); // Fetch Online Doctors
	}

	@Override
	public void showTryAgainLayout() {
		// Hides every content layout and leaves only the try-again layout. A retry's
		// setViewsBeforeCallingApi hides it again.
		views.getPreviousDoctorLayout().setVisibility(View.GONE);
		views.getAvailableDoctorsText().setVisibility(View.GONE);
		views.getMissedCallLayout().setVisibility(View.GONE);
		views.getProgressBarLayout().setVisibility(View.GONE);
		views.getNoRecordFoundLayout().setVisibility(View.GONE);
		views.getTeamMarhamLayout().setVisibility(View.GONE);
		views.getNoteMessageLayout().setVisibility(View.GONE);
		views.getTryAgainLayout().setVisibility(View.VISIBLE);
	}

	@Override
	public void setViewsAfterCallingApi() {
		// Leaves the available-doctors text and the no-record layout alone.
		// onDoctorsLoadedFromSearch and showNoOnlineDoctors set those.
		views.getProgressBarLayout().setVisibility(View.GONE);
		views.getPreviousDoctorLayout().setVisibility(View.VISIBLE);
		views.getMissedCallLayout().setVisibility(View.VISIBLE);
		views.getTeamMarhamLayout().setVisibility(View.VISIBLE);
		views.getOnlineDoctorsRecycler().setVisibility(View.VISIBLE);
		views.getNoteMessageLayout().setVisibility(View.VISIBLE);
	}

	@Override
	public void setViewsBeforeCallingApi() {
		// Hides every content layout, including try-again, so only the progress layout is visible
		// while loading.
		views.getPreviousDoctorLayout().setVisibility(View.GONE);
		views.getAvailableDoctorsText().setVisibility(View.GONE);
		views.getMissedCallLayout().setVisibility(View.GONE);
		views.getProgressBarLayout().setVisibility(View.VISIBLE);
		views.getTeamMarhamLayout().setVisibility(View.GONE);
		views.getOnlineDoctorsRecycler().setVisibility(View.GONE);
		views.getNoteMessageLayout().setVisibility(View.GONE);
		views.getNoRecordFoundLayout().setVisibility(View.GONE);
		views.getTryAgainLayout().setVisibility(View.GONE);
	}
}
