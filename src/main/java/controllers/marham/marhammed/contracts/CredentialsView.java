package controllers.marham.marhammed.contracts;

public interface CredentialsView extends BaseView {
    String getAccessKey();
    void submitCredentials();
    String getUsername();
}
