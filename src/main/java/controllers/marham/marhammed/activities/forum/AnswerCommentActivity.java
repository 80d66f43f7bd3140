/*
 * Collects a reply to an existing answer and returns it to the screen that opened this one. The
 * activity serves as the ReplyView for ReplyCommentPresenter. The confirm button and a successful
 * login both call submitReply. The presenter reads the text through getCommentText, flags an empty
 * entry through showEmptyCommentError and closes the screen through finishWithReply.
 */
package controllers.marham.marhammed.activities.forum;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.apiClient.dataModels.Reply;
import controllers.marham.marhammed.presenters.ReplyCommentPresenter;
import controllers.marham.marhammed.viewholders2.AnswerReplyViews;
import controllers.marham.marhammed.contracts.ReplyView;

public class AnswerCommentActivity extends BaseActivity implements ReplyView {
    /**
     * Created in onCreate before layout exists, but loadExtras is called only after both are set.
     */
    private ReplyCommentPresenter AnswerCommentPresenter;
    private AnswerReplyViews layout;

    private void setListeners() {
        layout.getBackButton().setOnClickListener(this);
        layout.getConfirmButton().setOnClickListener(this);

        layout.getCommentEditText().setOnTouchListener(
                new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        int i = view.getId();
                        if (i == R.id.write_answer_reply_activity_comment_edittext) {
                            view.setFocusable(true);
                            view.setFocusableInTouchMode(true);
                        }
                        // Returning false leaves the touch unconsumed, so the field still handles
                        // it normally after being made focusable.
                        return false;
                    }
                });
    }

    @Override
    public void finishWithReply(Reply reply) {
        Intent intent = new Intent();

        intent.putExtra(Reply.BUNDLE_KEY, reply);

        // RESULT_OK with the Reply stored under Reply.BUNDLE_KEY lets the starting screen read the
        // new reply in its onActivityResult; finish then returns there.
        setResult(RESULT_OK, intent);
        finish();

    }

    @Override
    public String getCommentText() {
        // Trimmed, so a field holding only spaces reads as "".
        return layout.getCommentEditText().getText().toString().trim();
    }

    @Override
    public void showEmptyCommentError() {
        // Marks the field with the empty-field error.
        layout
                .getCommentEditText()
                .setError(
                        getString(R.string.invalid_empty_field));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 5: back from the login screen
        if (requestCode == 5) {
            // Only a successful return from login submits; a cancelled login leaves the form
            // untouched.
            if (resultCode == RESULT_OK) {
                AnswerCommentPresenter.submitReply();
            }
        }
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i != R.id.backBtn) {
            if (i == R.id.write_answer_reply_activity_confirm_button) {
                // Submits only when the presenter reports a logged-in user; otherwise this tap
                // does nothing more here.
                if (AnswerCommentPresenter.isUserLoggedIn()) {
                    AnswerCommentPresenter.submitReply();
                }
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_comment);
        AnswerCommentPresenter = new ReplyCommentPresenter(this, this);
        layout = new AnswerReplyViews(this);

        // Runs after layout is built, since the view methods the presenter may call read from
        // layout.
        AnswerCommentPresenter.loadExtras();
        setListeners();
    }
}
