/*
 * Robolectric tests of the health forum. They cover asking a question through the ask screen and
 * its asking-for dialog, finding it among the user's own posts, and searching questions from the
 * forum and from the search screen. They also cover the form's length and empty checks, and
 * answering or deleting a post on its detail screen. Lists and rows are read through
 * MedicineDeliveryJobTest.list and rowText, and most checks look for a value between | marks in
 * rowText's output. The forum's fragments are picked by index: 0 lists every post and 1 the
 * signed-in user's. The delete test points the server URL property at a closed port for one tap
 * and then restores it.
 */
package controllers.marham.marhammed.jobs;

import static controllers.marham.marhammed.jobs.PaymentSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetro.pro.uikit.retrofit.ServerUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

import controllers.marham.marhammed.AppHost;
import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.forum.AskQuestionActivity;
import controllers.marham.marhammed.activities.forum.DetailPostActivity;
import controllers.marham.marhammed.activities.forum.ForumActivity;
import controllers.marham.marhammed.activities.forum.SearchQuestionActivity;

/** A patient asks the health forum a question, finds it under their posts, searches questions and answers one. */
@RunWith(RobolectricTestRunner.class)
public class HealthForumJobTest {

    /**
     * Every text on the screen as one string, for contains checks.
     */
    private static String texts(Activity activity) {
        return AppHost.texts(activity).toString();
    }

    /**
     * Returns the field's error as a String, or null when it has none, so it can be compared with
     * a resource string.
     */
    private static String error(Activity activity, int id) {
        CharSequence error = ((EditText) activity.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    /** Answers "asking for" in its dialog: for oneself, with this age, male. */
    private static void askingForSelf(Activity ask, String age) {
        // Tapping the asking-for field opens a dialog fragment, found by the tag
        // AskQuestionActivity.
        ask.findViewById(R.id.ask_question_activity_whom_ask_for_edittext).performClick();
        AppHost.settle(300);
        View dialog = ((FragmentActivity) ask).getSupportFragmentManager().findFragmentByTag("AskQuestionActivity").getView();
        ((RadioButton) dialog.findViewById(R.id.self_radio_button)).setChecked(true);
        ((EditText) dialog.findViewById(R.id.age_edittext)).setText(age);
        ((RadioButton) dialog.findViewById(R.id.male)).setChecked(true);
        // Done accepts self, the age and male. A posted question then shows "Asking For Self,
        // Male" followed by the age.
        dialog.findViewById(R.id.done_button).performClick();
        AppHost.settle(300);
    }

    @Test
    public void askedQuestionIsListedUnderMyPosts() {
        AppHost.signIn("1", "Ali Raza", "+923001234567");
        Activity forum = AppHost.start(ForumActivity.class, new Intent());
        forum.findViewById(R.id.post_button).performClick();
        // The ask screen is started for a result. Its intent is kept so the result can be handed
        // back manually after posting.
        Intent asked = shadowOf(forum).getNextStartedActivityForResult().intent;
        Activity ask = AppHost.follow();
        assertTrue(ask instanceof AskQuestionActivity);

        askingForSelf(ask, "34");
        // postKneeQuestion fills the form and posts. The dialog that follows is confirmed with its
        // positive button, after which the ask screen finishes.
        postKneeQuestion(ask);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.settle(200);
        assertTrue(ask.isFinishing());
        // Robolectric does not pass the result back by itself, so the ask screen's result code and
        // data are given to the forum before its own posts are read.
        shadowOf(forum).receiveResult(asked, shadowOf(ask).getResultCode(), shadowOf(ask).getResultIntent());
        AppHost.settle();

        // Fragment 1 holds the signed-in user's posts, and the new question must be its first row.
        Fragment mine = ((FragmentActivity) forum).getSupportFragmentManager().getFragments().get(1);
        String first = MedicineDeliveryJobTest.rowText(MedicineDeliveryJobTest.list(mine.getView()).getChildAt(0));
        assertTrue(first, first.contains("|Knee pain on stairs|"));
        assertTrue(first.contains("|Asking For Self, Male 34|"));
        assertTrue(first.contains("|My right knee hurts when I climb stairs, for two weeks now.|"));
    }

    @Test
    public void searchNeedsTextAndFindsMatchingQuestions() {
        Activity forum = AppHost.start(ForumActivity.class, new Intent());
        EditText search = forum.findViewById(R.id.search_question_edit_text);
        // Searching with an empty box only toasts "Search bar is empty".
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("Search bar is empty", ShadowToast.getTextOfLatestToast());
        search.setText("fever");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.settle();
        // Only questions matching "fever" are listed after the search.
        assertTrue(texts(forum).contains("Baby has a fever after vaccination @"));
        assertFalse(texts(forum).contains("Hair falling after illness @"));
    }

    @Test
    public void searchScreenEndsWithTheLastMatchOnceMorePagesAreLoaded() {
        Activity search = AppHost.start(SearchQuestionActivity.class, new Intent());
        EditText query = search.findViewById(R.id.searchName);
        // A one-letter query matches many questions, so the results run to more than one page.
        query.setText("a");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.settle();
        RecyclerView list = search.findViewById(R.id.search_recycler_view);
        // Scrolling down 2000 pixels reaches the end of the first page and brings in the next. The
        // later scroll then goes to the last item of the longer list.
        list.scrollBy(0, 2000);
        AppHost.settle();
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppHost.settle();
        // The last child on screen after that scroll must be the final match.
        String last = MedicineDeliveryJobTest.rowText(list.getChildAt(list.getChildCount() - 1));
        assertTrue(last, last.contains("|Red itchy patches on arms|"));
    }

    @Test
    public void questionFormNamesEachFieldThatFallsShort() {
        AppHost.signIn("1", "Ali Raza", "+923001234567");
        Activity ask = AppHost.start(AskQuestionActivity.class, new Intent());
        ask.findViewById(R.id.ask_question_activity_whom_ask_for_edittext).performClick();
        AppHost.settle(300);
        View dialog = ((FragmentActivity) ask).getSupportFragmentManager().findFragmentByTag("AskQuestionActivity").getView();
        ((RadioButton) dialog.findViewById(R.id.someone_radio_button)).setChecked(true);
        // With someone chosen but no relation or age, done toasts for the relation and sets the
        // invalid-age error on the dialog's age field.
        dialog.findViewById(R.id.done_button).performClick();
        assertEquals("Please select any relation", ShadowToast.getTextOfLatestToast());
        assertEquals(ask.getString(R.string.invalid_age), ((EditText) dialog.findViewById(R.id.age_edittext)).getError().toString());

        // "Knee" has 4 characters, below the 10 this field needs. "Knee hurts" has 10, short of
        // the more than 25 the title field needs.
        type(ask, R.id.ask_question_activity_location_edittext, "Knee");
        type(ask, R.id.ask_question_activity_problem_title_edittext, "Knee hurts");
        ((CheckBox) ask.findViewById(R.id.ask_question_activity_agree_with_terms_checkbox)).setChecked(true);
        ask.findViewById(R.id.ask_question_activity_post_question_button).performClick();
        // The asking-for and describe fields were left empty, so both get the empty-field error,
        // and the screen stays open.
        assertEquals(ask.getString(R.string.invalid_empty_field), error(ask, R.id.ask_question_activity_whom_ask_for_edittext));
        assertEquals(ask.getString(R.string.invalid_empty_field), error(ask, R.id.basic_info_frag_describe_problem_edittext));
        assertEquals(ask.getString(R.string.cant_be_less_than_10_ch), error(ask, R.id.ask_question_activity_location_edittext));
        assertEquals(ask.getString(R.string.please_enter_more_than_25_ch), error(ask, R.id.ask_question_activity_problem_title_edittext));
        assertFalse(ask.isFinishing());
    }

    @Test
    public void questionWithoutAskingForIsNotPosted() {
        AppHost.signIn("1", "Ali Raza", "+923001234567");
        Activity ask = AppHost.start(AskQuestionActivity.class, new Intent());
        postKneeQuestion(ask);
        // Without the asking-for answer, the post is refused with the empty-field error. A fresh
        // forum screen's own posts must not contain the question.
        assertEquals(ask.getString(R.string.invalid_empty_field), error(ask, R.id.ask_question_activity_whom_ask_for_edittext));
        String mine = yourQuestions();
        assertFalse(mine, mine.contains("|Knee pain on stairs|"));
    }

    @Test
    public void yourQuestionsHoldOnlyTheSignedInUsersQuestions() {
        AppHost.signIn("1", "Ali Raza", "+923001234567");
        String mine = yourQuestions();
        // Each signed-in user sees only their own questions. Switching users and starting a new
        // forum screen changes the list.
        assertTrue(mine, mine.contains("|Hair falling after illness|") && mine.contains("|Baby has a fever after vaccination|"));
        assertFalse(mine, mine.contains("|High blood pressure in the morning|"));

        AppHost.signIn("2", "Sana Malik", "+923211234567");
        mine = yourQuestions();
        assertTrue(mine, mine.contains("|High blood pressure in the morning|") && mine.contains("|Irregular periods after weight gain|"));
        assertFalse(mine, mine.contains("|Hair falling after illness|"));
    }

    /** Fills the question, its details and city, agrees to the terms and taps post. */
    private static void postKneeQuestion(Activity ask) {
        // Values go in by id: the location field takes the question title, the problem title field
        // takes the details, and the describe field takes the city. The first-post test expects
        // exactly this mapping.
        type(ask, R.id.ask_question_activity_location_edittext, "Knee pain on stairs");
        type(ask, R.id.ask_question_activity_problem_title_edittext, "My right knee hurts when I climb stairs, for two weeks now.");
        type(ask, R.id.basic_info_frag_describe_problem_edittext, "Lahore");
        ((CheckBox) ask.findViewById(R.id.ask_question_activity_agree_with_terms_checkbox)).setChecked(true);
        ask.findViewById(R.id.ask_question_activity_post_question_button).performClick();
        AppHost.settle();
    }

    private static String yourQuestions() {
        Activity forum = AppHost.start(ForumActivity.class, new Intent());
        Fragment mine = ((FragmentActivity) forum).getSupportFragmentManager().getFragments().get(1);
        // rowText is applied to the whole list here, so the string covers every row shown.
        return MedicineDeliveryJobTest.rowText(MedicineDeliveryJobTest.list(mine.getView()));
    }

    @Test
    public void answerIsRequiredAndThenShownUnderTheQuestion() {
        AppHost.signIn("3", "Nadia Raza", "+923331234567");
        Activity forum = AppHost.start(ForumActivity.class, new Intent());
        Fragment all = ((FragmentActivity) forum).getSupportFragmentManager().getFragments().get(0);
        RecyclerView posts = MedicineDeliveryJobTest.list(all.getView());
        // The first post's description opens its detail screen for user 3.
        posts.getChildAt(0).findViewById(R.id.post_description_textview).performClick();
        Activity detail = AppHost.follow();
        assertTrue(detail instanceof DetailPostActivity);

        View question = MedicineDeliveryJobTest.list(detail.getWindow().getDecorView()).getChildAt(0);
        // Posting with an empty answer box sets "Field is Required" on it.
        question.findViewById(R.id.post_detail_activity_post_answer_button).performClick();
        assertEquals("Field is Required", error(detail, R.id.write_answer_reply_activity_comment_edittext));
        // answer returns adapter position 1, the first answer under the question at position 0.
        String answers = answer(detail, "Hair usually grows back within six months.");
        assertTrue(answers, answers.contains("|Hair usually grows back within six months.|"));

        // The second post on the same forum list is opened too, and its answer must show the same
        // way.
        posts.getChildAt(1).findViewById(R.id.post_description_textview).performClick();
        answers = answer(AppHost.follow(), "Check your pressure before breakfast for a week.");
        assertTrue(answers, answers.contains("|Check your pressure before breakfast for a week.|"));
    }

    @Test
    public void aPostDeleteThatCannotReachTheServerLeavesTheScreenFree() throws Exception {
        AppHost.signIn("1", "Ali Raza", "+923001234567");
        Activity forum = AppHost.start(ForumActivity.class, new Intent());
        Fragment all = ((FragmentActivity) forum).getSupportFragmentManager().getFragments().get(0);
        MedicineDeliveryJobTest.list(all.getView()).getChildAt(0).findViewById(R.id.post_description_textview).performClick();
        Activity detail = AppHost.follow();
        // The delete icon asks for confirmation. The server URL is switched only around the
        // confirm tap.
        MedicineDeliveryJobTest.list(detail.getWindow().getDecorView()).getChildAt(0).findViewById(R.id.delete_post_imageview).performClick();
        String server = System.getProperty(ServerUrl.PROPERTY);
        // A ServerSocket on port 0 takes a free port and is closed when the block ends, so the URL
        // points at a port with nothing listening.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty(ServerUrl.PROPERTY, "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        // Confirming now fails to connect. The URL is restored straight away so later calls reach
        // the server again.
        Taps.button(Taps.dialog(), DialogInterface.BUTTON_POSITIVE);
        System.setProperty(ServerUrl.PROPERTY, server);
        // The failure must toast the connect message and leave no dialog open.
        assertEquals(detail.getString(R.string.failed_to_connect), ShadowToast.getTextOfLatestToast());
        assertNull(Taps.dialog());
    }

    /** Posts the answer on the question's screen and returns the texts of the first answer listed under it. */
    private static String answer(Activity detail, String text) {
        // The question is the first child of the detail list, and the answer box and post button
        // sit inside that row.
        RecyclerView list = MedicineDeliveryJobTest.list(detail.getWindow().getDecorView());
        View question = list.getChildAt(0);
        ((EditText) question.findViewById(R.id.write_answer_reply_activity_comment_edittext)).setText(text);
        question.findViewById(R.id.post_detail_activity_post_answer_button).performClick();
        AppHost.settle();
        // Adapter position 1 is the first row after the question. If its holder is not bound, this
        // line throws a NullPointerException.
        return MedicineDeliveryJobTest.rowText(list.findViewHolderForAdapterPosition(1).itemView);
    }
}
