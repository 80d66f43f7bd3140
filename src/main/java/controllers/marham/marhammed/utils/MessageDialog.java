/*
 * Shows a title-less dialog built from the alert_window layout. The message given to the
 * constructor goes into the detail text view, and a close button dismisses the dialog.
 */
package controllers.marham.marhammed.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import controllers.marham.marhammed.R;

public class MessageDialog extends Dialog
        implements android.view.View.OnClickListener {

    private Button closeButton;
    private TextView detailView;
    private String message = null;


    public MessageDialog(Context context, String message) {
        super(context);
        // The message is stored until onCreate, since the views do not exist before the layout is
        // set.
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        if (v == closeButton) {
            this.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This call must come before setContentView, because requesting a window feature after
        // content is added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.alert_window);
        closeButton = findViewById(R.id.close);
        closeButton.setOnClickListener(this);
        detailView = findViewById(R.id.detail);
        detailView.setText(message);
    }

}
