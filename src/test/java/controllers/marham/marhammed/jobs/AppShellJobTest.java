/*
 * Checks that the app's start enqueues the unique user-details work only for a signed-in user, and
 * that the worker succeeds with a session and asks for a retry without one. The test first cancels
 * any work left under WORK, then launches through AppHost as a guest and again after signing in,
 * reading WorkManager's state for that name after each launch. The worker is then run by hand on
 * plain threads through startWorker, not by WorkManager, so its Result can be compared directly.
 */
package controllers.marham.marhammed.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.FutureTask;

import controllers.marham.marhammed.AppHost;
import controllers.marham.marhammed.activities.general.DashboardRevampActivity;
import controllers.marham.marhammed.application.MarhamApplication;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.workmanager.MoEngageFetchUserDetailWorker;

@RunWith(RobolectricTestRunner.class)
public class AppShellJobTest {

    /**
     * Unique work name; the cancel at the test's start and workEnqueued both look the work up by
     * it.
     */
    private static final String WORK = "moEngageFetchUserDetailWork";
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Blocks on the WorkInfo list for the unique name and is true only if some entry is ENQUEUED;
     * running, finished or cancelled entries, or an empty list, give false.
     */
    private boolean workEnqueued() throws Exception {
        return WorkManager.getInstance(app).getWorkInfosForUniqueWork(WORK).get().stream()
                .anyMatch(w -> w.getState() == WorkInfo.State.ENQUEUED);
    }

    /**
     * Builds the worker with a random id, empty input, no tags, run attempt count 0 and an
     * executor that runs tasks on the calling thread, then runs doWork on a new thread inside a
     * FutureTask so the test can poll isDone and read the Result.
     */
    private FutureTask<ListenableWorker.Result> startWorker() {
        FutureTask<ListenableWorker.Result> run = new FutureTask<>(new MoEngageFetchUserDetailWorker(app, new WorkerParameters(
                UUID.randomUUID(), Data.EMPTY, Collections.emptyList(), new WorkerParameters.RuntimeExtras(), 0,
                Runnable::run, null, null, null, null))::doWork);
        new Thread(run).start();
        return run;
    }

    @Test
    public void startOfSignedInUserSchedulesTheUserDataWorkAndTheWorkFetchesIt() throws Exception {
        assertTrue(MarhamApplication.getAppContext() != null);
        // Clears work from any earlier start so the guest check below sees only what this launch
        // enqueued; getResult().get() waits until the cancel has been applied.
        WorkManager.getInstance(app).cancelUniqueWork(WORK).getResult().get();
        FileHelper.getInstance().setIsIntroductionScreenVisited(app, "1");
        assertTrue(AppHost.launch() instanceof DashboardRevampActivity);
        assertTrue("a guest's start schedules nothing", !workEnqueued());

        AppHost.signIn("2", "Sana Malik", "+923211234567");
        assertTrue(AppHost.launch() instanceof DashboardRevampActivity);
        assertTrue(workEnqueued());

        // The user's data is on the server; with nobody signed in the server refuses and the work is retried.
        FutureTask<ListenableWorker.Result> signedIn = startWorker();
        // Gives the first worker time to get going while the session still exists, before the
        // session is cleared for the second worker.
        Thread.sleep(1000);
        FileHelper.getInstance().clearSessionsData(app);
        FutureTask<ListenableWorker.Result> guest = startWorker();
        // Keeps calling AppHost.settle in 500 ms steps until both worker threads have finished,
        // instead of blocking on get() straight away.
        while (!signedIn.isDone() || !guest.isDone()) {
            AppHost.settle(500);
        }
        assertEquals(ListenableWorker.Result.success(), signedIn.get());
        assertEquals(ListenableWorker.Result.retry(), guest.get());
    }
}
