/*
 * Finds the top bar and the policy text once inside the given View and hands them out through
 * getters. If either id is absent from v's hierarchy, findViewById leaves that field null.
 */
package controllers.marham.marhammed.viewholders2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import controllers.marham.marhammed.R;

public class DataPolicyViews extends BaseViews {

    private ConstraintLayout topBar;
    private TextView dataPolicyText;

    public DataPolicyViews(View v) {
        super(v);
        initViews(v);
    }

    private void initViews(View v) {
        topBar = v.findViewById(R.id.top_bar);
        dataPolicyText = v.findViewById(R.id.data_policy_text);
    }

    public TextView getDataPolicyText() {
        return dataPolicyText;
    }

    public ConstraintLayout getTopBar() {
        return topBar;
    }
}
