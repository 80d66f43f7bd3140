package controllers.marham.marhammed.contracts.profile;

/**
 * Plain interface with no supertype; isBaseValid checks validity by int index.
 */
public interface FormBaseView {
    void setBaseText(String text);
    void clearBase();
    boolean isBaseValid(int index);
    void onBaseAction();

    void hideBase();
}
