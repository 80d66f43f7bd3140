/*
 * Gives presenters one object for the app's server calls: each method takes the caller's
 * arguments, gets the service from getApiInterface or calls a request method inherited from
 * ApiClient, and returns the resulting Retrofit Call unchanged. Building a Call sends nothing; the
 * caller must enqueue or execute it, and a Call runs only once, so a retry needs a clone or a
 * fresh call. No method here keeps state or looks inside its arguments, so maps, bodies and parts
 * reach the endpoint as given. Several methods share one endpoint, so a method's name alone does
 * not tell which request is made.
 */
package controllers.marham.marhammed.apiClient;

import android.content.Context;

import controllers.marham.marhammed.apiClient.apiResponse.AddPatientAppointmentServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.AllAppointmentListingServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.AskQuestionResponse;
import controllers.marham.marhammed.apiClient.apiResponse.CallMyDoctorMissedCallServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.CustomNotificationResponse;
import controllers.marham.marhammed.apiClient.apiResponse.DataListResponse;
import controllers.marham.marhammed.apiClient.apiResponse.DiseasesServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.EntryListResponse;
import controllers.marham.marhammed.apiClient.apiResponse.ForumPostResponse;
import controllers.marham.marhammed.apiClient.apiResponse.LabsServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.MarhamDashboardServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.MessageServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.NewAllSpecialitiesServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.NewDoctorProfileServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.NewHospitalListingServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.NewPatientSummaryServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.NewTimeSlotsServerResponseForVariation;
import controllers.marham.marhammed.apiClient.apiResponse.NumberVerificationResponse;
import controllers.marham.marhammed.apiClient.apiResponse.ResultResponse;
import controllers.marham.marhammed.apiClient.apiResponse.SimpleResponse;
import controllers.marham.marhammed.apiClient.apiResponse.SingleDetailResponse;
import controllers.marham.marhammed.apiClient.apiResponse.StatusDAO;
import controllers.marham.marhammed.apiClient.apiResponse.TimeSlotsResponse;
import controllers.marham.marhammed.apiClient.apiResponse.TokenResponse;
import controllers.marham.marhammed.apiClient.apiResponse.UserLoginAndAppointmentServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.VCTokenServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.WalletTermAndConditionServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.WithdrawFeeServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.appointmentlist.AppointmentsWrapperResponse;
import controllers.marham.marhammed.apiClient.apiResponse.childVaccination.AckVaccinationResponse;
import controllers.marham.marhammed.apiClient.apiResponse.childVaccination.ReminderSourceResponse;
import controllers.marham.marhammed.apiClient.apiResponse.childVaccination.SlotListResponse;
import controllers.marham.marhammed.apiClient.apiResponse.childVaccination.VaccinationDataResponse;
import controllers.marham.marhammed.apiClient.apiResponse.childVaccination.VaccinationListResponse;
import controllers.marham.marhammed.apiClient.apiResponse.childVaccination.VaccineInfoResponse;
import controllers.marham.marhammed.apiClient.apiResponse.corporateInfluxManagement.specialityWiseDoctors.CorporateInfluxSpecialityWiseDoctorParent;
import controllers.marham.marhammed.apiClient.apiResponse.doctor.TopDoctorServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.reimbursement.UserFamilyMembersResponse;
import controllers.marham.marhammed.apiClient.apiResponse.reimbursement.claimStatus.ClaimStatusServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.reimbursement.filterStatus.FilterStatusServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.reimbursement.howItWork.HowItWorksServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.reimbursement.viewClaimStatusDetail.ViewClaimStatusDetailServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.retail.RetailSubscriptionThanksResponse;
import controllers.marham.marhammed.apiClient.apiResponse.retail.StoreSubscriptionServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.useraccount.AllAppointmentsServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.useraccountlist.UserAccountListResponse;
import controllers.marham.marhammed.apiClient.apiResponse.videoconsultation.BookConsultationServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.videoconsultation.TokenAndRoomServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.wallet.GetSavedWalletInfoServerResponse;
import controllers.marham.marhammed.apiClient.dataModels.BookingDetails;
import controllers.marham.marhammed.apiClient.dataModels.MedicineBookOrderServerResponse;
import controllers.marham.marhammed.apiClient.dataModels.videoconsultation.VideoConsultanceModel;
import controllers.marham.marhammed.data.AppointmentServerResponse;
import controllers.marham.marhammed.model.CommonSymtompsServerResponse;
import controllers.marham.marhammed.model.CommunicationOfBenefitsServerResponse;
import controllers.marham.marhammed.model.DashboardDiseasesServerResponse;
import controllers.marham.marhammed.model.DynamicLinkForDoctorProfileServerResponse;
import controllers.marham.marhammed.model.FaqsServerResponse;
import controllers.marham.marhammed.model.LabsComparisonRequestModel;
import controllers.marham.marhammed.model.NpsServerResponse;
import controllers.marham.marhammed.model.OrderDetailServerResponse;
import controllers.marham.marhammed.model.PatientReportsServerResponse;
import controllers.marham.marhammed.model.PaymentDetailServerResponse;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.model.ServerResponse2;
import controllers.marham.marhammed.model.SharedDoctorsServerResponse;
import controllers.marham.marhammed.model.SharedReportsResponse;
import controllers.marham.marhammed.model.appconfiguration.AppConfigurationServerResponse;
import controllers.marham.marhammed.model.friendsAndFamily.BooleanDataFnFAndMyDoctorResponse;
import controllers.marham.marhammed.model.friendsAndFamily.GetFnFSubscriptionDetailsResponse;
import controllers.marham.marhammed.model.myDoctor.ShareDoctorWithFnFMembersRequestBody;
import controllers.marham.marhammed.model.novo.AllAvailableNovoSlotsServerResponse;
import controllers.marham.marhammed.model.novo.NovoDoctorsServerResponse;
import controllers.marham.marhammed.model.novo.NovoLatestSubscriptionServerResponse;
import controllers.marham.marhammed.model.novo.NovoSubcriptionServerResponse;
import controllers.marham.marhammed.model.novo.NovoSubscriptionBookedServerResponse;
import controllers.marham.marhammed.model.novo.NovoSubscriptionPlansServerResponse;
import controllers.marham.marhammed.model.payments.KuickPayPaymentsPointsServerResponse;
import controllers.marham.marhammed.model.paymob.payment.PaymobPaymentAPIServerResponse;
import controllers.marham.marhammed.model.paymob.payment.PaymobPaymentSendRequest;
import controllers.marham.marhammed.model.paymob.token.PaymobTokenAPIServerResponse;
import controllers.marham.marhammed.model.paymob.token.PaymobTokenSendRequest;
import controllers.marham.marhammed.model.reviews.FeedBackFormOptionsServerResponse;
import controllers.marham.marhammed.presenters.ToBeShareWithDoctorsServerResponse;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * ApiClient under the name most presenters use. Each constructor builds the same client as the
 * ApiClient constructor with the same arguments, and each method below sends the MarhamApi
 * endpoint it calls, through the service of this client.
 */
public class MarhamApiClient extends ApiClient {

    /**
     * Each constructor only forwards to the ApiClient constructor with the same parameter list, so
     * all setup happens in ApiClient and this class adds none.
     */
    public MarhamApiClient() {
        super();
    }

    public MarhamApiClient(Context context) {
        super(context);
    }

    /**
     * An int type resolves to this overload; only a float argument, such as 2f, reaches the next
     * one, so the literal's type decides which ApiClient setup runs.
     */
    public MarhamApiClient(int type, Context context) {
        super(type, context);
    }

    public MarhamApiClient(float type, Context context) {
        super(type, context);
    }

    /**
     * The name goes ahead of type and context, and all three are passed on in the same order.
     */
    public MarhamApiClient(String name, int type, Context context) {
        super(name, type, context);
    }

    /**
     * The form map goes straight to addPatientAppointmentRequest with no keys added or checked, so
     * the caller supplies every field the endpoint needs.
     */
    public Call<AddPatientAppointmentServerResponse> addPatientAppointment(HashMap<String, String> form) {
        return getApiInterface().addPatientAppointmentRequest(form);
    }

    /**
     * The seven text bodies come first and the five file parts follow, in the service method's
     * order; numberOfFiles is sent as its own body and is never compared with how many parts are
     * given.
     */
    public Call<AskQuestionResponse> askQuestion(RequestBody askingFor, RequestBody location, RequestBody title, RequestBody description, RequestBody userId, RequestBody userEmail, RequestBody numberOfFiles, MultipartBody.Part file1, MultipartBody.Part file2, MultipartBody.Part file3, MultipartBody.Part file4, MultipartBody.Part file5) {
        return getApiInterface().askQuestion(askingFor, location, title, description, userId, userEmail, numberOfFiles, file1, file2, file3, file4, file5);
    }

    /**
     * The consultation model is the request itself; postBookConsultation returns the same response
     * type from a form map instead.
     */
    public Call<BookConsultationServerResponse> bookConsultation(VideoConsultanceModel consultation) {
        return getApiInterface().bookOnlineConsultation(consultation);
    }

    /**
     * This uses storeSubscription, while fetchStoreSubscription uses storeCorporateSubscription
     * and rebookNovoSubscription uses updateSubscription.
     */
    public Call<NovoSubscriptionBookedServerResponse> bookNovoSubscription(HashMap<String, String> form) {
        return getApiInterface().storeSubscription(form);
    }

    /**
     * The request model goes to getLabComparison unchanged.
     */
    public Call<LabsServerResponse> compareLabs(LabsComparisonRequestModel requestModel) {
        return getApiInterface().getLabComparison(requestModel);
    }

    /**
     * The form goes to updateAppointmentDetail, so the fields the caller puts in it decide what
     * the server changes.
     */
    public Call<StatusDAO> deleteStatus(HashMap<String, String> form) {
        return getApiInterface().updateAppointmentDetail(form);
    }

    /**
     * userId goes first and xcc second, the order getPatientAllAppointments takes them.
     */
    public Call<AllAppointmentsServerResponse> fetchAllAppointments(String userId, String xcc) {
        return getApiInterface().getPatientAllAppointments(userId, xcc);
    }

    public Call<NewAllSpecialitiesServerResponse> fetchAllSpecialities(HashMap<String, String> form) {
        return getApiInterface().getAllSpecialities(form);
    }

    public Call<AppConfigurationServerResponse> fetchAppConfiguration(HashMap<String, String> form) {
        return getApiInterface().getAppConfigurations(form);
    }

    public Call<AllAppointmentListingServerResponse> fetchAppointmentListing(HashMap<String, String> form) {
        return getApiInterface().allAppointmentListing(form);
    }

    /**
     * The response type comes from the data package, not apiResponse, and is built by
     * getAppointmentDetail.
     */
    public Call<AppointmentServerResponse> fetchAppointments(HashMap<String, String> form) {
        return getApiInterface().getAppointmentDetail(form);
    }

    /**
     * Novo slot lookups use getSubscriptionSlots; the Novo reads below use getSubscriptionDoctors,
     * getLatestSubscription, getSubscriptionDetail and getSubscriptionPlans.
     */
    public Call<AllAvailableNovoSlotsServerResponse> fetchAvailableNovoSlots(HashMap<String, String> form) {
        return getApiInterface().getSubscriptionSlots(form);
    }

    /**
     * Sends doctorId and date to getDoctorHospitals and returns a DataListResponse.
     */
    public Call<DataListResponse> fetchChildVaccinationG(String doctorId, String date) {
        return getApiInterface().getDoctorHospitals(doctorId, date);
    }

    /**
     * Calls the inherited getEarliestAppointment instead of the service, so that method decides
     * how the Call is built.
     */
    public Call<SingleDetailResponse> fetchChildVaccinationH(String doctorId) {
        return getEarliestAppointment(doctorId);
    }

    public Call<VaccineInfoResponse> fetchChildVaccinations(HashMap<String, String> form) {
        return getApiInterface().getChildAllVaccination(form);
    }

    /**
     * getUserChildren builds this request, returning a VaccinationDataResponse.
     */
    public Call<VaccinationDataResponse> fetchChildren(HashMap<String, String> form) {
        return getApiInterface().getUserChildren(form);
    }

    /**
     * The map holds Object values here to match getClaimStatusData; postObjectRequest is the only
     * other method that takes an Object map.
     */
    public Call<ClaimStatusServerResponse> fetchClaimStatus(HashMap<String, Object> form) {
        return getApiInterface().getClaimStatusData(form);
    }

    public Call<CommonSymtompsServerResponse> fetchCommonSymptoms(HashMap<String, String> form) {
        return getApiInterface().getTopSymptoms(form);
    }

    public Call<CommunicationOfBenefitsServerResponse> fetchCommunicationOfBenefits() {
        return getApiInterface().getCommunicationOfBenefits();
    }

    /**
     * The BookingDetails object goes to bookAppointment, and the reply is read as a
     * MessageServerResponse.
     */
    public Call<MessageServerResponse> fetchConsultationForm(BookingDetails details) {
        return getApiInterface().bookAppointment(details);
    }

    public Call<CustomNotificationResponse> fetchCustomNotification(HashMap<String, String> form) {
        return getApiInterface().getUserCustomNotification(form);
    }

    public Call<DashboardDiseasesServerResponse> fetchDashboardDiseases(HashMap<String, String> form) {
        return getApiInterface().getDashboardDiseases(form);
    }

    public Call<DiseasesServerResponse> fetchDiseases(HashMap<String, String> form) {
        return getApiInterface().getDiseases(form);
    }

    /**
     * getPatientRecordHistory builds this request and returns AppointmentsWrapperResponse.
     */
    public Call<AppointmentsWrapperResponse> fetchDoctorHealthTips(HashMap<String, String> form) {
        return getApiInterface().getPatientRecordHistory(form);
    }

    public Call<DynamicLinkForDoctorProfileServerResponse> fetchDynamicLink(HashMap<String, String> form) {
        return getApiInterface().getDoctorInfoFromLink(form);
    }

    public Call<UserFamilyMembersResponse> fetchFamilyMembers(HashMap<String, String> form) {
        return getApiInterface().getUserFamilyMembers(form);
    }

    public Call<FaqsServerResponse> fetchFaqs(HashMap<String, String> form) {
        return getApiInterface().getMedicineDeliveryFaqs(form);
    }

    public Call<FeedBackFormOptionsServerResponse> fetchFeedbackOptions(HashMap<String, String> form) {
        return getApiInterface().getVideoReviewSpecializations(form);
    }

    public Call<FilterStatusServerResponse> fetchFilterStatus() {
        return getApiInterface().getClaimStatusesForFilters();
    }

    /**
     * This uses saveAppointmentReviewWhoNotShowedUp; postSimpleRequest uses
     * saveAppointmentReviewWhoShowUp, and both return ServerResponse.
     */
    public Call<ServerResponse> fetchFnFSubscription(HashMap<String, String> form) {
        return getApiInterface().saveAppointmentReviewWhoNotShowedUp(form);
    }

    /**
     * The order is user, doctor, speciality, page, then logged-in user, matching getPostsList;
     * page is an int, not a string.
     */
    public Call<ForumPostResponse> fetchForumPost(String userId, String doctorId, String specialityId, int page, String loggedInUserId) {
        return getApiInterface().getPostsList(userId, doctorId, specialityId, page, loggedInUserId);
    }

    /**
     * Keyword search through getForumSearchRecords yields the same ForumPostResponse type as
     * fetchForumPost.
     */
    public Call<ForumPostResponse> fetchForumReplies(String keyword, int page, String loggedInUserId) {
        return getApiInterface().getForumSearchRecords(keyword, page, loggedInUserId);
    }

    /**
     * Delegates to the inherited getHealthBlogCategories, which takes no arguments.
     */
    public Call<HealthBlogsServerResponse> fetchHealthBlogs() {
        return getHealthBlogCategories();
    }

    public Call<HowItWorksServerResponse> fetchHowItWorks() {
        return getApiInterface().howClaimWorks();
    }

    public Call<KuickPayPaymentsPointsServerResponse> fetchKuickPayPoints() {
        return getApiInterface().getKuickPayBanks();
    }

    public Call<MarhamDashboardServerResponse> fetchMarhamDashboard(HashMap<String, String> form) {
        return getApiInterface().getMarhamDashboard(form);
    }

    public Call<CallMyDoctorMissedCallServerResponse> fetchMissedCallStatus(HashMap<String, String> form) {
        return getApiInterface().getCMDDoctors(form);
    }

    /**
     * Delegates to the inherited getHospitalListing with the same form.
     */
    public Call<NewHospitalListingServerResponse> fetchNewHospitalListing(HashMap<String, String> form) {
        return getHospitalListing(form);
    }

    /**
     * hospitalId is passed before date, the reverse of this method's own parameters; for example,
     * a call with (d, h, ...) hands h first and d second to the service, and the other seven
     * arguments keep their order.
     */
    public Call<NewTimeSlotsServerResponseForVariation> fetchNewTimeSlotsVariation(String date, String hospitalId, String loggedInUserId, String deviceToken, String deviceType, String hospitalType, String doctorId, String variation, String inHouseDoctorRequest) {
        return getApiInterface().getDoctorHospitalAvailableDaysAndSlotsForVariation(hospitalId, date, loggedInUserId, deviceToken, deviceType, hospitalType, doctorId, variation, inHouseDoctorRequest);
    }

    /**
     * Delegates to the inherited submitDoctorRequest with the nine strings in the same order.
     */
    public Call<ResultResponse> fetchNinefieldResponse(String name, String email, String phone, String city, String message, String speciality, String pmdc, String growPractice, String managePractice) {
        return submitDoctorRequest(name, email, phone, city, message, speciality, pmdc, growPractice, managePractice);
    }

    public Call<NovoDoctorsServerResponse> fetchNovoDoctors(HashMap<String, String> form) {
        return getApiInterface().getSubscriptionDoctors(form);
    }

    public Call<NovoLatestSubscriptionServerResponse> fetchNovoLatestSubscription(HashMap<String, String> form) {
        return getApiInterface().getLatestSubscription(form);
    }

    public Call<NovoSubcriptionServerResponse> fetchNovoSubscription(HashMap<String, String> form) {
        return getApiInterface().getSubscriptionDetail(form);
    }

    public Call<NovoSubscriptionPlansServerResponse> fetchNovoSubscriptionPlans(HashMap<String, String> form) {
        return getApiInterface().getSubscriptionPlans(form);
    }

    public Call<NpsServerResponse> fetchNps(HashMap<String, String> form) {
        return getApiInterface().npsStatus(form);
    }

    public Call<OrderDetailServerResponse> fetchOrderDetail(HashMap<String, String> form) {
        return getApiInterface().getLabOrderDetail(form);
    }

    /**
     * Both this and fetchPatientRecordAlt return UserAccountListResponse: this one reads
     * getUserNotifications, the other calls changeNotificationStatus.
     */
    public Call<UserAccountListResponse> fetchPatientRecord(HashMap<String, String> form) {
        return getApiInterface().getUserNotifications(form);
    }

    public Call<UserAccountListResponse> fetchPatientRecordAlt(HashMap<String, String> form) {
        return getApiInterface().changeNotificationStatus(form);
    }

    public Call<PatientReportsServerResponse> fetchPatientReports(HashMap<String, String> form) {
        return getApiInterface().getPatientReports(form);
    }

    /**
     * Makes the same request as sendNumberVerificationCode: generateAndSendVerificationCode with
     * userId, returning TokenResponse.
     */
    public Call<TokenResponse> fetchPatientSpeciality(String userId) {
        return getApiInterface().generateAndSendVerificationCode(userId);
    }

    /**
     * This uses bookMedicalDelivery and fetchPatientSummaryAlt uses bookHomeSampleCollection, and
     * both return NewPatientSummaryServerResponse.
     */
    public Call<NewPatientSummaryServerResponse> fetchPatientSummary(HashMap<String, String> form) {
        return getApiInterface().bookMedicalDelivery(form);
    }

    public Call<NewPatientSummaryServerResponse> fetchPatientSummaryAlt(HashMap<String, String> form) {
        return getApiInterface().bookHomeSampleCollection(form);
    }

    public Call<PaymentDetailServerResponse> fetchPaymentDetails(HashMap<String, String> form) {
        return getApiInterface().getOrderPaymentDetailsByOrderID(form);
    }

    /**
     * promotions takes no arguments, so every caller gets the same request.
     */
    public Call<PromotionsServerResponse> fetchPromotions() {
        return getApiInterface().promotions();
    }

    /**
     * Sends userId and phone to updatePhone.
     */
    public Call<SimpleResponse> fetchReimbursementUser(String userId, String phone) {
        return getApiInterface().updatePhone(userId, phone);
    }

    /**
     * ApiService posts this to the doctorhospitaltimings action as form fields; for example,
     * doctorId "12", a date and hospitalId "7" are sent as dID=12, that date and hospitalID=7.
     */
    public Call<TimeSlotsResponse> fetchReportsList(String doctorId, String date, String hospitalId) {
        return getApiInterface().getDoctorHospitalTimeSlots(doctorId, date, hospitalId);
    }

    public Call<RetailSubscriptionThanksResponse> fetchRetailSubscriptionThanks(HashMap<String, String> form) {
        return getApiInterface().getRetailSubscriptionDetail(form);
    }

    /**
     * Only userId is sent to getUserLatestBankInfo.
     */
    public Call<GetSavedWalletInfoServerResponse> fetchSavedWalletInfo(String userId) {
        return getApiInterface().getUserLatestBankInfo(userId);
    }

    public Call<SharedDoctorsServerResponse> fetchSharedDoctors(HashMap<String, String> form) {
        return getApiInterface().getDoctorsWhomSharedReports(form);
    }

    public Call<SharedReportsResponse> fetchSharedReports(HashMap<String, String> form) {
        return getApiInterface().getPatientAppointmentReports(form);
    }

    public Call<CorporateInfluxSpecialityWiseDoctorParent> fetchSpecialityWiseDoctors(HashMap<String, String> form) {
        return getApiInterface().getInfluxDoctors(form);
    }

    /**
     * The four strings reach logout in the order userId, deviceToken, deviceType, appType.
     */
    public Call<StatusDAO> fetchStatusFour(String userId, String deviceToken, String deviceType, String appType) {
        return getApiInterface().logout(userId, deviceToken, deviceType, appType);
    }

    /**
     * The form goes to sendPasswordResetEmail, and the reply is read as a StatusDAO.
     */
    public Call<StatusDAO> fetchStatusTwo(HashMap<String, String> form) {
        return getApiInterface().sendPasswordResetEmail(form);
    }

    public Call<StoreSubscriptionServerResponse> fetchStoreSubscription(HashMap<String, String> form) {
        return getApiInterface().storeCorporateSubscription(form);
    }

    /**
     * getPatients with userId builds this request, read as an EntryListResponse.
     */
    public Call<EntryListResponse> fetchSubscriptionLookup(String userId) {
        return getApiInterface().getPatients(userId);
    }

    public Call<ToBeShareWithDoctorsServerResponse> fetchToBeSharedDoctors(HashMap<String, String> form) {
        return getApiInterface().toBeSharedWithDoctors(form);
    }

    /**
     * Makes the same request as getTokenAndRoom, since both use getVideoConsultancyToken.
     */
    public Call<TokenAndRoomServerResponse> fetchTokenAndRoom(HashMap<String, String> form) {
        return getApiInterface().getVideoConsultancyToken(form);
    }

    public Call<TopDoctorServerResponse> fetchTopDoctors(HashMap<String, String> form) {
        return getApiInterface().getTopDoctors(form);
    }

    public Call<VaccinationListResponse> fetchVaccinationList(HashMap<String, String> form) {
        return getApiInterface().getChildrenVaccinations(form);
    }

    /**
     * addChildVaccination builds this request, read as a ReminderSourceResponse.
     */
    public Call<ReminderSourceResponse> fetchVaccinationReminder(HashMap<String, String> form) {
        return getApiInterface().addChildVaccination(form);
    }

    /**
     * deleteChild builds this request, read as an AckVaccinationResponse.
     */
    public Call<AckVaccinationResponse> fetchVaccinationSchedule(HashMap<String, String> form) {
        return getApiInterface().deleteChild(form);
    }

    /**
     * getVaccinationDetail builds this request, read as a SlotListResponse.
     */
    public Call<SlotListResponse> fetchVaccinationStatus(HashMap<String, String> form) {
        return getApiInterface().getVaccinationDetail(form);
    }

    /**
     * Three methods return VCTokenServerResponse: this one uses
     * getVideoConsultancyTokenAndChannel, the next updateUserLastSeen and the third
     * markUserJoined.
     */
    public Call<VCTokenServerResponse> fetchVcToken(HashMap<String, String> form) {
        return getApiInterface().getVideoConsultancyTokenAndChannel(form);
    }

    public Call<VCTokenServerResponse> fetchVcTokenAlt(HashMap<String, String> form) {
        return getApiInterface().updateUserLastSeen(form);
    }

    public Call<VCTokenServerResponse> fetchVcTokenThree(HashMap<String, String> form) {
        return getApiInterface().markUserJoined(form);
    }

    public Call<ViewClaimStatusDetailServerResponse> fetchViewClaimStatusDetail(HashMap<String, String> form) {
        return getApiInterface().getOPDClaimData(form);
    }

    public Call<WalletTermAndConditionServerResponse> fetchWalletTermsAndConditions() {
        return getApiInterface().getWalletTermsAndCondition();
    }

    public Call<WithdrawFeeServerResponse> fetchWithdrawFee() {
        return getApiInterface().getWithdrawServerResponse();
    }

    /**
     * getFnfSubscriptionDetails with userId builds this request.
     */
    public Call<GetFnFSubscriptionDetailsResponse> fnfDetailsPlaceholder(String userId) {
        return getApiInterface().getFnfSubscriptionDetails(userId);
    }

    public Call<NewDoctorProfileServerResponse> getDoctorProfile(HashMap<String, String> form) {
        return getApiInterface().getDoctorDetail(form);
    }

    /**
     * The Paymob request object is the request itself; the payment-key call below works the same
     * way with its own request type.
     */
    public Call<PaymobTokenAPIServerResponse> getPaymobAuthToken(PaymobTokenSendRequest request) {
        return getApiInterface().getPaymobToken(request);
    }

    public Call<PaymobPaymentAPIServerResponse> getPaymobPaymentKey(PaymobPaymentSendRequest request) {
        return getApiInterface().getPaymobPaymentKey(request);
    }

    /**
     * Same endpoint and arguments as fetchTokenAndRoom.
     */
    public Call<TokenAndRoomServerResponse> getTokenAndRoom(HashMap<String, String> form) {
        return getApiInterface().getVideoConsultancyToken(form);
    }

    /**
     * saveOrderTransaction builds this request, read as a ServerResponse.
     */
    public Call<ServerResponse> notifyProgramServer(HashMap<String, String> form) {
        return getApiInterface().saveOrderTransaction(form);
    }

    /**
     * changeCMDConsultationDoctor builds this request, read as a BookConsultationServerResponse.
     */
    public Call<BookConsultationServerResponse> postBookConsultation(HashMap<String, String> form) {
        return getApiInterface().changeCMDConsultationDoctor(form);
    }

    /**
     * The same four fields as fetchStatusFour, then deviceId last, go to addUserDeviceToken.
     */
    public Call<StatusDAO> postFiveFieldRequest(String userId, String deviceToken, String deviceType, String appType, String deviceId) {
        return getApiInterface().addUserDeviceToken(userId, deviceToken, deviceType, appType, deviceId);
    }

    /**
     * This sends sendOnlineConsultationVerificationCode; postServerRequestSixteen resends it, and
     * requestVerificationCall uses sendOnlinePaymentVerificationCode.
     */
    public Call<ServerResponse> postFormRequest(HashMap<String, String> form) {
        return getApiInterface().sendOnlineConsultationVerificationCode(form);
    }

    /**
     * Seventeen arguments pass in the same order, and fileSchedule, third, is the only file part;
     * lat and lng come before medicine, and longitude and latitude, in that order, come after
     * city.
     */
    public Call<MedicineBookOrderServerResponse> postMedicineOrder(RequestBody name, RequestBody address, MultipartBody.Part fileSchedule, RequestBody appType, RequestBody deviceType, RequestBody phone, RequestBody userId, RequestBody lat, RequestBody lng, RequestBody medicine, RequestBody appointmentId, RequestBody city, RequestBody longitude, RequestBody latitude, RequestBody userCity, RequestBody country, RequestBody fnfUserId) {
        return getApiInterface().medicineOrderWithImages(name, address, fileSchedule, appType, deviceType, phone, userId, lat, lng, medicine, appointmentId, city, longitude, latitude, userCity, country, fnfUserId);
    }

    /**
     * The payment method and appointment ids come before the single image part, and the app and
     * device types after it.
     */
    public Call<ServerResponse> postMultipartFormAlt(RequestBody paymentMethodId, RequestBody appointmentId, MultipartBody.Part img, RequestBody appType, RequestBody deviceType) {
        return getApiInterface().attachPaymentEvidence(paymentMethodId, appointmentId, img, appType, deviceType);
    }

    /**
     * Takes any Map of bodies, not only a HashMap, and returns ServerResponse2 from
     * updateLocationDetail.
     */
    public Call<ServerResponse2> postMultipartMap(Map<String, RequestBody> parts) {
        return getApiInterface().updateLocationDetail(parts);
    }

    /**
     * addWithdrawRequest builds this request from a map of Object values.
     */
    public Call<ServerResponse> postObjectRequest(HashMap<String, Object> form) {
        return getApiInterface().addWithdrawRequest(form);
    }

    /**
     * updateAppointmentSubStatus builds this request.
     */
    public Call<ServerResponse> postServerRequestFive(HashMap<String, String> form) {
        return getApiInterface().updateAppointmentSubStatus(form);
    }

    /**
     * markPaymentYes builds this request.
     */
    public Call<ServerResponse> postServerRequestSeven(HashMap<String, String> form) {
        return getApiInterface().markPaymentYes(form);
    }

    public Call<ServerResponse> postServerRequestSixteen(HashMap<String, String> form) {
        return getApiInterface().resendVerificationCodeForOnlineConsultationPayment(form);
    }

    /**
     * saveObesityClinicQuiz builds this request, read as a ServerResponse2.
     */
    public Call<ServerResponse2> postServerRequestTen(HashMap<String, String> form) {
        return getApiInterface().saveObesityClinicQuiz(form);
    }

    /**
     * shareExperience builds this request.
     */
    public Call<ServerResponse> postServerRequestThirteen(HashMap<String, String> form) {
        return getApiInterface().shareExperience(form);
    }

    /**
     * addUserTracking builds this request, read as a ServerResponse2.
     */
    public Call<ServerResponse2> postServerRequestThree(HashMap<String, String> form) {
        return getApiInterface().addUserTracking(form);
    }

    /**
     * deleteOPDRequest builds this request, read as a ServerResponse2.
     */
    public Call<ServerResponse2> postServerRequestTwo(HashMap<String, String> form) {
        return getApiInterface().deleteOPDRequest(form);
    }

    public Call<ServerResponse> postSimpleRequest(HashMap<String, String> form) {
        return getApiInterface().saveAppointmentReviewWhoShowUp(form);
    }

    /**
     * Three bodies are passed in order: logged-in user, doctor ids, report id.
     */
    public Call<ServerResponse> postThreeBodyRequest(RequestBody loggedInUserId, RequestBody doctorIds, RequestBody reportId) {
        return getApiInterface().sharedWithDoctor(loggedInUserId, doctorIds, reportId);
    }

    /**
     * Sends userId, deviceType and appType to deleteAccount, with no device token.
     */
    public Call<ServerResponse> postThreeFieldRequest(String userId, String deviceType, String appType) {
        return getApiInterface().deleteAccount(userId, deviceType, appType);
    }

    public Call<UserLoginAndAppointmentServerResponse> postUserLoginAndAppointment(HashMap<String, String> form) {
        return getApiInterface().getUserLoginAndAppointmentDetails(form);
    }

    /**
     * Uses updateSubscription, while bookNovoSubscription uses storeSubscription.
     */
    public Call<ServerResponse2> rebookNovoSubscription(HashMap<String, String> form) {
        return getApiInterface().updateSubscription(form);
    }

    /**
     * Makes the same request as sendEmailVerification: both pass the form to sendVerificationCode.
     */
    public Call<ServerResponse> requestLoginOtp(HashMap<String, String> form) {
        return getApiInterface().sendVerificationCode(form);
    }

    public Call<ServerResponse> requestVerificationCall(HashMap<String, String> form) {
        return getApiInterface().sendOnlinePaymentVerificationCode(form);
    }

    public Call<ServerResponse> sendEmailVerification(HashMap<String, String> form) {
        return getApiInterface().sendVerificationCode(form);
    }

    /**
     * sendOnlineConsultationSignal builds this request.
     */
    public Call<ServerResponse> sendNotification(HashMap<String, String> form) {
        return getApiInterface().sendOnlineConsultationSignal(form);
    }

    public Call<TokenResponse> sendNumberVerificationCode(String userId) {
        return getApiInterface().generateAndSendVerificationCode(userId);
    }

    /**
     * The request body object goes to shareDoctorWithFnFMember.
     */
    public Call<BooleanDataFnFAndMyDoctorResponse> shareDoctorWithFnFMembers(ShareDoctorWithFnFMembersRequestBody requestBody) {
        return getApiInterface().shareDoctorWithFnFMember(requestBody);
    }

    /**
     * The file part sits between the appointment id and afterConsultation bodies.
     */
    public Call<ServerResponse> uploadMultipartRequest(RequestBody apptId, MultipartBody.Part file, RequestBody afterConsultation) {
        return getApiInterface().uploadConsultationFile(apptId, file, afterConsultation);
    }

    /**
     * onlinePaymentForOnlineConsultation builds this request, while verifyPaymentCode uses
     * onlinePayment.
     */
    public Call<ServerResponse> verifyCode(HashMap<String, String> form) {
        return getApiInterface().onlinePaymentForOnlineConsultation(form);
    }

    /**
     * Two String arguments cannot match the map overload just above, so this calls a two-String
     * verifyCode inherited from ApiClient that returns a NumberVerificationResponse.
     */
    public Call<NumberVerificationResponse> verifyNumber(String userId, String code) {
        return verifyCode(userId, code);
    }

    /**
     * onlinePayment builds this request, read as a ServerResponse.
     */
    public Call<ServerResponse> verifyPaymentCode(HashMap<String, String> form) {
        return getApiInterface().onlinePayment(form);
    }
}
