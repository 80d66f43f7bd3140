/*
 * Dashboard screen contract, the largest here. Apart from showSpecialitiesError and the BaseView
 * callbacks, every method is abstract, so an implementer must supply each one. Data arrives
 * already parsed: either as a list for a single section (specialities, diseases, symptoms, nearby
 * doctors, blogs, promotions) or as the whole MarhamDashboard for the sections that read from it.
 * The remaining calls open follow-up screens, control refreshing, the wallet and notification
 * indicators, and show the account lists.
 */
package controllers.marham.marhammed.contracts;

import controllers.marham.marhammed.HealthBlogs;
import controllers.marham.marhammed.Promotions;
import controllers.marham.marhammed.apiClient.apiResponse.childVaccination.MarhamDashboard;
import controllers.marham.marhammed.apiClient.apiResponse.retail.RetailUserDetail;
import controllers.marham.marhammed.apiClient.apiResponse.useraccount.UserAccountSummary;
import controllers.marham.marhammed.apiClient.apiResponse.useraccount.UserData;
import controllers.marham.marhammed.apiClient.dataModels.Diseases;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.apiClient.dataModels.ForumPost;
import controllers.marham.marhammed.apiClient.dataModels.Speciality;
import controllers.marham.marhammed.apiClient.dataModels.hospital.HospitalTimings;
import controllers.marham.marhammed.model.doctor.CommonSymtomp;
import controllers.marham.marhammed.model.friendsAndFamily.FnFSubscriptionDetailsData;
import controllers.marham.marhammed.model.novo.NovoSubscription;

import java.util.List;

public interface DashboardView extends BaseView {
    void logOutAndCloseDrawer();
    void showRefreshing();
    void showNovoSubscription(NovoSubscription novoSubscription);
    void showWalletBalance(String username);
    void hideNovoCardsOnFailure();
    /**
     * Notification progress has three separate endings, on success, on failure and on error, and
     * the implementer must handle each one.
     */
    void showNotificationProgressOnSuccess();
    void showCallButton();
    /**
     * This and the other MarhamDashboard calls each receive the whole object rather than a slice
     * of it, so each section picks out its own fields.
     */
    void showDashboardSummary(MarhamDashboard marhamDashboard);
    void showHealthBlogs(List<HealthBlogs> healthBlogsList);
    /**
     * Does two steps in one call, stopping the refresh indicator and showing the city, whereas
     * hideRefreshing only does the first.
     */
    void hideRefreshingAndShowCity();
    /**
     * The login state arrives as a String rather than a boolean, so the implementer decides which
     * text means logged in.
     */
    void setWalletVisible(String isLoggedIn);
    void saveUserData(UserData data);
    void showPermissionSheetIfNeeded(MarhamDashboard marhamDashboard);
    void showDashboardStats(MarhamDashboard marhamDashboard);
    void showDashboardAlerts(MarhamDashboard marhamDashboard);
    void openAppointmentList(String programId, String orderId);
    void showBanner(String animatedBannerData);
    void refreshNavigationMenu();
    void hideNearbyDoctors();
    void showSpecialityList(List<Speciality> specialities);
    void hideRefreshing();
    void showNoNotifications();
    void updateHeadersAndSaveLinks(MarhamDashboard marhamDashboard);
    void openNovoIntroduction();
    void showNovoCard();
    void hideNovoCards();
    void showNearbyDoctors(List<DoctorInfo> nearbyDoctors);
    void showWalletMenuCredit(String title);
    void hideCallButton();
    void showFamilySubscription(FnFSubscriptionDetailsData detailsData);
    void showDashboardBanner(MarhamDashboard marhamDashboard);
    void hidePromotions();
    void clearDashboard();
    void openBookNovoSubscription();
    void openPaymentMethods(String orderId);
    void showRetailDetail(RetailUserDetail retailUserDetail);
    void showDashboardFooter(MarhamDashboard marhamDashboard);
    void showNotificationProgressOnFailure();
    void showSubscriptionInactive();
    void openNovoSubscriptionFlow();
    void showDiseases(List<Diseases> diseases);
    void showPromotions(List<Promotions> promotionsList);
    void showOverlayPermissionAlert();
    void showHospitalTimings(List<HospitalTimings> hTimings);
    void showStatusMessage(String message);
    void hideTopHospitals();
    void showBottomNav();
    void showNotificationProgressOnError();
    void showDashboardHeader(MarhamDashboard marhamDashboard);
    void showLogoutDialog();
    void showSymptoms(List<CommonSymtomp> symptomsList);
    void showUserAccounts(List<UserAccountSummary> userAccountSummaries);
    void showLinkedAccounts(List<UserAccountSummary> linkedAccounts);
    void showAccountOptions(List<UserAccountSummary> linkedAccounts);
    void showForumPost(ForumPost post);
    /**
     * Shows sub-accounts for an int type; which values the type takes is up to the caller.
     */
    void showAccountsForType(int type, List<UserAccountSummary> allSubAccounts);
    void hideRetailDetail();

    /**
     * Changes nothing on the dashboard screen.
     */
    default void showSpecialitiesError() {
    }
}
