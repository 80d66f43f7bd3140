/*
 * Shows one of the user's appointment lists and opens a detail screen when a row is tapped.
 * onCreate reads fragmentType and programId from the arguments, and onCreateView builds the
 * AppointmentListPresenter (with this fragment as its view) and the AppointmentListScreen holder.
 * onViewCreated then hands fragmentType to the presenter, wires the retry button and loads page 1.
 * The presenter answers through the AppointmentListView callbacks, which switch the progress,
 * list, no-review and no-record layouts. Row taps come back through
 * adpaterViewItemClickedListener, which reads the presenter's upcoming or past list by position
 * and starts an activity with that item in a Bundle.
 */
package controllers.marham.marhammed.fragments.useraccount;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.reportsharingflow.ReportsChatAndPrescriptionActivity;
import controllers.marham.marhammed.activities.general.reviewsflow.VisitedDoctorActivity;
import controllers.marham.marhammed.activities.videoconsultation.WaitingAreaActivity;
import controllers.marham.marhammed.adapters.UserAppointmentsListAdapter;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.apiClient.dataModels.GenericeOrderObject;
import controllers.marham.marhammed.appointments.AppointmentListScreen;
import controllers.marham.marhammed.fragments.BaseFragment;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.presenters.booking.AppointmentListPresenter;
import controllers.marham.marhammed.contracts.appointment.AppointmentListView;
import controllers.marham.marhammed.utils.AppUtils;

import java.util.List;

@Keep
public class AppointmentListFragment extends BaseFragment implements AppointmentListView {

    /**
     * Created in onCreateView and null before it, so every view-state callback and the click
     * listener depend on onCreateView having run.
     */
    private AppointmentListScreen holder;
    /**
     * Built in onCreateView with this fragment as its view, so the presenter's results arrive
     * through the callbacks below.
     */
    private AppointmentListPresenter presenter;
    /**
     * Read back from the arguments in onCreate. The tap handler checks it against 1 (upcoming
     * list) and 2 (past list), and it also becomes the presenter's list type.
     */
    public int fragmentType;
    /**
     * Set to the presenter's upcoming or past list when a tap opens WaitingAreaActivity.
     */
    private List<GenericeOrderObject> appointment;
    public int attachFilePosition ;
    /**
     * Passed to presenter.loadAppointments on the first load and on each retry.
     */
    private String programId;

    public void getProgramId(String programId) {
    }


    /**
     * The values are kept in the arguments too, so a fragment the system recreates through the
     * no-argument constructor reads them back in onCreate.
     */
    public AppointmentListFragment(int fragmentType,String programId) {
        appointment = appointment;
        this.fragmentType = fragmentType;
        this.programId=programId;
        Bundle args = new Bundle();
        args.putInt("fragmentType", fragmentType);
        args.putString("programId", programId);
        setArguments(args);
    }

    /**
     * Whoever uses this constructor must set an arguments Bundle holding fragmentType and
     * programId before onCreate runs, because onCreate calls getArguments() with no null check.
     */
    public AppointmentListFragment() {
    }


    /**
     * The fragment itself handles retry taps, so a tap lands in onClick and reloads the first
     * page.
     */
    private void setListeners() {
        holder.getRetryButton().setOnClickListener(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getInt returns 0 when the key is absent. A fragmentType of 0 matches neither branch of
        // the case-10 tap handling, so such taps do nothing.
        fragmentType = getArguments().getInt("fragmentType");
        programId = getArguments().getString("programId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainLayout = inflater.inflate(R.layout.fragment_appointment_list, container, false);
        setFragmentView(mainLayout);
        // The presenter and holder are both created here, before onViewCreated uses them.
        presenter = new AppointmentListPresenter(getContext(), this);
        holder = new AppointmentListScreen(mainLayout);
        return mainLayout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list type is set before the first load. The tap handler later reads getListType() to
        // pick the upcoming or past list.
        presenter.setListType(fragmentType);
        setListeners();
        presenter.loadAppointments(1,programId);
    }

    @Override
    public void setViewsBeforeCallingAPI() {
        // INVISIBLE hides the list and the no-review layout but keeps their space in the layout
        // while the progress bar shows.
        holder.getProgressBarLayout().setVisibility(View.VISIBLE);
        hideTryAgainButton();
        holder.getAppointmentsRecyclerView().setVisibility(View.INVISIBLE);
        holder.getNoReviewLayout().setVisibility(View.INVISIBLE);
    }

    @Override
    public void updateAppointmentRecyclerView(List<GenericeOrderObject> upcomingAppointments) {
        // Each call builds a new layout manager and a new adapter that replace the previous ones.
        // The notify methods below act on whichever adapter was set last.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        holder.getAppointmentsRecyclerView().setLayoutManager(linearLayoutManager);
        RecyclerView.Adapter adapter = new UserAppointmentsListAdapter(getContext(),adpaterViewItemClickedListener,upcomingAppointments,2,1,"0");
        holder.getAppointmentsRecyclerView().setAdapter(adapter);
        holder.getAppointmentsRecyclerView().getAdapter().notifyDataSetChanged();
    }



    /**
     * Ignores its argument and redraws the whole adapter. It needs updateAppointmentRecyclerView
     * to have set an adapter first, because getAdapter() is otherwise null.
     */
    public void insertItemInAppointmentRecyclerView(List<Appointment> upcomingAppointments) {
        holder.getAppointmentsRecyclerView().getAdapter().notifyDataSetChanged();
    }

    @Override
    public void removeItemInAppointmentRecyclerView(List<GenericeOrderObject> upcomingAppointments) {
        // Also needs an adapter set by updateAppointmentRecyclerView before it is called.
        holder.getAppointmentsRecyclerView().getAdapter().notifyItemRemoved(upcomingAppointments.size());
    }

    @Override
    public void setViewsAfterIncaseInternetFailureOrUnExpectedWhileGettingAppointmensts() {
        // Unlike setViewsIncaseOfInternetFailure, this leaves the retry button hidden and shows
        // the no-review layout.
        hideProgressBar();
        hideTryAgainButton();
        holder.getAppointmentsRecyclerView().setVisibility(View.INVISIBLE);
        holder.getNoReviewLayout().setVisibility(View.VISIBLE);
    }

    @Override
    public void setViewsIfNoRecordWhileGettingAppointments() {
        hideProgressBar();
        hideTryAgainButton();
        holder.getAppointmentsRecyclerView().setVisibility(View.GONE);
        holder.getNoReviewLayout().setVisibility(View.GONE);
        holder.getAppointmentsNoRecordLayout().setVisibility(View.VISIBLE);
    }

    @Override
    public void setViewsAfterGettingAppointments() {
        // Also hides the no-record layout, which an earlier empty result may have left visible.
        holder.getProgressBarLayout().setVisibility(View.GONE);
        hideTryAgainButton();
        holder.getAppointmentsNoRecordLayout().setVisibility(View.GONE);
        holder.getAppointmentsRecyclerView().setVisibility(View.VISIBLE);
        holder.getNoReviewLayout().setVisibility(View.INVISIBLE);
    }

    /**
     * whichViewClicked chooses the action for the tapped row. A position past the end of the
     * presenter's list throws IndexOutOfBoundsException; each case catches and drops it, so that
     * tap has no effect.
     */
    private ItemClickListener adpaterViewItemClickedListener = new ItemClickListener() {
        @Override
        public void onAdatviewItemClicked(int position, int whichViewClicked) {
            switch (whichViewClicked) {
                case 3:
                    try {
                        // Case 3 leaves the handling entirely to the presenter.
                        presenter.onAppointmentClicked(position);
                    } catch (IndexOutOfBoundsException e) {

                    }
                    break;

                case 10:
                    try {

                        // The sub-status decides the screen. For example, with fragmentType 1 and
                        // a sub-status of "2", the chat/prescription screen opens; with "3" or
                        // "4", the waiting area opens with that online consultation.
                        if (fragmentType == 1) {
                            if (!(presenter.getUpcomingAppointments().get(position).getOnlineConsultation().getAppointmentSubStatusID().equals("3")) && !(presenter.getUpcomingAppointments().get(position).getOnlineConsultation().getAppointmentSubStatusID().equals("4"))) {
                                Bundle bundle = new Bundle();
                                // The "type" entry holds "10", the same code as this case. The key
                                // text comes from the R.string.type resource.
                                bundle.putString(getResources().getString(R.string.type), String.valueOf(10));
                                if (presenter.getListType() == 1) {
                                    // If the list type is neither 1 nor 2, the bundle carries only
                                    // the type entry.
                                    bundle.putSerializable(Appointment.class.getCanonicalName(), presenter.getUpcomingAppointments().get(position).getOnlineConsultation());
                                } else if (presenter.getListType() == 2) {
                                    bundle.putSerializable(Appointment.class.getCanonicalName(), presenter.getPastAppointments().get(position).getOnlineConsultation());
                                }
                                AppUtils.getInstance().startActivityWithBundle(getContext(), ReportsChatAndPrescriptionActivity.class, bundle);
                            } else {
                                appointment = presenter.getUpcomingAppointments();
                                Bundle upcomingWaitingAreaBundle = new Bundle();
                                upcomingWaitingAreaBundle.putSerializable(Appointment.class.getCanonicalName(), presenter.getUpcomingAppointments().get(position).getOnlineConsultation());
                                AppUtils.getInstance().startActivityWithBundle(getContext(), WaitingAreaActivity.class, upcomingWaitingAreaBundle);
                            }

                        } else if (fragmentType == 2) {
                            // Same routing as the upcoming branch, except that the sub-status is
                            // read from the past list.
                            if (!(presenter.getPastAppointments().get(position).getOnlineConsultation().getAppointmentSubStatusID().equals("3")) && !(presenter.getPastAppointments().get(position).getOnlineConsultation().getAppointmentSubStatusID().equals("4"))) {
                                Bundle bundle = new Bundle();
                                bundle.putString(getResources().getString(R.string.type), String.valueOf(10));
                                if (presenter.getListType() == 1) {
                                    bundle.putSerializable(Appointment.class.getCanonicalName(), presenter.getUpcomingAppointments().get(position).getOnlineConsultation());
                                } else if (presenter.getListType() == 2) {
                                    bundle.putSerializable(Appointment.class.getCanonicalName(), presenter.getPastAppointments().get(position).getOnlineConsultation());
                                }
                                AppUtils.getInstance().startActivityWithBundle(getContext(), ReportsChatAndPrescriptionActivity.class, bundle);
                            } else {
                                appointment = presenter.getPastAppointments();
                                Bundle pastWaitingAreaBundle = new Bundle();
                                pastWaitingAreaBundle.putSerializable(Appointment.class.getCanonicalName(), presenter.getPastAppointments().get(position).getOnlineConsultation());
                                AppUtils.getInstance().startActivityWithBundle(getContext(), WaitingAreaActivity.class, pastWaitingAreaBundle);
                            }
                        }


                    } catch (IndexOutOfBoundsException e) {

                    }
                    break;
                    case 5:

                    try {

                        // Program id "4" sends the online consultation and "10" sends the
                        // appointment, both under the Appointment canonical-name key. Any other id
                        // starts VisitedDoctorActivity with an empty bundle.
                        Bundle bundle = new Bundle();
                        if (presenter.getListType() == 1) {
                            if (presenter.getUpcomingAppointments().get(position).getProgramId().equals("4")) {
                                bundle.putSerializable(Appointment.class.getCanonicalName(), presenter.getUpcomingAppointments().get(position).getOnlineConsultation());
                            }else if(presenter.getUpcomingAppointments().get(position).getProgramId().equals("10")){
                                bundle.putSerializable(Appointment.class.getCanonicalName(), presenter.getUpcomingAppointments().get(position).getAppointment());
                            }
                        } else if (presenter.getListType() == 2) {
                            if (presenter.getPastAppointments().get(position).getProgramId().equals("10")) {
                                bundle.putSerializable(Appointment.class.getCanonicalName(), presenter.getPastAppointments().get(position).getAppointment());
                            }else if (presenter.getPastAppointments().get(position).getProgramId().equals("4")) {
                                bundle.putSerializable(Appointment.class.getCanonicalName(), presenter.getPastAppointments().get(position).getOnlineConsultation());
                            }
                        }

                        AppUtils.getInstance().startActivityWithBundle(getContext(), VisitedDoctorActivity.class, bundle);


                    } catch (IndexOutOfBoundsException e) {

                    }
                    break;

                case 4:
                    try {
                        // Uses the same program-id selection as case 5 but opens
                        // ReportsChatAndPrescriptionActivity instead.
                        Bundle bundle = new Bundle();

                        if (presenter.getListType() == 1) {
                            if (presenter.getUpcomingAppointments().get(position).getProgramId().equals("4")) {
                                bundle.putSerializable(Appointment.class.getCanonicalName(), presenter.getUpcomingAppointments().get(position).getOnlineConsultation());
                            }else if(presenter.getUpcomingAppointments().get(position).getProgramId().equals("10")){
                                bundle.putSerializable(Appointment.class.getCanonicalName(), presenter.getUpcomingAppointments().get(position).getAppointment());
                            }
                        } else if (presenter.getListType() == 2) {
                            if (presenter.getPastAppointments().get(position).getProgramId().equals("10")) {
                                bundle.putSerializable(Appointment.class.getCanonicalName(), presenter.getPastAppointments().get(position).getAppointment());
                            }else if (presenter.getPastAppointments().get(position).getProgramId().equals("4")) {
                                bundle.putSerializable(Appointment.class.getCanonicalName(), presenter.getPastAppointments().get(position).getOnlineConsultation());
                            }
                        }
                        AppUtils.getInstance().startActivityWithBundle(getContext(), ReportsChatAndPrescriptionActivity.class, bundle);

                    } catch (IndexOutOfBoundsException e) {

                    }
                    break;
            }
        }

        @Override
        public void onAdatviewItemClicked(int position) {
            // Shows the raw position as a toast; for example, tapping index 2 shows "2".
            Toast.makeText(getContext(), String.valueOf(position), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onAdatviewItemClicked(int position, int whichViewClicked, String strType) {

        }
    };

    public void insertItemRecyclerView(List<Object> reviews){
        // Needs an adapter already set, because getAdapter() is called without a null check.
        holder.getAppointmentsRecyclerView().getAdapter().notifyItemInserted(reviews.size());
    }


    public void setViewsIfSuccess(){
        hideProgressBar();
        hideTryAgainButton();
        holder.getAppointmentsRecyclerView().setVisibility(View.VISIBLE);
        holder.getNoReviewLayout().setVisibility(View.INVISIBLE);
    }

    /**
     * This is the only view state that shows the retry button, whose tap reloads page 1 through
     * onClick.
     */
    public void setViewsIncaseOfInternetFailure(){
        hideProgressBar();
        showTryAgainButton();
        holder.getAppointmentsRecyclerView().setVisibility(View.INVISIBLE);
        holder.getNoReviewLayout().setVisibility(View.INVISIBLE);
    }

    public void setViewsIfFailure(){
        hideProgressBar();
        hideTryAgainButton();
        holder.getAppointmentsRecyclerView().setVisibility(View.INVISIBLE);
        holder.getNoReviewLayout().setVisibility(View.VISIBLE);
    }

    public void updateRecyclerView(List<Object> reviews){
        // The inserted range starts at the adapter's current count and spans reviews.size() items.
        // With 10 items and 5 reviews, for example, it notifies positions 10 through 14.
        int size = holder.getAppointmentsRecyclerView().getAdapter().getItemCount();
        holder.getAppointmentsRecyclerView().getAdapter().notifyItemRangeInserted(size,reviews.size());
    }

    public void removeItemRecyclerView(List<Object> reviews){
        holder.getAppointmentsRecyclerView().getAdapter().notifyItemRemoved(reviews.size());
    }

    @Override
    public void onClick(View view) {
        presenter.loadAppointments(1,programId);
    }

}
