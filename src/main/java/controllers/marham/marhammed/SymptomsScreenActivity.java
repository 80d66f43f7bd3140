package controllers.marham.marhammed;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity that only inflates the activity_symptoms_screen layout when created, with no further
 * behaviour.
 */
public class SymptomsScreenActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_symptoms_screen);
    }
}
