/*
 * Collects the disease picker's views from a root view passed in, rather than from an activity:
 * the search box, the list of chosen diseases, the list of all diseases, the done button and the
 * no-record view. References are found once in initViews, which the constructor calls, and are
 * then only read through the getters.
 */
package controllers.marham.marhammed.viewholders2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyEditText;
import controllers.marham.marhammed.customViews.MyButton;

public class DiseaseSelectionViews extends BaseViews {

    private BodyEditText searchText;
    private RecyclerView selectedDiseasesList,allDiseasesList;
    private MyButton doneButton;
    private View noRecordView;

    /**
     * baseView must be the inflated layout containing these ids; any id it lacks leaves that field
     * null.
     */
    public DiseaseSelectionViews(View baseView) {
        super(baseView);

        initViews(baseView);

    }

    private void initViews(View view){

        noRecordView=view.findViewById(R.id.no_record_found);
        view.findViewById(R.id.central_progress_bar);
        searchText=view.findViewById(R.id.search_text_view);
        selectedDiseasesList=view.findViewById(R.id.selected_diseases_rv);
        allDiseasesList=view.findViewById(R.id.all_diseases_rv);
        doneButton=view.findViewById(R.id.done_button);

    }

    public RecyclerView getAllDiseasesList() {
        return allDiseasesList;
    }

    public MyButton getDoneButton() {
        return doneButton;
    }

    public View getNoRecordView() {
        return noRecordView;
    }

    public BodyEditText getSearchText() {
        return searchText;
    }

    public RecyclerView getSelectedDiseasesList() {
        return selectedDiseasesList;
    }
}
