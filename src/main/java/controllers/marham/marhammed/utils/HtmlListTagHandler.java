package controllers.marham.marhammed.utils;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Renders the ul, ol and li tags that Html.fromHtml leaves out: each item starts a new line,
 * indented by its list depth, with a bullet, or with its number in an ordered list.
 */
public class HtmlListTagHandler implements Html.TagHandler {
    // Each open list: 0 for ul, else the next number of an ol.
    private final Deque<Integer> lists = new ArrayDeque<>();

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (tag.equalsIgnoreCase("ul")) {
            if (opening) lists.push(0);
            else if (!lists.isEmpty()) lists.pop();
        } else if (tag.equalsIgnoreCase("ol")) {
            if (opening) lists.push(1);
            else if (!lists.isEmpty()) lists.pop();
        } else if (tag.equalsIgnoreCase("li")) {
            if (opening) {
                if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
                    output.append('\n');
                }
                for (int i = 1; i < lists.size(); i++) {
                    output.append("    ");
                }
                Integer number = lists.isEmpty() ? 0 : lists.peek();
                if (number > 0) {
                    output.append(String.valueOf(number)).append(". ");
                    lists.pop();
                    lists.push(number + 1);
                } else {
                    output.append("\u2022 ");
                }
            } else if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
                output.append('\n');
            }
        }
    }
}
