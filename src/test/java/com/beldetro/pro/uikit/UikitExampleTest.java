/*
 * Exercises the uikit module under Robolectric. Retrofit calls go through APIClient to a local
 * StubServer whose address is passed in a system property. RetroFit2Callback routes successes,
 * failures and cancellation to a ServerConnectListener. Two layouts are inflated through their
 * bindings, and RuntimeAndSpecialPermissionsBottomSheet is shown in a real fragment manager.
 * Network answers are collected in Answers and waited for by await, which polls while running the
 * main looper. The sheet tests idle the main looper after each show, click and dismiss so fragment
 * transactions commit before views are read.
 */
package com.beldetro.pro.uikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.beldetro.pro.uikit.databinding.ActivityBeldetroForwardMessageBinding;
import com.beldetro.pro.uikit.databinding.BeldetroCallListRowBinding;
import com.beldetro.pro.uikit.models.ServerResponse;
import com.beldetro.pro.uikit.models.patientemr.PatientReports;
import com.beldetro.pro.uikit.models.patientemr.PatientReportsServerResponse;
import com.beldetro.pro.uikit.retrofit.APIClient;
import com.beldetro.pro.uikit.retrofit.RetroFit2Callback;
import com.beldetro.pro.uikit.retrofit.ServerConnectListener;
import com.beldetro.pro.uikit.retrofit.ServerUrl;
import com.beldetro.pro.uikit.ui_components.bottomsheet.RuntimeAndSpecialPermissionsBottomSheet;
import com.beldetro.pro.uikit.utils.RuntimeAndSpecialPermissionsBottomSheetListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Response;
import stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UikitExampleTest {

    /**
     * Collects each answer by kind. The add methods and count are synchronized because answers may
     * be added on another thread while await reads count on the test thread.
     */
    private static final class Answers implements ServerConnectListener {
        final List<ServerResponse> successes = new ArrayList<>();
        final List<ServerResponse> failures = new ArrayList<>();

        @Override
        public synchronized void onSuccess(ServerResponse customResponse) {
            successes.add(customResponse);
        }

        @Override
        public synchronized void onFailure(ServerResponse customResponse) {
            failures.add(customResponse);
        }

        /**
         * Session expiry is ignored and not counted, so a call that only expires leaves await
         * waiting until its time limit.
         */
        @Override
        public void onSessionExpiry(ServerResponse customResponse) {
        }

        synchronized int count() {
            return successes.size() + failures.size();
        }
    }

    /** Example: the EMR report list fetched from the API server stand-in; a report saved through APIClient by its parameter names, then listed. */
    @Test
    public void reportListIsFetched() throws Exception {
        // Port 0 lets the server take a free port; server.port() gives the one it got, which goes
        // into the base URL below.
        StubServer server = StubServer.start(0);
        // The previous value is kept so the finally block can put it back, or clear the property
        // if there was none, leaving later tests unaffected.
        String previousUrl = System.getProperty(ServerUrl.PROPERTY);
        System.setProperty(ServerUrl.PROPERTY, "http://127.0.0.1:" + server.port() + "/");
        try {
            HashMap<String, String> form = new HashMap<>();
            form.put("loggedInUserId", "1");
            Answers answers = new Answers();
            // The third argument, 7, is the request code; the response is expected to carry it
            // back, as the assertion below checks.
            new APIClient().getPatientReports(form).enqueue(new RetroFit2Callback<PatientReportsServerResponse>(answers, null, 7));
            await(answers);
            assertEquals(1, answers.successes.size());
            // The success arrives typed as ServerResponse, so it is cast back to the subtype that
            // was requested.
            PatientReportsServerResponse response = (PatientReportsServerResponse) answers.successes.get(0);
            for (PatientReports report : response.getData()) {
                System.out.println(report.getId() + " " + report.getTitle() + " " + report.getFormatted_date() + " images " + report.getReport_images_count());
            }
            assertEquals(7, response.getRequestCode());
            assertFalse(response.getData().isEmpty());
            assertNotNull(response.getData().get(0).getTitle());

            // Every part is sent as text/plain, and null is passed for the 13 remaining parameters
            // of saveAndUpdateReport.
            MediaType text = MediaType.parse("text/plain");
            RequestBody report_id = RequestBody.create(text, "0");
            RequestBody loggedUserId = RequestBody.create(text, "1");
            RequestBody title = RequestBody.create(text, "Lipid profile");
            RequestBody update = RequestBody.create(text, "0");
            RequestBody checkup_date = RequestBody.create(text, "2024-03-05");
            RequestBody checkup_time = RequestBody.create(text, "10:30");
            RequestBody doctor_name = RequestBody.create(text, "Dr. Sana");
            RequestBody patient_name = RequestBody.create(text, "Ali");
            RequestBody notes = RequestBody.create(text, "Fasting sample");
            RequestBody no = RequestBody.create(text, "0");
            Answers saved = new Answers();
            new APIClient().saveAndUpdateReport(report_id, loggedUserId, title, update, checkup_date, checkup_time, doctor_name, patient_name, notes, no,
                    null, null, null, null, null, null, null, null, null, null, null, null, null)
                    .enqueue(new RetroFit2Callback<ServerResponse>(saved, null, 8));
            await(saved);
            Answers listed = new Answers();
            // Listing again after the save is expected to show the new title, so the save has to
            // persist on the server between calls.
            new APIClient().getPatientReports(form).enqueue(new RetroFit2Callback<PatientReportsServerResponse>(listed, null, 7));
            await(listed);

            System.out.println("saved: " + saved.successes.get(0).getReturn_status() + " " + saved.successes.get(0).getMessage());
            assertEquals("Report saved", saved.successes.get(0).getMessage());
            List<String> titles = new ArrayList<>();
            for (PatientReports report : ((PatientReportsServerResponse) listed.successes.get(0)).getData()) {
                titles.add(report.getTitle());
            }
            System.out.println("listed: " + titles);
            assertTrue(titles.contains("Lipid profile"));
        } finally {
            if (previousUrl == null) {
                System.clearProperty(ServerUrl.PROPERTY);
            } else {
                System.setProperty(ServerUrl.PROPERTY, previousUrl);
            }
            server.stop();
        }
    }

    /** The answer comes on an OkHttp thread, or through the main looper where Retrofit sees Android. */
    private static void await(Answers answers) throws InterruptedException {
        // Polls every 20 ms for up to 10 seconds and idles the main looper each time, so an answer
        // posted there is delivered. On timeout it returns without failing, and the caller's
        // assertions then fail.
        for (long end = System.currentTimeMillis() + 10000; answers.count() == 0 && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /** Example: the call list row and the forward message screen inflated through their bindings. */
    @Test
    public void bindingsInflateTheirLayouts() {
        // setup() creates, starts and resumes the activity whose inflater the bindings use.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        BeldetroCallListRowBinding row = BeldetroCallListRowBinding.inflate(inflater);
        ActivityBeldetroForwardMessageBinding forward = ActivityBeldetroForwardMessageBinding.inflate(inflater);
        System.out.println("row " + row.getRoot().getClass().getSimpleName() + ", forward " + forward.getRoot().getClass().getSimpleName());
        assertEquals(R.id.call_view, row.getRoot().getId());
        // Checks nesting by the identity of each view's parent, not only that the views exist.
        assertTrue(row.callSenderName.getParent() == row.userDetailVw);
        assertTrue(forward.selectedUser.getParent() == forward.selectedView);
        assertEquals("Forward", forward.btnForward.getText().toString());
    }

    /** Example: the location, display over other apps, camera and microphone, and calls sheets with their heading and text. */
    @Test
    public void permissionSheetsShowTheirHeadingAndText() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // All four types are expected to share an "Allow" heading and numbered steps starting with
        // "1. ", and only type 7 is expected to show the second icon.
        for (int type : new int[]{4, 6, 7, 8}) {
            RuntimeAndSpecialPermissionsBottomSheet sheet = new RuntimeAndSpecialPermissionsBottomSheet(activity, null, type);
            sheet.show(activity.getSupportFragmentManager(), "sheet " + type);
            // show commits asynchronously, so the looper is idled first; requireView would throw
            // if the view were not yet created.
            ShadowLooper.idleMainLooper();
            View root = sheet.requireView();
            String heading = ((TextView) root.findViewById(R.id.heading_text_view)).getText().toString();
            String detail = ((TextView) root.findViewById(R.id.permission_detail_text_view)).getText().toString();
            System.out.println(type + ": " + heading + " / " + detail.replace("\n", " "));
            assertTrue(heading.startsWith("Allow"));
            assertTrue(detail.contains("1. "));
            assertNotNull(root.findViewById(R.id.image_view_1).getBackground());
            assertEquals(type == 7 ? View.VISIBLE : View.GONE, root.findViewById(R.id.image_view_2).getVisibility());
            // Dismissing and idling removes each sheet before the next one is shown.
            sheet.dismiss();
            ShadowLooper.idleMainLooper();
        }
    }

    /** Example: the permissions sheet shown for the microphone; a tap answers with its type and closes it. */
    @Test
    public void permissionsSheetIsShownAndAnswers() {
        // The sheet's layout uses the app's custom text view, which comes into the build with utils.AppUtils.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> taps = new ArrayList<>();
        RuntimeAndSpecialPermissionsBottomSheetListener listener = new RuntimeAndSpecialPermissionsBottomSheetListener() {
            @Override
            public void onTapAllow(int permissionType) {
                taps.add("allow " + permissionType);
            }

            @Override
            public void onTapDeny(int permissionType) {
                taps.add("deny " + permissionType);
            }
        };

        // Type 3 is the microphone sheet, which shows a single icon, as the assertion on
        // image_view_2 checks.
        RuntimeAndSpecialPermissionsBottomSheet microphone = new RuntimeAndSpecialPermissionsBottomSheet(activity, listener, 3);
        microphone.show(activity.getSupportFragmentManager(), "microphone");
        ShadowLooper.idleMainLooper();
        View root = microphone.requireView();
        String heading = ((TextView) root.findViewById(R.id.heading_text_view)).getText().toString();
        System.out.println(heading + " / second icon visible: " + (root.findViewById(R.id.image_view_2).getVisibility() == View.VISIBLE));
        assertTrue(heading.contains("Microphone"));
        assertEquals(View.GONE, root.findViewById(R.id.image_view_2).getVisibility());

        // Allow reports type 3 and closes the sheet. The camera sheet is then shown and denied, so
        // the taps arrive in that order.
        root.findViewById(R.id.allow_views_container).performClick();
        RuntimeAndSpecialPermissionsBottomSheet camera = new RuntimeAndSpecialPermissionsBottomSheet(activity, listener, 1);
        camera.show(activity.getSupportFragmentManager(), "camera");
        ShadowLooper.idleMainLooper();
        camera.requireView().findViewById(R.id.deny_views_container).performClick();
        // Idling lets the dismissal from the deny tap commit before isAdded is checked for both
        // sheets.
        ShadowLooper.idleMainLooper();

        System.out.println("taps " + taps);
        assertEquals(List.of("allow 3", "deny 1"), taps);
        assertFalse(microphone.isAdded() || camera.isAdded());
    }

    /** Example: a permissions sheet open when its activity is recreated closes, as it has no listener to answer. */
    @Test
    public void permissionsSheetClosesWhenItsActivityIsRecreated() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        new RuntimeAndSpecialPermissionsBottomSheet(controller.get(), null, 3).show(controller.get().getSupportFragmentManager(), "microphone");
        ShadowLooper.idleMainLooper();
        // recreate builds a new activity, and controller.get() now returns it, so the tag lookup
        // below runs on the new fragment manager.
        controller.recreate();
        ShadowLooper.idleMainLooper();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("microphone"));
    }

    @Test
    public void failuresCarryTheRequestCodeAndACancelledCallbackDropsTheAnswer() {
        Answers answers = new Answers();
        // This two-argument constructor takes the request code 12 directly.
        RetroFit2Callback<ServerResponse> callback = new RetroFit2Callback<>(answers, 12);
        // A transport error and an HTTP 500 each become a failure with its own message. Both are
        // passed a null Call.
        callback.onFailure(null, new IOException("reset"));
        callback.onResponse(null, Response.error(500, ResponseBody.create(null, "")));
        // After cancel, the success below is dropped, so successes stays empty.
        callback.cancel();
        callback.onResponse(null, Response.success(new ServerResponse()));

        assertTrue(answers.successes.isEmpty());
        assertEquals("Network Error", answers.failures.get(0).getMessage());
        assertEquals("Netwrok Error", answers.failures.get(1).getMessage());
        // The request code rides on the failure answer as well as on successes.
        assertEquals(12, answers.failures.get(1).getRequestCode());
    }
}
