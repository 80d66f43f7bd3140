package stubserver;

import static stubserver.StubServer.list;
import static stubserver.StubServer.num;
import static stubserver.StubServer.o;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.page;
import static stubserver.StubServer.phoneKey;
import static stubserver.StubServer.pick;
import static stubserver.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.stream.Collectors;

/** Sign-in by code, users and their profile, family members, children and their vaccinations, notifications. */
final class Account {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String[] PROFILE = {"name", "gender", "date_of_birth", "marital_status", "email"};
    private final StubServer s;

    private Account(StubServer s) {
        this.s = s;
    }

    static void register(StubServer s) {
        Account a = new Account(s);
        s.on(a::sendCode, "send-verification-code");
        s.on(r -> o("return_status", a.checkCode(r.need("phone_number", "phone"), r.need("code"), false), "success", true,
                "message", "Code verified", "data", o("name", str(s.find("users", "phoneKey", phoneKey(r.s("phone_number", "phone"))), "name"))),
                "validate-user-auth-code");
        s.on(a::login, "get-login-detail-from-verification-code");
        s.on(r -> ok("token", a.issue(str(a.user(r.need("userID")), "phone"))), "generateandsendverificationcode");
        s.on(r -> {
            JsonObject u = a.user(r.need("userID"));
            a.checkCode(str(u, "phone"), r.need("code"), true);
            u.addProperty("verified", "1");
            return ok("Phone number verified");
        }, "codeverified");
        s.on(r -> {
            JsonObject u = a.user(r.need("userID"));
            String phone = r.need("phone");
            JsonObject other = s.find("users", "phoneKey", phoneKey(phone));
            if (other != null && other != u) {
                throw new StubServer.Refused("This phone number is already registered");
            }
            u.addProperty("phone", phone);
            u.addProperty("phoneKey", phoneKey(phone));
            u.addProperty("verified", "0");
            return ok("Phone number updated");
        }, "updatephone");
        s.on(r -> {
            if (r.s("userID") != null) {
                a.user(r.s("userID")).addProperty("deviceToken", r.or("", "devicetoken"));
            }
            return ok("Device token saved");
        }, "adddevicetoken");
        s.on(r -> {
            a.user(r.need("userID")).addProperty("deviceToken", "");
            return ok("Logged out");
        }, "logout");
        s.on(r -> {
            a.byEmail(r.need("email"));
            // No email goes out here. The answer only confirms that some user has this email.
            return ok("A password reset link has been sent to your email");
        }, "send-password-reset-email");
        s.on(r -> {
            a.byEmail(r.need("email")).addProperty("password", r.need("password"));
            return ok("Password changed");
        }, "change");
        s.on(a::deleteAccount, "user/account/delete");
        s.on(r -> a.profile(a.user(r.need("userId"))), "user-profiling/get-patient-personal-details");
        s.on(r -> {
            JsonObject u = a.user(r.need("userId", "user_id", "userID"));
            for (String k : PROFILE) {
                if (r.s(k) != null) {
                    u.addProperty(k, r.s(k));
                }
            }
            return a.profile(u);
        }, "user-profiling/add-update-patient-personal-details");
        s.on(a::medicalRecord, "user-profiling/get-user-medical-record");
        s.on(a::saveMedicalRecord, "user-profiling/add-update-medical-record");
        s.on(r -> a.weight(a.user(r.need("userId"))), "user-profiling/get-user-weight-plan");
        s.on(r -> {
            JsonObject u = a.user(r.need("userId"));
            u.addProperty("weight_plan", r.need("value"));
            JsonObject answer = a.weight(u);
            answer.addProperty("message", "Your wellness goal has been saved");
            return answer;
        }, "user-profiling/add-user-weight-plan");
        s.on(a::moEngage, "moengage/user-data");
        s.on(r -> a.remember(r, "permissions", "Permissions saved"), "update-user-permissions");
        s.on(r -> a.remember(r, "location", "Location saved"), "localization/location-detail");
        s.on(r -> {
            s.insert("tracking", "id", a.fields(r));
            return ok("Tracked");
        }, "user/tracking");
        s.on(a::recentSearches, "user/get-recent-searches");
        s.on(a::notifications, "getnotifications");
        s.on(a::markSeen, "changenotificationstatus");
        s.on(r -> ok("data", o("notifications", list(s.where("customNotifications", x -> str(x, "userId").isEmpty()
                || str(x, "userId").equals(r.s("userId"))), x -> s.view("customNotification", x)))), "get-user-custom-notifications");
        s.on(a::dashboard, "marham-dashboard");
        s.on(a::deepLink, "deep-linking");
        s.on(r -> ok("entries", a.patientsOf(r.need("userID"))), "getuserpatients");
        s.on(r -> ok("records", list(s.where("users", "phoneKey", phoneKey(r.need("patientPhone", "phone"))), a::contact)), "getPatientsByPhoneNumber");
        s.on(r -> {
            s.insert("contactMessages", "id", a.fields(r));
            return ok("Thank you for contacting us, " + r.need("name"));
        }, "contact_us");
        s.on(r -> {
            s.insert("doctorRequests", "id", a.fields(r));
            return ok("Your request has been received");
        }, "doctor_request");
        // friends and family, my doctors
        s.on(r -> ok("data", list(a.members(r.need("userId")), x -> s.view("fnfMember", x))), "fnf/get-fnf-members");
        s.on(a::addMembers, "fnf/add-fnf-members");
        s.on(r -> {
            a.user(r.need("userId"));
            return ok("data", s.all("fnfMembers").removeIf(x -> str(x, "id").equals(r.s("id")) && str(x, "user_id").equals(r.s("userId"))));
        }, "fnf/delete-fnf-member");
        s.on(r -> ok("data", o("fnf_benefits", s.config.get("fnfBenefits"), "isCorporateUser", str(a.user(r.need("userId")), "isCorporateUser"))),
                "fnf/get-user-fnf-benefits");
        s.on(r -> {
            a.user(r.need("userId"));
            String member = r.need("relation_user_id");
            JsonArray ids = r.json.has("doctor_ids") ? r.json.getAsJsonArray("doctor_ids") : new JsonArray();
            ids.forEach(x -> a.addMyDoctor(member, str(x.getAsJsonObject(), "doctor_id")));
            return ok("data", ids.size() > 0);
        }, "fnf/recommend-doctors-to-fnf-member");
        s.on(r -> ok("data", list(s.where("myDoctors", "userId", r.need("userId")), a::myDoctor)), "mydoctor/get-my-doctors");
        s.on(r -> ok("data", a.addMyDoctor(a.user(r.need("userId")).get("id").getAsString(), r.need("doctor_id"))), "mydoctor/add-to-my-doctor");
        s.on(r -> ok("data", s.all("myDoctors").removeIf(x -> str(x, "userId").equals(r.s("userId"))
                && (str(x, "doctor_id").equals(r.s("dlID")) || str(x, "id").equals(r.s("dlID"))))), "mydoctor/delete-my-doctor");
        s.on(r -> {
            List<String> named = new ArrayList<>();
            if (r.json.has("relation_user_ids")) {
                r.json.getAsJsonArray("relation_user_ids").forEach(x -> named.add(str(x.getAsJsonObject(), "user_id")));
            }
            List<JsonObject> members = a.members(r.need("userId")).stream().filter(m -> named.contains(str(m, "relation_user_id")))
                    .collect(Collectors.toList());
            members.forEach(m -> a.addMyDoctor(str(m, "relation_user_id"), r.need("doctor_id")));
            return ok("data", !members.isEmpty());
        }, "mydoctor/recommend-doctor-to-fnf-members");
        s.on(r -> ok("data", list(a.members(r.need("userId", "user_id")), m -> o("id", num(m, "id"), "user_id", num(m, "user_id"),
                "relation", str(m, "relation_type"), "name", str(m, "name"), "timestamp", str(m, "created_at")))), "opd/get-user-family-members");
        // children and vaccinations
        s.on(a::addChild, "add-child");
        s.on(r -> ok("vaccinations", list(s.where("children", "userID", a.user(r.need("userID")).get("id").getAsString()), a::child)), "get-user-children");
        s.on(r -> {
            if (!s.all("children").removeIf(x -> str(x, "id").equals(r.need("childID")) && str(x, "userID").equals(r.need("userID")))) {
                throw new StubServer.Refused("No record found for childID " + r.s("childID"));
            }
            return ok("Child deleted");
        }, "delete-child");
        s.on(a::childVaccinations, "get-child-all-vaccinations");
        s.on(a::markVaccination, "add-child-vaccination");
        s.on(r -> {
            List<JsonObject> kids = s.where("children", "userID", r.need("userID"));
            long due = kids.stream().mapToLong(k -> a.schedule(k).stream().filter(v -> str(v, "status").equals("2")).count()).sum();
            return ok("source", o("source", kids.isEmpty() ? "0" : String.valueOf(due)));
        }, "getchildrenvaccinations");
        s.on(r -> ok("holder", o("slots", list(s.where("vaccinationSlots", x -> str(x, "vaccination_id").equals(r.need("vaccinationID")) && str(x, "location").equals(r.need("location"))), x -> {
            JsonObject v = x.deepCopy();
            v.add("hospital", s.view("hospital", s.find("hospitals", "hospitalID", str(x, "hospital_id"))));
            return v;
        }))), "get-vaccination-detail");
    }

    JsonObject user(String id) {
        return s.get("users", "id", id);
    }

    private JsonObject byEmail(String email) {
        JsonObject u = s.find("users", x -> str(x, "email").equalsIgnoreCase(email));
        if (u == null) {
            throw new StubServer.Refused("No account uses this email");
        }
        return u;
    }

    private JsonObject fields(StubServer.Req r) {
        JsonObject o = new JsonObject();
        r.params.forEach((k, v) -> o.addProperty(k, v.get(0)));
        o.addProperty("created_at", LocalDateTime.now().toString());
        return o;
    }

    private JsonObject remember(StubServer.Req r, String key, String message) {
        JsonObject u = s.find("users", "id", r.s("user_id", "userId", "userID", "loggedInUserId"));
        if (u != null) {
            JsonObject kept = u.has(key) ? u.getAsJsonObject(key) : new JsonObject();
            r.params.forEach((k, v) -> kept.addProperty(k, v.get(0)));
            u.add(key, kept);
        }
        return ok(message);
    }

    // ---- codes ----

    String issue(String phone) {
        return issue(s, phone);
    }

    /** Issues a new four-digit code for the phone and keeps it as the phone's last code. */
    static String issue(StubServer s, String phone) {
        if (phoneKey(phone).length() < 10) {
            throw new StubServer.Refused("Please enter a valid phone number");
        }
        String code = String.format("%04d", RANDOM.nextInt(10000));
        s.codes.put(phoneKey(phone), code);
        return code;
    }

    /** Success when the code is the phone's last one; consume drops it. */
    String checkCode(String phone, String code, boolean consume) {
        String expected = s.codes.get(phoneKey(phone));
        if (expected == null || !expected.equals(code.trim())) {
            throw new StubServer.Refused("Invalid verification code");
        }
        if (consume) {
            s.codes.remove(phoneKey(phone));
        }
        return StubServer.SUCCESS;
    }

    private JsonObject sendCode(StubServer.Req r) {
        if (r.s("onlineConsultationId", "orderId") != null && r.s("accountNumber") != null) {
            return Orders.paymentCode(s, r);
        }
        String phone = r.need("phone_number", "phone");
        // The code is only kept in s.codes and no SMS or call goes out, though the answer says one
        // does.
        issue(phone);
        return ok("1".equals(r.s("sendViaCall")) ? "You will receive a call with your code" : "Verification code sent to " + phone);
    }

    private JsonObject login(StubServer.Req r) {
        String phone = r.need("phone", "phone_number");
        checkCode(phone, r.need("code"), true);
        JsonObject u = s.find("users", "phoneKey", phoneKey(phone));
        boolean created = u == null;
        if (created) {
            u = s.insert("users", "id", o("name", r.or("", "name"), "phone", phone, "phoneKey", phoneKey(phone), "email", r.or("", "email"),
                    "created_at", LocalDate.now().toString(), "city", "", "walletCash", "0", "walletPromotional", "0",
                    "isCorporateUser", r.s("insurance_code") != null ? "1" : "0", "insurance_code", r.or("", "insurance_code")));
        } else if (r.s("name") != null && str(u, "name").isEmpty()) {
            u.addProperty("name", r.s("name"));
        }
        u.addProperty("access_token", UUID.randomUUID().toString());
        u.addProperty("deviceToken", r.or("", "deviceToken"));
        u.addProperty("verified", "1");
        JsonObject data = userData(u);
        data.addProperty("isFirstLogin", created ? "1" : "0");
        data.addProperty("firstLogin", created ? "1" : "0");
        return ok("data", o("userData", data));
    }

    JsonObject userData(JsonObject u) {
        JsonObject v = s.view("user", u);
        v.addProperty("FName", str(u, "name").split(" ")[0]);
        v.addProperty("LName", str(u, "name").contains(" ") ? str(u, "name").substring(str(u, "name").indexOf(' ') + 1) : "");
        v.addProperty("username", str(u, "phone"));
        v.addProperty("accessToken", str(u, "access_token"));
        v.addProperty("profile_completion_percentage", String.valueOf(completion(u)));
        boolean corporate = str(u, "isCorporateUser").equals("1");
        for (String k : new String[]{"isOPDEnable", "isReimbursementAvailable"}) {
            v.addProperty(k, corporate ? "1" : "0");
        }
        v.add("corporateUserFiltersTitle", packageSpecialities(u));
        return v;
    }

    /** The specialities of a corporate user's package: those offered to corporate users; none for anyone else. */
    private JsonArray packageSpecialities(JsonObject u) {
        return !str(u, "isCorporateUser").equals("1") ? new JsonArray()
                : list(s.where("specialities", x -> str(x, "corporate").equals("1")), x -> pick(x, "spID", "speciality"));
    }

    private JsonObject profile(JsonObject u) {
        return ok("data", userData(u));
    }

    int completion(JsonObject u) {
        int filled = 0;
        for (String k : PROFILE) {
            filled += str(u, k).isEmpty() ? 0 : 1;
        }
        filled += u.has("medical_4") ? 1 : 0;
        filled += u.has("medical_5") ? 1 : 0;
        filled += u.has("weight_plan") ? 1 : 0;
        return filled * 100 / (PROFILE.length + 3);
    }

    private JsonObject deleteAccount(StubServer.Req r) {
        String id = user(r.need("userId")).get("id").getAsString();
        s.delete("users", "id", id);
        for (String c : new String[]{"fnfMembers", "myDoctors", "children", "reports", "claims", "withdrawals"}) {
            s.all(c).removeIf(x -> str(x, "userId").equals(id) || str(x, "user_id").equals(id) || str(x, "userID").equals(id));
        }
        return ok("Your account has been deleted");
    }

    // ---- medical profile ----

    private JsonObject medicalData(JsonObject u, String type) {
        List<String> chosen = new ArrayList<>();
        if (u.has("medical_" + type)) {
            u.getAsJsonArray("medical_" + type).forEach(x -> chosen.add(x.getAsString()));
        }
        return o("profile_completion_percentage", completion(u), "user_medical_data_list",
                list(s.where("medicalOptions", "record_type", type), x -> o("id", num(x, "id"), "title", str(x, "title"), "selected", chosen.contains(str(x, "id")))));
    }

    private JsonObject medicalRecord(StubServer.Req r) {
        return ok("data", medicalData(user(r.need("userId")), r.need("record_type")));
    }

    private JsonObject saveMedicalRecord(StubServer.Req r) {
        JsonObject u = user(r.need("userId"));
        String type = r.need("record_type");
        JsonArray ids = r.json.has("selectedIds") ? r.json.getAsJsonArray("selectedIds") : new JsonArray();
        for (JsonElement e : ids) {
            s.get("medicalOptions", "id", e.getAsString());
        }
        u.add("medical_" + type, ids);
        return ok("data", medicalData(u, type));
    }

    private JsonObject weight(JsonObject u) {
        return ok("data", o("id", num(u, "id"), "user_id", num(u, "id"), "weight_plan", num(u, "weight_plan"),
                "has_disease", u.has("medical_4") ? 1 : 0, "has_symptom", u.has("medical_5") ? 1 : 0,
                "profile_completion_percentage", completion(u), "created_at", str(u, "created_at"), "updated_at", LocalDate.now().toString()));
    }

    private JsonObject moEngage(StubServer.Req r) {
        JsonObject u = user(r.need("user_id"));
        return ok("data", o("name", str(u, "name"), "email", str(u, "email"), "gender", str(u, "gender"),
                "date_of_birth", str(u, "date_of_birth"), "marital_status", str(u, "marital_status"),
                "diseases", titles(u, "4"), "symptoms", titles(u, "5"), "wellness_goal", str(u, "weight_plan"),
                "is_corporate", num(u, "isCorporateUser"), "corporate_company", str(u, "corporate_company"), "corporate_package", str(u, "corporate_package")));
    }

    private String titles(JsonObject u, String type) {
        List<String> l = new ArrayList<>();
        if (u.has("medical_" + type)) {
            u.getAsJsonArray("medical_" + type).forEach(x -> l.add(str(s.find("medicalOptions", "id", x.getAsString()), "title")));
        }
        return String.join(", ", l);
    }

    private JsonObject recentSearches(StubServer.Req r) {
        List<JsonObject> viewed = s.where("recentlyViewed", "userId", r.s("userId"));
        return ok("data", viewed.stream().map(v -> s.find("doctors", "dlID", str(v, "dlID"))).filter(d -> d != null).limit(10)
                .map(d -> o("id", str(d, "dlID"), "title", str(d, "docName"), "type", "1", "icon", str(d, "docPic"))).collect(Collectors.toList()));
    }

    /** The home screen: the figures of config.dashboard, the user's profile and wallet, the next appointment and the latest question. */
    private JsonObject dashboard(StubServer.Req r) {
        JsonObject row = s.config.getAsJsonObject("dashboard").deepCopy();
        JsonObject u = s.find("users", "id", r.s("userID", "userId"));
        row.addProperty("doctorsCount", String.valueOf(s.all("doctors").size()));
        row.addProperty("hospitalsOnboard", String.valueOf(s.all("hospitals").size()));
        if (u != null) {
            JsonObject data = userData(u);
            data.entrySet().forEach(e -> row.add(e.getKey(), e.getValue()));
            row.add("corporateUserPackageSpecialities", packageSpecialities(u));
            String id = str(u, "id");
            row.addProperty("childrenCount", String.valueOf(s.where("children", "userID", id).size()));
            List<JsonObject> appts = s.where("orders", x -> str(x, "userId").equals(id) && Orders.isAppointment(x));
            row.addProperty("totalBookedApptOC", String.valueOf(appts.size()));
            appts.stream().filter(x -> !Orders.past(x)).min((x, y) -> Orders.when(x).compareTo(Orders.when(y)))
                    .ifPresent(x -> row.add("upcomingAppointment", Orders.appointment(s, x)));
            String cash = String.valueOf(num(u, "wallet_cash") + num(u, "wallet_promotional") + num(u, "wallet_referral"));
            row.add("wallet", o("appointment", cash, "onlineConsultation", cash, "lab", cash, "medicine", cash, "topup", str(u, "wallet_promotional")));
            row.addProperty("showWallet", "1");
        }
        List<JsonObject> posts = s.where("forumPosts", "approved", "1");
        if (!posts.isEmpty()) {
            row.add("forum", s.view("forumPost", posts.get(posts.size() - 1)));
        }
        return ok("data", s.view("dashboard", row));
    }

    /** A link that carries an appointment id (apptID=, appointmentId= or its last number) signs its patient in. */
    private JsonObject deepLink(StubServer.Req r) {
        String url = r.need("url");
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?:apptID|appointmentId|id)=(\\d+)").matcher(url);
        String id = m.find() ? m.group(1) : url.replaceAll(".*?(\\d+)\\D*$", "$1");
        JsonObject o = s.find("orders", "orderId", id);
        if (o == null || !Orders.isAppointment(o)) {
            throw new StubServer.Refused("The link has expired");
        }
        JsonObject data = userData(user(str(o, "userId")));
        data.addProperty("screen", "0");
        return ok("data", o("userData", data, "appointment", Orders.appointment(s, o)));
    }

    // ---- notifications ----

    private JsonObject notifications(StubServer.Req r) {
        String userId = r.need("userID", "user_id", "userId");
        List<JsonObject> mine = s.where("notifications", "userId", userId);
        List<JsonObject> rows = new ArrayList<>();
        for (int i = mine.size() - 1; i >= 0; i--) {
            rows.add(mine.get(i));
        }
        return ok("accounts", list(page(rows, r.page(), 10), this::notification));
    }

    JsonObject notification(JsonObject n) {
        JsonObject v = s.view("notification", n);
        JsonObject order = s.find("orders", "orderId", str(n, "orderId"));
        if (order != null) {
            v.add("lastAppointment", Orders.appointment(s, order));
            v.add("nextAppointment", Orders.appointment(s, order));
        }
        JsonObject post = s.find("forumPosts", "postID", str(n, "postID"));
        if (post != null) {
            v.add("forumPost", s.view("forumPost", post));
        }
        return v;
    }

    static void notify(StubServer s, String userId, String title, String text, String orderId) {
        s.insert("notifications", "accountId", o("userId", userId, "name", title, "notes", text, "status", "1", "seen", "0",
                "orderId", orderId, "created_at", LocalDateTime.now().toString()));
    }

    private JsonObject markSeen(StubServer.Req r) {
        JsonObject n = s.get("notifications", "accountId", r.need("notificationID"));
        n.addProperty("seen", r.or("1", "seen"));
        return ok("accounts", List.of(notification(n)));
    }

    // ---- patients, family, my doctors ----

    private JsonObject contact(JsonObject u) {
        return o("id", str(u, "id"), "displayName", str(u, "name"), "email", str(u, "email"), "phone", str(u, "phone"),
                "address", str(u, "city"), "imageUrl", str(u, "avatar"));
    }

    private List<JsonObject> patientsOf(String userId) {
        List<JsonObject> l = new ArrayList<>();
        l.add(contact(user(userId)));
        for (JsonObject m : members(userId)) {
            l.add(o("id", str(m, "relation_user_id"), "displayName", str(m, "name"), "email", str(m, "email"),
                    "phone", str(m, "phone"), "address", "", "imageUrl", ""));
        }
        return l;
    }

    List<JsonObject> members(String userId) {
        user(userId);
        return s.where("fnfMembers", "user_id", userId);
    }

    private JsonObject addMembers(StubServer.Req r) {
        String userId = user(r.need("userId")).get("id").getAsString();
        JsonArray given = r.json.has("fnf_members") ? r.json.getAsJsonArray("fnf_members") : new JsonArray();
        if (given.size() == 0) {
            throw new StubServer.Refused("fnf_members is required");
        }
        for (JsonElement e : given) {
            JsonObject m = e.getAsJsonObject();
            String phone = str(m, "phone");
            if (str(m, "name").isEmpty() || phoneKey(phone).length() < 10) {
                throw new StubServer.Refused("Each member needs a name and a phone number");
            }
            JsonObject relative = s.find("users", "phoneKey", phoneKey(phone));
            if (relative == null) {
                relative = s.insert("users", "id", o("name", str(m, "name"), "phone", phone, "phoneKey", phoneKey(phone),
                        "email", str(m, "email"), "gender", str(m, "gender"), "created_at", LocalDate.now().toString()));
            }
            String relId = str(relative, "id");
            s.all("fnfMembers").removeIf(x -> str(x, "user_id").equals(userId) && str(x, "relation_user_id").equals(relId));
            JsonObject row = s.view("fnfMember", m);
            row.addProperty("id", s.nextId());
            row.addProperty("user_id", userId);
            row.addProperty("relation_user_id", relId);
            row.addProperty("phone_without_country_code", phoneKey(phone));
            row.addProperty("created_at", LocalDate.now().toString());
            s.all("fnfMembers").add(row);
        }
        return ok("data", true);
    }

    private boolean addMyDoctor(String userId, String doctorId) {
        s.get("doctors", "dlID", doctorId);
        if (s.find("myDoctors", x -> str(x, "userId").equals(userId) && str(x, "doctor_id").equals(doctorId)) != null) {
            return false;
        }
        s.insert("myDoctors", "id", o("userId", userId, "doctor_id", doctorId, "created_at", LocalDate.now().toString()));
        return true;
    }

    private JsonObject myDoctor(JsonObject m) {
        JsonObject d = s.get("doctors", "dlID", str(m, "doctor_id"));
        return o("id", str(m, "id"), "doctor_id", str(d, "dlID"), "object_id", str(d, "dlID"), "title", str(d, "docName"),
                "icon", str(d, "docPic"), "gender", str(d, "gender"), "type", "1",
                "speciality", str(s.find("specialities", "spID", str(d, "spID")), "speciality"));
    }

    // ---- children ----

    private JsonObject addChild(StubServer.Req r) {
        String userId = user(r.need("userID")).get("id").getAsString();
        LocalDate dob = Catalog.date(r.need("dob"));
        if (dob == null || dob.isAfter(LocalDate.now())) {
            throw new StubServer.Refused("Please enter a valid date of birth");
        }
        JsonObject c = s.insert("children", "id", o("userID", userId, "name", r.need("name"), "dob", dob.toString(),
                "gender", r.or("", "gender"), "height", r.or("", "height"), "weight", r.or("", "weight"), "done", new JsonArray()));
        JsonObject answer = ok("detail", child(c));
        answer.addProperty("message", str(c, "name") + " has been added");
        return answer;
    }

    /** The child's schedule: done ("1"), due by now ("2") or later ("3"), due first. */
    List<JsonObject> schedule(JsonObject c) {
        LocalDate dob = LocalDate.parse(str(c, "dob"));
        List<String> done = new ArrayList<>();
        JsonObject dates = c.has("doneOn") ? c.getAsJsonObject("doneOn") : new JsonObject();
        c.getAsJsonArray("done").forEach(x -> done.add(x.getAsString()));
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject v : s.all("vaccines")) {
            LocalDate due = dob.plusWeeks(num(v, "weeks"));
            String status = done.contains(str(v, "id")) ? "1" : due.isAfter(LocalDate.now()) ? "3" : "2";
            // date carries the vaccine's id, time its name and message its description, as the app reads them
            l.add(o("title", str(v, "id"), "vaccineName", str(v, "vaccineName"), "name", str(c, "name"), "description", str(v, "description"),
                    "dueDate", due.format(SHOWN_DATE), "date", str(v, "id"), "completionDate", str(dates, str(v, "id")),
                    "time", str(v, "vaccineName"), "status", status, "type", str(v, "type"), "message", str(v, "description"), "flagged", status.equals("2")));
        }
        l.sort((a, b) -> Integer.compare(order(str(a, "status")), order(str(b, "status"))));
        return l;
    }

    private static int order(String status) {
        return status.equals("2") ? 0 : status.equals("3") ? 1 : 2;
    }

    private static final DateTimeFormatter SHOWN_DATE = DateTimeFormatter.ofPattern("MMMM dd,yyyy", Locale.US);

    /** The first vaccination not given yet, as the pending screen reads it (status: its due date), or null. */
    JsonObject next(List<JsonObject> sch) {
        JsonObject n = sch.stream().filter(v -> !str(v, "status").equals("1")).findFirst().map(JsonObject::deepCopy).orElse(null);
        if (n != null) {
            n.addProperty("status", str(n, "dueDate"));
        }
        return n;
    }

    /** How many vaccinations are due by now, given or not. */
    long dueByNow(JsonObject c) {
        LocalDate dob = LocalDate.parse(str(c, "dob"));
        return s.all("vaccines").stream().filter(v -> !dob.plusWeeks(num(v, "weeks")).isAfter(LocalDate.now())).count();
    }

    JsonObject child(JsonObject c) {
        List<JsonObject> sch = schedule(c);
        long due = sch.stream().filter(v -> str(v, "status").equals("2")).count();
        JsonObject v = s.view("child", c);
        // as the app reads a child: title its id, description its name, status its birth date,
        // label the vaccinations given of the reference due by now, child the next one to give
        v.addProperty("title", str(c, "id"));
        v.addProperty("description", str(c, "name"));
        v.addProperty("dueCount", String.valueOf(due));
        v.addProperty("status", LocalDate.parse(str(c, "dob")).format(SHOWN_DATE));
        v.addProperty("label", String.valueOf(dueByNow(c) - due));
        v.addProperty("reference", String.valueOf(dueByNow(c)));
        v.add("child", next(sch));
        return v;
    }

    private JsonObject child(StubServer.Req r) {
        JsonObject c = s.get("children", "id", r.need("childID"));
        if (r.s("userID") != null && !str(c, "userID").equals(r.s("userID"))) {
            throw new StubServer.Refused("No record found for childID " + r.s("childID"));
        }
        return c;
    }

    private JsonObject childVaccinations(StubServer.Req r) {
        List<JsonObject> sch = schedule(child(r));
        JsonObject n = next(sch);
        return ok("info", o("vaccinations", sch, "nextVaccinations", sch.stream().filter(v -> !str(v, "status").equals("1")).limit(3).collect(Collectors.toList()),
                "label", n == null ? null : o("title", str(n, "vaccineName"), "details", str(n, "description"), "label", str(n, "vaccineName") + " is due on " + str(n, "dueDate"))));
    }

    private JsonObject markVaccination(StubServer.Req r) {
        JsonObject c = child(r);
        String vid = r.need("vaccinationID");
        s.get("vaccines", "id", vid);
        JsonArray done = c.getAsJsonArray("done");
        if (!done.contains(new com.google.gson.JsonPrimitive(vid))) {
            done.add(vid);
        }
        JsonObject dates = c.has("doneOn") ? c.getAsJsonObject("doneOn") : new JsonObject();
        dates.addProperty(vid, r.or(LocalDate.now().toString(), "completionDate"));
        c.add("doneOn", dates);
        for (String k : new String[]{"height", "weight"}) {
            if (r.s(k) != null) {
                c.addProperty(k, r.s(k));
            }
        }
        List<JsonObject> sch = schedule(c);
        long due = sch.stream().filter(v -> str(v, "status").equals("2")).count();
        JsonObject answer = ok("source", o("source", String.valueOf(dueByNow(c) - due), "reminder", next(sch)));
        answer.addProperty("message", "Vaccination saved");
        return answer;
    }
}
