/*
 * Tracks the relation and gender chosen for the AskingForFragment host and turns them, with the
 * age from the view, into a request line. The constructor fills the relation list from resources
 * with an empty first entry, and it defaults to Self and Male. Selections, validation and the
 * request text all read that shared state.
 */
package controllers.marham.marhammed.relation;

import android.widget.Toast;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.ui.contracts.AskingForContract;
import controllers.marham.marhammed.ui.dialogs.AskingForFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RelationPresenter {

    private AskingForFragment host;
    private AskingForContract view;
    private String relation;
    private String gender;
    private List<String> relations;

    public RelationPresenter(AskingForFragment host, AskingForContract view){
        this.host = host;
        this.view = view;
        initRelations();
    }

    private void initRelations() {
        relations = new ArrayList<>();

        // Index 0 holds an empty entry, so resource relation i sits at list index i + 1.
        relations.add(0, "");

        selectSelf();

        selectMale();

        String[] array = host.getResources().getStringArray(R.array.relations);

        Collections.addAll(relations, array);
    }

    public void selectRelation(int index){
        relation = getRelationAt(index);
    }

    public void selectFemale(){
        gender = "Female";
    }

    public String getRelationAt(int index){
        return relations.get(index);
    }

    public String getRequestText(){

        // With the defaults and an age of 30, this gives "Asking For Self, Male 30".
        return "Asking For " + relation + ", " + gender + " " + view.getAge();
    }

    public void selectMale() {
        gender = "Male";
    }

    public void selectSelf(){
        relation = "Self";
    }

    public void submitRelations() {
        view.setRelations(relations);
    }

    public boolean validateSelection(int id) {

        boolean isValid = true;

        // Choosing someone else while the relation is still Self fails with a toast.
        if (id == R.id.someone_radio_button && relation.equals("Self")){
            Toast.makeText(host.getContext(), "Please select any relation", Toast.LENGTH_LONG).show();
            isValid = false;
        }

        // Checked even when the relation check fails, so both errors can show at once.
        if (view.getAge().isEmpty()){
            view.showAgeError();
            isValid = false;
        }

        return isValid;
    }
}
