/*
 * Holds the views of a symptom picker: a search field, a list of selected symptoms, a list of all
 * symptoms, a done button and an empty-state view. Unlike the activity-based holders in this
 * package, it is built from a View and searches only inside that view. It therefore works with any
 * inflated root.
 */
package controllers.marham.marhammed.viewholders2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyEditText;
import controllers.marham.marhammed.customViews.MyButton;

public class SymptomsHolder extends BaseViews {


    private BodyEditText searchEditText;
    private RecyclerView selectedSymptomsList;
    private RecyclerView allSymptomsList;
    private MyButton doneButton;
    private View noRecordView;

    /**
     * The view must already contain these ids; any that are missing leave their fields null.
     */
    public SymptomsHolder(View view) {
        super(view);
        initViews(view);
    }

    private void initViews(View view) {

        noRecordView = view.findViewById(R.id.no_record_found);
        view.findViewById(R.id.central_progress_bar);
        searchEditText = view.findViewById(R.id.search_text_view);
        selectedSymptomsList = view.findViewById(R.id.selected_symptoms_rv);
        allSymptomsList = view.findViewById(R.id.all_symptoms_rv);
        doneButton = view.findViewById(R.id.done_button);

    }

    public RecyclerView getAllSymptomsList() {
        return allSymptomsList;
    }

    public MyButton getDoneButton() {
        return doneButton;
    }

    public View getNoRecordView() {
        return noRecordView;
    }

    public BodyEditText getSearchEditText() {
        return searchEditText;
    }

    public RecyclerView getSelectedSymptomsList() {
        return selectedSymptomsList;
    }
}
