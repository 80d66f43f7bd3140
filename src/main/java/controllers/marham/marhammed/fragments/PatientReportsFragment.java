/*
 * Shows the patient's medical reports in a vertical list and lets each row be opened or shared. A
 * presenter, built with this fragment as its ReportsListener, loads the reports and moves the
 * screen between progress, empty, retry and list states through the callbacks here. The adapter is
 * built over the list from presenter.getReports(), so a finished load only asks it to redraw.
 * Views must exist before the presenter, listeners and font are set up in onCreateView, and the
 * list is wired in onViewCreated before the first load. Sharing asks Firebase Dynamic Links for a
 * short link in the background while an options dialog is shown, and copying waits until that link
 * has arrived.
 */
package controllers.marham.marhammed.fragments;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.patientemr.EmrShareReportsWithDoctorActivity;
import controllers.marham.marhammed.activities.general.patientemr.PatientEmrActivity;
import controllers.marham.marhammed.activities.general.patientemr.PatientEmrAddAndViewReportsActivity;
import controllers.marham.marhammed.adapters.ReportHistoryAdapter;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.data.patientprofiling.UserMedicalData;
import controllers.marham.marhammed.listeners.ClickDispatcher;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.listeners.ReportsListener;
import controllers.marham.marhammed.model.PatientReports;
import controllers.marham.marhammed.presenters.PatientReportsPresenter;
import controllers.marham.marhammed.viewholders2.MedicalReportViews;
import controllers.marham.marhammed.utils.AppUtils;

import com.google.android.gms.tasks.OnCompleteListener;

import java.util.List;

public class PatientReportsFragment extends Fragment implements ReportsListener, ItemClickListener, View.OnClickListener {


    /**
     * Holder of the inflated layout's views, set in initGui; every state callback reads it, so
     * those callbacks need onCreateView to have run first.
     */
    private MedicalReportViews views;
    private PatientReportsPresenter presenter;
    private ReportHistoryAdapter adapter;
    /**
     * Link text view of the most recently opened share dialog; each showShareOptionsDialog call
     * reassigns it, and the short-link callback writes into it.
     */
    private BodyText dynamicLinkText;
    /**
     * Short link for the report last chosen for sharing; an empty string means none is ready yet,
     * and copyShareLinkToClipboard treats that as "still generating".
     */
    private String shareLink = "";
    private Uri shareUri;

    /**
     * Copies shareLink under the label healthAppReportShareLink only when it is non-empty. If the
     * user taps copy before the short link has come back, for example right after the dialog
     * opens, a snackbar asks them to wait and nothing is copied. If the clipboard service comes
     * back null, nothing is copied and no toast is shown.
     */
    private void copyShareLinkToClipboard() {
        if (shareLink.length() > 0) {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("healthAppReportShareLink", shareLink);
            if (clipboard != null) {
                clipboard.setPrimaryClip(clip);
                Toast.makeText(getContext(), "Link copied to clipboard!", Toast.LENGTH_SHORT).show();
            }
        } else {
            AppUtils.getInstance().showSnackbar(views.getParentLayout(), "Generating your personalized report link. Please Wait!");
        }
    }

    /**
     * Starts a share for the row at position. It builds a dynamic link for the site root with
     * Android and iOS parameters and keeps its Uri in shareUri. It then clears shareLink, so a
     * link made for an earlier report cannot be copied while the new one is pending, and hands off
     * to generateShareLink for the asynchronous short link.
     */
    private void buildShareLink(int position) {
        // Create a deep link and display it in the UI
        DynamicLink.Builder builder = FirebaseDynamicLinks.getInstance().createDynamicLink();
        Uri deepLink = builder.setLink(Uri.parse("https://www.healthapp.example/"))
                .setDomainUriPrefix("https://share.healthapp.example")
                .setAndroidParameters(new DynamicLink.AndroidParameters.Builder().build())
                .setIosParameters(new DynamicLink.IosParameters.Builder("com.example.www").build())
                .buildDynamicLink()
                .getUri();
        shareLink = "";
        shareUri = deepLink;
        generateShareLink(shareUri, position);
    }

    /**
     * Opens the share-with-doctor screen for this row, then closes the options dialog.
     */
    private void onShareWithDoctorClicked(int position, Dialog dialog, View view) {
        openShareWithDoctorScreen(position);
        dialog.dismiss();
    }

    private void onCopyLinkClicked(Dialog dialog, View view) {
        copyShareLinkToClipboard();
        dialog.dismiss();
    }

    /**
     * Copies and dismisses just as a click does; returning false leaves the long press marked as
     * not consumed.
     */
    private boolean onCopyLinkLongClicked(Dialog dialog, View view) {
        copyShareLinkToClipboard();
        dialog.dismiss();
        return false;
    }

    private void initGui(View view) {
        views = new MedicalReportViews(view);
    }

    private void initVariables() {
        presenter = new PatientReportsPresenter(getContext(), this);
    }

    /**
     * Passes only the id on: a fresh PatientReports holding just the row's report id goes into the
     * bundle with open_via set to "1", so the add-and-view screen receives no other field of the
     * report.
     */
    private void openReportDetails(int position) {
        PatientReports report = new PatientReports();
        report.setId(presenter.getReports().get(position).getId());
        Bundle data = new Bundle();
        data.putString(getResources().getString(R.string.open_via), "1");
        data.putSerializable(PatientReports.class.getCanonicalName(), report);
        AppUtils.getInstance().startActivityWithBundle(getContext(), PatientEmrAddAndViewReportsActivity.class, data);
    }

    /**
     * Unlike openReportDetails, this puts the row's whole report object into the bundle as a
     * Serializable extra for the sharing screen.
     */
    private void openShareWithDoctorScreen(int position) {
        Bundle data = new Bundle();
        data.putSerializable(PatientReports.class.getCanonicalName(), presenter.getReports().get(position));
        AppUtils.getInstance().startActivityWithBundle(getContext(), EmrShareReportsWithDoctorActivity.class, data);
    }

    private void applyOpenSansFont() {
        Typeface OPEN_SANS_SEMIBOLD = Typeface.createFromAsset(this.getContext().getAssets(), "fonts/OpenSans_Semibold.ttf");
        views.getKeepRecordText().setTypeface(OPEN_SANS_SEMIBOLD);
    }

    /**
     * Needs the presenter from initVariables, because the adapter is constructed over
     * presenter.getReports() together with this fragment as its click listener.
     */
    private void setupReportsList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        views.getReportsList().setLayoutManager(layoutManager);
        adapter = new ReportHistoryAdapter(getContext(), presenter.getReports(), this, 1);
        views.getReportsList().setAdapter(adapter);
    }

    /**
     * Builds a long Dynamic Links URL by hand. Its inner link carries the row's report id, and it
     * adds apn set to this app's package name plus social title, description and image parameters;
     * it then asks Firebase to shorten it. For example, report id 42 gives an inner link ending in
     * report_id=42. The request completes asynchronously, and the listener is registered against
     * the host activity, so it follows that activity's lifecycle.
     */
    private void generateShareLink(Uri link, int position) {
        String deepLink = "https://share.healthapp.example/?link=https://www.healthapp.example/?report_id=" + presenter.getReports().get(position).getId() + "&apn=" + getContext().getPackageName()
                + "&st=Share your report with doctor&sd=Share Now&si=https://cdn.healthapp.example/assets/design/img/brand/brand-logo.jpg";
        DynamicLink.Builder builder = FirebaseDynamicLinks.getInstance().createDynamicLink();
        builder.setLongLink(Uri.parse(deepLink))
                .buildShortDynamicLink()
                .addOnCompleteListener(getActivity(), new OnCompleteListener<com.google.firebase.dynamiclinks.ShortDynamicLink>() {
                    @Override
                    public void onComplete(com.google.android.gms.tasks.Task<com.google.firebase.dynamiclinks.ShortDynamicLink> task) {
                        String dynamic_link = null;
                        // Only a successful result with a non-null short link updates shareLink.
                        // On failure, shareLink stays empty, as buildShareLink cleared it.
                        if (task.isSuccessful()) {
                            // Short link created
                            Uri shortLink = task.getResult().getShortLink();
                            task.getResult().getPreviewLink();
                            if (shortLink != null) {
                                dynamic_link = shortLink.toString();
                                shareLink = dynamic_link;
                                // dynamicLinkText points at the dialog opened right after
                                // buildShareLink, so the new short link appears in that dialog.
                                dynamicLinkText.setText(shareLink);
                            }
                        } else {
                            AppUtils.getInstance().showSnackbar(views.getParentLayout(), "Could not create your report link. Please try again!");
                        }
                    }

                });
    }



    /**
     * Only the two add buttons and the retry button go through onClick; list rows report through
     * the ItemClickListener callbacks instead.
     */
    private void setListeners() {
        views.getAddReportsButtonWhenNoRecord().setOnClickListener(this);
        views.getCentralRetryButton().setOnClickListener(this);
        views.getAddReportsButton().setOnClickListener(this);
    }

    /**
     * Builds and shows the share options dialog over a transparent window background. The flow
     * button opens the share-with-doctor screen, the copy button copies on click or long press,
     * and the cross closes the dialog; each of these also dismisses it. The dialog's link text
     * view is stored in dynamicLinkText so the pending short-link callback can fill it.
     */
    private void showShareOptionsDialog(int position) {
        Typeface OPEN_SANS_SEMIBOLD = Typeface.createFromAsset(this.getContext().getAssets(), "fonts/OpenSans_Semibold.ttf");
        Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.share_doctor_options_container);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        CardView share_with_doctor_flow_button = dialog.findViewById(R.id.share_with_doctor_flow_button);
        BodyText share_icon_via_flow_text_view = dialog.findViewById(R.id.share_icon_via_flow_text_view);
        CardView share_with_doctor_copy_button = dialog.findViewById(R.id.share_with_doctor_copy_button);
        BodyText share_icon_via_copy_text_view = dialog.findViewById(R.id.share_icon_via_copy_text_view);
        dynamicLinkText = dialog.findViewById(R.id.dynamic_deep_link_text_view);
        MyImageView cross_icon_via_flow = dialog.findViewById(R.id.cross_icon);
        share_icon_via_flow_text_view.setTypeface(OPEN_SANS_SEMIBOLD);
        share_icon_via_copy_text_view.setTypeface(OPEN_SANS_SEMIBOLD);
        share_with_doctor_flow_button.setOnClickListener(v -> onShareWithDoctorClicked(position, dialog, v));
        share_with_doctor_copy_button.setOnClickListener(v -> onCopyLinkClicked(dialog, v));
        share_with_doctor_copy_button.setOnLongClickListener(v -> onCopyLinkLongClicked(dialog, v));
        cross_icon_via_flow.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }


    /**
     * Error state: only the retry layout stays visible; progress, empty-state views, the list and
     * the empty-state add button are hidden.
     */
    @Override
    public void showTryAgain() {
        views.getProgressLayout().setVisibility(View.GONE);
        views.getNoRecordContainer().setVisibility(View.GONE);
        views.getNoRecordText().setVisibility(View.GONE);
        views.getReportsList().setVisibility(View.GONE);
        views.getTryAgainLayout().setVisibility(View.VISIBLE);
        views.getAddReportsButtonWhenNoRecord().setVisibility(View.GONE);
    }

    /**
     * Empty state: shows the no-record container and text with their own add button, and hides the
     * list, the progress layout and the regular add button.
     */
    @Override
    public void showNoReports() {
        views.getProgressLayout().setVisibility(View.GONE);
        views.getNoRecordContainer().setVisibility(View.VISIBLE);
        views.getNoRecordText().setVisibility(View.VISIBLE);
        views.getReportsList().setVisibility(View.GONE);
        views.getAddReportsButton().setVisibility(View.GONE);
        views.getAddReportsButtonWhenNoRecord().setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdatviewItemClicked(int position) {
        openReportDetails(position);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Both add buttons open the add-and-view reports screen. The one shown with the list casts the
     * context to PatientEmrActivity, so that activity must host this fragment. Retry reloads only
     * when a network is available; otherwise it just shows a toast.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.add_reports_button_when_no_record_found:
                AppUtils.getInstance().startActivityOf(getContext(), PatientEmrAddAndViewReportsActivity.class);
                break;
            case R.id.add_reports_button:
                AppUtils.getInstance().startActivityOf((PatientEmrActivity)getContext(), PatientEmrAddAndViewReportsActivity.class);
                break;
            case R.id.central_retry_button:
                if (AppUtils.getInstance().isNetworkAvailable(getContext())){
                    presenter.loadPatientReports();
                } else {
                    Toast.makeText(getContext(), "Please Check your Connection", Toast.LENGTH_SHORT).show();
                }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Order matters: views must exist before setListeners and applyOpenSansFont use them. The
     * presenter is created here so that onViewCreated can wire the adapter to its list.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView;
        rootView = inflater.inflate(R.layout.fragment_pateient_emr_my_reports, container, false);
        initGui(rootView);
        initVariables();
        setListeners();
        applyOpenSansFont();
        return rootView;
    }

    /**
     * The adapter is attached before loadPatientReports, so the load's callbacks find a list ready
     * to refresh.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupReportsList();
        presenter.loadPatientReports();
    }

    /**
     * The reports argument is not read; the adapter was given presenter.getReports() when it was
     * created and is only told to redraw.
     */
    @Override
    public void onReportsLoaded(List<PatientReports> reports) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onReportsCleared() {
        if (presenter.getReports() != null)
            presenter.getReports().size();
    }

    /**
     * Success state: shows the list and the add button and hides progress and empty-state views.
     */
    @Override
    public void setViewsAfterCallingApi() {
        views.getProgressLayout().setVisibility(View.GONE);
        views.getNoRecordContainer().setVisibility(View.GONE);
        views.getNoRecordText().setVisibility(View.GONE);
        views.getReportsList().setVisibility(View.VISIBLE);
        views.getAddReportsButton().setVisibility(View.VISIBLE);
    }

    /**
     * Loading state: shows only the progress layout, hiding empty-state views, the retry layout
     * and the add button.
     */
    @Override
    public void setViewsBeforeCallingApi() {
        views.getProgressLayout().setVisibility(View.VISIBLE);
        views.getNoRecordContainer().setVisibility(View.GONE);
        views.getNoRecordText().setVisibility(View.GONE);
        views.getTryAgainLayout().setVisibility(View.GONE);
        views.getAddReportsButton().setVisibility(View.GONE);
    }

    @Override
    public void onAdatviewItemClicked(int position, int type) {
        // type 1 opens the report, type 2 offers the share options
        switch (type) {
            case 1:
                openReportDetails(position);
                break;
            case 2:
                // The share path runs only while the PatientEmrActivity host is not finishing.
                // buildShareLink runs before the dialog is created, so shareLink is already empty
                // when the copy button becomes usable.
                if (!((PatientEmrActivity) getContext()).isFinishing()){
                    buildShareLink(position);
                    showShareOptionsDialog(position);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onAdatviewItemClicked(int position, int type, String value) {

    }

    /**
     * Medical-data clicks are forwarded unchanged to ClickDispatcher, together with this fragment.
     */
    @Override
    public void onAdatviewItemClicked(UserMedicalData userMedicalData, int position) {
        ClickDispatcher.dispatchUserMedicalClick(this, userMedicalData, position);
    }
}
