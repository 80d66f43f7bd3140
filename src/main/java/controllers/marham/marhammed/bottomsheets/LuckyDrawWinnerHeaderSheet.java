/*
 * Shows a bottom sheet that renders header text given by the caller as HTML, using
 * HtmlListTagHandler for the tags Html does not handle itself, and closes when the cross icon is
 * tapped. onCreateView inflates the layout and builds the LuckyDrawViews holder first, because
 * setHeaderHtml and setListeners both read from it. If headerText is still null, as it is after
 * the framework recreates the sheet through the no-argument constructor, it is read back from the
 * "headerText" entry that onSaveInstanceState writes.
 */
package controllers.marham.marhammed.bottomsheets;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.viewholders2.LuckyDrawViews;
import controllers.marham.marhammed.utils.HtmlListTagHandler;

public class LuckyDrawWinnerHeaderSheet extends BottomSheetDialogFragment implements View.OnClickListener {
    private String headerText;
    private LuckyDrawViews views;

    /**
     * Used by the framework when it recreates the fragment; headerText stays null until
     * onCreateView restores it from the saved bundle.
     */
    public LuckyDrawWinnerHeaderSheet() {
    }

    /**
     * headerText is set through this constructor and restored from the saved instance state when the sheet is recreated.
     */
    public LuckyDrawWinnerHeaderSheet(String headerText) {
        this.headerText = headerText;
    }
    private void setHeaderHtml(String text) {
        // No image getter is passed, and the tag handler receives the tags that Html.fromHtml
        // leaves unhandled.
        views.getLuckyDrawContent().setText(Html.fromHtml(text,null,new controllers.marham.marhammed.utils.HtmlListTagHandler()));

    }
    private void initGui(View view) {
        views= new LuckyDrawViews(view);
    }
    private void initVariables() {
    }

    private void setListeners() {
        views.getCrossIcon().setOnClickListener(this);
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This key must match the one read in onCreateView, or the header is lost when the sheet
        // is recreated.
        outState.putString("headerText", headerText);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // The cross icon is the only view wired to this listener, so it is the only case.
            case R.id.cross_icon:
                dismiss();
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.lucky_draw_winner_header_layout, container, false);
        initGui(view);
        initVariables();
        // Text from the constructor wins over saved state, so the bundle is read only when the
        // field is empty.
        if (headerText == null && savedInstanceState != null) {
            headerText = savedInstanceState.getString("headerText");
        }
        setHeaderHtml(headerText);
        setListeners();
        return view;
    }

}
