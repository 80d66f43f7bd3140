/*
 * A two-button confirmation dialog whose texts, count and callback live in an OptionItem presenter
 * built in the constructor. onCreate removes the title, sets the layout, fills the heading and
 * button labels from the presenter, and registers clicks. Each button reports the stored count to
 * the IndexPairListener, with proceed as the second index and cancel as the first.
 */
package controllers.marham.marhammed.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.listeners.IndexPairListener;

public class ConfirmationDialog extends Dialog implements View.OnClickListener,
        controllers.marham.marhammed.ui.contracts.ConfirmationContract {

    private controllers.marham.marhammed.ui.holders.ConfirmationHolder holder;
    private final controllers.marham.marhammed.relation.OptionItem presenter;

    public ConfirmationDialog(Context context, IndexPairListener listener, int count,
                              String label, String option1, String option2, boolean enableOnlyOneSelection) {
        super(context);

        //create presenter
        presenter = new controllers.marham.marhammed.relation.OptionItem(this, label, option1, option2);
        presenter.bindContext(context);
        presenter.setListener(listener);
        presenter.setCount(count);
        // enableOnlyOneSelection is stored here and later decides whether a click closes the
        // dialog.
        presenter.setEnabled(enableOnlyOneSelection);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //request no title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.alert_window_confirmation_oc);
        populateViews();
        registerClickListeners();
    }

    private void dismissIfRequired() {
        // When the flag is off, the dialog stays open after a click, so the same count can be
        // reported again.
        if (presenter.isEnabled()) {
            dismiss();
        }
    }

    private void populateViews() {
        // Built after setContentView, because the holder looks its views up through the dialog.
        holder = new controllers.marham.marhammed.ui.holders.ConfirmationHolder(this);
        holder.getHeadingText().setText(presenter.getLabel());
        holder.getCancelButton().setText(presenter.getValue());
        holder.getProceedButton().setText(presenter.getHint());
    }

    private void registerClickListeners() {
        holder.getCancelButton().setOnClickListener(this);
        holder.getProceedButton().setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.proceed_button:
                // The dismiss check runs before the callback for both buttons. For example, with
                // count 3, proceed calls onSecondIndex(3) and cancel calls onFirstIndex(3).
                dismissIfRequired();
                presenter.getListener().onSecondIndex(presenter.getCount());
                break;
            case R.id.cancel_button:
                dismissIfRequired();
                presenter.getListener().onFirstIndex(presenter.getCount());
                break;
            default:
                // Only the two registered buttons should reach here; any other id is an error.
                throw new IllegalStateException("Unexpected value: " + view.getId());
        }
    }

}
