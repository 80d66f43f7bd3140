/*
 * Shows a fixed prescription message screen whose back and done buttons both just finish it. A
 * HeadingScreen is built over the layout and no reference to it is kept.
 */
package controllers.marham.marhammed.activities.videoconsultation;

import android.os.Bundle;
import android.view.View;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.contracts.BaseView;
import controllers.marham.marhammed.consultation.HeadingScreen;

public class PrescriptionMsgActivity extends BaseActivity implements BaseView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prescription_msg);
        new HeadingScreen(this);
        setListeners();
    }

    @Override
    public void onClick(View target) {
        switch (target.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.done_button:
                finish();
                break;
        }
    }

    /**
     * Looks up both buttons directly by id and routes them to onClick.
     */
    private void setListeners() {
        findViewById(R.id.backBtn).setOnClickListener(this);
        findViewById(R.id.done_button).setOnClickListener(this);
    }

}
