/*
 * Shows a thank-you layout whose back button closes the screen. Every click is first passed to
 * BaseActivity's handler.
 */
package controllers.marham.marhammed.activities.general;

import android.os.Bundle;
import android.view.View;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.viewholders2.BackButtonViews;

/**
 * Thanks the patient after the experience of a consultation was shared; back closes it.
 */
public class ThanksActivity extends BaseActivity {

    private BackButtonViews views;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thanks);
        views = new BackButtonViews(this);
        views.getBackButton().setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Any other view id only gets the base handling above and leaves this screen open.
        if (view.getId() == R.id.backBtn) {
            finish();
        }
    }
}
