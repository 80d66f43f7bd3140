/*
 * Tells the user the claim has been capped at the given amount and asks whether to continue.
 * Accepting dismisses the dialog and calls listener.onRetry, while cancelling only dismisses.
 * onCreate sets the layout before setupMessage because the holder finds its views in the window's
 * decor view, and setupListeners relies on the binding that setupMessage creates.
 */
package controllers.marham.marhammed.ui.dialogs.reimbursement;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.listeners.gallery.RetryListener;
import controllers.marham.marhammed.ui.holders.CancelAcceptHolder;

public class OpdLimitConfirmationDialog extends Dialog implements View.OnClickListener {
    private CancelAcceptHolder binding;
    private RetryListener listener;
    private String claimAmount;

    public OpdLimitConfirmationDialog(Context context, RetryListener listener, String claimAmount) {
        super(context);
        this.listener = listener;
        this.claimAmount = claimAmount;
    }

    private void setupMessage() {
        binding = new CancelAcceptHolder(getWindow().getDecorView());
        // The amount is inserted as given through %s, so "5000" yields "...revised claim amount is
        // 5000, which is...".
        String message = String.format("The claimed amount exceeds your available OPD credit. Your revised claim amount is %s, which is the maximum OPD limit. Do you want to proceed with revised amount?", claimAmount);
        binding.getMainText().setText(message);
    }

    private void setupListeners() {
        binding.getAcceptCard().setOnClickListener(this);
        binding.getCancelCard().setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.cv_accept) {
            dismiss();
            listener.onRetry();
        } else if (view.getId() == R.id.cv_cancel) {
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reimbursement_opd_limit_confirmation_dialog);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Back presses cannot close the dialog, so the two cards are the only way out.
        setCancelable(false);
        setupMessage();
        setupListeners();
    }
}
