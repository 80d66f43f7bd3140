/*
 * Declares, as a Retrofit service interface, the HTTP requests a client makes for appointments,
 * doctors, hospitals, labs, medicine orders, forum posts, child vaccinations, wallets,
 * subscriptions, claims and payments. Requests come in two styles. One is the
 * "index.php?action=..." style, which sends form-encoded or multipart bodies. The other is a path
 * style that mostly sends GET queries or JSON bodies. Retrofit builds one implementation from
 * these annotations, and every method returns an unexecuted Call, so nothing goes over the network
 * until the caller executes or enqueues it. The interface holds no state, and no method depends on
 * another having been called first.
 */
package controllers.marham.marhammed.apiClient;

import controllers.marham.marhammed.OTPVerificationResponse;
import controllers.marham.marhammed.apiClient.apiResponse.AddPatientAppointmentServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.AllAppointmentListingServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.AllCitiesResponse;
import controllers.marham.marhammed.apiClient.apiResponse.AllHospitalsOfDoctosReponse;
import controllers.marham.marhammed.apiClient.apiResponse.AppointmentDataServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.AskQuestionResponse;
import controllers.marham.marhammed.apiClient.apiResponse.BankNameServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.CallMyDoctorMissedCallServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.CancelAppointmentResponse;
import controllers.marham.marhammed.apiClient.apiResponse.CustomNotificationResponse;
import controllers.marham.marhammed.apiClient.apiResponse.DeleteCommentResponse;
import controllers.marham.marhammed.apiClient.apiResponse.DiseasesServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.DiseasesWithSpecialitiesServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.FiltersResponse;
import controllers.marham.marhammed.apiClient.apiResponse.ForumPostResponse;
import controllers.marham.marhammed.apiClient.apiResponse.LabProfileServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.LabsServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.LikePostResponse;
import controllers.marham.marhammed.apiClient.apiResponse.MarhamDashboardServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.NewAllSpecialitiesServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.NewDoctorProfileServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.NewHospitalListingServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.NewPatientSummaryServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.NewTimeSlotsServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.NewTimeSlotsServerResponseForVariation;
import controllers.marham.marhammed.apiClient.apiResponse.NumberVerificationResponse;
import controllers.marham.marhammed.apiClient.apiResponse.PostAnswerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.PostCommentResponse;
import controllers.marham.marhammed.apiClient.apiResponse.PostReplyResponse;
import controllers.marham.marhammed.apiClient.apiResponse.PromoCodeResponse;
import controllers.marham.marhammed.apiClient.apiResponse.ReviewsServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.SingleTransactionDetailServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.StatusDAO;
import controllers.marham.marhammed.apiClient.apiResponse.TransactionHistoryServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.UserLoginAndAppointmentServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.VCTokenServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.WalletTermAndConditionServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.WithdrawFeeServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.childVaccination.VaccinationListResponse;
import controllers.marham.marhammed.apiClient.apiResponse.childVaccination.AckVaccinationResponse;
import controllers.marham.marhammed.apiClient.apiResponse.childVaccination.ReminderSourceResponse;
import controllers.marham.marhammed.apiClient.apiResponse.childVaccination.VaccinationDetailResponse;
import controllers.marham.marhammed.apiClient.apiResponse.childVaccination.VaccineInfoResponse;
import controllers.marham.marhammed.apiClient.apiResponse.childVaccination.VaccinationDataResponse;
import controllers.marham.marhammed.apiClient.apiResponse.childVaccination.SlotListResponse;
import controllers.marham.marhammed.apiClient.apiResponse.corporateInfluxManagement.queueManagement.CorporateInfluxQueueManagementParent;
import controllers.marham.marhammed.apiClient.apiResponse.corporateInfluxManagement.specialities.CorporateInfluxSpecialityParent;
import controllers.marham.marhammed.apiClient.apiResponse.corporateInfluxManagement.specialityWiseDoctors.CorporateInfluxSpecialityWiseDoctorParent;
import controllers.marham.marhammed.apiClient.apiResponse.doctor.TopDoctorServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.DataListResponse;
import controllers.marham.marhammed.apiClient.apiResponse.SingleDetailResponse;
import controllers.marham.marhammed.apiClient.apiResponse.hospital.HospitalDetailServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.ItemListResponse;
import controllers.marham.marhammed.apiClient.apiResponse.RecordListResponse;
import controllers.marham.marhammed.apiClient.apiResponse.moengageuserdata.MoEngageUserDataServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.MessageResponse;
import controllers.marham.marhammed.apiClient.apiResponse.TokenResponse;
import controllers.marham.marhammed.apiClient.apiResponse.SimpleResponse;
import controllers.marham.marhammed.apiClient.apiResponse.reimbursement.UserFamilyMembersResponse;
import controllers.marham.marhammed.apiClient.apiResponse.reimbursement.add_credit_request_response.AddCreditRequestResponse;
import controllers.marham.marhammed.apiClient.apiResponse.reimbursement.claimStatus.ClaimStatusServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.reimbursement.filterStatus.FilterStatusServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.reimbursement.howItWork.HowItWorksServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.reimbursement.viewClaimStatusDetail.ViewClaimStatusDetailServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.retail.RetailSubscriptionThanksResponse;
import controllers.marham.marhammed.apiClient.apiResponse.retail.RetailUserDetailResponse;
import controllers.marham.marhammed.apiClient.apiResponse.retail.StoreSubscriptionServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.useraccount.AllAppointmentsServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.useraccount.NewLoginResponse;
import controllers.marham.marhammed.apiClient.apiResponse.videoconsultation.BookConsultationServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.videoconsultation.TokenAndRoomServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.wallet.GetSavedWalletInfoServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.GenericServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.DetailServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.MessageServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.PlainServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.BasicResponse;
import controllers.marham.marhammed.apiClient.apiResponse.StatusResponse;
import controllers.marham.marhammed.apiClient.apiResponse.EmptyResponse;
import controllers.marham.marhammed.apiClient.apiResponse.ResultResponse;
import controllers.marham.marhammed.apiClient.apiResponse.EntryListResponse;
import controllers.marham.marhammed.apiClient.apiResponse.useraccountlist.UserAccountListResponse;
import controllers.marham.marhammed.apiClient.apiResponse.appointmentlist.AppointmentsWrapperResponse;
import controllers.marham.marhammed.apiClient.apiResponse.videoconsultation.ConsultationInfoServerResponse;
import controllers.marham.marhammed.apiClient.dataModels.BookingDetails;
import controllers.marham.marhammed.apiClient.dataModels.MedicineBookOrderServerResponse;
import controllers.marham.marhammed.apiClient.dataModels.videoconsultation.VideoConsultanceModel;
import controllers.marham.marhammed.components.nps.models.NpsPostBody;
import controllers.marham.marhammed.components.nps.models.NpsResponse;
import controllers.marham.marhammed.data.AppointmentServerResponse;
import controllers.marham.marhammed.data.patientprofiling.DataPolicyResponse;
import controllers.marham.marhammed.data.patientprofiling.GetPatientDetailsResponse;
import controllers.marham.marhammed.data.patientprofiling.MedicalHistoryRequest;
import controllers.marham.marhammed.data.patientprofiling.PostMedicalDataResponse;
import controllers.marham.marhammed.data.patientprofiling.UserMedicalRecordResponse;
import controllers.marham.marhammed.data.patientprofiling.WeightPlanResponse;
import controllers.marham.marhammed.model.BookLabTestServerResponse;
import controllers.marham.marhammed.model.CommonSymtompsServerResponse;
import controllers.marham.marhammed.model.CommunicationOfBenefitsServerResponse;
import controllers.marham.marhammed.model.DashboardDiseasesServerResponse;
import controllers.marham.marhammed.model.DynamicLinkForDoctorProfileServerResponse;
import controllers.marham.marhammed.model.FaqsServerResponse;
import controllers.marham.marhammed.model.LabBranchesServerResponse;
import controllers.marham.marhammed.model.LabCitiesServerResponse;
import controllers.marham.marhammed.model.LabTestServerResponse;
import controllers.marham.marhammed.model.LabsComparisonRequestModel;
import controllers.marham.marhammed.model.MedicineOrderDetailServerResponse;
import controllers.marham.marhammed.model.NpsServerResponse;
import controllers.marham.marhammed.model.OrderDetailServerResponse;
import controllers.marham.marhammed.model.OrderPaymentDetailServerResponse;
import controllers.marham.marhammed.model.PatientHistoryResponse;
import controllers.marham.marhammed.model.PatientReportsDetailServerResponse;
import controllers.marham.marhammed.model.PatientReportsServerResponse;
import controllers.marham.marhammed.model.PaymentDetailServerResponse;
import controllers.marham.marhammed.model.RecentSearches.RecentSearchesServerResponse;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.model.ServerResponse2;
import controllers.marham.marhammed.model.SharedDoctorsServerResponse;
import controllers.marham.marhammed.model.SharedReportsResponse;
import controllers.marham.marhammed.model.WalletDetailServerResponse;
import controllers.marham.marhammed.model.appconfiguration.AppConfigurationServerResponse;
import controllers.marham.marhammed.model.doctor.doctorslisting.DoctorListingResponse;
import controllers.marham.marhammed.model.friendsAndFamily.AddFnFMemberRequestBodyModel;
import controllers.marham.marhammed.model.friendsAndFamily.BooleanDataFnFAndMyDoctorResponse;
import controllers.marham.marhammed.model.friendsAndFamily.DeleteFnFObject;
import controllers.marham.marhammed.model.friendsAndFamily.FriendsAndFamilyResponse;
import controllers.marham.marhammed.model.friendsAndFamily.GetFnFAllMembersResponse;
import controllers.marham.marhammed.model.friendsAndFamily.GetFnFSubscriptionDetailsResponse;
import controllers.marham.marhammed.model.friendsAndFamily.GetUserFnFBenefitsResponse;
import controllers.marham.marhammed.model.friendsAndFamily.ShareDoctorsWithFnFMemberRequestBody;
import controllers.marham.marhammed.model.friendsAndFamily.TermsAndConditionsResponse;
import controllers.marham.marhammed.model.general.MedicineDeliveryCitiesServerResponse;
import controllers.marham.marhammed.model.myDoctor.AddMyDoctorRequestBody;
import controllers.marham.marhammed.model.myDoctor.DeleteMyDoctorObject;
import controllers.marham.marhammed.model.myDoctor.GetAllMyDoctorsResponse;
import controllers.marham.marhammed.model.myDoctor.ShareDoctorWithFnFMembersRequestBody;
import controllers.marham.marhammed.model.novo.AllAvailableNovoSlotsServerResponse;
import controllers.marham.marhammed.model.novo.NovoDoctorsServerResponse;
import controllers.marham.marhammed.model.novo.NovoLatestSubscriptionServerResponse;
import controllers.marham.marhammed.model.novo.NovoSubcriptionServerResponse;
import controllers.marham.marhammed.model.novo.NovoSubscriptionBookedServerResponse;
import controllers.marham.marhammed.model.novo.NovoSubscriptionPlansServerResponse;
import controllers.marham.marhammed.model.payments.KuickPayPaymentsPointsServerResponse;
import controllers.marham.marhammed.model.paymob.order.PaymobOrdersAPIServerResponse;
import controllers.marham.marhammed.model.paymob.order.PaymobOrdersSendRequest;
import controllers.marham.marhammed.model.paymob.payment.PaymobPaymentAPIServerResponse;
import controllers.marham.marhammed.model.paymob.payment.PaymobPaymentSendRequest;
import controllers.marham.marhammed.model.paymob.token.PaymobTokenAPIServerResponse;
import controllers.marham.marhammed.model.paymob.token.PaymobTokenSendRequest;
import controllers.marham.marhammed.model.promocode.ApplyPromoCodeServerResponse;
import controllers.marham.marhammed.model.reviews.FeedBackForm;
import controllers.marham.marhammed.model.reviews.FeedBackFormOptionsServerResponse;
import controllers.marham.marhammed.presenters.ToBeShareWithDoctorsServerResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.Call;

public interface MarhamApi {

    /**
     * The request object is serialised as the JSON request body by the converter registered with
     * Retrofit. Nothing is sent as form fields or query parameters.
     */
    @POST("user-profiling/add-update-medical-record")
    Call<PostMedicalDataResponse> addOrUpdateMedicalRecord(@Body MedicalHistoryRequest medicalHistoryRequest);

    /**
     * Each map entry becomes one form field, and the action travels in the URL query string, not
     * in the body. Retrofit rejects a null map, key or value with an IllegalArgumentException when
     * it builds the request.
     */
    @FormUrlEncoded
    @POST("index.php?action=mark-payment-yes")
    Call<ServerResponse> markPaymentYes(@FieldMap HashMap<String, String> map);

    /**
     * This posts to the same action as resendVerificationCodeForOnlineConsultationPayment, and
     * both decode into ServerResponse. The two methods differ only by name, so the map content
     * decides what the server receives.
     */
    @FormUrlEncoded
    @POST("index.php?action=send-online-consultation-verification-code")
    Call<ServerResponse> sendOnlineConsultationVerificationCode(@FieldMap HashMap<String, String> map);

    /**
     * This shares its action with getOrderPaymentDetailsByOrderID, but that method decodes the
     * reply into PaymentDetailServerResponse. A change in the reply's shape can break either
     * model.
     */
    @FormUrlEncoded
    @POST("index.php?action=get-order-payment-details")
    Call<OrderPaymentDetailServerResponse> getOrderPaymentDetails(@FieldMap HashMap<String, String> map);

    /**
     * This is a form-encoded post whose fields all come from the map. The caller decides which
     * keys are present, because the interface fixes none.
     */
    @FormUrlEncoded
    @POST("index.php?action=online-payment")
    Call<ServerResponse> onlinePayment(@FieldMap HashMap<String, String> map);

    /**
     * The int page is converted with toString, so page 3 goes out as the field page=3. Being
     * primitive, it is always sent.
     */
    @FormUrlEncoded
    @POST("index.php?action=getFreeMedicalServices")
    Call<ItemListResponse> getFreeMedicalServices(@Field("page") int page);

    @FormUrlEncoded
    @POST("index.php?action=cancelappointment")
    Call<CancelAppointmentResponse> cancelAppointment(@Field("apptID") String apptID, @Field("loggedInUserId") String loggedInUserId, @Field("cancelledByDoctor") String cancelledByDoctor);

    /**
     * This is a plain GET with no parameters. Each returned Call can run only once, so a retry
     * needs call.clone().
     */
    @GET("wallet/get-withdraw-banks")
    Call<BankNameServerResponse> getWithdrawBanks();

    /**
     * The booking model is sent as the JSON body to the book-online-consultation action. The
     * action name stays in the URL query string.
     */
    @POST("index.php?action=book-online-consultation")
    Call<BookConsultationServerResponse> bookOnlineConsultation(@Body VideoConsultanceModel bookingDetails);

    /**
     * Report details are requested with whatever keys the caller puts in the map, because the
     * interface fixes no field names.
     */
    @FormUrlEncoded
    @POST("index.php?action=get-patient-report-details")
    Call<PatientReportsDetailServerResponse> getPatientReportDetails(@FieldMap HashMap<String, String> map);

    //corporateinflux
    @GET("influx/queue/status")
    Call<CorporateInfluxQueueManagementParent> getInfluxQueueStatus(@Query("userId") String userId);

    /**
     * This uses the same attach-payment-evidence action as attachPaymentEvidence, but sends
     * orderId and programId instead of appointmentId. The server must tell the two apart by which
     * parts arrive. Named RequestBody parts and the unnamed file part are written in declaration
     * order, and any null argument is left out.
     */
    @Multipart
    @POST("index.php?action=attach-payment-evidence")
    Call<ServerResponse> attachOrderPaymentEvidence(@Part("paymentMethodId") RequestBody paymentMethodId, @Part MultipartBody.Part img, @Part("orderId") RequestBody orderId, @Part("programId") RequestBody programId, @Part("loggedInUserId") RequestBody id, @Part("appType") RequestBody appTypePart, @Part("deviceType") RequestBody devicetype);

    /**
     * This sends exactly two form fields, userID and phone. A null phone drops the field rather
     * than sending it empty.
     */
    @FormUrlEncoded
    @POST("index.php?action=updatephone")
    Call<SimpleResponse> updatePhone(@Field("userID") String userId, @Field("phone") String phone);

    /**
     * Each map entry becomes a URL query parameter on the GET. A null key or value makes Retrofit
     * throw before any request is sent.
     */
    @GET("subscription/latest")
    Call<NovoLatestSubscriptionServerResponse> getLatestSubscription(@QueryMap HashMap<String, String> hashMap);

    /**
     * This posts to the arrival-time action and decodes the reply into VCTokenServerResponse.
     * updateUserLastSeen decodes into the same model.
     */
    @FormUrlEncoded
    @POST("index.php?action=mark-user-consultation-arrival-time")
    Call<VCTokenServerResponse> markUserJoined(@FieldMap HashMap<String, String> map);

    /**
     * A single userId query parameter is appended. For example, userId "42" gives
     * wallet/get-user-latest-bank-info?userId=42, and a null userId omits the parameter.
     */
    @GET("wallet/get-user-latest-bank-info")
    Call<GetSavedWalletInfoServerResponse> getUserLatestBankInfo(@Query("userId") String userId);

    /**
     * This shares the get-specialities-with-diseases action with getDiseases, which decodes the
     * same reply into DiseasesServerResponse. The map content may differ between the callers.
     */
    @FormUrlEncoded
    @POST("index.php?action=get-specialities-with-diseases")
    Call<DiseasesWithSpecialitiesServerResponse> getAllDiseasesWithSpecialities(@FieldMap HashMap<String, String> map);

    /**
     * This is the path-style lab tests request. getLabTestsList reaches the index.php
     * get-lab-tests action and returns the same LabTestServerResponse type.
     */
    @FormUrlEncoded
    @POST("labs/tests")
    Call<LabTestServerResponse> getLabTests(@FieldMap HashMap<String, String> map);

    /**
     * This sends a form-encoded post with caller-supplied fields to the get-cmd-doctor-listing
     * action.
     */
    @FormUrlEncoded
    @POST("index.php?action=get-cmd-doctor-listing")
    Call<CallMyDoctorMissedCallServerResponse> getCMDDoctors(@FieldMap HashMap<String, String> map);

    /**
     * This is a multipart upload. The file part carries its own name and headers inside
     * MultipartBody.Part, while apptID and afterConsultation are named text parts. A null file
     * part is skipped.
     */
    @Multipart
    @POST("index.php?action=upload-consultation-file")
    Call<ServerResponse> uploadConsultationFile(@Part("apptID") RequestBody apptId, @Part MultipartBody.Part file, @Part("afterConsultation") RequestBody afterConsultation);

    /**
     * This shares the ShareExperience action with shareUserExperience. The only difference is the
     * reply model: ServerResponse here, EmptyResponse there.
     */
    @FormUrlEncoded
    @POST("index.php?action=ShareExperience")
    Call<ServerResponse> shareExperience(@FieldMap HashMap<String, String> map);

    /**
     * This sends the token request as a JSON body to the relative path auth/tokens. That path has
     * no index.php prefix, so it resolves against whatever base URL the creating Retrofit instance
     * holds.
     */
    @POST("auth/tokens")
    Call<PaymobTokenAPIServerResponse> getPaymobToken(@Body PaymobTokenSendRequest paymobTokenSendRequest);

    /**
     * Caller-supplied form fields are posted to the medicine-delivery-faqs action.
     */
    @FormUrlEncoded
    @POST("index.php?action=medicine-delivery-faqs")
    Call<FaqsServerResponse> getMedicineDeliveryFaqs(@FieldMap HashMap<String, String> map);

    /**
     * The member model is posted as the JSON body. The reply model is shared with the other
     * path-style fnf and mydoctor writes.
     */
    @POST("fnf/add-fnf-members")
    Call<BooleanDataFnFAndMyDoctorResponse> addFnfMember(@Body AddFnFMemberRequestBodyModel requestBody);

    /**
     * The sub-status update sends only the map's fields. getAppointmentSubStatus reads from the
     * matching get action.
     */
    @FormUrlEncoded
    @POST("index.php?action=update-appointment-sub-status")
    Call<ServerResponse> updateAppointmentSubStatus(@FieldMap HashMap<String, String> map);

    /**
     * The path is just "change", with no action query. It posts email, password and token as three
     * form fields, and any of them is omitted when null.
     */
    @FormUrlEncoded
    @POST("change")
    Call<StatusDAO> changePassword(@Field("email") String email, @Field("password") String password, @Field("token") String token);

    /**
     * This posts the appointment request fields from the map and decodes the reply into
     * AddPatientAppointmentServerResponse.
     */
    @FormUrlEncoded
    @POST("index.php?action=add-patient-appointment-request")
    Call<AddPatientAppointmentServerResponse> addPatientAppointmentRequest(@FieldMap HashMap<String, String> map);

    /**
     * This sends caller-supplied form fields to the getchildrenvaccinations action.
     */
    @FormUrlEncoded
    @POST("index.php?action=getchildrenvaccinations")
    Call<VaccinationListResponse> getChildrenVaccinations(@FieldMap HashMap<String, String> map);

    /**
     * This is a form-encoded post to get-lab-cities. The map must hold at least the fields the
     * server needs, because nothing here adds defaults.
     */
    @FormUrlEncoded
    @POST("index.php?action=get-lab-cities")
    Call<LabCitiesServerResponse> getLabCities(@FieldMap HashMap<String, String> map);

    /**
     * The int pageNo is sent as the page field in decimal, and the search text is sent as keyword.
     * A null loggedInUserId drops that field.
     */
    @FormUrlEncoded
    @POST("index.php?action=getforumsearchrecords")
    Call<ForumPostResponse> getForumSearchRecords(@Field("keyword") String query, @Field("page") int pageNo, @Field("loggedInUserId") String loggedInUserId);

    /**
     * This GET turns every map entry into a query parameter. The map type allows only string
     * values.
     */
    @GET("opd/get-user-family-members")
    Call<UserFamilyMembersResponse> getUserFamilyMembers(@QueryMap HashMap<String, String> map);

    /**
     * page is a String here, unlike the int pages in other methods, so the caller formats it. A
     * null departmentID omits that field.
     */
    @FormUrlEncoded
    @POST("index.php?action=getHospitalDoctors")
    Call<AllHospitalsOfDoctosReponse> getHospitalDoctors(@Field("hospitalID") String hospitalID, @Field("page") String page, @Field("departmentID") String departmentID);

    /**
     * The request body model is serialised as JSON. deleteMyDoctor uses the matching delete path
     * and the same reply type.
     */
    @POST("mydoctor/add-to-my-doctor")
    Call<BooleanDataFnFAndMyDoctorResponse> addToMyDoctor(@Body AddMyDoctorRequestBody requestBody);

    /**
     * This posts caller-supplied fields to the password reset email action. The reply decodes into
     * StatusDAO, as changePassword's does.
     */
    @FormUrlEncoded
    @POST("index.php?action=send-password-reset-email")
    Call<StatusDAO> sendPasswordResetEmail(@FieldMap HashMap<String, String> map);

    /**
     * Both the map entries and the separate limit field are added to the body. A map with key
     * "city" and limit 20 yields city=...&limit=20. If the map also holds "limit", the field is
     * sent twice. getHospitalListingNextPages uses the same action without the limit field.
     */
    @FormUrlEncoded
    @POST("index.php?action=hospitallisting")
    Call<NewHospitalListingServerResponse> getHospitalListing(@FieldMap HashMap<String, String> map, @Field("limit") int limit);

    /**
     * Five file slots are declared, and Retrofit skips any slot passed as null. A question with
     * two files sends two file parts, and numberOfFiles is the only part that tells the server how
     * many were intended.
     */
    @Multipart
    @POST("index.php?action=addforumpost")
    Call<AskQuestionResponse> askQuestion(@Part("askingFor") RequestBody askingFor, @Part("location") RequestBody location, @Part("title") RequestBody title, @Part("description") RequestBody description, @Part("userID") RequestBody userId, @Part("userEmail") RequestBody userEmail, @Part("numberOfFiles") RequestBody numberOfFiles,
                                     @Part MultipartBody.Part file1,@Part MultipartBody.Part file2,@Part MultipartBody.Part file3, @Part MultipartBody.Part file4, @Part MultipartBody.Part file5);

    /**
     * The reply type is written with its full package name, although LabBranchesServerResponse is
     * also imported. Both refer to the same class.
     */
    @FormUrlEncoded
    @POST("index.php?action=get-lab-branches-via-city")
    Call<controllers.marham.marhammed.model.LabBranchesServerResponse> getLabBranchesViaCityId(@FieldMap HashMap<String, String> map);

    /**
     * This shares its action with attachOrderPaymentEvidence. This variant identifies an
     * appointment by appointmentId and sends no orderId, programId or loggedInUserId parts.
     */
    @Multipart
    @POST("index.php?action=attach-payment-evidence")
    Call<ServerResponse> attachPaymentEvidence(@Part("paymentMethodId") RequestBody paymentMethodId, @Part("appointmentId") RequestBody appointmentId, @Part MultipartBody.Part img, @Part("appType") RequestBody appType, @Part("deviceType") RequestBody deviceType);

    /**
     * Transaction detail keys come from the map as query parameters. getUserWalletTransactions
     * lists transactions through a sibling path.
     */
    @GET("wallet/user-wallet-transaction-details")
    Call<SingleTransactionDetailServerResponse> getUserWalletTransactionDetails(@QueryMap HashMap<String, String> map);

    /**
     * Caller-supplied fields are posted to save-online-consultation-payment-method.
     */
    @FormUrlEncoded
    @POST("index.php?action=save-online-consultation-payment-method")
    Call<ServerResponse> saveOnlineConsultationPaymentMethod(@FieldMap HashMap<String, String> map);

    /**
     * This is form-encoded even though it sits under the path-style user-profiling prefix. Its
     * reply type is shared with getPatientPersonalDetails, which reads the same details back by
     * userId.
     */
    @FormUrlEncoded
    @POST("user-profiling/add-update-patient-personal-details")
    Call<GetPatientDetailsResponse> addPatientPersonalDetails(@FieldMap HashMap<String, String> map);

    /**
     * The member list is fetched with one userId query parameter. A null userId sends the request
     * with no parameter at all.
     */
    @GET("fnf/get-fnf-members")
    Call<GetFnFAllMembersResponse> getFnfAllMembers(@Query("userId") String userId);

    /**
     * All nine values are separate form fields, and any null one is left out. The field names keep
     * their exact casing, such as devicetoken, dID and inHouseDoctorRequest. The ForVariation
     * method posts to the same action but sends variation instead of language.
     */
    @FormUrlEncoded
    @POST("index.php?action=get-doctor-hospital-available-days-and-slots")
    Call<NewTimeSlotsServerResponse> getDoctorHospitalAvailableDaysAndSlots(@Field("hospitalID") String hospitalID, @Field("date") String date, @Field("loggedInUserId") String loggedInUserId, @Field("devicetoken") String devicetoken, @Field("deviceType") String deviceType, @Field("hospitalType") String hospitalType, @Field("dID") String dID, @Field("language") String language, @Field("inHouseDoctorRequest") String inHouseDoctorRequest);

    /**
     * This GET takes no arguments, and its reply decodes into DataPolicyResponse.
     */
    @GET("user-profiling/get-profile-privacy-policy")
    Call<DataPolicyResponse> getDataPrivacyPolicyLink();

    /**
     * This is a parameterless GET under the opd prefix. The other opd claim requests share that
     * prefix.
     */
    @GET("opd/how-claim-verification-works")
    Call<HowItWorksServerResponse> howClaimWorks();

    /**
     * The corporate subscription fields are posted form-encoded. storeSubscription posts to the
     * plain subscription/store path with a different reply model.
     */
    @FormUrlEncoded
    @POST("subscription/store-corporate-subscription")
    Call<StoreSubscriptionServerResponse> storeCorporateSubscription(@FieldMap HashMap<String, String> map);

    /**
     * This posts to get-patient-new-record-history. getPatientRecordHistory uses the older
     * get-patient-record-history action and returns a different model.
     */
    @FormUrlEncoded
    @POST("index.php?action=get-patient-new-record-history")
    Call<PatientHistoryResponse> getPatientNewRecordHistory(@FieldMap HashMap<String, String> map);

    /**
     * This sends exactly userID and commentID. The server gets no other context about the post.
     */
    @FormUrlEncoded
    @POST("index.php?action=deleteforumcomment")
    Call<DeleteCommentResponse> deleteForumComment(@Field("userID") String userId, @Field("commentID") String commentId);

    /**
     * This is a form-encoded post of caller fields. The reply lists doctors in
     * SharedDoctorsServerResponse.
     */
    @FormUrlEncoded
    @POST("index.php?action=get-doctors-shared-reports")
    Call<SharedDoctorsServerResponse> getDoctorsWhomSharedReports(@FieldMap HashMap<String, String> map);

    /**
     * This is the "not showed up" review action. Reviews for appointments the patient attended go
     * through saveAppointmentReviewWhoShowUp or saveAppointmentReview instead.
     */
    @FormUrlEncoded
    @POST("index.php?action=save-appointment-not-showedup-review")
    Call<ServerResponse> saveAppointmentReviewWhoNotShowedUp(@FieldMap HashMap<String, String> map);

    /**
     * isMobile is a String field, so the caller decides its exact text. A null value omits it.
     */
    @FormUrlEncoded
    @POST("index.php?action=getEarliestAppointment")
    Call<SingleDetailResponse> getEarliestSlots(@Field("dID") String doctorID, @Field("isMobile") String isMobile);

    /**
     * The map values are Objects, and Retrofit turns each one into text with its string converter.
     * By default that is toString(), so Integer 5 becomes "5" in the query.
     */
    @GET("opd/get-claim-status")
    Call<ClaimStatusServerResponse> getClaimStatusData(@QueryMap HashMap<String, Object> map);

    /**
     * This sends only userID. The reply is read as TokenResponse, and verifyCode later posts the
     * code the user enters.
     */
    @FormUrlEncoded
    @POST("index.php?action=generateandsendverificationcode")
    Call<TokenResponse> generateAndSendVerificationCode(@Field("userID") String userID);

    /**
     * The quiz answers are posted as form fields to a path-style endpoint, and the reply is read
     * as ServerResponse2.
     */
    @FormUrlEncoded
    @POST("obesity-clinic/save-quiz")
    Call<ServerResponse2> saveObesityClinicQuiz(@FieldMap HashMap<String, String> map);

    /**
     * Wallet detail keys from the map are sent as GET query parameters.
     */
    @GET("wallet/user-wallet-details")
    Call<WalletDetailServerResponse> getUserWalletDetail(@QueryMap HashMap<String, String> map);

    /**
     * This shares the VCTokenServerResponse reply model with markUserJoined. The map content
     * decides what the server records.
     */
    @FormUrlEncoded
    @POST("index.php?action=update-user-last-seen")
    Call<VCTokenServerResponse> updateUserLastSeen(@FieldMap HashMap<String, String> map);

    /**
     * This reads the weight plan for one userId. addUserWeightPlan posts to the matching add path
     * and decodes into the same WeightPlanResponse.
     */
    @GET("user-profiling/get-user-weight-plan")
    Call<WeightPlanResponse> getWeightData(@Query("userId") String userId);

    /**
     * This posts subscription fields to subscription/store. updateSubscription posts to
     * subscription/update, and that reply is read as ServerResponse2.
     */
    @FormUrlEncoded
    @POST("subscription/store")
    Call<NovoSubscriptionBookedServerResponse> storeSubscription(@FieldMap HashMap<String, String> map);

    /**
     * One userId query parameter is sent. The reply type matches what addPatientPersonalDetails
     * returns after a save.
     */
    @GET("user-profiling/get-patient-personal-details")
    Call<GetPatientDetailsResponse> getPatientPersonalDetails(@Query("userId") String userId);

    /**
     * Six text fields are posted as given. The caller must send whatever is not being reported as
     * an empty or placeholder string, because null fields are simply dropped.
     */
    @FormUrlEncoded
    @POST("index.php?action=reportIncorrectHospitalInfo")
    Call<StatusDAO> reportIncorrectHospitalInfo(@Field("hospitalID") String hospitalId, @Field("timings") String timings, @Field("fee") String fee, @Field("address") String address, @Field("comment") String comment, @Field("phone") String phone);

    /**
     * Each RequestBody in testIds becomes its own part named "testIds[]", so three tests produce
     * three parts with that name. That bracket suffix is the convention PHP uses to gather
     * repeated fields into an array. Location is sent twice, as lat/lng and as longitude/latitude,
     * and null parts, including the image, are skipped.
     */
    @Multipart
    @POST("index.php?action=book-lab-order")
    Call<BookLabTestServerResponse> bookLabOrder(@Part("labId") RequestBody labId, @Part("name") RequestBody name, @Part("address") RequestBody address, @Part MultipartBody.Part img,
                                                    @Part("appType") RequestBody appType, @Part("deviceType") RequestBody deviceType, @Part("phone") RequestBody phone, @Part("loggedInUserId") RequestBody loggedInUserId, @Part("lat") RequestBody lat, @Part("lng") RequestBody lng, @Part("testIds[]") List<RequestBody> testIds,
                                                    @Part("isHomeSample") RequestBody isHomeSample, @Part("labCity") RequestBody labCity, @Part("labBranch") RequestBody labBranch, @Part("appointmentId") RequestBody apptId, @Part("longitude") RequestBody longitude, @Part("latitude") RequestBody latitude, @Part("city") RequestBody city, @Part("country") RequestBody country, @Part("fnf_user_id") RequestBody fnf_user_id);

    /**
     * This reads the sub-status through the get-appointment-sub-status action, and the reply is
     * read as AppointmentDataServerResponse.
     */
    @FormUrlEncoded
    @POST("index.php?action=get-appointment-sub-status")
    Call<AppointmentDataServerResponse> getAppointmentSubStatus(@FieldMap HashMap<String, String> map);

    /**
     * The order request goes as a JSON body to the relative path ecommerce/orders.
     * getPaymobPaymentKey posts to acceptance/payment_keys, and auth/tokens is another path-style
     * payment request.
     */
    @POST("ecommerce/orders")
    Call<PaymobOrdersAPIServerResponse> getPaymobOrder(@Body PaymobOrdersSendRequest paymobOrderSendRequest);

    /**
     * This sends a single field named all, with whatever text the caller passes.
     */
    @FormUrlEncoded
    @POST("index.php?action=allcities")
    Call<AllCitiesResponse> getAllCities(@Field("all") String all);

    /**
     * Order details are requested with caller-supplied fields, and the reply is read as
     * MedicineOrderDetailServerResponse.
     */
    @FormUrlEncoded
    @POST("index.php?action=get-medicine-order-details")
    Call<MedicineOrderDetailServerResponse> medicineOrderDetail(@FieldMap HashMap<String, String> map);

    /**
     * This shares its action with getVideoConsultancyTokenAndChannel. This variant decodes into
     * TokenAndRoomServerResponse, and the other into VCTokenServerResponse.
     */
    @FormUrlEncoded
    @POST("index.php?action=get-video-consultancy-token")
    Call<TokenAndRoomServerResponse> getVideoConsultancyToken(@FieldMap HashMap<String, String> map);

    /**
     * This posts transaction fields from the map to save-order-transaction.
     */
    @FormUrlEncoded
    @POST("index.php?action=save-order-transaction")
    Call<ServerResponse> saveOrderTransaction(@FieldMap HashMap<String, String> map);

    /**
     * Every map entry becomes a query parameter on doctor/get-top-doctors.
     */
    @GET("doctor/get-top-doctors")
    Call<TopDoctorServerResponse> getTopDoctors(@QueryMap HashMap<String, String> map);

    /**
     * This is the form-encoded form of book-medicine-delivery. medicineOrderWithImages posts to
     * the same action as multipart with a prescription file and decodes into a different model.
     */
    @FormUrlEncoded
    @POST("index.php?action=book-medicine-delivery")
    Call<NewPatientSummaryServerResponse> bookMedicalDelivery(@FieldMap HashMap<String, String> map);

    /**
     * The method is POST, yet it declares neither a body nor fields, so Retrofit sends an empty
     * request body. The action named in the path is get-configuration.
     */
    @POST("index.php?action=get-configuration")
    Call<CommunicationOfBenefitsServerResponse> getCommunicationOfBenefits();

    /**
     * This shares its action with getOrderPaymentDetails but decodes into
     * PaymentDetailServerResponse. PaymentDetailServerResponse is also the reply type of
     * applyUserWallet and removeUserWalletDebit.
     */
    @FormUrlEncoded
    @POST("index.php?action=get-order-payment-details")
    Call<PaymentDetailServerResponse> getOrderPaymentDetailsByOrderID(@FieldMap HashMap<String, String> map);

    /**
     * Caller fields are posted to delete-child, and the reply is read as AckVaccinationResponse.
     */
    @FormUrlEncoded
    @POST("index.php?action=delete-child")
    Call<AckVaccinationResponse> deleteChild(@FieldMap HashMap<String, String> map);

    /**
     * This GET sends the map entries as query parameters, and the reply is read as
     * OTPVerificationResponse. Its path carries no index.php prefix.
     */
    @GET("validate-user-auth-code")
    Call<OTPVerificationResponse> validateUserAuthCode(@QueryMap HashMap<String, String> map);

    /**
     * This is a parameterless GET whose reply is read as FilterStatusServerResponse.
     */
    @GET("opd/get-statuses")
    Call<FilterStatusServerResponse> getClaimStatusesForFilters();

    /**
     * This posts caller-supplied fields to getPatientsByPhoneNumber. The interface fixes no phone
     * field name.
     */
    @FormUrlEncoded
    @POST("index.php?action=getPatientsByPhoneNumber")
    Call<RecordListResponse> getPatientsByPhoneNumber(@FieldMap HashMap<String, String> map);

    /**
     * This posts caller fields to the online consultation payment collection action.
     */
    @FormUrlEncoded
    @POST("index.php?action=save-online-consultation-payment-collection-request")
    Call<ServerResponse> saveOnlineConsultationPaymentCollectionRequest(@FieldMap HashMap<String, String> map);

    /**
     * Caller fields are posted to get-dashboard-diseases.
     */
    @FormUrlEncoded
    @POST("index.php?action=get-dashboard-diseases")
    Call<DashboardDiseasesServerResponse> getDashboardDiseases(@FieldMap HashMap<String, String> map);

    /**
     * This applies the wallet with map fields. removeUserWalletDebit posts the reverse request and
     * returns the same PaymentDetailServerResponse.
     */
    @FormUrlEncoded
    @POST("wallet/apply")
    Call<PaymentDetailServerResponse> applyUserWallet(@FieldMap HashMap<String, String> map);

    /**
     * This is the path-style promo code request for appointments. applyPromoCode posts to the
     * index.php apply-promo-code-on-appointment action and returns PromoCodeResponse.
     */
    @FormUrlEncoded
    @POST("appointment/apply-promocode")
    Call<ApplyPromoCodeServerResponse> applyAppointmentPromoCode(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("index.php?action=add-child-vaccination")
    Call<ReminderSourceResponse> addChildVaccination(@FieldMap HashMap<String, String> queryMap);

    /**
     * Caller fields are posted to bookhospitalappointment, and the reply is read as
     * StatusResponse.
     */
    @FormUrlEncoded
    @POST("index.php?action=bookhospitalappointment")
    Call<StatusResponse> bookHospitalAppointment(@FieldMap HashMap<String, String> map);

    /**
     * This posts to get-lab-listing. getLabComparison returns the same LabsServerResponse type
     * from a JSON-body path.
     */
    @FormUrlEncoded
    @POST("index.php?action=get-lab-listing")
    Call<LabsServerResponse> getLabListing(@FieldMap HashMap<String, String> map);

    /**
     * Only userID is sent, and the reply decodes into EntryListResponse.
     */
    @FormUrlEncoded
    @POST("index.php?action=getuserpatients")
    Call<EntryListResponse> getPatients(@Field("userID") String userID);

    /**
     * This sends dID, date and hospitalID as three form fields, with any null dropped.
     */
    @FormUrlEncoded
    @POST("index.php?action=doctorhospitaltimings")
    Call<DetailServerResponse> getDoctorHospitalTimings(@Field("dID") String dID, @Field("date") String date, @Field("hospitalID") String hospitalID);

    /**
     * The action here is update-appointment-showedup-review. The similarly named
     * saveAppointmentReview posts a JSON body to save-appointment-showedup-review.
     */
    @FormUrlEncoded
    @POST("index.php?action=update-appointment-showedup-review")
    Call<ServerResponse> saveAppointmentReviewWhoShowUp(@FieldMap HashMap<String, String> map);

    /**
     * This is a parameterless GET whose reply is read as KuickPayPaymentsPointsServerResponse.
     */
    @GET("kuickpay/banks-content")
    Call<KuickPayPaymentsPointsServerResponse> getKuickPayBanks();

    /**
     * Claim data keys from the map become query parameters on the opd get-opd-claim-data path.
     */
    @GET("opd/get-opd-claim-data")
    Call<ViewClaimStatusDetailServerResponse> getOPDClaimData(@QueryMap HashMap<String, String> map);

    /**
     * This lists wallet transactions with map query parameters. getUserWalletTransactionDetails
     * reads a single transaction through a sibling path.
     */
    @GET("wallet/user-wallet-transactions")
    Call<TransactionHistoryServerResponse> getUserWalletTransactions(@QueryMap HashMap<String, String> map);

    /**
     * Caller fields are posted to marham-dashboard, and the reply is read as
     * MarhamDashboardServerResponse.
     */
    @FormUrlEncoded
    @POST("index.php?action=marham-dashboard")
    Call<MarhamDashboardServerResponse> getMarhamDashboard(@FieldMap HashMap<String, String> map);

    /**
     * As in bookLabOrder, each element of testIds becomes a separate "testIds[]" part. An empty
     * list sends only orderId.
     */
    @Multipart
    @POST("index.php?action=edit-lab-order")
    Call<ServerResponse> editLabOrder(@Part("orderId") RequestBody orderId, @Part("testIds[]") List<RequestBody> testIds);

    /**
     * This posts to the same action and with the same reply type as
     * sendOnlineConsultationVerificationCode.
     */
    @FormUrlEncoded
    @POST("index.php?action=send-online-consultation-verification-code")
    Call<ServerResponse> resendVerificationCodeForOnlineConsultationPayment(@FieldMap HashMap<String, String> map);

    /**
     * This posts to get-patient-appointment-prescription but decodes into
     * NewPatientSummaryServerResponse. The booking actions for medicine delivery and home sample
     * collection return that same type.
     */
    @FormUrlEncoded
    @POST("index.php?action=get-patient-appointment-prescription")
    Call<NewPatientSummaryServerResponse> getPatientAppointmentDetail(@FieldMap HashMap<String, String> map);

    @Multipart
    @POST("localization/location-detail")
    Call<ServerResponse2> updateLocationDetail(@PartMap Map<String, RequestBody> requestBodyMap);

    /**
     * Caller fields are posted to the doctor video consultation profile action.
     */
    @FormUrlEncoded
    @POST("index.php?action=get-doctor-video-consultation-profile-detail")
    Call<ConsultationInfoServerResponse> getDoctorVideoConsultationProfileDetail(@FieldMap HashMap<String, String> map);

    /**
     * This shares the UserAccountListResponse reply type with getUserNotifications.
     */
    @FormUrlEncoded
    @POST("index.php?action=changenotificationstatus")
    Call<UserAccountListResponse> changeNotificationStatus(@FieldMap HashMap<String, String> map);

    /**
     * This sends userID, postID and an int page, which always goes out as its decimal text.
     */
    @FormUrlEncoded
    @POST("index.php?action=getcommentsorreplies")
    Call<PostCommentResponse> getCommentsOrReplies(@Field("userID") String userId, @Field("postID") String postId, @Field("page") int page);

    /**
     * Plan filter keys from the map are sent as query parameters.
     */
    @GET("subscription/plans/all")
    Call<NovoSubscriptionPlansServerResponse> getSubscriptionPlans(@QueryMap HashMap<String, String> map);

    /**
     * This GET sends map entries as query parameters, and the reply is read as
     * NovoDoctorsServerResponse.
     */
    @GET("subscription/doctors")
    Call<NovoDoctorsServerResponse> getSubscriptionDoctors(@QueryMap HashMap<String, String> map);

    /**
     * This shares its action with getVideoConsultancyToken but reads the reply as
     * VCTokenServerResponse.
     */
    @FormUrlEncoded
    @POST("index.php?action=get-video-consultancy-token")
    Call<VCTokenServerResponse> getVideoConsultancyTokenAndChannel(@FieldMap HashMap<String, String> map);

    /**
     * The field names mix cases exactly as the server expects: userid, hospitalID, feedbackValue,
     * info and useremail. Renaming any of them changes the request.
     */
    @FormUrlEncoded
    @POST("index.php?action=addHospitalReview")
    Call<StatusDAO> addHospitalReview(@Field("userid") String userId, @Field("hospitalID") String hospitalId, @Field("feedbackValue") String feedBackValue, @Field("info") String reviewInfo, @Field("useremail") String useremail);

    /**
     * Configuration keys from the map become query parameters on get-configs.
     */
    @GET("get-configs")
    Call<AppConfigurationServerResponse> getAppConfigurations(@QueryMap HashMap<String, String> map);

    /**
     * The path is fnf/recommend-doctors-to-fnf-member. shareDoctorWithFnFMember posts a different
     * body type to mydoctor/recommend-doctor-to-fnf-members.
     */
    @POST("fnf/recommend-doctors-to-fnf-member")
    Call<BooleanDataFnFAndMyDoctorResponse> shareDoctorWithFnfMembers(@Body ShareDoctorsWithFnFMemberRequestBody model);

    /**
     * Caller fields are posted to get-doctors-patient-can-share-reports.
     */
    @FormUrlEncoded
    @POST("index.php?action=get-doctors-patient-can-share-reports")
    Call<ToBeShareWithDoctorsServerResponse> toBeSharedWithDoctors(@FieldMap HashMap<String, String> map);

    /**
     * Ten file slots are declared, and any slot passed as null adds no part. number_of_files
     * carries the intended count. imageIds travels as its own text part, and with update it tells
     * the server about existing images when the report is changed.
     */
    @Multipart
    @POST("index.php?action=create-or-update-patient-report")
    Call<ServerResponse> createOrUpdatePatientReport(@Part("report_id") RequestBody report_id,
                                                        @Part("loggedInUserId") RequestBody loggedInUserId,
                                                        @Part("title") RequestBody title,
                                                        @Part("update") RequestBody update,
                                                        @Part("checkup_date") RequestBody checkupDate,
                                                        @Part("checkup_time") RequestBody checkupTime,
                                                        @Part("doctor_name") RequestBody doctorName,
                                                        @Part("patient_name") RequestBody patientName,
                                                        @Part("notes") RequestBody notes,
                                                        @Part("number_of_files") RequestBody numberOfFiles,
                                                        @Part MultipartBody.Part andFile1,
                                                        @Part MultipartBody.Part andFile2,
                                                        @Part MultipartBody.Part andFile3,
                                                        @Part MultipartBody.Part andFile4,
                                                        @Part MultipartBody.Part andFile5,
                                                        @Part MultipartBody.Part andFile6,
                                                        @Part MultipartBody.Part andFile7,
                                                        @Part MultipartBody.Part andFile8,
                                                        @Part MultipartBody.Part andFile9,
                                                        @Part MultipartBody.Part andFile10,
                                                        @Part("imageIds") RequestBody imageIds);

    /**
     * Filter keys from the map become query parameters on influx/doctors.
     */
    @GET("influx/doctors")
    Call<CorporateInfluxSpecialityWiseDoctorParent> getInfluxDoctors(@QueryMap HashMap<String, String> map);

    /**
     * This is a parameterless GET whose reply is read as FriendsAndFamilyResponse.
     */
    @GET("user/get-user-possible-relations")
    Call<FriendsAndFamilyResponse> getUserPossibleRelations();

    /**
     * Tracking fields are posted form-encoded, and the reply is read as ServerResponse2.
     */
    @FormUrlEncoded
    @POST("user/tracking")
    Call<ServerResponse2> addUserTracking(@FieldMap HashMap<String, String> map);

    /**
     * This posts caller fields to online-consultation-payment. onlinePayment uses the plain
     * online-payment action.
     */
    @FormUrlEncoded
    @POST("index.php?action=online-consultation-payment")
    Call<ServerResponse> onlinePaymentForOnlineConsultation(@FieldMap HashMap<String, String> map);

    /**
     * This sends userID and the entered code. generateAndSendVerificationCode starts this exchange
     * for the same userID.
     */
    @FormUrlEncoded
    @POST("index.php?action=codeverified")
    Call<NumberVerificationResponse> verifyCode(@Field("userID") String userID, @Field("code") String code);

    /**
     * The int parameter named code is sent under the form field "value". A plan value of 3
     * therefore posts userId=...&value=3.
     */
    @FormUrlEncoded
    @POST("user-profiling/add-user-weight-plan")
    Call<WeightPlanResponse> addUserWeightPlan(@Field("userId") String userID, @Field("value") int code);

    /**
     * Every entry in the part map becomes a named text part. Each element of the four arrays is
     * added as its own file part, and a null array adds none. A request with two bill files and no
     * CNIC files carries two file parts from bill.
     */
    @Multipart
    @POST("opd/add-credit-request")
    Call<AddCreditRequestResponse> addCreditRequest(@PartMap() HashMap<String, RequestBody> partMap,
                                                       @Part MultipartBody.Part[] cnic,
                                                       @Part MultipartBody.Part[] bill,
                                                       @Part MultipartBody.Part[] freeText,
                                                       @Part MultipartBody.Part[] uploadReport);

    /**
     * The same action is declared as multipart in addForumCommentWithImage, which carries an image
     * and has no "parent" field.
     */
    @FormUrlEncoded
    @POST("index.php?action=addforumcommentorreply")
    Call<PostReplyResponse> addForumCommentOrReply(@Field("userID") String userID, @Field("postID") String postID, @Field("content") String content, @Field("parent") String parent);

    /**
     * This posts caller fields to getnotifications. changeNotificationStatus also decodes into
     * UserAccountListResponse.
     */
    @FormUrlEncoded
    @POST("index.php?action=getnotifications")
    Call<UserAccountListResponse> getUserNotifications(@FieldMap HashMap<String, String> map);

    /**
     * This is a parameterless GET whose reply is read as TermsAndConditionsResponse.
     */
    @GET("fnf/fnf-terms-and-conditions")
    Call<TermsAndConditionsResponse> getFnfTermsAndConditions();

    /**
     * The delete request model is sent as JSON, even though the operation removes data.
     */
    @POST("mydoctor/delete-my-doctor")
    Call<BooleanDataFnFAndMyDoctorResponse> deleteMyDoctor(@Body DeleteMyDoctorObject deleteMyDoctorObject);

    @GET("promotions/all")
    Call<PromotionsServerResponse> promotions();

    /**
     * Caller fields are posted to get-user-children. addUserChild and deleteChild are the write
     * requests for the same data.
     */
    @FormUrlEncoded
    @POST("index.php?action=get-user-children")
    Call<VaccinationDataResponse> getUserChildren(@FieldMap HashMap<String, String> map);

    /**
     * The NPS body is serialised as JSON. npsStatus reads through the nps-status action with form
     * fields.
     */
    @POST("index.php?action=nps-save")
    Call<NpsResponse> saveNps(@Body NpsPostBody npsPostBody);

    /**
     * Only hospitalID is sent, so a null id produces a request with no fields.
     */
    @FormUrlEncoded
    @POST("index.php?action=getHospitalDetail")
    Call<HospitalDetailServerResponse> getHospitalDetail(@Field("hospitalID") String hospitalID);

    /**
     * This is the index.php variant of the lab tests request, and it returns the same type as
     * getLabTests.
     */
    @FormUrlEncoded
    @POST("index.php?action=get-lab-tests")
    Call<LabTestServerResponse> getLabTestsList(@FieldMap HashMap<String, String> map);

    /**
     * Caller fields are posted to doctorDetail, and the reply is read as
     * NewDoctorProfileServerResponse.
     */
    @FormUrlEncoded
    @POST("index.php?action=doctorDetail")
    Call<NewDoctorProfileServerResponse> getDoctorDetail(@FieldMap HashMap<String, String> map);

    /**
     * Caller fields are posted to get-patient-emr-reports.
     */
    @FormUrlEncoded
    @POST("index.php?action=get-patient-emr-reports")
    Call<PatientReportsServerResponse> getPatientReports(@FieldMap HashMap<String, String> map);

    /**
     * This GET sends one userId query parameter.
     */
    @GET("fnf/get-user-fnf-benefits")
    Call<GetUserFnFBenefitsResponse> getUserFnfBenefits(@Query("userId") String userId);

    /**
     * This sends userId and xcc as form fields, and either one is omitted when null.
     */
    @FormUrlEncoded
    @POST("index.php?action=get-patient-all-appointments")
    Call<AllAppointmentsServerResponse> getPatientAllAppointments(@Field("userId") String userId, @Field("xcc") String xcc);

    /**
     * Permission fields are posted from the map.
     */
    @FormUrlEncoded
    @POST("index.php?action=update-user-permissions")
    Call<ServerResponse> updateUserPermissions(@FieldMap HashMap<String, String> map);

    /**
     * This GET sends one userId query parameter to subscription/fnf.
     */
    @GET("subscription/fnf")
    Call<GetFnFSubscriptionDetailsResponse> getFnfSubscriptionDetails(@Query("userId") String userId);

    /**
     * This sends userId, deviceType and appType as form fields to user/account/delete.
     */
    @FormUrlEncoded
    @POST("user/account/delete")
    Call<ServerResponse> deleteAccount(@Field("userId") String userId, @Field("deviceType") String deviceType, @Field("appType") String appType);

    @GET("blogs/categories")
    Call<HealthBlogsServerResponse> getBlogs(@Query("limit") int limit);

    /**
     * The five device fields use the server's casing, such as devicetoken and deviceID. logout
     * sends the same userID, devicetoken, deviceType and appType fields.
     */
    @FormUrlEncoded
    @POST("index.php?action=adddevicetoken")
    Call<StatusDAO> addUserDeviceToken(@Field("userID") String userId, @Field("devicetoken") String deviceToken, @Field("deviceType") String deviceType, @Field("appType") String appType, @Field("deviceID") String deviceID);

    /**
     * This posts a single userId field. addToQueue and bookInfluxConsultation return the same
     * CorporateInfluxQueueManagementParent type.
     */
    @FormUrlEncoded
    @POST("influx/queue/remove")
    Call<CorporateInfluxQueueManagementParent> removeJoinInflux(@Field("userId") String userId);

    /**
     * Booking fields are posted from the map, and the reply has the same shape as the queue status
     * replies.
     */
    @FormUrlEncoded
    @POST("influx/consultation/book")
    Call<CorporateInfluxQueueManagementParent> bookInfluxConsultation(@FieldMap HashMap<String, String> map);

    /**
     * This sends dID and date, with any null dropped.
     */
    @FormUrlEncoded
    @POST("index.php?action=doctorhospitals")
    Call<DataListResponse> getDoctorHospitals(@Field("dID") String dID, @Field("date") String date);

    /**
     * This GET sends one userId query parameter.
     */
    @GET("mydoctor/get-my-doctors")
    Call<GetAllMyDoctorsResponse> getMyDoctors(@Query("userId") String userId);

    /**
     * The action is get-vaccination-detail, but the reply is read as SlotListResponse.
     */
    @FormUrlEncoded
    @POST("index.php?action=get-vaccination-detail")
    Call<SlotListResponse> getVaccinationDetail(@FieldMap HashMap<String, String> map);

    /**
     * The action is deep-linking. Caller fields are posted, and the reply is read as
     * UserLoginAndAppointmentServerResponse.
     */
    @FormUrlEncoded
    @POST("index.php?action=deep-linking")
    Call<UserLoginAndAppointmentServerResponse> getUserLoginAndAppointmentDetails(@FieldMap HashMap<String, String> map);

    /**
     * This is the older record history action. getPatientNewRecordHistory uses
     * get-patient-new-record-history.
     */
    @FormUrlEncoded
    @POST("index.php?action=get-patient-record-history")
    Call<AppointmentsWrapperResponse> getPatientRecordHistory(@FieldMap HashMap<String, String> map);

    /**
     * Map entries become query parameters on symptoms/get-top-symptoms.
     */
    @GET("symptoms/get-top-symptoms")
    Call<CommonSymtompsServerResponse> getTopSymptoms(@QueryMap HashMap<String, String> map);

    /**
     * This shares its action with getAllDiseasesWithSpecialities but reads the reply as
     * DiseasesServerResponse.
     */
    @FormUrlEncoded
    @POST("index.php?action=get-specialities-with-diseases")
    Call<DiseasesServerResponse> getDiseases(@FieldMap HashMap<String, String> map);

    /**
     * The path is mydoctor/recommend-doctor-to-fnf-members, with a body type distinct from
     * shareDoctorWithFnfMembers.
     */
    @POST("mydoctor/recommend-doctor-to-fnf-members")
    Call<BooleanDataFnFAndMyDoctorResponse> shareDoctorWithFnFMember(@Body ShareDoctorWithFnFMembersRequestBody requestBodyModel);

    /**
     * The booking model is sent as the JSON body to the bookappointment action.
     */
    @POST("index.php?action=bookappointment")
    Call<MessageServerResponse> bookAppointment(@Body BookingDetails details);

    /**
     * This is a parameterless GET whose reply is read as WithdrawFeeServerResponse.
     */
    @GET("wallet/get-withdraw-fee-ranges")
    Call<WithdrawFeeServerResponse> getWithdrawServerResponse();

    /**
     * This sends three named text parts plus an unnamed file part, which Retrofit skips when null.
     */
    @Multipart
    @POST("index.php?action=save-patient-prescription")
    Call<MessageResponse> savePatientPrescription(@Part("apptID") RequestBody apptID,@Part("appType") RequestBody appType,@Part("loggedInUserId") RequestBody loggedInUserID, @Part MultipartBody.Part file);

    /**
     * Map entries become query parameters on user/get-recent-searches.
     */
    @GET("user/get-recent-searches")
    Call<RecentSearchesServerResponse> getRecentSearches(@QueryMap HashMap<String, String> map);

    /**
     * Slot filter keys from the map become query parameters.
     */
    @GET("subscription/slots")
    Call<AllAvailableNovoSlotsServerResponse> getSubscriptionSlots(@QueryMap HashMap<String, String> map);

    /**
     * The feedback form is serialised as the JSON body. The type is written with its full package
     * name although FeedBackForm is imported, and both refer to the same class.
     */
    @POST("index.php?action=save-appointment-showedup-review")
    Call<ServerResponse> saveAppointmentReview(@Body controllers.marham.marhammed.model.reviews.FeedBackForm feedBackForm);

    /**
     * Queue fields are posted from the map. removeJoinInflux sends only userId to
     * influx/queue/remove.
     */
    @FormUrlEncoded
    @POST("influx/queue/add")
    Call<CorporateInfluxQueueManagementParent> addToQueue(@FieldMap HashMap<String, String> map);

    /**
     * Caller fields are posted to get-lab-order-details.
     */
    @FormUrlEncoded
    @POST("index.php?action=get-lab-order-details")
    Call<OrderDetailServerResponse> getLabOrderDetail(@FieldMap HashMap<String, String> map);

    /**
     * Eleven text fields are posted under their exact names, such as pmdc, growPractice and
     * managePractice. Any null argument is left out of the body.
     */
    @FormUrlEncoded
    @POST("index.php?action=doctor_request")
    Call<ResultResponse> doctorRequest(@Field("name") String name, @Field("email") String email, @Field("phone") String phone, @Field("city") String city,
                                          @Field("message") String message, @Field("speciality") String speciality, @Field("pmdc") String pmdc,
                                          @Field("growPractice") String growPractice, @Field("managePractice") String managePractice, @Field("deviceType") String deviceType,
                                          @Field("appType") String appType);

    /**
     * recordType is a primitive int, so record_type is always sent. A value of 2 gives
     * record_type=2.
     */
    @GET("user-profiling/get-user-medical-record")
    Call<UserMedicalRecordResponse> getUserMedicalRecord(@Query("userId") String userId,@Query("record_type") int recordType);

    /**
     * Caller fields are posted, and the reply is read as GenericServerResponse.
     */
    @FormUrlEncoded
    @POST("index.php?action=add-patient-inquiry-request")
    Call<GenericServerResponse> addPatientInquiryRequest(@FieldMap HashMap<String, String> map);

    /**
     * This posts to send-verification-code, which is distinct from the online consultation and
     * online payment code actions.
     */
    @FormUrlEncoded
    @POST("index.php?action=send-verification-code")
    Call<ServerResponse> sendVerificationCode(@FieldMap HashMap<String, String> map);

    /**
     * This shares the hospitallisting action with getHospitalListing but adds no separate limit
     * field, so any limit must come from the map.
     */
    @FormUrlEncoded
    @POST("index.php?action=hospitallisting")
    Call<NewHospitalListingServerResponse> getHospitalListingNextPages(@FieldMap HashMap<String, String> map);

    /**
     * This shares its action with shareExperience but reads the reply as EmptyResponse.
     */
    @FormUrlEncoded
    @POST("index.php?action=ShareExperience")
    Call<EmptyResponse> shareUserExperience(@FieldMap HashMap<String, String> map);

    /**
     * This sends name, email, phone and message as form fields.
     */
    @FormUrlEncoded
    @POST("index.php?action=contact_us")
    Call<StatusResponse> contactUs(@Field("name") String name, @Field("email") String email, @Field("phone") String phone, @Field("message") String message);

    /**
     * The Java parameter cityName goes out as the field city, and spId goes out as spID.
     */
    @FormUrlEncoded
    @POST("index.php?action=citiesandspecialities")
    Call<FiltersResponse> getCitiesAndSpecialities(@Field("city") String cityName, @Field("spID") String spId, @Field("hospitalType") String hospitalType);

    /**
     * Map entries become query parameters on retail/user-details.
     */
    @GET("retail/user-details")
    Call<RetailUserDetailResponse> getRetailUserDetails(@QueryMap HashMap<String, String> map);

    /**
     * This sends userID and postID. The reply is read as BasicResponse, which differs from the
     * DeleteCommentResponse of deleteForumComment.
     */
    @FormUrlEncoded
    @POST("index.php?action=deleteforumpost")
    Call<BasicResponse> deleteForumPost(@Field("userID") String userId, @Field("postID") String postId);

    /**
     * The map values are Objects and are turned into text by Retrofit's string converter, by
     * default toString(). A Double 1500.0 is therefore sent as "1500.0".
     */
    @FormUrlEncoded
    @POST("wallet/add-withdraw-requests")
    Call<ServerResponse> addWithdrawRequest(@FieldMap HashMap<String, Object> map);

    /**
     * Caller fields are posted to get-user-custom-notifications.
     */
    @FormUrlEncoded
    @POST("index.php?action=get-user-custom-notifications")
    Call<CustomNotificationResponse> getUserCustomNotification(@FieldMap HashMap<String, String> map);

    /**
     * The query key is user_id, with an underscore, unlike the userId used by the other GET
     * requests.
     */
    @GET("moengage/user-data")
    Call<MoEngageUserDataServerResponse> getMoEngageUserData(@Query("user_id") String userId);

    /**
     * Caller fields are posted, and the reply is read as NewLoginResponse.
     */
    @FormUrlEncoded
    @POST("index.php?action=get-login-detail-from-verification-code")
    Call<NewLoginResponse> getLoginDetailFromVerificationCode(@FieldMap HashMap<String, String> map);

    /**
     * Caller fields are posted to getallspecialities.
     */
    @FormUrlEncoded
    @POST("index.php?action=getallspecialities")
    Call<NewAllSpecialitiesServerResponse> getAllSpecialities(@FieldMap HashMap<String, String> map);

    /**
     * This GET sends one userId query parameter.
     */
    @GET("influx/specialities")
    Call<CorporateInfluxSpecialityParent> getInfluxSpecialities(@Query("userId") String userId);

    /**
     * This is a parameterless GET whose reply is read as WalletTermAndConditionServerResponse.
     */
    @GET("wallet/term-and-conditions")
    Call<WalletTermAndConditionServerResponse> getWalletTermsAndCondition();

    /**
     * Map entries become query parameters on subscription/retail-details.
     */
    @GET("subscription/retail-details")
    Call<RetailSubscriptionThanksResponse> getRetailSubscriptionDetail(@QueryMap HashMap<String, String> map);

    /**
     * page is added first, then the map entries in iteration order. Page 2 with a map holding
     * city=X gives doctor/listing?page=2&city=X. A map that also contains "page" makes the
     * parameter repeat.
     */
    @GET("doctor/listing")
    Call<DoctorListingResponse> doctorListing(@Query("page") int page, @QueryMap Map<String, String> map);

    /**
     * This sends the same four device fields as addUserDeviceToken, without deviceID.
     */
    @FormUrlEncoded
    @POST("index.php?action=logout")
    Call<StatusDAO> logout(@Field("userID") String userID, @Field("devicetoken") String deviceToken, @Field("deviceType") String deviceType, @Field("appType") String appType);

    /**
     * This is the reverse of applyUserWallet, with the same reply type.
     */
    @FormUrlEncoded
    @POST("wallet/remove")
    Call<PaymentDetailServerResponse> removeUserWalletDebit(@FieldMap HashMap<String, String> map);

    /**
     * This is the index.php promo code request. applyAppointmentPromoCode uses the path-style
     * endpoint.
     */
    @FormUrlEncoded
    @POST("index.php?action=apply-promo-code-on-appointment")
    Call<PromoCodeResponse> applyPromoCode(@FieldMap HashMap<String, String> map);

    /**
     * timings, fee, address, experience and education are primitive ints, so each is always sent
     * as decimal text, for example fee=1. Only did, comment and phone can be dropped when null.
     */
    @FormUrlEncoded
    @POST("index.php?action=ReportDoctor")
    Call<PlainServerResponse> reportDoctor(@Field("did") String did,@Field("comment") String comment,@Field("phone") String phone,@Field("timings") int timings,@Field("fee") int fee,@Field("address") int address,@Field("experience") int experience,@Field("education") int education);

    /**
     * Caller fields are posted to send-consultation-signal-notification.
     */
    @FormUrlEncoded
    @POST("index.php?action=send-consultation-signal-notification")
    Call<ServerResponse> sendOnlineConsultationSignal(@FieldMap HashMap<String, String> map);

    /**
     * Multipart variant of addForumCommentOrReply. A null file part is omitted, so only the text
     * parts go out.
     */
    @Multipart
    @POST("index.php?action=addforumcommentorreply")
    Call<PostAnswerResponse> addForumCommentWithImage(@Part("userID") RequestBody userID,@Part("postID") RequestBody postID ,@Part("content") RequestBody content,@Part MultipartBody.Part file);

    /**
     * This sends the int page as decimal text and the other four values as strings, any of which
     * is dropped when null.
     */
    @FormUrlEncoded
    @POST("index.php?action=getposts")
    Call<ForumPostResponse> getPostsList(@Field("userID") String userID,@Field("dID") String dID,@Field("spID") String spID,@Field("page") int page,@Field("loggedInUserId") String id);

    /**
     * This is the multipart form of book-medicine-delivery. The parameter lahore fills the "city"
     * part, and userCity is a separate part. Location goes out as both lat/lng and
     * longitude/latitude, and a null fileSchedule adds no file part.
     */
    @Multipart
    @POST("index.php?action=book-medicine-delivery")
    Call<MedicineBookOrderServerResponse> medicineOrderWithImages(@Part("name") RequestBody name,@Part("address") RequestBody address,@Part MultipartBody.Part fileSchedule,@Part("appType") RequestBody appType,@Part("deviceType") RequestBody deviceType,@Part("phone") RequestBody phone,@Part("loggedInUserId") RequestBody userId,@Part("lat") RequestBody lat,@Part("lng") RequestBody lng,@Part("medicine") RequestBody met,@Part("appointmentId") RequestBody apponitmentId,@Part("city") RequestBody lahore,@Part("longitude") RequestBody longitude,@Part("latitude") RequestBody latitude,@Part("userCity") RequestBody userCity,@Part("country") RequestBody country, @Part("fnf_user_id") RequestBody fnfUserID);

    /**
     * The action is get-user-order-listing, and the reply is read as
     * AllAppointmentListingServerResponse.
     */
    @FormUrlEncoded
    @POST("index.php?action=get-user-order-listing")
    Call<AllAppointmentListingServerResponse> allAppointmentListing(@FieldMap HashMap<String, String> map);

    /**
     * Caller fields are posted, and the reply has the same type as bookOnlineConsultation.
     */
    @FormUrlEncoded
    @POST("index.php?action=change-cmd-consultation-doctor")
    Call<BookConsultationServerResponse> changeCMDConsultationDoctor(@FieldMap HashMap<String, String> map);

    /**
     * Caller fields are posted to get-patient-appointment-reports.
     */
    @FormUrlEncoded
    @POST("index.php?action=get-patient-appointment-reports")
    Call<SharedReportsResponse> getPatientAppointmentReports(@FieldMap HashMap<String, String> map);

    /**
     * Map entries become query parameters on subscription/details.
     */
    @GET("subscription/details")
    Call<NovoSubcriptionServerResponse> getSubscriptionDetail(@QueryMap HashMap<String, String> map);

    /**
     * Caller fields are posted to getappointmentdetail, and the reply is read as
     * AppointmentServerResponse.
     */
    @FormUrlEncoded
    @POST("index.php?action=getappointmentdetail")
    Call<AppointmentServerResponse> getAppointmentDetail(@FieldMap HashMap<String, String> map);

    /**
     * This shares the NewPatientSummaryServerResponse reply type with bookMedicalDelivery and
     * getPatientAppointmentDetail.
     */
    @FormUrlEncoded
    @POST("index.php?action=book-home-sample-collection")
    Call<NewPatientSummaryServerResponse> bookHomeSampleCollection(@FieldMap HashMap<String, String> map);

    /**
     * This reads NPS status with form fields, while saveNps writes with a JSON body.
     */
    @FormUrlEncoded
    @POST("index.php?action=nps-status")
    Call<NpsServerResponse> npsStatus(@FieldMap HashMap<String, String> map);

    /**
     * Caller fields are posted to get-child-all-vaccinations.
     */
    @FormUrlEncoded
    @POST("index.php?action=get-child-all-vaccinations")
    Call<VaccineInfoResponse> getChildAllVaccination(@FieldMap HashMap<String, String> map);

    /**
     * The comparison request is sent as a JSON body, and its reply reuses LabsServerResponse.
     */
    @POST("labs/tests/comparison")
    Call<LabsServerResponse> getLabComparison(@Body LabsComparisonRequestModel requestBody);

    /**
     * Subscription fields are posted from the map, and the reply is read as ServerResponse2.
     */
    @FormUrlEncoded
    @POST("subscription/update")
    Call<ServerResponse2> updateSubscription(@FieldMap HashMap<String, String> map);

    /**
     * Map entries become query parameters on doctor/get-review-options.
     */
    @GET("doctor/get-review-options")
    Call<FeedBackFormOptionsServerResponse> getVideoReviewSpecializations(@QueryMap HashMap<String, String> map);

    /**
     * This uses the same action as getDoctorHospitalAvailableDaysAndSlots. It sends variationID as
     * the field variation where that method sends language, and the reply is read as the
     * ForVariation slots model.
     */
    @FormUrlEncoded
    @POST("index.php?action=get-doctor-hospital-available-days-and-slots")
    Call<NewTimeSlotsServerResponseForVariation> getDoctorHospitalAvailableDaysAndSlotsForVariation(@Field("hospitalID") String hospitalID, @Field("date") String date, @Field("loggedInUserId") String loggedInUserId, @Field("devicetoken") String devicetoken, @Field("deviceType") String deviceType, @Field("hospitalType") String hospitalType, @Field("dID") String dID, @Field("variation") String variationID, @Field("inHouseDoctorRequest") String inHouseDoctor);

    /**
     * The payment key request is sent as JSON to acceptance/payment_keys, one of the relative
     * paths without an index.php prefix.
     */
    @POST("acceptance/payment_keys")
    Call<PaymobPaymentAPIServerResponse> getPaymobPaymentKey(@Body PaymobPaymentSendRequest paymentSendRequest);

    /**
     * The map is declared HashMap<String,String>, and every entry becomes a form field of
     * update-appointment-detail.
     */
    @FormUrlEncoded
    @POST("index.php?action=update-appointment-detail")
    Call<StatusDAO> updateAppointmentDetail(@FieldMap HashMap<String,String> map);

    @FormUrlEncoded
    @POST("opd/delete-opd-claim")
    Call<ServerResponse2> deleteOPDRequest(@FieldMap HashMap<String, String> queryMap);

    /**
     * likeValue is sent as the text field like, and the interface does not restrict its values.
     */
    @FormUrlEncoded
    @POST("index.php?action=likeorunlikecomment")
    Call<LikePostResponse> likeUnlikeComment(@Field("userID") String userId, @Field("commentID") String commentId, @Field("like") String likeValue);

    /**
     * This is multipart even though it carries no file. doctorIds travels as a single text part,
     * so several ids must already be joined inside that one body.
     */
    @Multipart
    @POST("index.php?action=share-emr-patient-report")
    Call<ServerResponse> sharedWithDoctor(@Part("loggedInUserId") RequestBody loggedInUserId, @Part("doctorIds") RequestBody doctorIds, @Part("report_id") RequestBody reportId);

    /**
     * This sends dID, hospitalType, appType and all as text fields to getdoctorreviews.
     */
    @FormUrlEncoded
    @POST("index.php?action=getdoctorreviews")
    Call<ReviewsServerResponse> getDoctorVideoReviews(@Field("dID") String doctorId, @Field("hospitalType") String hospitalType, @Field("appType") String appType, @Field("all") String all);

    /**
     * Caller fields are posted to get-lab-profile.
     */
    @FormUrlEncoded
    @POST("index.php?action=get-lab-profile")
    Call<LabProfileServerResponse> getLabProfile(@FieldMap HashMap<String, String> map);

    /**
     * Caller fields are posted to add-child, and the reply is read as VaccinationDetailResponse.
     */
    @FormUrlEncoded
    @POST("index.php?action=add-child")
    Call<VaccinationDetailResponse> addUserChild(@FieldMap HashMap<String, String> map);

    /**
     * This is a parameterless GET whose reply is read as MedicineDeliveryCitiesServerResponse.
     */
    @GET("medicine/get-cities")
    Call<MedicineDeliveryCitiesServerResponse> getCitiesForMedicineDelivery();

    /**
     * The delete request model is sent as JSON, and the reply type is shared with the other fnf
     * writes.
     */
    @POST("fnf/delete-fnf-member")
    Call<BooleanDataFnFAndMyDoctorResponse> deleteFnfMember(@Body DeleteFnFObject body);

    /**
     * Caller fields are posted form-encoded, and the reply is read as ServerResponse2.
     */
    @FormUrlEncoded
    @POST("kuickpay/send-consumer-number")
    Call<ServerResponse2> sendKuickPayConsumerNumber(@FieldMap HashMap<String, String> map);

    /**
     * This is the online payment code action, distinct from the online consultation code action
     * used by sendOnlineConsultationVerificationCode.
     */
    @FormUrlEncoded
    @POST("index.php?action=send-online-payment-verification-code")
    Call<ServerResponse> sendOnlinePaymentVerificationCode(@FieldMap HashMap<String, String> map);

    /**
     * Caller fields are posted to get-details-from-url, and the reply is read as
     * DynamicLinkForDoctorProfileServerResponse.
     */
    @FormUrlEncoded
    @POST("index.php?action=get-details-from-url")
    Call<DynamicLinkForDoctorProfileServerResponse> getDoctorInfoFromLink(@FieldMap HashMap<String, String> map);

}
