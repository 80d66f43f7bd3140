/*
 * Contact screen whose only wired control is a back button that closes it.
 */
package controllers.marham.marhammed.activities.general;

import android.os.Bundle;
import android.view.View;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.viewholders2.HeadingViewHolder;

public class ContactScreenActivity extends BaseActivity {

    private HeadingViewHolder binding;


    private void setListeners() {
        binding.getBackButton().setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The back and menu ids both close the screen, but only the back button gets this listener
        // here.
        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.menuBtn:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_screen);
        binding = new HeadingViewHolder(this);
        setListeners();
    }


}
