/*
 * Resolves a cancel card, an accept card and a main text view from a root view and exposes them
 * through getters. Lookups happen once, in the constructor, so the root must already hold the
 * inflated layout.
 */
package controllers.marham.marhammed.ui.holders;

import android.view.View;

import androidx.cardview.widget.CardView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;

public class CancelAcceptHolder {

    private CardView cancelCard, acceptCard;
    private BodyText mainText;

    public CancelAcceptHolder(View loginLayout) {
        bindViews(loginLayout);
    }

    private void bindViews(View loginLayout){
        cancelCard = loginLayout.findViewById(R.id.cv_cancel);

        acceptCard = loginLayout.findViewById(R.id.cv_accept);

        mainText = loginLayout.findViewById(R.id.bt_main_text);
    }

    public CardView getCancelCard() {
        return cancelCard;
    }

    public BodyText getMainText() {
        return mainText;
    }

    public CardView getAcceptCard() {
        return acceptCard;
    }
}
