/*
 * Contract with one int display call and an after-request callback.
 */
package controllers.marham.marhammed.contracts.profile;

public interface IntValueView {
    void showCount(int count);
    void setViewsAfterCallingApi();
}
