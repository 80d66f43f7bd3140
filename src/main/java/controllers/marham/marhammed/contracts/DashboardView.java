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
    void hideDashboardLoading();
    void showRecentSearches();
    void showNovoSubscription(NovoSubscription novoSubscription);
    void showGreeting(String username);
    void showSubscriptionBanner();
    void hideSubscriptionBanner();
    void showHealthPlans();
    void showDashboardSummary(MarhamDashboard marhamDashboard);
    void showHealthBlogs(List<HealthBlogs> healthBlogsList);
    void hideHealthBlogs();
    void showSearchHint(String isLoggedIn);
    void showUserProfile(UserData data);
    void showDashboardCards(MarhamDashboard marhamDashboard);
    void showDashboardStats(MarhamDashboard marhamDashboard);
    void showDashboardAlerts(MarhamDashboard marhamDashboard);
    void showConfirmation(String programId, String orderId);
    void showBanner(String animatedBannerData);
    void showWelcome();
    void hideNearbyDoctors();
    void showSpecialityList(List<Speciality> specialities);
    void hideEmptyDashboard();
    void showPromotionsLoading();
    void showDashboardTips(MarhamDashboard marhamDashboard);
    void showMenu();
    void refreshDashboard();
    void closeDrawer();
    void showNearbyDoctors(List<DoctorInfo> nearbyDoctors);
    void showTitle(String title);
    void hideCallButton();
    void showFamilySubscription(FnFSubscriptionDetailsData detailsData);
    void showDashboardBanner(MarhamDashboard marhamDashboard);
    void hideFamilySection();
    void clearDashboard();
    void showRetryButton();
    void showCityName(String orderId);
    void showRetailDetail(RetailUserDetail retailUserDetail);
    void showDashboardFooter(MarhamDashboard marhamDashboard);
    void hidePromotionsLoading();
    void showLinkedAccountsCheck();
    void refreshPromotions();
    void showDiseases(List<Diseases> diseases);
    void showPromotions(List<Promotions> promotionsList);
    void showCommonSymptoms();
    void showHospitalTimings(List<HospitalTimings> hTimings);
    void showStatusMessage(String message);
    void hideStatusMessage();
    void showBottomNav();
    void hideBottomNav();
    void showDashboardHeader(MarhamDashboard marhamDashboard);
    void showLogoutDialog();
    void showSymptoms(List<CommonSymtomp> symptomsList);
    void showUserAccounts(List<UserAccountSummary> userAccountSummaries);
    void showLinkedAccounts(List<UserAccountSummary> linkedAccounts);
    void showAccountOptions(List<UserAccountSummary> linkedAccounts);
    void showForumPost(ForumPost post);
    void showAccountsForType(int type, List<UserAccountSummary> allSubAccounts);
    void hideRetailDetail();

    /**
     * Changes nothing on the dashboard screen.
     */
    default void showSpecialitiesError() {
    }
}
