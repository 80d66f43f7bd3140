/*
 * Builds Retrofit services on top of OkHttp clients and wraps each ApiService endpoint in a method
 * that returns a Call that has not yet run. The caller then executes or enqueues that Call. Each
 * constructor sets up its own OkHttpClient (timeouts, base URL, authenticator and a header
 * interceptor) and stores the resulting service in apiService. The header interceptor attaches a
 * bearer token from AppUtils and resends a 401 once. Nearly all wrappers read apiService, so a
 * constructor must finish before they are used. getInstance shares one object built by the
 * no-argument constructor, and three multipart uploads build a one-off service on a header-free
 * client; many wrappers are aliases that reach the same service method under another name.
 */
package controllers.marham.marhammed.apiClient;

import android.content.Context;
import android.util.Log;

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
import controllers.marham.marhammed.apiClient.apiResponse.childVaccination.SlotListResponse;
import controllers.marham.marhammed.apiClient.apiResponse.childVaccination.VaccinationDataResponse;
import controllers.marham.marhammed.apiClient.apiResponse.childVaccination.VaccineInfoResponse;
import controllers.marham.marhammed.apiClient.apiResponse.childVaccination.ReminderSourceResponse;
import controllers.marham.marhammed.apiClient.apiResponse.childVaccination.VaccinationDetailResponse;
import controllers.marham.marhammed.apiClient.apiResponse.corporateInfluxManagement.queueManagement.CorporateInfluxQueueManagementParent;
import controllers.marham.marhammed.apiClient.apiResponse.corporateInfluxManagement.specialities.CorporateInfluxSpecialityParent;
import controllers.marham.marhammed.apiClient.apiResponse.corporateInfluxManagement.specialityWiseDoctors.CorporateInfluxSpecialityWiseDoctorParent;
import controllers.marham.marhammed.apiClient.apiResponse.doctor.TopDoctorServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.PlainServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.BasicResponse;
import controllers.marham.marhammed.apiClient.apiResponse.DataListResponse;
import controllers.marham.marhammed.apiClient.apiResponse.SingleDetailResponse;
import controllers.marham.marhammed.apiClient.apiResponse.hospital.HospitalDetailServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.ItemListResponse;
import controllers.marham.marhammed.apiClient.apiResponse.EntryListResponse;
import controllers.marham.marhammed.apiClient.apiResponse.moengageuserdata.MoEngageUserDataServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.MessageResponse;
import controllers.marham.marhammed.apiClient.apiResponse.ResultResponse;
import controllers.marham.marhammed.apiClient.apiResponse.TokenResponse;
import controllers.marham.marhammed.apiClient.apiResponse.RecordListResponse;
import controllers.marham.marhammed.apiClient.apiResponse.EmptyResponse;
import controllers.marham.marhammed.apiClient.apiResponse.SimpleResponse;
import controllers.marham.marhammed.apiClient.apiResponse.GenericServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.DetailServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.MessageServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.StatusResponse;
import controllers.marham.marhammed.apiClient.apiResponse.GeneralDataResponse;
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
import controllers.marham.marhammed.apiClient.apiResponse.useraccountlist.UserAccountListResponse;
import controllers.marham.marhammed.apiClient.apiResponse.appointmentlist.AppointmentsWrapperResponse;
import controllers.marham.marhammed.apiClient.apiResponse.videoconsultation.ConsultationInfoServerResponse;
import controllers.marham.marhammed.apiClient.dataModels.BookingDetails;
import controllers.marham.marhammed.apiClient.dataModels.MedicineBookOrderServerResponse;
import controllers.marham.marhammed.apiClient.dataModels.videoconsultation.VideoConsultanceModel;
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
import controllers.marham.marhammed.utils.AppUtils;

import com.beldetro.pro.uikit.retrofit.ServerUrl;


import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;

public class ApiClient {

    /**
     * Object handed out by getInstance. It stays null until the first getInstance call and is
     * written only there, so clients made directly with new are never stored here.
     */
    private static ApiClient instance = null;
    /**
     * Set by the constructor that built this instance. The upload methods build a service of their
     * own and leave this one as it is.
     */
    private ApiService apiService;


    /**
     * Default client for the v4 connect base URL. It has 100-second read and connect timeouts, no
     * authenticator, and one application interceptor that adds the JSON Accept header and a bearer
     * token. getInstance builds its shared object with this constructor.
     */
    public ApiClient() {

        // The interceptor below captures this builder and locks on it, so the same builder object
        // must serve the whole client.
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // 100 seconds for both read and connect. The write timeout is not set, so OkHttp's
        // 10-second default applies to each individual write.
        httpClient.readTimeout(100, TimeUnit.SECONDS);
        httpClient.connectTimeout(100, TimeUnit.SECONDS);

        // Application interceptors run once per call, above OkHttp's own retry, redirect and
        // authentication handling, and may call proceed more than once; that is what allows the
        // resend after a 401. The client built at the end of this statement is thrown away, but
        // the builder keeps the interceptor, so the httpClient.build() given to Retrofit below
        // includes it.
        httpClient.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {

                // header() replaces any Accept value the request already had, so each request
                // leaves with exactly application/json whatever ApiService declared.
                Request.Builder builder = chain.request()
                        .newBuilder()
                        .header("Accept", "application/json");

                // A token is generated for every request rather than held in a field. If the
                // generator returns null, addBearerHeader adds nothing and the request goes out
                // without an Authorization header.
                String token=AppUtils.getInstance().generateJwtToken();
                addBearerHeader(builder, token);

                // proceed passes the request down the chain and blocks until a response arrives.
                // An IOException thrown here is not caught, so it reaches the caller's Call as a
                // failure.
                okhttp3.Response response = chain.proceed(builder.build());

                // On 401, retry once with a freshly generated token
                if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    // A null token skips the resend entirely, and the 401 response falls through
                    // and is returned exactly as received.
                    try{
                        // Locking on the builder lets only one call on this client regenerate a
                        // token and resend at a time. Because the resend itself runs inside the
                        // lock, other calls that hit a 401 meanwhile wait for it to return.
                        synchronized (httpClient) {
                            // Example: the request went out with token t1 and got 401. Here t2 is
                            // generated, replaces the header, and the resent request's response
                            // goes back to the caller whatever its code, so a second 401 ends the
                            // attempt with no third try.
                            token=AppUtils.getInstance().generateJwtToken();
                            if(token!=null){
                                // OkHttp will not make a second proceed while the previous
                                // response is still open, so the 401 must be closed before
                                // resending.
                                response.close();
                                addBearerHeader(builder,token);
                                // The rebuilt request keeps the Accept header and the rest of the
                                // first request; only Authorization differs, because header()
                                // overwrites the earlier value.
                                return chain.proceed(builder.build());
                            }
                        }
                    }
                    catch (Exception e){
                        // When token generation throws, the exception is logged under this tag
                        // before the first response is closed, and that 401 response is then
                        // returned to the caller.
                        Log.e("Token update failed",e.toString());
                    }
                }

                addBearerHeader(builder, token);
                return response;
            }
        })
                .build();

        // Gson converts request and response bodies. The base URL here matches the one the upload
        // methods use when they build their own service.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(ServerUrl.of("https://www.clinic.example/web/services/v4/connect/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build());

        // The Retrofit built here ties the base URL, the Gson converter and the client together;
        // every Call the service produces runs on that one OkHttpClient and is parsed by Gson into
        // the declared response type.
        Retrofit retrofit = builder.build();

        // The service proxy is created once per client. Later calls reuse it.
        apiService = retrofit.create(ApiService.class);

    }


    /**
     * Sets Authorization to "Bearer " followed by the token, so "abc" becomes "Bearer abc".
     * header() replaces an earlier value, so calling this twice still leaves one Authorization
     * header. A null token changes nothing, leaving whatever Authorization header the request
     * already had.
     */
    private void addBearerHeader(Request.Builder builder, String token) {
        if (token != null) {
            builder.header("Authorization", String.format("Bearer %s", token));
        }
    }

    /**
     * Unlike addBearerHeader, the value is sent exactly as given, with no scheme prefix; a null
     * value again leaves the builder untouched.
     */
    private void addRawAuthHeader(Request.Builder builder, String token) {
        if (token != null) {
            builder.header("Authorization", token);
        }
    }

    /**
     * Lazily creates the shared instance with the default constructor on first use. Later calls
     * return that same object.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /**
     * The Call returned here has not been sent. With Retrofit on Android, execute() blocks the
     * current thread, while enqueue() runs on OkHttp's dispatcher and delivers its callbacks on
     * the main thread. fetchStatus reaches the same service method.
     */
    public Call<StatusDAO> changePassword(String number, String code, String password) {
        return apiService.changePassword(number, code, password);
    }

    /**
     * Retrofit lets a Call be executed only once, so a caller that wants to retry needs clone() or
     * a new call from this method. fetchTermsAndConditions returns the same service call.
     */
    public Call<TermsAndConditionsResponse> getFnfTermsAndConditions() {
        return apiService.getFnfTermsAndConditions();
    }

    /**
     * getTopSpecialities reaches the same service method, so the two differ only in what the
     * caller puts in the map.
     */
    public Call<NewAllSpecialitiesServerResponse> getAllSpecialities(HashMap<String,String> params) {
        return apiService.getAllSpecialities(params);
    }

    /**
     * The service takes the device id first and the number second; both are strings, so swapping
     * them would still compile.
     */
    public Call<NumberVerificationResponse> verifyCode(String deviceId, String number) {
        return apiService.verifyCode(deviceId,number);
    }

    /**
     * Forwards to the service's deleteAccount with the strings in order: device id, country code,
     * phone number.
     */
    public Call<ServerResponse> deleteUserAccount(String deviceId, String countryCode, String phoneNumber) {
        return apiService.deleteAccount(deviceId,countryCode,phoneNumber);
    }

    /**
     * page is the only int, so the compiler keeps it in place, but the four strings around it rely
     * on position alone.
     */
    public Call<ForumPostResponse> getForumPosts(String uniqueDeviceId,String deviceType,String params,int page,String version) {
        return apiService.getPostsList(uniqueDeviceId,deviceType,params,page,version);
    }

    /**
     * fetchDiseasesWithSpecialities returns the same service call for its own map.
     */
    public Call<DiseasesWithSpecialitiesServerResponse> getSpecialitiesWithDiseasesList(HashMap<String, String> params) {
        return apiService.getAllDiseasesWithSpecialities(params);
    }

    /**
     * The caller's map is passed to the service; which keys it must contain is set by ApiService's
     * declaration and the server, not here.
     */
    public Call<ServerResponse> sendOnlineConsultationVerificationCode(HashMap<String, String> form) {
        return apiService.sendOnlineConsultationVerificationCode(form);
    }

    /**
     * Reaches the service's deleteChild; the response type is the same acknowledgement type used
     * by other vaccination calls.
     */
    public Call<AckVaccinationResponse> deleteChild(HashMap<String, String> form) {
        return apiService.deleteChild(form);
    }

    /**
     * Same service method family as getForumPosts' list call, but this one takes no device id or
     * type, only the search string, page and version.
     */
    public Call<ForumPostResponse> searchForumPosts(String params, int page, String version) {
        return apiService.getForumSearchRecords(params,page,version);
    }

    /**
     * Returns a token-and-room response; fetchVideoConsultancyToken uses a different service
     * method that returns a token-and-channel response.
     */
    public Call<TokenAndRoomServerResponse> getVideoConsultancyTokenAndRoom(HashMap<String, String> form) {
        return apiService.getVideoConsultancyToken(form);
    }

    /**
     * fetchWeightPlan reaches the same service method with the same two arguments.
     */
    public Call<WeightPlanResponse> addUserWeightPlan(String params,int state) {
        return apiService.addUserWeightPlan(params,state);
    }

    /**
     * deleteComment reaches the same service method; each passes its two strings positionally.
     */
    public Call<DeleteCommentResponse> deleteForumComment(String commentId,String replyId) {
        return apiService.deleteForumComment(commentId,replyId);
    }

    /**
     * fetchChildVaccinationDetail reaches the same service method, passing its page number in the
     * same int slot.
     */
    public Call<ItemListResponse> getFreeMedicalServices(int id) {
        return apiService.getFreeMedicalServices(id);
    }

    /**
     * Distinct from getVideoConsultancyTokenAndRoom: this calls getVideoConsultancyTokenAndChannel
     * and parses into the VC token response type.
     */
    public Call<VCTokenServerResponse> fetchVideoConsultancyToken(HashMap<String, String> form) {
        return apiService.getVideoConsultancyTokenAndChannel(form);
    }

    /**
     * The request object is handed to the service whole, so Gson serialization of
     * DeleteMyDoctorObject shapes what is sent.
     */
    public Call<BooleanDataFnFAndMyDoctorResponse> deleteMyDoctor(DeleteMyDoctorObject deleteMyDoctorObject) {
        return apiService.deleteMyDoctor(deleteMyDoctorObject);
    }

    /**
     * A single id string is forwarded; the response is parsed into the hospital detail type.
     */
    public Call<HospitalDetailServerResponse> getHospitalDetail(String hospitalId) {
        return apiService.getHospitalDetail(hospitalId);
    }

    /**
     * The map goes to the service's getTopDoctors unchanged by this method.
     */
    public Call<TopDoctorServerResponse> getTopDoctors(HashMap<String, String> form) {
        return apiService.getTopDoctors(form);
    }

    /**
     * Reaches the service's deleteOPDRequest and is parsed into the second generic response type,
     * not ServerResponse.
     */
    public Call<ServerResponse2> deleteOpdClaim(HashMap<String, String> form) {
        return apiService.deleteOPDRequest(form);
    }

    /**
     * Reaches getVaccinationDetail on the service but returns a slot list response type.
     */
    public Call<SlotListResponse> getVaccinationDetail(HashMap<String, String> form) {
        return apiService.getVaccinationDetail(form);
    }

    public Call<NewHospitalListingServerResponse> getHospitalListing(HashMap<String, String> form) {
        // The service receives the fixed int 6 after the caller's map. getHospitalListingPage uses
        // a different service method that takes only the map.
        return apiService.getHospitalListing(form,6);
    }

    /**
     * Reaches shareDoctorWithFnfMembers (lowercase f). The similarly named wrapper below reaches
     * shareDoctorWithFnFMember instead, and the two take different request body types.
     * shareDoctorsWithFnFMember uses this same service method.
     */
    public Call<BooleanDataFnFAndMyDoctorResponse> recommendDoctorsToFnfMember(ShareDoctorsWithFnFMemberRequestBody shareDoctorsWithFnFMemberRequestBody) {
        return apiService.shareDoctorWithFnfMembers(shareDoctorsWithFnFMemberRequestBody);
    }

    /**
     * Reaches the service's deleteForumPost, as fetchReimbursementDetail does; both pass their two
     * strings positionally.
     */
    public Call<BasicResponse> getChildVaccination(String email, String password) {
        return apiService.deleteForumPost(email,password);
    }

    /**
     * Takes no arguments and reaches the service's howClaimWorks.
     */
    public Call<HowItWorksServerResponse> getHowItWorks() {
        return apiService.howClaimWorks();
    }

    /**
     * fetchFnFAllMembers reaches the same service method with its own single string.
     */
    public Call<GetFnFAllMembersResponse> getFnfMembers(String shareReportType) {
        return apiService.getFnfAllMembers(shareReportType);
    }

    /**
     * The three parts are prebuilt RequestBody values, so the caller sets each part's media type
     * before calling.
     */
    public Call<ServerResponse> shareEmrPatientReport(RequestBody genderId,RequestBody reportId,RequestBody reportPath) {
        return apiService.sharedWithDoctor(genderId,reportId,reportPath);
    }

    /**
     * deleteFnFMember reaches the same service method with the same request type.
     */
    public Call<BooleanDataFnFAndMyDoctorResponse> deleteFnfMember(DeleteFnFObject deleteFnFObject) {
        return apiService.deleteFnfMember(deleteFnFObject);
    }

    /**
     * The response is parsed into the vaccination data type, which holds the children list.
     */
    public Call<VaccinationDataResponse> getUserChildren(HashMap<String, String> form) {
        return apiService.getUserChildren(form);
    }

    /**
     * Reaches the service's getUserLoginAndAppointmentDetails and returns the combined
     * login-and-appointment response.
     */
    public Call<UserLoginAndAppointmentServerResponse> getDeepLinkData(HashMap<String, String> form) {
        return apiService.getUserLoginAndAppointmentDetails(form);
    }

    /**
     * Returns a call from the instance's apiService, so it runs on the client chosen by whichever
     * constructor built this object.
     */
    public Call<ServerResponse> submitOnlineConsultationPayment(HashMap<String, String> form) {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.readTimeout(120, TimeUnit.SECONDS);
        httpClient.connectTimeout(120, TimeUnit.SECONDS);
        return apiService.onlinePaymentForOnlineConsultation(form);
    }

    public Call<KuickPayPaymentsPointsServerResponse> getKuickPayBanks() {
        return apiService.getKuickPayBanks();
    }

    /**
     * The map goes to the service's getUserFamilyMembers.
     */
    public Call<UserFamilyMembersResponse> getUserFamilyMembers(HashMap<String, String> form) {
        return apiService.getUserFamilyMembers(form);
    }

    /**
     * Forwards the map and returns the store subscription response type.
     */
    public Call<StoreSubscriptionServerResponse> storeCorporateSubscription(HashMap<String, String> form) {
        return apiService.storeCorporateSubscription(form);
    }

    /**
     * Accepts any Map, not only a HashMap, with the page passed first; fetchDoctorListing reaches
     * the same service method.
     */
    public Call<DoctorListingResponse> getDoctorListing(int page, Map<String, String> data) {
        return apiService.doctorListing(page,data);
    }

    /**
     * fetchLabBranches reaches the same service method, getLabBranchesViaCityId.
     */
    public Call<LabBranchesServerResponse> getLabBranchesByCity(HashMap<String, String> form) {
        return apiService.getLabBranchesViaCityId(form);
    }

    /**
     * fetchFnFBenefits reaches the same service method with its own single string.
     */
    public Call<GetUserFnFBenefitsResponse> getUserFnfBenefits(String type) {
        return apiService.getUserFnfBenefits(type);
    }

    /**
     * Reaches the service's addUserTracking and returns the second generic response type.
     */
    public Call<ServerResponse2> trackUser(HashMap<String, String> form) {
        return apiService.addUserTracking(form);
    }

    /**
     * Takes nothing; fetchFriendsAndFamily returns the same service call.
     */
    public Call<FriendsAndFamilyResponse> getUserPossibleRelations() {
        return apiService.getUserPossibleRelations();
    }

    /**
     * fetchLabCities reaches the same service method.
     */
    public Call<LabCitiesServerResponse> getLabCities(HashMap<String, String> form) {
        return apiService.getLabCities(form);
    }

    /**
     * The int is passed second; fetchMedicalRecord reaches the same service method the same way.
     */
    public Call<UserMedicalRecordResponse> getUserMedicalRecord(String userId, int apiVersion) {
        return apiService.getUserMedicalRecord(userId, apiVersion);
    }

    /**
     * Reaches the service's changeCMDConsultationDoctor and returns the consultation booking
     * response type.
     */
    public Call<BookConsultationServerResponse> changeCmdConsultationDoctor(HashMap<String, String> form) {
        return apiService.changeCMDConsultationDoctor(form);
    }

    public Call<AllCitiesResponse> getAllCities() {
        // The service's single argument is fixed at "0", so callers cannot choose it;
        // fetchAllCities goes through this method and sends the same value.
        return apiService.getAllCities("0");
    }

    /**
     * fetchLabProfile reaches the same service method.
     */
    public Call<LabProfileServerResponse> getLabProfile(HashMap<String, String> form) {
        return apiService.getLabProfile(form);
    }

    /**
     * Reaches getUserWalletDetail, which fetchPatientHistory also reaches, so both get the wallet
     * detail type.
     */
    public Call<WalletDetailServerResponse> getWalletDetails(HashMap<String, String> form) {
        return apiService.getUserWalletDetail(form);
    }

    /**
     * Returns the StatusDAO type, as changePassword and logout do.
     */
    public Call<StatusDAO> updateAppointmentDetail(HashMap<String, String> form) {
        return apiService.updateAppointmentDetail(form);
    }

    /**
     * Reaches the service's getDiseases with the caller's map.
     */
    public Call<DiseasesServerResponse> getDiseasesBySpeciality(HashMap<String, String> form) {
        return apiService.getDiseases(form);
    }

    /**
     * Calls getLabTestsList, a different service method from getLabTests below, although both
     * return the lab test response type.
     */
    public Call<LabTestServerResponse> fetchLabTests(HashMap<String, String> form) {
        return apiService.getLabTestsList(form);
    }

    /**
     * The user id is the only argument and is forwarded to getUserLatestBankInfo.
     */
    public Call<GetSavedWalletInfoServerResponse> getUserLatestBankInfo(String userId) {
        return apiService.getUserLatestBankInfo(userId);
    }

    /**
     * Reaches the service's saveAppointmentReviewWhoShowUp.
     */
    public Call<ServerResponse> updateAppointmentShowedUpReview(HashMap<String, String> form) {
        return apiService.saveAppointmentReviewWhoShowUp(form);
    }

    /**
     * Unlike getHospitalListing, this sends no fixed extra value; only the map reaches
     * getHospitalListingNextPages.
     */
    public Call<NewHospitalListingServerResponse> getHospitalListingPage(HashMap<String, String> form) {
        return apiService.getHospitalListingNextPages(form);
    }

    /**
     * Forwards the map to getLatestSubscription.
     */
    public Call<NovoLatestSubscriptionServerResponse> getLatestSubscription(HashMap<String, String> form) {
        return apiService.getLatestSubscription(form);
    }

    /**
     * Takes nothing; the service method is getWalletTermsAndCondition.
     */
    public Call<WalletTermAndConditionServerResponse> getWalletTermsAndConditions() {
        return apiService.getWalletTermsAndCondition();
    }

    /**
     * The five strings pass positionally to addHospitalReview in the same order they are declared
     * here.
     */
    public Call<StatusDAO> addHospitalReview(String firstName, String lastName, String countryCodeId, String phoneNumber, String genderId) {
        return apiService.addHospitalReview(firstName,lastName,countryCodeId
        ,phoneNumber,genderId);
    }

    /**
     * fetchLabs reaches the same service method.
     */
    public Call<LabsServerResponse> getLabListing(HashMap<String, String> form) {
        return apiService.getLabListing(form);
    }

    /**
     * loginWithOtp reaches the same service method with its own map.
     */
    public Call<NewLoginResponse> getLoginDetailFromVerificationCode(HashMap<String, String> form) {
        return apiService.getLoginDetailFromVerificationCode(form);
    }

    /**
     * fetchTransactionHistory reaches the same service method, getUserWalletTransactions.
     */
    public Call<TransactionHistoryServerResponse> getWalletTransactions(HashMap<String, String> form) {
        return apiService.getUserWalletTransactions(form);
    }

    /**
     * Reaches the service's markUserJoined and returns the VC token response type.
     */
    public Call<VCTokenServerResponse> markUserConsultationArrivalTime(HashMap<String, String> form) {
        return apiService.markUserJoined(form);
    }

    /**
     * fetchMyDoctors reaches the same service method with its own user id.
     */
    public Call<GetAllMyDoctorsResponse> getMyDoctors(String userId) {
        return apiService.getMyDoctors(userId);
    }

    /**
     * Reaches bookMedicalDelivery and returns the patient summary response type, as
     * bookHomeSampleCollection and getPatientSummary do.
     */
    public Call<NewPatientSummaryServerResponse> bookMedicineDelivery(HashMap<String, String> form) {
        return apiService.bookMedicalDelivery(form);
    }

    /**
     * Reaches the service's getWeightData; fetchWeightPlanByUser does the same.
     */
    public Call<WeightPlanResponse> getUserWeightPlan(String userId) {
        return apiService.getWeightData(userId);
    }

    /**
     * Forwards the map to updateAppointmentSubStatus.
     */
    public Call<ServerResponse> updateAppointmentSubStatus(HashMap<String, String> form) {
        return apiService.updateAppointmentSubStatus(form);
    }

    /**
     * fetchLabTestsByFilter reaches this same getLabTests service method.
     */
    public Call<LabTestServerResponse> getLabTests(HashMap<String, String> form) {
        return apiService.getLabTests(form);
    }

    /**
     * Takes nothing; fetchMedicineDeliveryCities returns the same service call.
     */
    public Call<MedicineDeliveryCitiesServerResponse> getMedicineDeliveryCities() {
        return apiService.getCitiesForMedicineDelivery();
    }

    /**
     * Takes nothing; fetchBankNames returns the same service call.
     */
    public Call<BankNameServerResponse> getWithdrawBanks() {
        return apiService.getWithdrawBanks();
    }

    /**
     * postServerRequestSeventeen reaches the same sendVerificationCode service method.
     */
    public Call<ServerResponse> sendVerificationCode(HashMap<String, String> form) {
        return apiService.sendVerificationCode(form);
    }

    /**
     * Reaches addChildVaccination and returns the reminder source response type.
     */
    public Call<ReminderSourceResponse> addChildVaccination(HashMap<String, String> form) {
        return apiService.addChildVaccination(form);
    }

    /**
     * Forwards the map to getMedicineDeliveryFaqs.
     */
    public Call<FaqsServerResponse> getMedicineDeliveryFaqs(HashMap<String, String> form) {
        return apiService.getMedicineDeliveryFaqs(form);
    }

    /**
     * Takes nothing; the service method is getWithdrawServerResponse.
     */
    public Call<WithdrawFeeServerResponse> getWithdrawFeeRanges() {
        return apiService.getWithdrawServerResponse();
    }

    /**
     * Reaches saveOnlineConsultationPaymentMethod, as the wrapper of that name further down does.
     */
    public Call<ServerResponse> updatePaymentMethod(HashMap<String, String> form) {
        return apiService.saveOnlineConsultationPaymentMethod(form);
    }

    /**
     * Returns the service made by the constructor; the upload methods do not replace it.
     */
    public ApiService getApiInterface() {
        return apiService;
    }

    /**
     * fetchMedicineOrderDetail reaches the same service method.
     */
    public Call<MedicineOrderDetailServerResponse> getMedicineOrderDetails(HashMap<String, String> form) {
        return apiService.medicineOrderDetail(form);
    }

    /**
     * Reaches likeUnlikeComment, as fetchLikePost does; the three strings pass positionally.
     */
    public Call<LikePostResponse> likeForumPost(String postId, String uniqueDeviceId, String deviceType) {
        return apiService.likeUnlikeComment(postId, uniqueDeviceId, deviceType);
    }

    /**
     * The upload goes through a client built here, which has no Accept/Authorization interceptor
     * and no authenticator. The instance's own service is left as it is, so later calls on this
     * instance keep their headers.
     */
    public Call<MessageResponse> savePatientPrescription(RequestBody title, RequestBody description, RequestBody reportId, MultipartBody.Part file) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // 30 minutes, that is 1800 seconds, for read and connect, against 100 seconds in the
        // default constructor. Write stays at OkHttp's 10-second default for each individual
        // write.
        builder.readTimeout(30, TimeUnit.MINUTES);
        builder.connectTimeout(30, TimeUnit.MINUTES);

        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        Retrofit.Builder build = new Retrofit.Builder()
                .baseUrl(ServerUrl.of("https://www.clinic.example/web/services/v4/connect/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(builder.build());

        // Each call to this method builds a new OkHttpClient from a fresh builder, with its own
        // connection pool and dispatcher, so repeated uploads share no connections with apiService
        // or with each other.
        Retrofit retrofit = build.build();

        // A service for this upload alone, with the same base URL as the default constructor. The
        // apiService field is not touched.
        ApiService uploadService = retrofit.create(ApiService.class);

        // uploadWithFreshClient sends its four arguments through this method in the same
        // positions.
        return uploadService.savePatientPrescription(title,description,reportId,file);

    }

    public Call<AppConfigurationServerResponse> getAppConfigs(HashMap<String, String> form) {
        // Forwards the map to the service's getAppConfigurations.
        return apiService.getAppConfigurations(form);
    }

    public Call<MoEngageUserDataServerResponse> getMoEngageUserData(String userId) {
        return apiService.getMoEngageUserData(userId);
    }

    /**
     * updateConsultationPaymentStatus reaches the same markPaymentYes service method.
     */
    public Call<ServerResponse> markPaymentYes(HashMap<String,String> form) {
        return apiService.markPaymentYes(form);
    }

    /**
     * Sent through apiService, so unlike savePatientPrescription this upload keeps the Accept and
     * Authorization headers of that client's interceptor, on clients whose constructor adds one.
     */
    public Call<ServerResponse> uploadConsultationFile(RequestBody myMessage, MultipartBody.Part filePart, RequestBody plain) {
        return apiService.uploadConsultationFile(myMessage,filePart,plain);
    }

    /**
     * Forwards the map and returns the appointment response type from the data package.
     */
    public Call<AppointmentServerResponse> getAppointmentDetail(HashMap<String,String> form) {
        return apiService.getAppointmentDetail(form);
    }

    /**
     * Reaches getUserNotifications but parses into the user account list response type, as
     * changeNotificationStatus does.
     */
    public Call<UserAccountListResponse> getNotifications(HashMap<String,String> body) {
        return apiService.getUserNotifications(body);
    }

    /**
     * Returns the VC token response type, as markUserConsultationArrivalTime does.
     */
    public Call<VCTokenServerResponse> updateUserLastSeen(HashMap<String, String> form) {
        return apiService.updateUserLastSeen(form);
    }

    /**
     * fetchPromoCodeApplied reaches the same service method. applyPromoCodeOnAppointment is a
     * different one and returns a different type.
     */
    public Call<ApplyPromoCodeServerResponse> applyAppointmentPromoCode(HashMap<String, String> form) {
        return apiService.applyAppointmentPromoCode(form);
    }

    /**
     * fetchAppointmentData reaches the same service method.
     */
    public Call<AppointmentDataServerResponse> getAppointmentSubStatus(HashMap<String, String> body) {
        return apiService.getAppointmentSubStatus(body);
    }

    /**
     * Forwards the map to getSubscriptionSlots.
     */
    public Call<AllAvailableNovoSlotsServerResponse> getSubscriptionSlots(HashMap<String, String> form) {
        return apiService.getSubscriptionSlots(form);
    }

    public Call<PostAnswerResponse> postForumAnswer(RequestBody uniqueDeviceId, RequestBody questionId, RequestBody answer, MultipartBody.Part attachment) {
        // postAnswerWithAttachment reaches the same addForumCommentWithImage service method. It
        // goes through apiService, not a one-off client like addForumPost.
        return apiService.addForumCommentWithImage(uniqueDeviceId, questionId, answer, attachment);
    }

    public Call<ServerResponse> submitFormData(HashMap<String,Object> form) {
        // Unlike most wrappers, the map holds Object values, so the caller can put non-string
        // entries in it. They are forwarded to addWithdrawRequest.
        return apiService.addWithdrawRequest(form);
    }

    public Call<DetailServerResponse> getDoctorHospitalTimings(String uniqueDeviceId, String deviceType,String version) {
        // The three strings pass positionally to getDoctorHospitalTimings.
        return apiService.getDoctorHospitalTimings(uniqueDeviceId,deviceType,version);
    }

    public Call<NovoDoctorsServerResponse> getSubscriptionDoctors(HashMap<String, String> form) {
        // Forwards the map to getSubscriptionDoctors.
        return apiService.getSubscriptionDoctors(form);
    }

    public Call<ServerResponse2> updateLocationDetail(Map<String, RequestBody> body) {
        // Each map value is a ready-made RequestBody, so the caller chooses each field's content
        // and media type.
        return apiService.updateLocationDetail(body);
    }

    public Call<HealthBlogsServerResponse> getHealthBlogCategories() {
        // The service receives the fixed int 6 and nothing from the caller.
        return apiService.getBlogs(6);
    }

    public Call<NovoSubcriptionServerResponse> getSubscription(HashMap<String, String> form) {
        // Reaches the service's getSubscriptionDetail.
        return apiService.getSubscriptionDetail(form);
    }

    public Call<PostReplyResponse> addForumCommentOrReply(String commentId,String uniqueDeviceId, String params,String message) {
        // postReply reaches the same service method; the four strings pass positionally.
        return apiService.addForumCommentOrReply(commentId, uniqueDeviceId,params,message);
    }

    public Call<NewPatientSummaryServerResponse> bookHomeSampleCollection(HashMap<String, String> form) {
        // Returns the patient summary response type, as bookMedicineDelivery does.
        return apiService.bookHomeSampleCollection(form);
    }

    public Call<NovoSubscriptionPlansServerResponse> getSubscriptionPlans(HashMap<String, String> form) {
        // Forwards the map to getSubscriptionPlans.
        return apiService.getSubscriptionPlans(form);
    }

    public Call<BooleanDataFnFAndMyDoctorResponse> shareDoctorWithFnfMembers(ShareDoctorWithFnFMembersRequestBody shareDoctorWithFnFMembersRequestBody) {
        // Reaches shareDoctorWithFnFMember (capital F) with the
        // ShareDoctorWithFnFMembersRequestBody type, unlike recommendDoctorsToFnfMember above.
        return apiService.shareDoctorWithFnFMember(shareDoctorWithFnFMembersRequestBody);
    }

    public Call<VaccinationListResponse> getChildrenVaccinations(HashMap<String, String> form) {
        // Forwards the map and returns the vaccination list response type.
        return apiService.getChildrenVaccinations(form);
    }

    public Call<NpsServerResponse> getNpsStatus(HashMap<String, String> body) {
        // Reaches the service's npsStatus.
        return apiService.npsStatus(body);
    }

    public Call<StatusDAO> logout(String deviceId, String deviceType, String regId, String url) {
        // The four strings go to the service's logout in the order given.
        return apiService.logout(deviceId,deviceType,regId,url);
    }

    public Call<ClaimStatusServerResponse> getClaimStatus(HashMap<String, Object> body) {
        // As with submitFormData, the map holds Object values; it reaches getClaimStatusData.
        return apiService.getClaimStatusData(body);
    }

    public Call<OTPVerificationResponse> validateUserAuthCode(HashMap<String, String> form) {
        // verifyOtp reaches the same service method with its own map.
        return apiService.validateUserAuthCode(form);
    }

    public Call<CorporateInfluxQueueManagementParent> removeFromInfluxQueue(String id) {
        // Reaches removeJoinInflux with one string; fetchCorporateQueue does the same.
        return apiService.removeJoinInflux(id);
    }

    public Call<ViewClaimStatusDetailServerResponse> getOpdClaimData(HashMap<String, String> body) {
        // Reaches getOPDClaimData and returns the claim detail type.
        return apiService.getOPDClaimData(body);
    }

    public Call<OrderDetailServerResponse> getLabOrderDetails(HashMap<String, String> form) {
        // Forwards the map to getLabOrderDetail.
        return apiService.getLabOrderDetail(form);
    }

    public Call<PaymentDetailServerResponse> removeWallet(HashMap<String, String> form) {
        // Reaches removeUserWalletDebit, as fetchPaymentDetail does, and returns the payment
        // detail type, as applyWallet does.
        return apiService.removeUserWalletDebit(form);
    }

    public Call<VaccinationDetailResponse> addChild(HashMap<String, String> form) {
        // Reaches addUserChild and returns the vaccination detail response type.
        return apiService.addUserChild(form);
    }

    public Call<CallMyDoctorMissedCallServerResponse> getCmdDoctorListing(HashMap<String,String> form) {
        // Reaches getCMDDoctors and returns the missed-call response type.
        return apiService.getCMDDoctors(form);
    }

    public Call<OrderPaymentDetailServerResponse> getOrderPaymentDetails(HashMap<String, String> form) {
        // Reaches getOrderPaymentDetails. This is distinct from getOrderPaymentDetailsByOrderID,
        // which three other wrappers use.
        return apiService.getOrderPaymentDetails(form);
    }

    public Call<StatusDAO> reportIncorrectHospitalInfo(String uniqueDeviceId, String deviceType, String phoneNumber, String countryCode, String name, String purpose) {
        // The six strings pass positionally to reportIncorrectHospitalInfo.
        return apiService.reportIncorrectHospitalInfo(uniqueDeviceId,deviceType,phoneNumber,countryCode,name, purpose);
    }

    public Call<AddCreditRequestResponse> addCreditRequest(HashMap<String, RequestBody> params,
                                                           MultipartBody.Part[] testReports,
                                                           MultipartBody.Part[] receipts,
                                                           MultipartBody.Part[] prescriptionImagesParts,
                                                           MultipartBody.Part[] doctorImagesParts) {
        // The text fields travel as RequestBody values in the map, and the four arrays each carry
        // any number of file parts, passed to the service in the order declared here.
        return apiService.addCreditRequest(params, testReports, receipts, prescriptionImagesParts, doctorImagesParts);
    }

    public Call<PostCommentResponse> getCommentsOrReplies(String commentId,String uniqueDeviceId,int version) {
        // postComment reaches the same service method with its third argument in the int slot.
        return apiService.getCommentsOrReplies(commentId,uniqueDeviceId,version);
    }

    public Call<PatientHistoryResponse> getPatientNewRecordHistory(HashMap<String, String> form) {
        // fetchPatientHistoryAlt reaches the same service method.
        return apiService.getPatientNewRecordHistory(form);
    }

    public Call<ResultResponse> submitDoctorRequest(String action, String regisId, String deviceType, String termsAndConditions, String drugDosage, String categorySymptomId, String maxPrice, String pharmacyId, String orderItems) {
        // Two fixed "1" strings are appended after the caller's nine arguments, giving the service
        // eleven.
        return apiService.doctorRequest(action, regisId, deviceType, termsAndConditions, drugDosage, categorySymptomId, maxPrice, pharmacyId, orderItems,"1","1");
    }

    public Call<BooleanDataFnFAndMyDoctorResponse> addFnfMembers(AddFnFMemberRequestBodyModel addFnFMemberRequestBodyModel) {
        // addFnFMember reaches the same addFnfMember service method with the same request model.
        return apiService.addFnfMember(addFnFMemberRequestBodyModel);
    }

    public Call<CommonSymtompsServerResponse> getTopSymptoms(HashMap<String, String> form) {
        // getCommonSymptoms reaches the same service method.
        return apiService.getTopSymptoms(form);
    }

    public Call<AllAppointmentsServerResponse> getPatientAllAppointments(String uniqueDeviceId, String uniqueDbId) {
        // The two strings pass positionally to getPatientAllAppointments.
        return apiService.getPatientAllAppointments(uniqueDeviceId,uniqueDbId);
    }

    public Call<StatusDAO> sendPasswordResetEmail(HashMap<String, String> form) {
        // Forwards the map and returns the StatusDAO type.
        return apiService.sendPasswordResetEmail(form);
    }

    public Call<AddPatientAppointmentServerResponse> addPatientAppointmentRequest(HashMap<String, String> form) {
        // Forwards the map to addPatientAppointmentRequest.
        return apiService.addPatientAppointmentRequest(form);
    }

    public Call<LabsServerResponse> compareLabTests(LabsComparisonRequestModel requestModel) {
        // The request model is sent to getLabComparison and the result is parsed into the same
        // type as lab listings.
        return apiService.getLabComparison(requestModel);
    }

    public Call<AllAppointmentListingServerResponse> getUserOrderListing(HashMap<String, String> form) {
        // Reaches allAppointmentListing.
        return apiService.allAppointmentListing(form);
    }

    public Call<TokenResponse> generateAndSendVerificationCode(String params) {
        // One string goes to generateAndSendVerificationCode and a token response comes back.
        return apiService.generateAndSendVerificationCode(params);
    }

    public Call<GenericServerResponse> addPatientInquiryRequest(HashMap<String, String> form) {
        // Returns the generic server response type.
        return apiService.addPatientInquiryRequest(form);
    }

    public Call<CommunicationOfBenefitsServerResponse> getCommunicationOfBenefits() {
        // Takes nothing and reaches getCommunicationOfBenefits.
        return apiService.getCommunicationOfBenefits();
    }

    public Call<GetPatientDetailsResponse> getPatientPersonalDetails(String uniqueDeviceId) {
        // fetchPatientDetails reaches the same service method.
        return apiService.getPatientPersonalDetails(uniqueDeviceId);
    }

    /**
     * Like savePatientPrescription, this uploads through an interceptor-less client with 10-minute
     * timeouts built here, and leaves the instance's own service as it is.
     */
    public Call<ServerResponse> createOrUpdatePatientReport(RequestBody reportId, RequestBody uniqueDeviceId, RequestBody deviceType, RequestBody reportTypeId, RequestBody reportTitle, RequestBody reportDescription, RequestBody doctorId, RequestBody hospitalId, RequestBody appointmentId, RequestBody suggestedAt, MultipartBody.Part objectPath1, MultipartBody.Part objectPath2, MultipartBody.Part objectPath3, MultipartBody.Part objectPath4, MultipartBody.Part objectPath5, MultipartBody.Part objectPath6, MultipartBody.Part objectPath7, MultipartBody.Part objectPath8, MultipartBody.Part objectPath9, MultipartBody.Part objectPath10, RequestBody reportDate) {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // 10 minutes, that is 600 seconds, for read and connect. This one client carries up to ten
        // file parts in a single request.
        builder.readTimeout(10, TimeUnit.MINUTES);
        builder.connectTimeout(10, TimeUnit.MINUTES);

        Retrofit.Builder build = new Retrofit.Builder()
                .baseUrl(ServerUrl.of("https://www.clinic.example/web/services/v4/connect/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(builder.build());

        // Base URL and converter match apiService's default setup, but the client is the
        // header-free one configured just above.
        Retrofit retrofit = build.build();

        // This new service is used for this upload alone.
        ApiService uploadService = retrofit.create(ApiService.class);

        // Arguments keep their positions: the ten file parts fill slots 11 through 20 and
        // reportDate comes last. uploadPatientReport depends on this order when it forwards its
        // own parameters.
        return uploadService.createOrUpdatePatientReport(reportId,
                uniqueDeviceId,deviceType,reportTypeId,reportTitle,reportDescription
        ,doctorId,hospitalId,appointmentId,suggestedAt,objectPath1,objectPath2,objectPath3,objectPath4,
                objectPath5,objectPath6,objectPath7,objectPath8,objectPath9,objectPath10,reportDate);

    }

    public Call<BooleanDataFnFAndMyDoctorResponse> addMyDoctor(AddMyDoctorRequestBody addMyDoctorRequestBody) {
        // Sends the request body to the service's addToMyDoctor.
        return apiService.addToMyDoctor(addMyDoctorRequestBody);
    }

    public Call<CorporateInfluxSpecialityParent> getInfluxSpecialities(String string) {
        // fetchSpecialityCorporate reaches the same service method.
        return apiService.getInfluxSpecialities(string);
    }

    public Call<AppointmentsWrapperResponse> getPatientRecordHistory(HashMap<String, String> body) {
        // Reaches getPatientRecordHistory and returns the appointments wrapper type.
        return apiService.getPatientRecordHistory(body);
    }

    public Call<ServerResponse> updateUserPermissions(HashMap<String, String> form) {
        // Forwards the map to updateUserPermissions.
        return apiService.updateUserPermissions(form);
    }

    public Call<CorporateInfluxQueueManagementParent> addToInfluxQueue(HashMap<String,String> form) {
        // Reaches the service's addToQueue, as fetchCorporateQueueTwo does.
        return apiService.addToQueue(form);
    }

    public Call<CorporateInfluxSpecialityWiseDoctorParent> getInfluxDoctors(HashMap<String,String> form) {
        // Forwards the map to getInfluxDoctors.
        return apiService.getInfluxDoctors(form);
    }

    public Call<NewPatientSummaryServerResponse> getPatientSummary(HashMap<String, String> form) {
        // Reaches getPatientAppointmentDetail, as fetchPatientSummaryThree does.
        return apiService.getPatientAppointmentDetail(form);
    }

    public Call<ServerResponse> submitFeedback(FeedBackForm feedBackForm) {
        // The feedback form object is sent to saveAppointmentReview.
        return apiService.saveAppointmentReview(feedBackForm);
    }

    public Call<VaccineInfoResponse> getChildAllVaccinations(HashMap<String, String> form) {
        // Reaches getChildAllVaccination and returns the vaccine info response type.
        return apiService.getChildAllVaccination(form);
    }

    public Call<CorporateInfluxQueueManagementParent> getInfluxQueueStatus(String connectionName) {
        // fetchCorporateQueueByName reaches the same service method.
        return apiService.getInfluxQueueStatus(connectionName);
    }

    public Call<PatientReportsServerResponse> getPatientReports(HashMap<String, String> form) {
        // Forwards the map to getPatientReports.
        return apiService.getPatientReports(form);
    }

    public Call<ServerResponse> submitOnlinePayment(HashMap<String, String> form) {
        // submitOnlinePaymentVerificationCode reaches this same onlinePayment service method.
        return apiService.onlinePayment(form);
    }

    public Call<PaymentDetailServerResponse> getPaymentDetailsForAppointment(HashMap<String, String> form) {
        // fetchOrderPaymentDetail and fetchPaymentDetailThree reach the same
        // getOrderPaymentDetailsByOrderID service method.
        return apiService.getOrderPaymentDetailsByOrderID(form);
    }

    public Call<CustomNotificationResponse> getCustomNotifications(HashMap<String, String> form) {
        // Reaches getUserCustomNotification.
        return apiService.getUserCustomNotification(form);
    }

    public Call<PatientReportsDetailServerResponse> getPatientReportDetails(HashMap<String, String> form) {
        // fetchPatientReportsDetail reaches the same service method.
        return apiService.getPatientReportDetails(form);
    }

    public Call<ServerResponse2> sendKuickPayConsumerNumber(HashMap<String, String> form) {
        return apiService.sendKuickPayConsumerNumber(form);
    }

    public Call<NewTimeSlotsServerResponse> getDoctorHospitalTimeSlots(String deviceId, String deviceType, String certificateId, String hospitalId, String status, String doctorEntryType, String verificationType, String os, String version) {
        // Nine strings pass positionally to getDoctorHospitalAvailableDaysAndSlots.
        // fetchNewTimeSlots reaches the same service method with its own nine strings.
        return apiService.getDoctorHospitalAvailableDaysAndSlots(deviceId,deviceType,certificateId,hospitalId,status,doctorEntryType,verificationType,os,version);
    }

    public Call<DashboardDiseasesServerResponse> getDashboardDiseases(HashMap<String, String> form) {
        // getTopDiseases reaches the same service method.
        return apiService.getDashboardDiseases(form);
    }

    public Call<EntryListResponse> getBlogById(String blogId) {
        // Forwards the single string to the service's getPatients.
        return apiService.getPatients(blogId);
    }

    public Call<PlainServerResponse> reportDoctor(String date, String emrCurrentSlot, String starting, int hospitalId, int emrSlotIndex, int emrTimeSlotDuration, int emrHospitalBufferTime, int indexChanged) {
        // Three strings then five ints go to reportDoctor in order. fetchSlotsByIndex reaches the
        // same service method with the same shape.
        return apiService.reportDoctor(date, emrCurrentSlot, starting, hospitalId, emrSlotIndex, emrTimeSlotDuration,emrHospitalBufferTime,indexChanged);
    }

    public Call<NewTimeSlotsServerResponseForVariation> getDoctorHospitalTimeSlotsForVariation(String deviceId, String uniqueDeviceId, String doctorId, String hospitalId, String status, String date, String os, String version,String separator ) {
        // Nine strings, with the last passed as the service's final argument; the response type is
        // the variation form of the time slots response.
        return apiService.getDoctorHospitalAvailableDaysAndSlotsForVariation(deviceId, uniqueDeviceId, doctorId, hospitalId, status, date, os, version,separator);
    }

    public Call<MarhamDashboardServerResponse> getDashboard(HashMap<String, String> form) {
        // Forwards the map to getMarhamDashboard.
        return apiService.getMarhamDashboard(form);
    }

    public Call<GeneralDataResponse> getGeneralData(HashMap<String, String> form) {
        // Forwards the map to getGeneralData.
        return apiService.getGeneralData(form);
    }

    public Call<StatusResponse> submitContactUs(String reportId, String genderId, String secondGenderId, String userAgentReport) {
        // fetchChildVaccinationStatus reaches the same contactUs service method; the four strings
        // pass positionally.
        return apiService.contactUs(reportId, genderId, secondGenderId, userAgentReport);
    }

    public Call<MessageServerResponse> bookAppointment(BookingDetails bookingDetails) {
        // The booking details object is sent to bookAppointment.
        return apiService.bookAppointment(bookingDetails);
    }

    public Call<DynamicLinkForDoctorProfileServerResponse> getDoctorsDynamicLink(HashMap<String, String> form) {
        // Reaches getDoctorInfoFromLink.
        return apiService.getDoctorInfoFromLink(form);
    }

    public Call<PaymentDetailServerResponse> applyWallet(HashMap<String, String> form) {
        // applyWalletToOrder and fetchPaymentDetailAlt reach the same applyUserWallet service
        // method.
        return apiService.applyUserWallet(form);
    }

    public Call<BookLabTestServerResponse> bookLabOrder(RequestBody date, RequestBody time, RequestBody labId, MultipartBody.Part chatLogPath, RequestBody patientId, RequestBody cartId, RequestBody promoCode, RequestBody price, RequestBody emrPatientMedicationId, RequestBody cartItemId, List<RequestBody> vMedicationId, RequestBody physicianId, RequestBody patientAge, RequestBody patientWeight, RequestBody cityId, RequestBody uniqueDeviceId, RequestBody deviceType, RequestBody emrEmergencyNumber, RequestBody emrOrderItems, RequestBody orderMrp) {

        // Twenty arguments pass in order, with one file part in the fourth slot and a list of
        // bodies in the eleventh. bookLabTest reaches the same service method.
        return apiService.bookLabOrder(date, time, labId, chatLogPath, patientId, cartId, promoCode, price, emrPatientMedicationId, cartItemId, vMedicationId, physicianId,
                patientAge, patientWeight, cityId, uniqueDeviceId, deviceType, emrEmergencyNumber, emrOrderItems, orderMrp);
    }

    public Call<StatusResponse> updateStatus(HashMap<String, String> form) {
        // Reaches bookHospitalAppointment, as fetchChildVaccinationB does.
        return apiService.bookHospitalAppointment(form);
    }

    public Call<DataPolicyResponse> getProfilePrivacyPolicy() {
        // Takes nothing; fetchDataPolicy returns the same call.
        return apiService.getDataPrivacyPolicyLink();
    }

    public Call<PaymobTokenAPIServerResponse> requestPaymobAuthToken(PaymobTokenSendRequest paymobTokenSendRequest) {
        return apiService.getPaymobToken(paymobTokenSendRequest);
    }

    public Call<MedicineBookOrderServerResponse> bookMedicineDeliveryWithFile(RequestBody uniqueDeviceId,
                                                                              RequestBody deviceType,
                                                                              MultipartBody.Part prescription,
                                                                              RequestBody forwardAddress,
                                                                              RequestBody cityId,
                                                                              RequestBody countryCode,
                                                                              RequestBody number,
                                                                              RequestBody cnic,
                                                                              RequestBody forwardLandMark,
                                                                              RequestBody forwardLongitude,
                                                                              RequestBody forwardLatitude,
                                                                              RequestBody paymentDay,
                                                                              RequestBody deliveryTime,
                                                                              RequestBody patientId,
                                                                              RequestBody packageId,
                                                                              RequestBody packageTypeId,
                                                                              RequestBody emrPatientMedicationId) {

        // All seventeen arguments pass in the declared order, with the prescription file part
        // third.
        return apiService.medicineOrderWithImages(uniqueDeviceId,
                deviceType,
                prescription,
                forwardAddress,
                cityId,
                countryCode,
                number,
                cnic,
                forwardLandMark,
                forwardLongitude,
                forwardLatitude,
                paymentDay,
                deliveryTime,
                patientId,
                packageId,
                packageTypeId,
                emrPatientMedicationId);
    }

    public Call<CorporateInfluxQueueManagementParent> bookInfluxConsultation(HashMap<String,String> form) {
        // Reaches bookInfluxConsultation, as fetchCorporateQueueByMap does.
        return apiService.bookInfluxConsultation(form);
    }

    public Call<NewDoctorProfileServerResponse> getDoctorDetail(HashMap<String, String> form) {
        // fetchDoctorProfile reaches the same getDoctorDetail service method.
        return apiService.getDoctorDetail(form);
    }

    public Call<PaymobOrdersAPIServerResponse> createPaymobOrder(PaymobOrdersSendRequest paymobOrdersSendRequest) {
        return apiService.getPaymobOrder(paymobOrdersSendRequest);
    }

    public Call<ServerResponse> sendOnlineConsultationSignal(HashMap<String,String> form) {
        // Forwards the map to sendOnlineConsultationSignal.
        return apiService.sendOnlineConsultationSignal(form);
    }

    public Call<ServerResponse2> updateSubscription(HashMap<String, String> form) {
        // Returns the second generic response type.
        return apiService.updateSubscription(form);
    }

    public Call<DataListResponse> getDoctorHospitals(String countryId, String otherId) {
        // The two strings pass positionally to getDoctorHospitals.
        return apiService.getDoctorHospitals(countryId,otherId);
    }

    public Call<PaymobPaymentAPIServerResponse> requestPaymobPaymentKeys(PaymobPaymentSendRequest paymobPaymentSendRequest) {
        return apiService.getPaymobPaymentKey(paymobPaymentSendRequest);
    }

    public Call<ServerResponse> resendOnlineConsultationVerificationCode(HashMap<String, String> form) {
        // Reaches resendVerificationCodeForOnlineConsultationPayment.
        return apiService.resendVerificationCodeForOnlineConsultationPayment(form);
    }

    public Call<NovoSubscriptionBookedServerResponse> storeSubscription(HashMap<String, String> form) {
        // Reaches storeSubscription and returns the booked-subscription type.
        return apiService.storeSubscription(form);
    }

    public Call<ReviewsServerResponse> getDoctorReviews(String uniqueDeviceId, String patientId) {
        // Two fixed "1" strings follow the caller's two arguments. fetchReviews goes through this
        // method, so it sends the same fixed values.
        return apiService.getDoctorVideoReviews(uniqueDeviceId,patientId,"1","1");
    }

    public Call<PromoCodeResponse> applyPromoCodeOnAppointment(HashMap<String, String> form) {
        // fetchPromoCode reaches the same applyPromoCode service method.
        return apiService.applyPromoCode(form);
    }

    public Call<EmptyResponse> submitShareExperience(HashMap<String, String> form) {
        // fetchChildVaccinationQ reaches the same shareUserExperience service method.
        // shareExperience further down is a different one.
        return apiService.shareUserExperience(form);
    }

    public Call<BookConsultationServerResponse> bookOnlineConsultation(VideoConsultanceModel consultanceModel) {
        // The consultation model object is sent to bookOnlineConsultation.
        return apiService.bookOnlineConsultation(consultanceModel);
    }

    public Call<ConsultationInfoServerResponse> getConsultationInfo(HashMap<String, String> form) {
        // fetchVideoConsultation reaches the same service method.
        return apiService.getDoctorVideoConsultationProfileDetail(form);
    }

    public Call<PromotionsServerResponse> getPromotions() {
        // Takes nothing and reaches the service's promotions.
        return apiService.promotions();
    }

    public Call<StatusDAO> addDeviceToken(String countryCode, String phoneNumber, String name, String email, String gender) {
        // The five strings go to addUserDeviceToken in the order given.
        return apiService.addUserDeviceToken(countryCode, phoneNumber, name, email, gender);
    }

    public Call<ServerResponse> updateConsultationPaymentStatus(HashMap<String, String> form) {
        // Same service method as markPaymentYes, so both wrappers send the caller's map to one
        // endpoint.
        return apiService.markPaymentYes(form);
    }

    public Call<AllHospitalsOfDoctosReponse> getHospitalDoctors(String deviceId, String type, String doctorGlobalId) {
        // fetchHospitalsOfDoctors reaches the same service method with its own three strings.
        return apiService.getHospitalDoctors(deviceId,type,doctorGlobalId);
    }

    public Call<RecentSearchesServerResponse> getRecentSearches(HashMap<String, String> form) {
        // Forwards the map to getRecentSearches.
        return apiService.getRecentSearches(form);
    }

    public Call<ServerResponse> submitOnlinePaymentVerificationCode(HashMap<String, String> form) {
        // Same onlinePayment service method as submitOnlinePayment.
        return apiService.onlinePayment(form);
    }

    public Call<ServerResponse> saveOnlineConsultationPaymentCollectionRequest(HashMap<String, String> form) {
        // postServerRequestTwelve reaches the same service method.
        return apiService.saveOnlineConsultationPaymentCollectionRequest(form);
    }

    public Call<ToBeShareWithDoctorsServerResponse> getDoctorsPatientCanShareReports(HashMap<String, String> form) {
        // Reaches toBeSharedWithDoctors.
        return apiService.toBeSharedWithDoctors(form);
    }

    public Call<RetailSubscriptionThanksResponse> getRetailSubscriptionDetails(HashMap<String, String> form) {
        // Reaches getRetailSubscriptionDetail.
        return apiService.getRetailSubscriptionDetail(form);
    }

    public Call<GetPatientDetailsResponse> updatePatientPersonalDetails(HashMap<String, String> form) {
        // Reaches addPatientPersonalDetails, as fetchPatientDetailsAlt does, and returns the same
        // type as getPatientPersonalDetails.
        return apiService.addPatientPersonalDetails(form);
    }

    public Call<ServerResponse> uploadDocuments(RequestBody uniqueDeviceId, List<RequestBody> documents) {
        // Reaches editLabOrder, as postBodyWithList does; the list of bodies is passed as the
        // second argument.
        return apiService.editLabOrder(uniqueDeviceId, documents);
    }

    public Call<SingleDetailResponse> getEarliestAppointment(String id) {
        // A fixed "1" follows the caller's id.
        return apiService.getEarliestSlots(id,"1");
    }

    public Call<RetailUserDetailResponse> getRetailUserDetails(HashMap<String, String> form) {
        // fetchRetailUserDetail reaches the same service method.
        return apiService.getRetailUserDetails(form);
    }

    /**
     * The post goes through a client built here, which logs no request or response and adds no
     * Authorization header. The instance's own service is left as it is.
     */
    public Call<AskQuestionResponse> addForumPost(RequestBody uniqueDeviceId, RequestBody deviceType, RequestBody patientId, RequestBody catSymptomId, RequestBody genderId, RequestBody age, RequestBody body, MultipartBody.Part questionImageA, MultipartBody.Part questionImageB, MultipartBody.Part questionImageC, MultipartBody.Part questionVideoA, MultipartBody.Part questionVideoC) {

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // 10 minutes each for read and connect, as in createOrUpdatePatientReport.
        builder.readTimeout(10, TimeUnit.MINUTES);
        builder.connectTimeout(10, TimeUnit.MINUTES);

        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        // At NONE level the logging interceptor prints nothing, so no headers or bodies of the
        // calls made through this client reach the log.
        builder.addInterceptor(logging);


        Retrofit.Builder build = new Retrofit.Builder()
                .baseUrl(ServerUrl.of("https://www.clinic.example/web/services/v4/connect/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(builder.build());

        // The service created below is bound to this client, so the post carries only what the
        // caller puts in the parts.
        Retrofit retrofit = build.build();

        // This new service is used for this post alone.
        ApiService uploadService = retrofit.create(ApiService.class);


        // Parts go in the order image A, B, C, then video A and video C, matching askQuestion's
        // parameter list.
        return uploadService.askQuestion(
                uniqueDeviceId,
                deviceType,
                patientId,
                catSymptomId,
                genderId,
                age,body,
                questionImageA,
                questionImageB,
                questionImageC,
                questionVideoA,
                questionVideoC
        );
    }

    public Call<ServerResponse> attachPaymentEvidence(RequestBody reg, MultipartBody.Part image, RequestBody id, RequestBody transactionIdOrConfirmationCode, RequestBody paymentMethod, RequestBody reportType, RequestBody categorySymptomsId) {
        // Reaches attachOrderPaymentEvidence, as postMultipartForm does; the single file part is
        // second.
        return apiService.attachOrderPaymentEvidence(reg,image,id,transactionIdOrConfirmationCode,paymentMethod,reportType,categorySymptomsId);
    }

    public Call<ServerResponse> uploadReportFile(RequestBody uniqueDeviceId, RequestBody deviceType, MultipartBody.Part file, RequestBody reportId, RequestBody reportType) {
        // Note the name swap: this wrapper calls the service's attachPaymentEvidence, while the
        // wrapper named attachPaymentEvidence calls attachOrderPaymentEvidence.
        return apiService.attachPaymentEvidence(uniqueDeviceId, deviceType, file, reportId, reportType);
    }

    public Call<FeedBackFormOptionsServerResponse> getReviewOptions(HashMap<String, String> form) {
        // Reaches getVideoReviewSpecializations and returns the feedback form options type.
        return apiService.getVideoReviewSpecializations(form);
    }

    public Call<ServerResponse> saveOnlineConsultationPaymentMethod(HashMap<String, String> form) {
        // Same service method as updatePaymentMethod.
        return apiService.saveOnlineConsultationPaymentMethod(form);
    }

    public Call<ServerResponse> sendOnlinePaymentVerificationCode(HashMap<String, String> form) {
        // postServerRequestEleven reaches the same service method.
        return apiService.sendOnlinePaymentVerificationCode(form);
    }

    public Call<FilterStatusServerResponse> getFilterStatuses() {
        // Takes nothing and reaches getClaimStatusesForFilters.
        return apiService.getClaimStatusesForFilters();
    }

    public Call<SharedDoctorsServerResponse> getSharedDoctors(HashMap<String, String> form) {
        // Reaches getDoctorsWhomSharedReports.
        return apiService.getDoctorsWhomSharedReports(form);
    }

    public Call<PostMedicalDataResponse> addOrUpdateMedicalRecord(@Body MedicalHistoryRequest requestBody) {
        return apiService.addOrUpdateMedicalRecord(requestBody);
    }

    public Call<CancelAppointmentResponse> cancelAppointment(String appointmentId, String unique) {
        // A fixed "0" follows the caller's two strings.
        return apiService.cancelAppointment(appointmentId,unique,"0");
    }

    public Call<FiltersResponse> getCitiesAndSpecialities(String regisId, String certificateId, String regZone) {
        // fetchFilters reaches the same service method with its own three strings.
        return apiService.getCitiesAndSpecialities(regisId,certificateId,regZone);
    }

    public Call<SharedReportsResponse> getPatientAppointmentReports(HashMap<String, String> form) {
        // Reaches getPatientAppointmentReports.
        return apiService.getPatientAppointmentReports(form);
    }

    public Call<SimpleResponse> updatePhone(String object, String userTimezone) {
        // The two strings pass positionally to updatePhone.
        return apiService.updatePhone(object,userTimezone);
    }

    public Call<UserAccountListResponse> changeNotificationStatus(HashMap<String, String> form) {
        // Returns the same user account list type as getNotifications.
        return apiService.changeNotificationStatus(form);
    }

    public Call<GetFnFSubscriptionDetailsResponse> getFnfSubscriptionDetails(String registrationId) {
        // The single string goes to getFnfSubscriptionDetails.
        return apiService.getFnfSubscriptionDetails(registrationId);
    }

    public Call<SingleTransactionDetailServerResponse> getWalletTransactionDetails(HashMap<String, String> form) {
        // fetchSingleTransactionDetail reaches the same service method.
        return apiService.getUserWalletTransactionDetails(form);
    }

    public Call<ServerResponse> shareExperience(HashMap<String, String> form) {
        // Reaches the service's shareExperience, distinct from shareUserExperience, and returns
        // ServerResponse.
        return apiService.shareExperience(form);
    }

    /**
     * Uses the same base URL and header interceptor as the default constructor, but with much
     * longer read and connect timeouts.
     */
    public ApiClient(int type, Context context) {

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // 6000 seconds is 100 minutes, for both read and connect.
        httpClient.readTimeout(6000, TimeUnit.SECONDS);
        httpClient.connectTimeout(6000, TimeUnit.SECONDS);

        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        // Same steps as the default constructor's interceptor: Accept header, bearer token, and
        // one resend after a 401. The trailing build() result is thrown away here too, while the
        // builder keeps the interceptor.
        httpClient.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {

                Request.Builder builder = chain.request()
                        .newBuilder()
                        .header("Accept", "application/json");

                String token=AppUtils.getInstance().generateJwtToken();
                addBearerHeader(builder, token);

                okhttp3.Response response = chain.proceed(builder.build());

                // On 401, retry once with a freshly generated token
                if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    try{
                        // The lock is this constructor's own builder, so separately built clients
                        // never wait on each other's token refresh.
                        synchronized (httpClient) {
                            token=AppUtils.getInstance().generateJwtToken();
                            if(token!=null){
                                response.close();
                                addBearerHeader(builder,token);
                                return chain.proceed(builder.build());
                            }
                        }
                    }
                    catch (Exception e){
                        // Reached only when token generation throws; the first 401 is then
                        // returned.
                        Log.e("Token update failed",e.toString());
                    }
                }

                addBearerHeader(builder, token);
                return response;
            }
        })
                .build();

        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(ServerUrl.of("https://www.clinic.example/web/services/v4/connect/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build());

        Retrofit retrofit = builder.build();

        // apiService now points at this client's service; nothing else in this constructor touches
        // the shared instance.
        apiService = retrofit.create(ApiService.class);

    }

    /**
     * Client for the api/mobile base URL. It combines a logging interceptor at NONE level, which
     * prints nothing, TokenAuthenticator and the interceptor's own one-time 401 retry.
     */
    public ApiClient(Context context) {

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // 60000 seconds is about 16.7 hours, for both read and connect.
        httpClient.readTimeout(60000, TimeUnit.SECONDS);
        httpClient.connectTimeout(60000, TimeUnit.SECONDS);

        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        // Added before the header interceptor, so it sits above it in the chain and would see each
        // request before Accept and Authorization are set.
        httpClient.addInterceptor(logging);
        // OkHttp consults the authenticator inside proceed, below the application interceptors.
        // Whatever TokenAuthenticator does with a 401 therefore happens before the interceptor
        // below inspects the response, and that interceptor's own resend runs only if a 401 still
        // comes back.
        httpClient.authenticator(new TokenAuthenticator(context));

        httpClient.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {

                Request.Builder builder = chain.request()
                        .newBuilder()
                        .header("Accept", "application/json");

                String token=AppUtils.getInstance().generateJwtToken();
                addBearerHeader(builder, token);

                okhttp3.Response response = chain.proceed(builder.build());

                // On 401, retry once with a freshly generated token
                if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    try{
                        // The lock here is this constructor's builder, separate from any other
                        // client's.
                        synchronized (httpClient) {
                            token=AppUtils.getInstance().generateJwtToken();
                            if(token!=null){
                                response.close();
                                addBearerHeader(builder,token);
                                return chain.proceed(builder.build());
                            }
                        }
                    }
                    catch (Exception e){
                        Log.e("Token update failed",e.toString());
                    }
                }

                addBearerHeader(builder, token);
                return response;
            }
        })
                .build();

        // The api/mobile base URL, unlike the v4 connect URL of the default constructor.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(ServerUrl.of("https://www.clinic.example/api/mobile/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build());

        Retrofit retrofit = builder.build();

        apiService = retrofit.create(ApiService.class);

    }

    /**
     * Client for a separate payment API host. It has a 10-second read timeout, the default connect
     * timeout, TokenAuthenticator, and an interceptor that sets no bearer token.
     */
    public ApiClient(float type, Context context) {

        // followRedirects(false) hands 3xx responses back to the caller instead of following them;
        // repeating the call changes nothing.
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder().followRedirects(false).followRedirects(false);
        // Only the read timeout is set here; connect and write keep OkHttp's 10-second defaults.
        httpClient.readTimeout(10, TimeUnit.SECONDS);
        httpClient.authenticator(new TokenAuthenticator(context));

        httpClient.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {

                // From this interceptor the request gets only the Accept header, with no
                // Authorization value.
                Request.Builder builder = chain.request()
                        .newBuilder()
                        .header("Accept", "application/json");

                AppUtils.getInstance().generateJwtToken();

                okhttp3.Response response = chain.proceed(builder.build());

                // On 401, retry once if a token can be generated
                if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    try{
                        synchronized (httpClient) {
                            // The generated token only decides whether a resend happens: when it
                            // is non-null the same built request goes out again unchanged, and
                            // when it is null the 401 is returned as received.
                            if(AppUtils.getInstance().generateJwtToken()!=null){
                                response.close();
                                return chain.proceed(builder.build());
                            }
                        }
                    }
                    catch (Exception e){
                        Log.e("Token update failed",e.toString());
                    }
                }

                addRawAuthHeader(builder, "YOUR_PAYMOB_SECRET_KEY");
                return response;
            }
        })
                .build();

        // The payment host's base URL replaces the clinic URL used by the other constructors.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(ServerUrl.of("https://pakistan.paymob.com/api/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build());

        Retrofit retrofit = builder.build();

        apiService = retrofit.create(ApiService.class);

    }

    /**
     * Uses the same base URL and header logic as the default constructor, with 6000-second read
     * and connect timeouts.
     */
    public ApiClient(String first, String second, String third, String fourth, Context context) {

        new HttpLoggingInterceptor();

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.readTimeout(6000, TimeUnit.SECONDS);
        httpClient.connectTimeout(6000, TimeUnit.SECONDS);

        httpClient.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {

                Request.Builder builder = chain.request()
                        .newBuilder()
                        .header("Accept", "application/json");

                String token=AppUtils.getInstance().generateJwtToken();
                addBearerHeader(builder, token);

                okhttp3.Response response = chain.proceed(builder.build());

                // On 401, retry once with a freshly generated token
                if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    try{
                        // As elsewhere, only one call on this client regenerates a token and
                        // resends at a time.
                        synchronized (httpClient) {
                            token=AppUtils.getInstance().generateJwtToken();
                            if(token!=null){
                                response.close();
                                addBearerHeader(builder,token);
                                return chain.proceed(builder.build());
                            }
                        }
                    }
                    catch (Exception e){
                        // The log tag differs from the other constructors' tag, so a filter on one
                        // tag misses failures logged under the other.
                        Log.e("Update Token Failed",e.toString());
                    }
                }

                addBearerHeader(builder, token);
                return response;
            }
        })
                .build();

        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(ServerUrl.of("https://www.clinic.example/web/services/v4/connect/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build());

        Retrofit retrofit = builder.build();

        apiService = retrofit.create(ApiService.class);

    }

    /**
     * An api/mobile client like ApiClient(Context), but with 6000-second timeouts and no
     * authenticator, so only the interceptor's single resend handles a 401.
     */
    public ApiClient(String name, int type, Context context) {

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.readTimeout(6000, TimeUnit.SECONDS);
        httpClient.connectTimeout(6000, TimeUnit.SECONDS);

        httpClient.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {

                Request.Builder builder = chain.request()
                        .newBuilder()
                        .header("Accept", "application/json");

                String token=AppUtils.getInstance().generateJwtToken();
                addBearerHeader(builder, token);

                okhttp3.Response response = chain.proceed(builder.build());

                // On 401, retry once with a freshly generated token
                if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    try{
                        synchronized (httpClient) {
                            // The refreshed token is kept in its own variable, so token still
                            // holds the value the first request was sent with.
                            String freshToken=AppUtils.getInstance().generateJwtToken();
                            if(freshToken!=null){
                                response.close();
                                addBearerHeader(builder,freshToken);
                                return chain.proceed(builder.build());
                            }
                        }
                    }
                    catch (Exception e){
                        Log.e("Token update failed",e.toString());
                    }
                }

                addBearerHeader(builder, AppUtils.getInstance().generateJwtToken());
                return response;
            }
        })
                .build();

        // Added after the header interceptor, so it sees each request with Accept and
        // Authorization already set. Its level is never set, and HttpLoggingInterceptor defaults
        // to NONE, so it prints nothing.
        httpClient.addInterceptor(logging);

        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(ServerUrl.of("https://www.clinic.example/api/mobile/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build());

        Retrofit retrofit = builder.build();

        apiService = retrofit.create(ApiService.class);

    }

    /**
     * Client for a caller-supplied base URL, with 6000-second timeouts and no interceptor or
     * authenticator. Its requests therefore carry neither the JSON Accept header nor a bearer
     * token.
     */
    public ApiClient(String baseUrl) {

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.readTimeout(6000, TimeUnit.SECONDS);
        httpClient.connectTimeout(6000, TimeUnit.SECONDS);

        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(ServerUrl.of(baseUrl))
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build());

        Retrofit retrofit = builder.build();

        // The service type is the same ApiService, so every wrapper works on such a client, but
        // each endpoint path is resolved against the caller's base URL.
        apiService = retrofit.create(ApiService.class);

    }

    public Call<BooleanDataFnFAndMyDoctorResponse> addFnFMember(AddFnFMemberRequestBodyModel requestBody) {
        // Same service method and request model as addFnfMembers.
        return apiService.addFnfMember(requestBody);
    }

    public Call<PaymentDetailServerResponse> applyWalletToOrder(HashMap<String, String> form) {
        // Same applyUserWallet service method as applyWallet.
        return apiService.applyUserWallet(form);
    }

    public Call<BookLabTestServerResponse> bookLabTest(RequestBody labId, RequestBody name, RequestBody address, MultipartBody.Part img, RequestBody appType, RequestBody deviceType, RequestBody phone, RequestBody loggedInUserId, RequestBody lat, RequestBody lng, List<RequestBody> testIds, RequestBody isHomeSample, RequestBody labCity, RequestBody labBranch, RequestBody appointmentId, RequestBody longitude, RequestBody latitude, RequestBody city, RequestBody country, RequestBody fnfUserId) {
        // Same twenty-slot bookLabOrder service method as bookLabOrder above; arguments are
        // matched only by position, the list of bodies in the eleventh slot.
        return apiService.bookLabOrder(labId, name, address, img, appType, deviceType, phone, loggedInUserId, lat, lng, testIds, isHomeSample, labCity, labBranch, appointmentId, longitude, latitude, city, country, fnfUserId);
    }

    public Call<DeleteCommentResponse> deleteComment(String userId, String commentId) {
        // Same deleteForumComment service method as deleteForumComment, with the two strings in
        // the same positions.
        return apiService.deleteForumComment(userId, commentId);
    }

    public Call<BooleanDataFnFAndMyDoctorResponse> deleteFnFMember(DeleteFnFObject body) {
        // Same service method as deleteFnfMember.
        return apiService.deleteFnfMember(body);
    }

    public Call<AllCitiesResponse> fetchAllCities() {
        // Goes through getAllCities, so the service still receives the fixed "0".
        return getAllCities();
    }

    public Call<AppointmentDataServerResponse> fetchAppointmentData(HashMap<String, String> form) {
        // Same service method as getAppointmentSubStatus.
        return apiService.getAppointmentSubStatus(form);
    }

    public Call<BankNameServerResponse> fetchBankNames() {
        // Same service method as getWithdrawBanks.
        return apiService.getWithdrawBanks();
    }

    public Call<StatusResponse> fetchChildVaccinationB(HashMap<String, String> form) {
        // Same bookHospitalAppointment service method as updateStatus.
        return apiService.bookHospitalAppointment(form);
    }

    public Call<ItemListResponse> fetchChildVaccinationDetail(int page) {
        // Same getFreeMedicalServices service method as getFreeMedicalServices; the int goes in
        // unchanged.
        return apiService.getFreeMedicalServices(page);
    }

    public Call<EmptyResponse> fetchChildVaccinationQ(HashMap<String, String> form) {
        // Same shareUserExperience service method as submitShareExperience.
        return apiService.shareUserExperience(form);
    }

    public Call<StatusResponse> fetchChildVaccinationStatus(String name, String email, String phone, String message) {
        // Same contactUs service method as submitContactUs; the four strings pass positionally.
        return apiService.contactUs(name, email, phone, message);
    }

    public Call<CorporateInfluxQueueManagementParent> fetchCorporateQueue(String userId) {
        // Same removeJoinInflux service method as removeFromInfluxQueue.
        return apiService.removeJoinInflux(userId);
    }

    public Call<CorporateInfluxQueueManagementParent> fetchCorporateQueueByMap(HashMap<String, String> form) {
        // Same service method as bookInfluxConsultation.
        return apiService.bookInfluxConsultation(form);
    }

    public Call<CorporateInfluxQueueManagementParent> fetchCorporateQueueByName(String userId) {
        // Same getInfluxQueueStatus service method as getInfluxQueueStatus.
        return apiService.getInfluxQueueStatus(userId);
    }

    public Call<CorporateInfluxQueueManagementParent> fetchCorporateQueueTwo(HashMap<String, String> form) {
        // Same addToQueue service method as addToInfluxQueue.
        return apiService.addToQueue(form);
    }

    public Call<DataPolicyResponse> fetchDataPolicy() {
        // Same service method as getProfilePrivacyPolicy.
        return apiService.getDataPrivacyPolicyLink();
    }

    public Call<DiseasesWithSpecialitiesServerResponse> fetchDiseasesWithSpecialities(HashMap<String, String> form) {
        // Same service method as getSpecialitiesWithDiseasesList.
        return apiService.getAllDiseasesWithSpecialities(form);
    }

    public Call<DoctorListingResponse> fetchDoctorListing(int page, Map<String, String> query) {
        // Same doctorListing service method as getDoctorListing, with the page first.
        return apiService.doctorListing(page, query);
    }

    public Call<NewDoctorProfileServerResponse> fetchDoctorProfile(HashMap<String, String> form) {
        // Same getDoctorDetail service method as getDoctorDetail.
        return apiService.getDoctorDetail(form);
    }

    public Call<FiltersResponse> fetchFilters(String city, String specialityId, String hospitalType) {
        // Same getCitiesAndSpecialities service method; the three strings pass positionally.
        return apiService.getCitiesAndSpecialities(city, specialityId, hospitalType);
    }

    public Call<GetFnFAllMembersResponse> fetchFnFAllMembers(String userId) {
        // Same getFnfAllMembers service method as getFnfMembers.
        return apiService.getFnfAllMembers(userId);
    }

    public Call<GetUserFnFBenefitsResponse> fetchFnFBenefits(String userId) {
        // Same getUserFnfBenefits service method as getUserFnfBenefits.
        return apiService.getUserFnfBenefits(userId);
    }

    public Call<FriendsAndFamilyResponse> fetchFriendsAndFamily() {
        // Same getUserPossibleRelations service method as getUserPossibleRelations.
        return apiService.getUserPossibleRelations();
    }

    public Call<AllHospitalsOfDoctosReponse> fetchHospitalsOfDoctors(String hospitalId, String page, String departmentId) {
        // Same getHospitalDoctors service method as getHospitalDoctors; the three strings pass
        // positionally.
        return apiService.getHospitalDoctors(hospitalId, page, departmentId);
    }

    public Call<LabBranchesServerResponse> fetchLabBranches(HashMap<String, String> form) {
        // Same service method as getLabBranchesByCity.
        return apiService.getLabBranchesViaCityId(form);
    }

    public Call<LabCitiesServerResponse> fetchLabCities(HashMap<String, String> form) {
        // Same service method as getLabCities.
        return apiService.getLabCities(form);
    }

    public Call<LabProfileServerResponse> fetchLabProfile(HashMap<String, String> form) {
        // Same service method as getLabProfile.
        return apiService.getLabProfile(form);
    }

    public Call<LabTestServerResponse> fetchLabTestsByFilter(HashMap<String, String> form) {
        // Same getLabTests service method as getLabTests, not the getLabTestsList one that
        // fetchLabTests uses.
        return apiService.getLabTests(form);
    }

    public Call<LabsServerResponse> fetchLabs(HashMap<String, String> form) {
        // Same getLabListing service method as getLabListing.
        return apiService.getLabListing(form);
    }

    public Call<LikePostResponse> fetchLikePost(String userId, String commentId, String like) {
        // Same likeUnlikeComment service method as likeForumPost; the three strings pass
        // positionally.
        return apiService.likeUnlikeComment(userId, commentId, like);
    }

    public Call<UserMedicalRecordResponse> fetchMedicalRecord(String userId, int recordType) {
        // Same getUserMedicalRecord service method as getUserMedicalRecord, with the int second.
        return apiService.getUserMedicalRecord(userId, recordType);
    }

    public Call<MedicineDeliveryCitiesServerResponse> fetchMedicineDeliveryCities() {
        // Same service method as getMedicineDeliveryCities.
        return apiService.getCitiesForMedicineDelivery();
    }

    public Call<MedicineOrderDetailServerResponse> fetchMedicineOrderDetail(HashMap<String, String> form) {
        // Same service method as getMedicineOrderDetails.
        return apiService.medicineOrderDetail(form);
    }

    public Call<MoEngageUserDataServerResponse> fetchMoEngageUserData(String userId) {
        return apiService.getMoEngageUserData(userId);
    }

    public Call<GetAllMyDoctorsResponse> fetchMyDoctors(String userId) {
        // Same getMyDoctors service method as getMyDoctors.
        return apiService.getMyDoctors(userId);
    }

    public Call<NewTimeSlotsServerResponse> fetchNewTimeSlots(String hospitalId, String date, String loggedInUserId, String deviceToken, String deviceType, String hospitalType, String doctorId, String language, String inHouseDoctorRequest) {
        // Same service method as getDoctorHospitalTimeSlots; the nine strings are matched only by
        // position.
        return apiService.getDoctorHospitalAvailableDaysAndSlots(hospitalId, date, loggedInUserId, deviceToken, deviceType, hospitalType, doctorId, language, inHouseDoctorRequest);
    }

    public Call<PaymentDetailServerResponse> fetchOrderPaymentDetail(HashMap<String, String> form) {
        // One of three wrappers that reach getOrderPaymentDetailsByOrderID.
        return apiService.getOrderPaymentDetailsByOrderID(form);
    }

    public Call<GetPatientDetailsResponse> fetchPatientDetails(String userId) {
        // Same service method as getPatientPersonalDetails.
        return apiService.getPatientPersonalDetails(userId);
    }

    public Call<GetPatientDetailsResponse> fetchPatientDetailsAlt(HashMap<String, String> form) {
        // Same addPatientPersonalDetails service method as updatePatientPersonalDetails.
        return apiService.addPatientPersonalDetails(form);
    }

    public Call<WalletDetailServerResponse> fetchPatientHistory(HashMap<String, String> form) {
        // Same getUserWalletDetail service method as getWalletDetails, so it returns the wallet
        // detail type.
        return apiService.getUserWalletDetail(form);
    }

    public Call<PatientHistoryResponse> fetchPatientHistoryAlt(HashMap<String, String> form) {
        // Same service method as getPatientNewRecordHistory.
        return apiService.getPatientNewRecordHistory(form);
    }

    public Call<PatientReportsDetailServerResponse> fetchPatientReportsDetail(HashMap<String, String> form) {
        // Same service method as getPatientReportDetails.
        return apiService.getPatientReportDetails(form);
    }

    public Call<NewPatientSummaryServerResponse> fetchPatientSummaryThree(HashMap<String, String> form) {
        // Same getPatientAppointmentDetail service method as getPatientSummary.
        return apiService.getPatientAppointmentDetail(form);
    }

    public Call<PaymentDetailServerResponse> fetchPaymentDetail(HashMap<String, String> form) {
        // Same removeUserWalletDebit service method as removeWallet.
        return apiService.removeUserWalletDebit(form);
    }

    public Call<PaymentDetailServerResponse> fetchPaymentDetailAlt(HashMap<String, String> form) {
        // Same applyUserWallet service method as applyWallet and applyWalletToOrder.
        return apiService.applyUserWallet(form);
    }

    public Call<PaymentDetailServerResponse> fetchPaymentDetailThree(HashMap<String, String> form) {
        // Same service method as fetchOrderPaymentDetail and getPaymentDetailsForAppointment.
        return apiService.getOrderPaymentDetailsByOrderID(form);
    }

    public Call<PromoCodeResponse> fetchPromoCode(HashMap<String, String> form) {
        // Same applyPromoCode service method as applyPromoCodeOnAppointment.
        return apiService.applyPromoCode(form);
    }

    public Call<ApplyPromoCodeServerResponse> fetchPromoCodeApplied(HashMap<String, String> form) {
        // Same applyAppointmentPromoCode service method as applyAppointmentPromoCode.
        return apiService.applyAppointmentPromoCode(form);
    }

    public Call<BasicResponse> fetchReimbursementDetail(String userId, String postId) {
        // Same deleteForumPost service method as getChildVaccination; the two strings pass
        // positionally.
        return apiService.deleteForumPost(userId, postId);
    }

    public Call<RetailUserDetailResponse> fetchRetailUserDetail(HashMap<String, String> form) {
        // Same service method as getRetailUserDetails.
        return apiService.getRetailUserDetails(form);
    }

    public Call<ReviewsServerResponse> fetchReviews(String doctorId, String hospitalType) {
        // Goes through getDoctorReviews, so the two fixed "1" values are appended here as well.
        return getDoctorReviews(doctorId, hospitalType);
    }

    public Call<SingleTransactionDetailServerResponse> fetchSingleTransactionDetail(HashMap<String, String> form) {
        // Same service method as getWalletTransactionDetails.
        return apiService.getUserWalletTransactionDetails(form);
    }

    public Call<PlainServerResponse> fetchSlotsByIndex(String doctorId, String comment, String phone, int timings, int fee, int address, int experience, int education) {
        // Same reportDoctor service method as reportDoctor: three strings then five ints, matched
        // by position.
        return apiService.reportDoctor(doctorId, comment, phone, timings, fee, address, experience, education);
    }

    public Call<CorporateInfluxSpecialityParent> fetchSpecialityCorporate(String userId) {
        // Same getInfluxSpecialities service method as getInfluxSpecialities.
        return apiService.getInfluxSpecialities(userId);
    }

    public Call<StatusDAO> fetchStatus(String email, String password, String token) {
        // Same changePassword service method as changePassword; the three strings pass
        // positionally.
        return apiService.changePassword(email, password, token);
    }

    public Call<TermsAndConditionsResponse> fetchTermsAndConditions() {
        // Same service method as getFnfTermsAndConditions.
        return apiService.getFnfTermsAndConditions();
    }

    public Call<TransactionHistoryServerResponse> fetchTransactionHistory(HashMap<String, String> form) {
        // Same service method as getWalletTransactions.
        return apiService.getUserWalletTransactions(form);
    }

    public Call<RecordListResponse> fetchVaccinationRecords(HashMap<String, String> form) {
        // Reaches getPatientsByPhoneNumber and returns the record list type; no other wrapper uses
        // that service method.
        return apiService.getPatientsByPhoneNumber(form);
    }

    public Call<ConsultationInfoServerResponse> fetchVideoConsultation(HashMap<String, String> form) {
        // Same service method as getConsultationInfo.
        return apiService.getDoctorVideoConsultationProfileDetail(form);
    }

    public Call<WeightPlanResponse> fetchWeightPlan(String userId, int value) {
        // Same addUserWeightPlan service method as addUserWeightPlan, with the int second.
        return apiService.addUserWeightPlan(userId, value);
    }

    public Call<WeightPlanResponse> fetchWeightPlanByUser(String userId) {
        // Same getWeightData service method as getUserWeightPlan.
        return apiService.getWeightData(userId);
    }

    public Call<CommonSymtompsServerResponse> getCommonSymptoms(HashMap<String, String> form) {
        // Same getTopSymptoms service method as getTopSymptoms.
        return apiService.getTopSymptoms(form);
    }

    public Call<DashboardDiseasesServerResponse> getTopDiseases(HashMap<String, String> form) {
        // Same getDashboardDiseases service method as getDashboardDiseases.
        return apiService.getDashboardDiseases(form);
    }

    public Call<NewAllSpecialitiesServerResponse> getTopSpecialities(HashMap<String, String> form) {
        // Same getAllSpecialities service method as getAllSpecialities.
        return apiService.getAllSpecialities(form);
    }

    public Call<NewLoginResponse> loginWithOtp(HashMap<String, String> form) {
        // Same service method as getLoginDetailFromVerificationCode.
        return apiService.getLoginDetailFromVerificationCode(form);
    }

    public Call<PostAnswerResponse> postAnswerWithAttachment(RequestBody userId, RequestBody postId, RequestBody content, MultipartBody.Part file) {
        // Same addForumCommentWithImage service method as postForumAnswer, with the file part
        // last.
        return apiService.addForumCommentWithImage(userId, postId, content, file);
    }

    public Call<ServerResponse> postBodyWithList(RequestBody orderId, List<RequestBody> testIds) {
        // Same editLabOrder service method as uploadDocuments, with the list second.
        return apiService.editLabOrder(orderId, testIds);
    }

    public Call<PostCommentResponse> postComment(String userId, String postId, int page) {
        // Same getCommentsOrReplies service method, with the int third.
        return apiService.getCommentsOrReplies(userId, postId, page);
    }

    public Call<PostMedicalDataResponse> postMedicalData(MedicalHistoryRequest request) {
        // Same service method as addOrUpdateMedicalRecord.
        return apiService.addOrUpdateMedicalRecord(request);
    }

    public Call<ServerResponse> postMultipartForm(RequestBody paymentMethodId, MultipartBody.Part img, RequestBody orderId, RequestBody programId, RequestBody loggedInUserId, RequestBody appType, RequestBody deviceType) {
        // Same attachOrderPaymentEvidence service method as attachPaymentEvidence, with the file
        // part second.
        return apiService.attachOrderPaymentEvidence(paymentMethodId, img, orderId, programId, loggedInUserId, appType, deviceType);
    }

    public Call<PostReplyResponse> postReply(String userId, String postId, String content, String parent) {
        // Same addForumCommentOrReply service method; the four strings pass positionally.
        return apiService.addForumCommentOrReply(userId, postId, content, parent);
    }

    public Call<ServerResponse> postServerRequestEleven(HashMap<String, String> form) {
        // Same service method as sendOnlinePaymentVerificationCode.
        return apiService.sendOnlinePaymentVerificationCode(form);
    }

    public Call<ServerResponse> postServerRequestSeventeen(HashMap<String, String> form) {
        // Same sendVerificationCode service method as sendVerificationCode.
        return apiService.sendVerificationCode(form);
    }

    public Call<ServerResponse> postServerRequestTwelve(HashMap<String, String> form) {
        // Same service method as saveOnlineConsultationPaymentCollectionRequest.
        return apiService.saveOnlineConsultationPaymentCollectionRequest(form);
    }

    public Call<ServerResponse2> requestKuickPayPayment(HashMap<String, String> form) {
        return apiService.sendKuickPayConsumerNumber(form);
    }

    public Call<BooleanDataFnFAndMyDoctorResponse> shareDoctorsWithFnFMember(ShareDoctorsWithFnFMemberRequestBody requestBody) {
        // Same shareDoctorWithFnfMembers service method as recommendDoctorsToFnfMember, with the
        // same request type.
        return apiService.shareDoctorWithFnfMembers(requestBody);
    }

    /**
     * Sent like createOrUpdatePatientReport, through the upload client it builds.
     */
    public Call<ServerResponse> uploadPatientReport(RequestBody reportId, RequestBody loggedInUserId, RequestBody title, RequestBody update, RequestBody checkupDate, RequestBody checkupTime, RequestBody doctorName, RequestBody patientName, RequestBody notes, RequestBody numberOfFiles, MultipartBody.Part file1, MultipartBody.Part file2, MultipartBody.Part file3, MultipartBody.Part file4, MultipartBody.Part file5, MultipartBody.Part file6, MultipartBody.Part file7, MultipartBody.Part file8, MultipartBody.Part file9, MultipartBody.Part file10, RequestBody imageIds) {
        // Each of the twenty-one arguments fills the slot at the same position in
        // createOrUpdatePatientReport, so file1 through file10 become the ten file parts and
        // imageIds lands in the final slot.
        return createOrUpdatePatientReport(reportId, loggedInUserId, title, update, checkupDate, checkupTime, doctorName, patientName, notes, numberOfFiles, file1, file2, file3, file4, file5, file6, file7, file8, file9, file10, imageIds);
    }

    /**
     * Sent like savePatientPrescription, through the upload client it builds.
     */
    public Call<MessageResponse> uploadWithFreshClient(RequestBody apptId, RequestBody appType, RequestBody loggedInUserId, MultipartBody.Part file) {
        // The four arguments fill savePatientPrescription's slots in order, so the call goes
        // through that method's one-off client with 30-minute timeouts.
        return savePatientPrescription(apptId, appType, loggedInUserId, file);
    }

    public Call<OTPVerificationResponse> verifyOtp(HashMap<String, String> form) {
        // Same validateUserAuthCode service method as validateUserAuthCode.
        return apiService.validateUserAuthCode(form);
    }

}
