/*
 * Shows the activity_main layout and adds nothing beyond the standard AppCompat activity setup.
 */
package controllers.marham.marhammed.activities.general;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import controllers.marham.marhammed.R;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }


}
