/*
 * Only inflates activity_ringer_screen; the activity has no other behaviour.
 */
package controllers.marham.marhammed.activities.general;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import controllers.marham.marhammed.R;

public class RingerScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ringer_screen);
    }
}
