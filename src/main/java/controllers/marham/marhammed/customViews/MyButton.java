/*
 * AppCompatButton subclass whose only constructor takes a Context and AttributeSet, the pair a
 * layout inflater passes.
 */
package controllers.marham.marhammed.customViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class MyButton extends AppCompatButton {

    public MyButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
