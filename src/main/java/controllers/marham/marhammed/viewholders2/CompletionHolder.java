/*
 * Binds the four views of a completion screen from an item view and hands them out through
 * getters: a message, an animated GIF, a congratulations label and an action button.
 */
package controllers.marham.marhammed.viewholders2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import controllers.marham.marhammed.R;

import pl.droidsonroids.gif.GifImageView;

public class CompletionHolder extends BaseViews {
    TextView completionText;
    GifImageView completionGif;
    TextView congratulations;
    Button exploreNowButton;

    public CompletionHolder(View itemView) {
        super(itemView);
        // Binding runs only after the superclass constructor returns. Each lookup searches
        // itemView and its descendants, so an ID missing from that subtree leaves its field null.
        bindViews(itemView);
    }

    private void bindViews(View view){
        completionText = view.findViewById(R.id.completion_text);
        completionGif = view.findViewById(R.id.completion_gif);
        congratulations = view.findViewById(R.id.congratulations);
        exploreNowButton = view.findViewById(R.id.explore_now_button);
    }

    public GifImageView getCompletionGif() {
        return completionGif;
    }

    public TextView getCompletionText() {
        return completionText;
    }

    public TextView getCongratulations() {
        return congratulations;
    }

    public Button getExploreNowButton() {
        return exploreNowButton;
    }
}
