/*
 * Looks up a content text and the cross_icon image inside the given View once at construction. It
 * returns them through getters, so callers can set text and attach handlers without calling
 * findViewById again.
 */
package controllers.marham.marhammed.viewholders2;

import android.view.View;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;

public class LuckyDrawViews extends BaseViews {

    private BodyText luckyDrawContent;
    private MyImageView crossIcon;

    public LuckyDrawViews(View v) {
        super(v);

        luckyDrawContent = v. findViewById(R.id.lucky_draw_content);
        crossIcon = v.findViewById(R.id.cross_icon);

    }

    public MyImageView getCrossIcon() {
        return crossIcon;
    }

    public BodyText getLuckyDrawContent() {
        return luckyDrawContent;
    }
}
