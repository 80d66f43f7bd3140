/*
 * A dialog fragment asks who a request is for (self or someone else), the gender and the age, and
 * hands a request string back to its caller. onCreateView inflates the layout, builds the holder
 * and the RelationPresenter, then wires the listeners. Radio and spinner choices are forwarded to
 * the presenter, which keeps the selection state. The presenter reads the age and reports errors
 * through the AskingForContract methods. On Done, the presenter validates the selection, the
 * fragment passes the presenter's request text to the StringCallback, and the dialog closes.
 */
package controllers.marham.marhammed.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.RadioGroup;

import androidx.fragment.app.DialogFragment;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.adapters.StringSpinnerAdapter;
import controllers.marham.marhammed.callbacks.StringCallback;
import controllers.marham.marhammed.ui.contracts.AskingForContract;
import controllers.marham.marhammed.ui.holders.AskingForHolder;
import controllers.marham.marhammed.relation.RelationPresenter;

import java.util.List;

public class AskingForFragment extends DialogFragment
        implements View.OnClickListener, AskingForContract, View.OnTouchListener {

    /**
     * Created in initViews, so it is null until onCreateView has run.
     */
    private controllers.marham.marhammed.ui.holders.AskingForHolder holder;

    /**
     * Owns the selection state; every listener here forwards to it.
     */
    private RelationPresenter askingForPresenter;

    /**
     * Receives the final request text; setListener must be called before Done is tapped, because
     * onClick uses it without a null check.
     */
    private StringCallback listener;

    public static AskingForFragment newInstance(){
        return new AskingForFragment();
    }

    private void dismissDialog(){
        dismiss();
    }

    /**
     * Resets the label as well as hiding it, so a relation picked earlier is not shown again when
     * "someone" is re-selected.
     */
    private void hideRelationSpinner(){
        holder.getSpinnerContainer().setVisibility(View.GONE);
        holder.getSpinnerText().setVisibility(View.GONE);
        holder.getSpinnerText().setText("Select Relation");
    }

    private void initViews(View view){

        // The fragment is passed twice, as the contract and as the second constructor argument.
        askingForPresenter = new RelationPresenter(this, this);

        holder = new AskingForHolder(view);
    }

    private void showRelationSpinner(){
        holder.getSpinnerContainer().setVisibility(View.VISIBLE);
        holder.getSpinnerText().setVisibility(View.VISIBLE);
        holder.getSpinnerText().setText("Select Relation");
    }


    /**
     * Must run after initViews, because every call reads views through the holder.
     */
    private void setListeners(){

        holder.getWhomAskingRadioGroup().setOnCheckedChangeListener(relationListener);
        holder.getGenderRadioGroup().setOnCheckedChangeListener(genderListener);
        holder.getCancelButton().setOnClickListener(this);
        holder.getDoneButton().setOnClickListener(this);
        holder.getSpinnerContainer().setOnClickListener(this);
        holder.getAgeEditText().setOnTouchListener(this);
    }

    private RadioGroup.OnCheckedChangeListener relationListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Choosing self hides the relation picker; choosing someone shows it and asks the
            // presenter to supply relations.
            switch (checkedId){
                case R.id.self_radio_button:
                    hideRelationSpinner();
                    askingForPresenter.selectSelf();
                    break;
                case R.id.someone_radio_button:
                    showRelationSpinner();
                    askingForPresenter.submitRelations();
                    break;
            }

        }
    };

    private RadioGroup.OnCheckedChangeListener genderListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId){
                case R.id.female:
                    askingForPresenter.selectFemale();
                    break;
                case R.id.male:
                    askingForPresenter.selectMale();
                    break;
            }

        }
    };


    private AdapterView.OnItemSelectedListener spinnerListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Position 0 acts as the placeholder row, so it records nothing. For example, picking
            // position 2 calls selectRelation(2) and shows getRelationAt(2) as the label.
            if (position != 0){
                askingForPresenter.selectRelation(position);
                holder.getSpinnerText().setText(askingForPresenter.getRelationAt(position));
            }
            // Resetting to 0 lets the same relation be picked again and still fire the callback;
            // the nested call with position 0 only resets again.
            holder.getSpinner().setSelection(0);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    //***** VIEW IMPLEMENTATION *******//
    //validation
    @Override
    public void showAgeError() {
        holder.getAgeEditText().setError(getString(R.string.invalid_age));
    }

    @Override
    public String getAge() {
        // Trimmed, so "  42 " is returned as "42" and blank input becomes an empty string.
        return holder.getAgeEditText().getText().toString().trim();
    }

    @Override
    public void setRelations(List<String> relations) {
        // A fresh adapter replaces any earlier list, and the item listener is attached only once
        // relations have arrived.
        holder.getSpinner().setAdapter(new StringSpinnerAdapter(getContext(), relations));
        holder.getSpinner().setOnItemSelectedListener(spinnerListener);
    }

    public void setListener(StringCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancel_button:
                dismissDialog();
                break;
            case R.id.spinner_container:
                // The spinner itself sits behind the styled container, so a tap on the container
                // opens its dropdown.
                holder.getSpinner().performClick();
                break;
            case R.id.done_button:
                // Passes the checked radio id; RadioGroup returns -1 when nothing is checked.
                // Nothing happens on invalid input, so the dialog stays open.
                boolean valid = askingForPresenter.validateSelection(holder.getWhomAskingRadioGroup().getCheckedRadioButtonId());
                if(valid) {
                    String relation = askingForPresenter.getRequestText();
                    listener.onResult(relation);
                    dismissDialog();
                }
                break;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        try {
            // The title bar has to be removed before any content is added; getWindow can return
            // null, and that case is only logged.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        } catch (NullPointerException e){
            e.printStackTrace();
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_asking_for, container, false);
        initViews(view);
        setListeners();
        return view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Makes the age field focusable on first touch. Returning false lets normal touch handling
        // place the cursor and open the keyboard.
        v.setFocusable(true);
        v.setFocusableInTouchMode(true);
        return false;
    }
}
