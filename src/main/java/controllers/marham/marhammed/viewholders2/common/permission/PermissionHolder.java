/*
 * Finds two text views, two image views and two containers inside the view passed in, once at
 * construction, and returns each through a getter.
 */
package controllers.marham.marhammed.viewholders2.common.permission;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.viewholders2.BaseViews;

public class PermissionHolder extends BaseViews {
    private BodyText headingText, detailText;
    private MyImageView firstImage, secondImage;
    private ConstraintLayout allowContainer, denyContainer;

    /**
     * View.findViewById searches only this view and its descendants, so the view must already be
     * inflated with these ids; a missing id leaves its field null.
     */
    public PermissionHolder(View view) {
        super(view);

        headingText = view.findViewById(R.id.heading_text_view);
        firstImage = view.findViewById(R.id.image_view_1);
        secondImage = view.findViewById(R.id.image_view_2);
        detailText = view.findViewById(R.id.permission_detail_text_view);
        // The allow and deny entries are containers, not buttons, so they are returned as
        // ConstraintLayouts.
        allowContainer = view.findViewById(R.id.allow_views_container);
        denyContainer = view.findViewById(R.id.deny_views_container);
    }

    public ConstraintLayout getAllowContainer() {
        return allowContainer;
    }

    public ConstraintLayout getDenyContainer() {
        return denyContainer;
    }

    public BodyText getHeadingText() {
        return headingText;
    }

    public MyImageView getFirstImage() {
        return firstImage;
    }

    public MyImageView getSecondImage() {
        return secondImage;
    }

    public BodyText getDetailText() {
        return detailText;
    }
}
