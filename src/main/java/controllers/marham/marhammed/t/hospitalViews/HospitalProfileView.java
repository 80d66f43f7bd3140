package controllers.marham.marhammed.t.hospitalViews;

import controllers.marham.marhammed.contracts.BaseView;

import java.util.ArrayList;
import java.util.List;

public interface HospitalProfileView extends BaseView {

    void showInquiryDialog(List<String> strings);

    /**
     * Strings and their ids arrive as two separate lists. showHospitalPictures, by contrast, needs an
     * ArrayList.
     */
    void showStringsWithIds(List<String> strings, List<Integer> stringsIdList);

    void hideLoading();

    void showHospitalPictures(ArrayList<String> list);

    void hideContent();

    void showContent();

    void showHospitalHeader();

    void addDoctorsFragment();

    void showProfileSections();

    void setViewsBeforeCallingAPI();

    void showThankYouDialog();
}
