package controllers.marham.marhammed.contracts;

public interface HomeView extends BaseView {
    void showHomeLoading();
    String getHomeTitle();
    void refreshHome();
    void showHomeError();
}
