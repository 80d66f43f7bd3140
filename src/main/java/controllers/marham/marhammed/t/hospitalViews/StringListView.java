package controllers.marham.marhammed.t.hospitalViews;

import controllers.marham.marhammed.contracts.BaseView;

import java.util.ArrayList;
import java.util.List;

public interface StringListView extends BaseView {

    void showStrings(List<String> strings);

    /**
     * Strings and their ids arrive as two separate lists. appendStrings, by contrast, needs an
     * ArrayList.
     */
    void showStringsWithIds(List<String> strings, List<Integer> stringsIdList);

    void clearStrings();

    void appendStrings(ArrayList<String> list);

    void showStringsEmpty();

    void hideStringsLoading();

    void showStringsError();

    void showStringsRetry();

    void showStringsSuccess();

    void setViewsBeforeCallingAPI();

    void showStringItems();
}
