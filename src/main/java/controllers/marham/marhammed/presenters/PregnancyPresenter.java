/*
 * Reads a symptom note and a symptom id from the PregnancyActivity intent for a ToggleView and
 * exposes them through getters; its server callbacks do nothing. loadIntentData calls
 * view.onCancel before reading and view.onDone after, so the view gets both calls even when there
 * are no extras.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;
import android.os.Bundle;

import controllers.marham.marhammed.activities.PregnancyActivity;
import controllers.marham.marhammed.contracts.profile.ToggleView;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.ServerResponse;

public class PregnancyPresenter implements ServerResponseCallback {

    private Context context;
    private ToggleView view;
    int symptomId;
    String symptomNote;

    public PregnancyPresenter(ToggleView view, Context context) {
        this.view = view;
        this.context = context;
    }

    public String getSymptomNote() {
        return symptomNote;
    }

    public int getSymptomId() {
        return symptomId;
    }

    @Override
    public void onFailure(ServerResponse response) {

    }

    @Override
    public void onSuccess(ServerResponse response) {

    }

    /**
     * The context must be a PregnancyActivity. With null extras both fields keep their earlier
     * values, initially null and 0. Bundle.getInt returns 0 for a missing key, so a missing
     * "hbp_symptom_ID" and an explicit 0 both give symptomId 0.
     */
    public void loadIntentData() {
        view.onCancel();
        Bundle extras = ((PregnancyActivity) context).getIntent().getExtras();

        if (extras != null) {
            if (extras.getString("30") != null) {
                symptomNote = extras.getString("30");
            } else {
                symptomNote = null;
            }

            if (extras.getInt("hbp_symptom_ID") != 0) {
                symptomId = extras.getInt("hbp_symptom_ID");
            } else {
                symptomId = 0;
            }
        }
        view.onDone();
    }
}
