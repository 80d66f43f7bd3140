/*
 * Shows one appointment in a three-page ViewPager and starts a BeldeTroManager chat session on
 * demand. onCreate reads the appointment from the intent and asks the presenter to load it. The
 * presenter then drives the views through the AppointmentCallback and AppointmentListener methods,
 * and onAppointmentLoaded installs the pager adapter. Four entry points can start the chat:
 * swiping to page 1, the message box, openChat and section type "10". The shared chatStarted flag
 * turns each of them into a no-op while a session is running. The presenter's selected value
 * records the last Reports or Prescription page so onResume can return to it.
 */
package controllers.marham.marhammed.activities.general.reportsharingflow;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.beldetro.pro.core.BeldeTro;
import com.beldetro.pro.models.User;
import com.google.android.material.tabs.TabLayout;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.adapters.AppointmentPagerAdapter;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.listeners.AppointmentCallback;
import controllers.marham.marhammed.listeners.AppointmentListener;
import controllers.marham.marhammed.listeners.ChatUserListener;
import controllers.marham.marhammed.presenters.AppointmentPresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.BeldeTroManager;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.viewholders2.ConsultationTabViews;

/**
 * Hosts a three-tab pager (Reports, Chat, Prescription) for one appointment. The Chat tab, the
 * message box and a section type of "10" all launch a chat session rather than just switching
 * pages.
 */
public class ReportsChatAndPrescriptionActivity extends BaseActivity implements AppointmentCallback , TabLayout.OnTabSelectedListener, AppointmentListener, ViewPager.OnPageChangeListener {

    private ConsultationTabViews binding;

    private AppointmentPresenter presenter;
    /**
     * Set by startChat and cleared in onPause, onDestroy and onBackPressed. onChatClosed only
     * restores the icons and leaves it set.
     */
    private boolean chatStarted = false;


    /**
     * Tab taps are not handled here. setupWithViewPager makes a tap move the pager, and the
     * resulting page change arrives in onPageSelected.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onAppointmentLoaded(Appointment appointment) {
        // Builds a fresh adapter from the loaded appointment, which the pager and tabs are then
        // bound to.
        AppointmentPagerAdapter appointmentPagerAdapter = new AppointmentPagerAdapter(getSupportFragmentManager(), appointment);
        binding.getFragmentContainerView().setAdapter(appointmentPagerAdapter);
        // A limit of 3 is more than the two neighbours any of the three pages has, so every page
        // stays created and keeps its state while the user swipes.
        binding.getFragmentContainerView().setOffscreenPageLimit(3);
        binding.getTabLayout().setupWithViewPager(binding.getFragmentContainerView());
        // Opens on the Prescription page at index 2. If the page listener from setListeners is
        // attached by then, this also records "2" as the selected value through onPageSelected.
        binding.getFragmentContainerView().setCurrentItem(2);
    }

    /**
     * Called with a section type. value must not be null, because equals is invoked on it, and
     * types other than "10" and "3" are ignored.
     */
    @Override
    public void openSectionForType(String value) {
        // Section types are ignored while a chat session is running. For "10", the chat starts
        // only when canCommunicate is "1"; any other value shows the disabled dialog.
        if (!chatStarted) {
            // "10" opens the chat, "3" jumps to the prescription tab
            if (value.equals("10")) {
                // The constant-first equals treats a null canCommunicate as disabled, which
                // matches the explicit null checks in onPageSelected and onClick.
                if("1".equals(presenter.getAppointment().getCanCommunicate()))
                {
                    startChat();
                }
                else {
                    // Skips the dialog while the activity is finishing, when it no longer has a
                    // window to show it on.
                    if (!isFinishing()) {
                        showChatDisabledDialog();
                    }
                }
            } else if (value.equals("3")) {
                binding.getFragmentContainerView().setCurrentItem(2);
            }
        }
    }

    @Override
    public void setChatWithDoctorText() {
        // onCreate calls this right after starting the load, so it shows the doctor name the
        // presenter holds from the intent extras.
        binding.getChatWithDoctorText().setText("Chat with " + presenter.getAppointment().getDocName());
    }

    @Override
    public void setViewsAfterCallingApi() {
        // Reveals the content and hides the loader. onEmpty applies the same three visibilities,
        // so an empty result also shows the page rather than the retry layout.
        binding.getParentLayout().setVisibility(View.VISIBLE);
        binding.getTryAgainLayout().setVisibility(View.GONE);
        binding.getProgressBarLayout().setVisibility(View.GONE);
    }

    @Override
    public void onAppointmentUpdated(Appointment appointment) {

        // Rebuilds the pager with a new adapter but, unlike onAppointmentLoaded, does not jump to
        // the Prescription page.
        showAppointmentTabs( appointment);
    }

    @Override
    public void onEmpty() {
        binding.getParentLayout().setVisibility(View.VISIBLE);
        binding.getTryAgainLayout().setVisibility(View.GONE);
        binding.getProgressBarLayout().setVisibility(View.GONE);
    }

    @Override
    public void openChat(Appointment appointment) {

            // The appointment argument is not used here. chatListener reads the presenter's
            // appointment, and this entry point does not check canCommunicate.
            if (!chatStarted) {
                startChat();
            }
    }

    private void initBinding() {
        this.binding = new ConsultationTabViews(this);
    }

    private void setupTabs() {
        // These tabs show only until onAppointmentLoaded calls setupWithViewPager, which rebuilds
        // the tab list from the adapter's page titles.
        TabLayout.Tab tab_one = binding.getTabLayout().newTab();
        tab_one.setText("Reports");
        binding.getTabLayout().addTab(tab_one);

        TabLayout.Tab tab_two = binding.getTabLayout().newTab();
        tab_two.setText("Chat");
        binding.getTabLayout().addTab(tab_two);


        TabLayout.Tab tab_three = binding.getTabLayout().newTab();
        tab_three.setText("Prescription");
        binding.getTabLayout().addTab(tab_three);
    }



    private void initPresenter()
    {
        this.presenter = new AppointmentPresenter(this,this);
    }

    private void startChat()
    {
        // The flag is raised before login, so a second tap, swipe or section request during the
        // login is ignored.
        chatStarted = true;
        // Swaps the arrow for a small spinner until onChatClosed or a lifecycle reset puts them
        // back.
        binding.getArrowImage().setVisibility(View.GONE);
        binding.getMiniProgressBar().setVisibility(View.VISIBLE);

        // The listener is registered before loginAndOpenChat so that its callbacks reach this
        // activity.
        BeldeTroManager.getInstance().setListener(chatListener);
        BeldeTroManager.getInstance().loginAndOpenChat(this, FileHelper.getInstance().getCurrentLoggedInUserName(this), FileHelper.getInstance().getCurrentLoggedInUserId(this));

    }

    /**
     * Receives BeldeTroManager events for the session started in startChat.
     */
    private ChatUserListener chatListener = new ChatUserListener(){
        @Override
        public void onUserSelected(User user) {

            // Opens the conversation for the selected user. It passes the doctor's user id, the
            // online consultation id and the appointment id from the presenter's current
            // appointment, then the literal "1015", the doctor's name and three boolean flags.
            BeldeTroManager.getInstance().openUserChat(user,ReportsChatAndPrescriptionActivity.this,presenter.getAppointment().getDoctorUserId(),presenter.getAppointment().getOnlineConsultationId(),presenter.getAppointment().getApptID(),"1015",presenter.getAppointment().getDoctorName(),false,true,true);



        }

        @Override
        public void onChatClosed() {

            // Restores the arrow and spinner only. chatStarted stays true, so the entry points
            // stay blocked until onPause, onBackPressed or onDestroy clears it.
            binding.getArrowImage().setVisibility(View.VISIBLE);
            binding.getMiniProgressBar().setVisibility(View.GONE);
        }

    };

    private void setToolbarTitle()
    {
        binding.getHeadingTextView().setText("Report");
    }

    private void setViewPager(Appointment appointment)
    {
        AppointmentPagerAdapter appointmentPagerAdapter = new AppointmentPagerAdapter(getSupportFragmentManager(), appointment);


        binding.getFragmentContainerView().setAdapter(appointmentPagerAdapter);
        binding.getFragmentContainerView().setOffscreenPageLimit(3);
        binding.getTabLayout().setupWithViewPager(binding.getFragmentContainerView());
    }

    private void showChatDisabledDialog()
    {
        // Both buttons only dismiss the dialog, so Ok and Cancel behave the same.
        AppUtils.getInstance().showTwoButtonDialog(this, "Chat Disabled!", "Doctor has disabled the chat feature for you", "Ok", "Cancel",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        // Only page 0 (Reports) and page 2 (Prescription) are recorded for onResume; page 1 is
        // not. If onResume runs after a swipe to Chat, it moves the pager back to the last
        // recorded page. For example, a recorded "2" returns it to Prescription.
        if(position == 0)
                presenter.setSelectedValue("0");

        if (!chatStarted) {



            if(position == 1)
            {
                // A null canCommunicate and any value other than "1" both end in the disabled
                // dialog.
                if(presenter.getAppointment().getCanCommunicate() != null) {
                    if (presenter.getAppointment().getCanCommunicate().equals("1")) {
                        startChat();
                    } else {
                        if (!isFinishing()) {
                            showChatDisabledDialog();
                        }
                    }
                }
                else {
                    if(!isFinishing())
                    {
                        showChatDisabledDialog();
                    }
                }
            }
        }

        if(position == 2)
            presenter.setSelectedValue("2");
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void showAppointmentTabs(Appointment appointment)
    {
        setViewPager(appointment);
    }



    private void setListeners()
    {
        // The four clickable views share onClick, which dispatches on view id, while tab and page
        // events come back through the listener interfaces above.
        binding.getTabLayout().setOnTabSelectedListener( this);
        binding.getWriteMessageBox().setOnClickListener(this);
        binding.getBackButton().setOnClickListener(this);
        binding.getCentralRetryButton().setOnClickListener(this);
        binding.getFragmentContainerView().setOnPageChangeListener(this);
        binding.getShareButtonContainer().setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        // Clears the guard and restores the icons the same way onPause does.
        chatStarted = false;
        binding.getArrowImage().setVisibility(View.VISIBLE);
        binding.getMiniProgressBar().setVisibility(View.GONE);
        // Disconnects from BeldeTro before the default teardown.
        BeldeTro.disconnect();
        super.onDestroy();
    }

    @Override
    public void setViewsBeforeCallingApi() {
        binding.getParentLayout().setVisibility(View.GONE);
        binding.getTryAgainLayout().setVisibility(View.GONE);
        binding.getProgressBarLayout().setVisibility(View.VISIBLE);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forward the result to every hosted fragment
        for (Fragment fragment : getSupportFragmentManager().getFragments())
        {
            // The offscreen limit keeps all three pages attached, so each page fragment receives
            // the result even when it is not on screen.
            fragment.onActivityResult(requestCode,resultCode,data);
        }
    }

    @Override
    public void onBackPressed() {
        // Clearing the flag here also covers the header back button, because its onClick case
        // routes through this method.
        chatStarted = false;
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch(v.getId())
        {
            case R.id.backBtn:
            {
                onBackPressed();
                break;
            }
            case R.id.write_message_box: {

                // The message box follows the same rules as swiping to page 1: nothing happens
                // during a session, and a null or non-"1" canCommunicate shows the dialog.
                if (!chatStarted) {
                    if(presenter.getAppointment().getCanCommunicate() != null) {
                        if (presenter.getAppointment().getCanCommunicate().equals("1")) {
                            startChat();
                        } else {
                            if (!isFinishing()) {
                                showChatDisabledDialog();
                            }
                        }
                    }
                    else {
                        if(!isFinishing())
                        {
                            showChatDisabledDialog();
                        }
                    }
                }
                break;
            }
            case R.id.central_retry_button:
            {

                // Retries with the appointment id the presenter already holds, and only when
                // AppUtils reports a network. Otherwise only the toast appears.
                if(AppUtils.getInstance().isNetworkAvailable(this))
                {
                    presenter.loadAppointment(presenter.getAppointment().getApptID());
                }
                else {
                    Toast.makeText(this,"Please Check connection",Toast.LENGTH_SHORT).show();
                }

                break;
            }

            case R.id.share_button_container:
            {
                AppUtils.getInstance().requestPermissionForCall(this,this,binding.getParentLayout());
                break;
            }


        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters here. The binding must exist before any view is touched. readIntentExtras
        // must run before loadAppointment and setChatWithDoctorText, which both read the
        // presenter's appointment. setupTabs runs before the adapter later replaces the tabs.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reports_chat_and_prescription);

        initBinding();
        initPresenter();
        setToolbarTitle();
        setupTabs();
        presenter.readIntentExtras();
        presenter.loadAppointment(presenter.getAppointment().getApptID());
        setListeners();
        setChatWithDoctorText();

    }

    @Override
    protected void onPause() {
        // Any pause clears the guard and restores the icons, so after another screen has covered
        // this one the chat can be started again.
        chatStarted = false;
        binding.getArrowImage().setVisibility(View.VISIBLE);
        binding.getMiniProgressBar().setVisibility(View.GONE);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Selected value "2" and section type "3" both map to the Prescription page at index 2.
        // Any other value leaves the pager where it is.
        if(presenter.getSelectedValue().equals("0"))
        {
            binding.getFragmentContainerView().setCurrentItem(0);
        }
        else if(presenter.getSelectedValue().equals("2"))
        {
            binding.getFragmentContainerView().setCurrentItem(2);
        }
        else if(presenter.getSelectedValue().equals("3"))
        {
            binding.getFragmentContainerView().setCurrentItem(2);
        }

    }


}
