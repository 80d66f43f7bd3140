/*
 * Registers read-only catalog handlers on the StubServer, mostly keyed by endpoint path, and
 * answers each one from the server's named collections through where, find, get and view. Doctor
 * rows pass through doctorsIn for the city filter, then through doctor and docHospital, which add
 * speciality names, discounted fees and per-weekday timings. Slot endpoints rebuild free times
 * from a practice's days, start and end times and slot length. They leave out past times of today
 * and any times already held by an order whose status is not "3". The doctor profile handler is
 * the one exception to read-only use: it rewrites the logged-in user's recently viewed entry.
 */
package stubserver;

import static stubserver.StubServer.has;
import static stubserver.StubServer.list;
import static stubserver.StubServer.num;
import static stubserver.StubServer.o;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.page;
import static stubserver.StubServer.pick;
import static stubserver.StubServer.same;
import static stubserver.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

/** Reads of the catalog: cities, specialities, diseases, doctors and their slots, hospitals, labs, search. */
final class Catalog {

    static final DateTimeFormatter SLOT = DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH);
    private static final int SIZE = 10;
    private final StubServer s;

    Catalog(StubServer s) {
        this.s = s;
    }

    static void register(StubServer s) {
        Catalog c = new Catalog(s);
        s.on(r -> ok("data", s.all("cities")), "allcities");
        s.on(r -> ok("data", o("cities", s.where("cities", x -> str(x, "medicineDelivery").equals("1")))), "medicine/get-cities");
        s.on(c::filters, "citiesandspecialities");
        s.on(c::specialities, "getallspecialities");
        s.on(r -> ok("data", list(c.top("diseases", r.s("top_only")), x -> s.view("disease", x))), "get-dashboard-diseases");
        s.on(c::diseases, "get-specialities-with-diseases");
        s.on(r -> ok("data", list(s.all("symptoms"), x -> s.view("symptom", x))), "symptoms/get-top-symptoms");
        s.on(r -> ok("data", list(c.doctorsIn(r.s("CITY", "city")).stream().filter(x -> str(x, "top").equals("1"))
                .collect(Collectors.toList()), c::doctor)), "doctor/get-top-doctors");
        s.on(c::listing, "doctor/listing");
        s.on(c::profile, "doctorDetail");
        s.on(c::reviews, "getdoctorreviews");
        s.on(c::slots, "get-doctor-hospital-available-days-and-slots");
        s.on(r -> c.detailSlots(r, null), "getEarliestAppointment");
        s.on(r -> c.detailSlots(r, r.s("hospitalID")), "doctorhospitaltimings");
        s.on(c::doctorHospitals, "doctorhospitals");
        s.on(c::hospitals, "hospitallisting");
        s.on(r -> ok("data", c.hospital(s.get("hospitals", "hospitalID", r.need("hospitalID")), true)), "getHospitalDetail");
        s.on(c::hospitalDoctors, "getHospitalDoctors");
        s.on(c::cmdDoctors, "get-cmd-doctor-listing");
        s.on(r -> {
            JsonObject d = s.get("doctors", "dlID", r.need("dId", "dID"));
            return ok("info", o("title", str(d, "docName"), "message", str(d, "aboutMe"), "specialization", c.doctor(d).get("speciality")));
        }, "get-doctor-video-consultation-profile-detail");
        s.on(c::link, "get-details-from-url");
        s.on(r -> ok("items", page(s.all("freeServices"), r.page(), SIZE)), "getFreeMedicalServices");
        s.on(c::labs, "get-lab-listing");
        s.on(r -> ok("data", c.lab(s.get("labs", "id", r.need("id", "labId")), true)), "get-lab-profile");
        s.on(c::labTests, "get-lab-tests", "labs/tests");
        s.on(c::comparison, "labs/tests/comparison");
        s.on(c::labCities, "get-lab-cities");
        s.on(c::labBranches, "get-lab-branches-via-city");
        s.on(r -> ok("data", c.limit(s.all("promotions"), 0)), "promotions/all");
        s.on(r -> ok("data", c.limit(s.all("blogs"), num(o("l", r.s("limit")), "l"))), "blogs/categories");
        s.on(r -> ok("data", s.where("faqs", x -> same(str(x, "topic"), "medicine"))), "medicine-delivery-faqs");
        s.on(r -> ok("data", s.all("kuickpayBanks")), "kuickpay/banks-content");
        s.on(r -> ok("data", o("banks", s.all("banks"))), "wallet/get-withdraw-banks");
        s.on(r -> ok("data", o("fee_ranges", s.all("withdrawFees"))), "wallet/get-withdraw-fee-ranges");
        s.on(r -> ok("data", o("termAndConsitions", s.text("walletTerms"))), "wallet/term-and-conditions");
        s.on(r -> ok("data", o("terms_and_conditions", s.text("fnfTerms"), "success", true, "return_status", StubServer.SUCCESS)),
                "fnf/fnf-terms-and-conditions");
        s.on(r -> ok("data", o("how_opd_works", s.text("howOpdWorks"))), "opd/how-claim-verification-works");
        s.on(r -> ok("data", s.all("claimStatuses")), "opd/get-statuses");
        s.on(r -> ok("data", o("user_relations", s.all("relations"))), "user/get-user-possible-relations");
        s.on(r -> ok("data", s.config.get("reviewOptions")), "doctor/get-review-options");
        s.on(r -> ok("data", s.config.get("appConfiguration")), "get-configs");
        s.on(r -> ok("data", o("communicationOfBenefits", s.config.get("communicationOfBenefits"))), "get-configuration");
        s.on(r -> ok("data", o("data_privacy_policy", s.text("privacyPolicyUrl"))), "user-profiling/get-profile-privacy-policy");
        s.on(r -> ok("data", s.all("plans")), "subscription/plans/all");
        s.on(c::planDoctors, "subscription/doctors");
        s.on(c::influxSpecialities, "influx/specialities");
        s.on(c::influxDoctors, "influx/doctors");
        s.on(c::search, "search");
    }

    private List<JsonObject> limit(List<JsonObject> rows, int n) {
        return n > 0 && n < rows.size() ? rows.subList(0, n) : rows;
    }

    private List<JsonObject> top(String c, String topOnly) {
        return "1".equals(topOnly) ? s.where(c, x -> str(x, "top").equals("1")) : s.all(c);
    }

    // ---- specialities and diseases ----

    JsonObject speciality(JsonObject sp, String city) {
        JsonObject v = s.view("speciality", sp);
        v.addProperty("specialityName", str(sp, "speciality"));
        v.addProperty("doctorsCount", String.valueOf(doctorsIn(city).stream().filter(d -> str(d, "spID").equals(str(sp, "spID"))).count()));
        return v;
    }

    private JsonObject specialities(StubServer.Req r) {
        String city = r.s("CITY", "city");
        List<JsonObject> all = s.all("specialities");
        JsonArray viewed = new JsonArray();
        for (JsonObject v : s.where("recentlyViewed", "userId", r.s("loggedInUserId", "userId"))) {
            JsonObject d = s.find("doctors", "dlID", str(v, "dlID"));
            if (d != null) {
                viewed.add(doctor(d));
            }
        }
        return ok("data", o("specialities", list("1".equals(r.s("top_only")) ? top("specialities", "1") : all, x -> speciality(x, city)),
                "topSpecialities", list(top("specialities", "1"), x -> speciality(x, city)),
                "lastViewedDoctors", viewed));
    }

    private JsonObject diseases(StubServer.Req r) {
        String spId = r.s("specialityId", "spID", "speciality_id");
        if (spId != null) {
            JsonObject sp = s.get("specialities", "spID", spId);
            return ok("data", o("spID", spId, "speciality", str(sp, "speciality"),
                    "diseases", list(s.where("diseases", "spID", spId), x -> s.view("disease", x))));
        }
        JsonArray a = new JsonArray();
        for (JsonObject sp : s.all("specialities")) {
            List<JsonObject> ds = s.where("diseases", "spID", str(sp, "spID"));
            if (!ds.isEmpty()) {
                a.add(o("spID", str(sp, "spID"), "speciality", str(sp, "speciality"), "diseases", list(ds, x -> s.view("disease", x))));
            }
        }
        return ok("data", a);
    }

    private JsonObject filters(StubServer.Req r) {
        String city = r.s("city");
        JsonArray areas = new JsonArray();
        s.where("areas", x -> same(str(x, "city"), city)).forEach(x -> areas.add(pick(x, "area")));
        List<String> fees = s.all("feeRanges").stream().map(x -> str(x, "range")).collect(Collectors.toList());
        List<JsonObject> subs = s.where("specialities", x -> r.s("spID") == null || str(x, "parent").equals(r.s("spID")) || str(x, "spID").equals(r.s("spID")));
        return ok("data", o("areas", areas, "cities", fees, "subSpecialities", list(subs, x -> pick(x, "spID", "speciality"))));
    }

    // ---- doctors ----

    /** Doctors with a clinic in the city, and those who only consult by video. */
    List<JsonObject> doctorsIn(String city) {
        return s.where("doctors", d -> city == null || city.isEmpty() || hospitalsOf(d).stream().allMatch(h -> str(h, "hospitalType").equals("2"))
                || hospitalsOf(d).stream().anyMatch(h -> str(h, "hospitalType").equals("1") && same(str(s.find("hospitals", "hospitalID", str(h, "hospitalID")), "hospitalCity"), city)));
    }

    static List<JsonObject> hospitalsOf(JsonObject d) {
        List<JsonObject> l = new ArrayList<>();
        if (d.has("hospitals")) {
            d.getAsJsonArray("hospitals").forEach(x -> l.add(x.getAsJsonObject()));
        }
        return l;
    }

    /** The doctor-hospital row (a clinic or the video clinic) with this id. */
    JsonObject practice(String doctorHospitalId) {
        for (JsonObject d : s.all("doctors")) {
            for (JsonObject h : hospitalsOf(d)) {
                if (str(h, "doctorHospitalID").equals(doctorHospitalId)) {
                    return h;
                }
            }
        }
        return null;
    }

    JsonObject docHospital(JsonObject d, JsonObject h) {
        JsonObject v = s.view("docHospital", h);
        JsonObject hospital = s.find("hospitals", "hospitalID", str(h, "hospitalID"));
        if (hospital != null) {
            for (String k : new String[]{"hospitalName", "hospitalAddress", "hospitalArea", "hospitalCity"}) {
                v.addProperty(k, str(hospital, k));
            }
        }
        int fee = num(h, "docFee");
        v.addProperty("discountFee", String.valueOf(fee - fee * num(h, "discount") / 100));
        v.addProperty("discount", String.valueOf(fee * num(h, "discount") / 100));
        v.addProperty("speciality_id", str(d, "spID"));
        v.addProperty("speciality_name", str(s.find("specialities", "spID", str(d, "spID")), "speciality"));
        List<String> days = days(h);
        v.addProperty("availableDays", days.stream().map(x -> x.substring(0, 1).toUpperCase(Locale.ROOT) + x.substring(1, 3)).collect(Collectors.joining(", ")));
        for (DayOfWeek w : DayOfWeek.values()) {
            String day = w.getDisplayName(TextStyle.FULL, Locale.ENGLISH).toLowerCase(Locale.ROOT);
            v.addProperty(day, days.contains(day) ? time(str(h, "startTime")) + " - " + time(str(h, "endTime")) : "");
        }
        return v;
    }

    static List<String> days(JsonObject h) {
        List<String> l = new ArrayList<>();
        for (String x : str(h, "days").split(",")) {
            if (!x.isBlank()) {
                l.add(x.trim().toLowerCase(Locale.ROOT));
            }
        }
        return l;
    }

    static String time(String hhmm) {
        return hhmm.isEmpty() ? "" : LocalTime.parse(hhmm).format(SLOT);
    }

    /** A doctor as DoctorInfo, its first clinic giving the fee and timings. */
    JsonObject doctor(JsonObject d) {
        JsonObject v = s.view("doctor", d);
        JsonObject sp = s.find("specialities", "spID", str(d, "spID"));
        v.addProperty("speciality", str(sp, "speciality"));
        v.addProperty("speciality_name", str(sp, "speciality"));
        JsonArray hs = new JsonArray();
        hospitalsOf(d).forEach(h -> hs.add(docHospital(d, h)));
        v.add("hospitals", hs);
        if (hs.size() > 0) {
            JsonObject first = hs.get(0).getAsJsonObject();
            for (String k : new String[]{"docFee", "discount", "discountFee", "fix_fee", "hospitalID", "doctorHospitalID", "hospitalType", "hospitalCity", "startTime", "endTime"}) {
                v.add(k, first.get(k));
            }
        }
        for (JsonElement h : hs) {
            if (str(h.getAsJsonObject(), "hospitalType").equals("2")) {
                v.addProperty("videoConsultationFee", str(h.getAsJsonObject(), "docFee"));
                v.addProperty("video_consultation", "1");
            }
        }
        return v;
    }

    /** Doctors of a speciality (or of a disease's or symptom's speciality), filtered as the listing's filters say. */
    private JsonObject listing(StubServer.Req r) {
        String id = r.s("id");
        String by = r.or("Speciality", "searchFilter").toLowerCase(Locale.ROOT);
        String spId = id == null ? null : by.contains("disease") ? str(s.find("diseases", "id", id), "spID")
                : by.contains("symptom") ? str(s.find("symptoms", "id", id), "spID") : id;
        String fee = r.s("feeRange");
        String gender = r.or("0", "gender").replace("female", "2").replace("male", "1");
        List<JsonObject> ds = doctorsIn(r.s("city")).stream()
                .filter(d -> spId == null || spId.isEmpty() || str(d, "spID").equals(spId))
                .filter(d -> !"12".contains(gender) || str(d, "gender").equals(gender))
                .filter(d -> !"1".equals(r.s("discount")) || hospitalsOf(d).stream().anyMatch(h -> num(h, "discount") > 0))
                .filter(d -> !"12".contains(r.or("0", "hospitalType")) || hospitalsOf(d).stream().anyMatch(h -> str(h, "hospitalType").equals(r.s("hospitalType"))))
                .filter(d -> fee == null || !fee.matches("\\d+-\\d+") || inRange(num(doctor(d), "docFee"), fee))
                .filter(d -> !"1".equals(r.s("availability")) || hospitalsOf(d).stream().anyMatch(h -> days(h).contains(today())))
                .collect(Collectors.toList());
        int pages = Math.max(1, (ds.size() + SIZE - 1) / SIZE);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : page(ds, r.page(), SIZE)) {
            JsonObject v = doctor(d);
            v.addProperty("myDoctor", s.find("myDoctors", x -> str(x, "doctor_id").equals(str(d, "dlID")) && str(x, "userId").equals(r.s("loggedInUserId"))) == null ? "0" : "1");
            rows.add(o("type", "3", "doctor", v));
        }
        if (ds.isEmpty()) {
            return o("return_status", StubServer.FAILED, "success", false, "message", "No Record Found");
        }
        return ok("data", o("listingData", rows, "currentPage", Math.max(r.page(), 1), "totalPage", pages, "doctorsCount", ds.size()));
    }

    private static boolean inRange(int v, String range) {
        String[] p = range.split("-");
        return v >= Integer.parseInt(p[0]) && v <= Integer.parseInt(p[1]);
    }

    static String today() {
        return LocalDate.now().getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH).toLowerCase(Locale.ROOT);
    }

    private JsonObject profile(StubServer.Req r) {
        JsonObject d = s.get("doctors", "dlID", r.need("dID"));
        String user = r.s("loggedInUserId");
        if (user != null) {
            s.delete("recentlyViewed", "key", user + "/" + str(d, "dlID"));
            s.all("recentlyViewed").add(0, o("key", user + "/" + str(d, "dlID"), "userId", user, "dlID", str(d, "dlID")));
        }
        JsonObject details = doctor(d);
        details.addProperty("myDoctor", s.find("myDoctors", x -> str(x, "doctor_id").equals(str(d, "dlID")) && str(x, "userId").equals(user)) == null ? "0" : "1");
        List<JsonObject> similar = s.where("doctors", x -> str(x, "spID").equals(str(d, "spID")) && !str(x, "dlID").equals(str(d, "dlID")));
        return ok("data", o("details", details,
                "extendedInfo", o("aboutMe", str(d, "aboutMe"), "interview", ""),
                "hospitals", details.get("hospitals"),
                "reviews", list(s.where("reviews", "dID", str(d, "dlID")), x -> s.view("review", x)),
                "diseases", list(s.where("diseases", "spID", str(d, "spID")), x -> s.view("disease", x)),
                "services", list(services(d), x -> x),
                "doctorExperiences", d.has("experiences") ? d.get("experiences") : new JsonArray(),
                "doctorQualifications", d.has("qualifications") ? d.get("qualifications") : new JsonArray(),
                "similarDoctors", list(similar, this::doctor),
                "faqs", s.where("faqs", x -> same(str(x, "topic"), "doctor"))));
    }

    private List<JsonObject> services(JsonObject d) {
        List<JsonObject> l = new ArrayList<>();
        if (d.has("services")) {
            int i = 1;
            for (JsonElement e : d.getAsJsonArray("services")) {
                l.add(o("sID", String.valueOf(i), "service", e.getAsString(), "defaultService", i++ == 1 ? "1" : "0"));
            }
        }
        return l;
    }

    private JsonObject reviews(StubServer.Req r) {
        JsonObject d = s.get("doctors", "dlID", r.need("dID"));
        List<JsonObject> rs = s.where("reviews", "dID", str(d, "dlID"));
        return ok("data", o("averageAppointmentTime", str(d, "averageAppointmentTime"), "averageWaitingTime", str(d, "averageWaitingTime"),
                "diagnosisScore", str(d, "diagnosisScore"), "staffScore", str(d, "staffScore"),
                "reviews", list("1".equals(r.s("all")) ? rs : limit(rs, 3), x -> s.view("review", x))));
    }

    // ---- slots ----

    static LocalDate date(String text) {
        if (text == null || text.isBlank()) {
            return null;
        }
        for (String f : new String[]{"yyyy-MM-dd", "dd/MM/yyyy", "dd-MM-yyyy", "yyyy/MM/dd", "dd MMM yyyy", "dd MMMM yyyy", "EEE, dd MMM yyyy"}) {
            try {
                return LocalDate.parse(text.trim(), DateTimeFormatter.ofPattern(f, Locale.ENGLISH));
            } catch (RuntimeException ignored) {
                // the next format
            }
        }
        return null;
    }

    /** The next 14 days on which the practice works, from today. */
    private List<LocalDate> workDays(JsonObject h) {
        List<LocalDate> l = new ArrayList<>();
        List<String> days = days(h);
        for (LocalDate d = LocalDate.now(); l.size() < 14 && d.isBefore(LocalDate.now().plusDays(60)); d = d.plusDays(1)) {
            if (days.contains(d.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH).toLowerCase(Locale.ROOT))) {
                l.add(d);
            }
        }
        return l;
    }

    static JsonObject day(LocalDate d) {
        return o("day", d.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.ENGLISH),
                "month", d.getMonth().getDisplayName(TextStyle.SHORT, Locale.ENGLISH),
                "dayOfMonth", String.valueOf(d.getDayOfMonth()), "formattedDate", d.toString());
    }

    /** Free slots of the practice on that day (past times of today left out), every slot length minutes. */
    List<String> freeSlots(JsonObject h, LocalDate d) {
        List<String> l = new ArrayList<>();
        if (str(h, "startTime").isEmpty() || !days(h).contains(d.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH).toLowerCase(Locale.ROOT))) {
            return l;
        }
        int step = Math.max(10, num(h, "slotMinutes") == 0 ? 30 : num(h, "slotMinutes"));
        LocalTime end = LocalTime.parse(str(h, "endTime"));
        for (LocalTime t = LocalTime.parse(str(h, "startTime")); t.isBefore(end); t = t.plusMinutes(step)) {
            String slot = t.format(SLOT);
            boolean past = d.equals(LocalDate.now()) && t.isBefore(LocalTime.now());
            if (!past && booked(str(h, "doctorHospitalID"), d, slot) == null) {
                l.add(slot);
            }
            if (t.plusMinutes(step).isBefore(t)) {
                break;
            }
        }
        return l;
    }

    JsonObject booked(String doctorHospitalId, LocalDate d, String slot) {
        return s.find("orders", x -> str(x, "doctorHospitalID").equals(doctorHospitalId) && d.equals(date(str(x, "date")))
                && str(x, "time").equalsIgnoreCase(slot) && !str(x, "appointmentStatusId").equals("3"));
    }

    private JsonObject practiceOf(JsonObject d, String hospitalId, String type) {
        List<JsonObject> hs = hospitalsOf(d);
        for (JsonObject h : hs) {
            if (hospitalId != null && (str(h, "hospitalID").equals(hospitalId) || str(h, "doctorHospitalID").equals(hospitalId))) {
                return h;
            }
        }
        for (JsonObject h : hs) {
            if (type != null && str(h, "hospitalType").equals(type)) {
                return h;
            }
        }
        if (hs.isEmpty()) {
            throw new StubServer.Refused("The doctor has no practice");
        }
        return hs.get(0);
    }

    private JsonObject slots(StubServer.Req r) {
        JsonObject d = s.get("doctors", "dlID", r.need("dID"));
        JsonObject h = practiceOf(d, r.s("hospitalID"), r.s("hospitalType"));
        List<LocalDate> days = workDays(h).stream().filter(x -> !freeSlots(h, x).isEmpty()).collect(Collectors.toList());
        LocalDate on = date(r.s("date"));
        if (on == null) {
            on = days.stream().filter(x -> !freeSlots(h, x).isEmpty()).findFirst().orElse(days.isEmpty() ? LocalDate.now() : days.get(0));
        }
        List<String> free = freeSlots(h, on);
        List<JsonObject> dayRows = days.stream().map(Catalog::day).collect(Collectors.toList());
        String dhId = str(h, "doctorHospitalID");
        if (r.s("variation") != null) {
            JsonArray groups = new JsonArray();
            int taken = 0;
            for (LocalDate x : days) {
                List<String> fs = freeSlots(h, x);
                if (!fs.isEmpty() && taken < 3) {
                    taken++;
                    groups.add(o("date", x.toString(), "slots", fs.stream().map(t -> o("slot", t, "doctorHospitalId", dhId, "booked", "0", "isSlotSelected", "0")).collect(Collectors.toList())));
                }
            }
            JsonObject data = o("days", dayRows, "hospitals", List.of(docHospital(d, h)), "doctor", doctor(d));
            String[] names = {"firstSlots", "secondSlots", "thirdSlots"};
            for (int i = 0; i < groups.size(); i++) {
                data.add(names[i], groups.get(i));
            }
            return ok("data", data);
        }
        return ok("data", slotsOf(d, h, dayRows, free));
    }

    JsonObject slotsOf(JsonObject d, JsonObject h, List<JsonObject> days, List<String> free) {
        String dhId = str(h, "doctorHospitalID");
        List<JsonObject> morning = new ArrayList<>(), afternoon = new ArrayList<>(), evening = new ArrayList<>();
        for (String t : free) {
            int hour = LocalTime.parse(t, SLOT).getHour();
            (hour < 12 ? morning : hour < 17 ? afternoon : evening).add(o("slot", t, "doctorHospitalId", dhId));
        }
        JsonObject pack = s.config.has("patientCarePackage") ? s.config.getAsJsonObject("patientCarePackage") : new JsonObject();
        return o("days", days, "morning", morning, "afternoon", afternoon, "evening", evening, "docName", str(d, "docName"),
                "doctor", doctor(d), "hospitals", docHospital(d, h), "showWallet", "0", "walletAmount", "0",
                "patientCarePackageTitle", str(pack, "title"), "patientCarePackageDescription", str(pack, "description"),
                "patientCarePackageDetails", str(pack, "details"), "walletTermsAndConditions", s.text("walletTerms"));
    }

    /** The earliest day with free slots (or the given day) of a doctor's practice, under "detail" and "details". */
    private JsonObject detailSlots(StubServer.Req r, String hospitalId) {
        JsonObject d = s.get("doctors", "dlID", r.need("dID"));
        JsonObject h = practiceOf(d, hospitalId, "1");
        LocalDate on = date(r.s("date"));
        if (on == null) {
            on = workDays(h).stream().filter(x -> !freeSlots(h, x).isEmpty()).findFirst().orElse(LocalDate.now());
        }
        List<String> free = freeSlots(h, on);
        JsonObject answer = ok("detail", o("slots", slotsOf(d, h, List.of(day(on)), free)));
        answer.add("details", o("items", free.stream().map(t -> o("slotTime", t, "price", str(h, "docFee"), "discount", str(h, "discount")))
                .collect(Collectors.toList())));
        return answer;
    }

    private JsonObject doctorHospitals(StubServer.Req r) {
        return ok("data", profiles(s.get("doctors", "dlID", r.need("dID")), date(r.need("date"))));
    }

    /**
     * The doctor's practices as the older scheduler's hospital rows: name "true" when the day has free slots, the hospital's
     * name under qualifications and title, its id under education and about, its address under city, its timings under
     * experience and the day's free slots under languages.
     */
    private JsonArray profiles(JsonObject d, LocalDate on) {
        JsonArray a = new JsonArray();
        for (JsonObject h : hospitalsOf(d)) {
            JsonObject v = docHospital(d, h);
            List<String> free = on == null ? List.of() : freeSlots(h, on);
            a.add(o("name", String.valueOf(!free.isEmpty()), "title", str(v, "hospitalName"), "qualifications", str(v, "hospitalName"),
                    "education", str(h, "hospitalID"), "about", str(h, "hospitalID"), "fee", str(h, "docFee"),
                    "experience", time(str(h, "startTime")) + " - " + time(str(h, "endTime")), "clinic", str(h, "doctorHospitalID"),
                    "city", str(v, "hospitalAddress"), "languages", free));
        }
        return a;
    }

    // ---- hospitals ----

    JsonObject hospital(JsonObject h, boolean full) {
        JsonObject v = s.view("hospital", h);
        String id = str(h, "hospitalID");
        List<JsonObject> doctors = s.where("doctors", d -> hospitalsOf(d).stream().anyMatch(x -> str(x, "hospitalID").equals(id)));
        v.addProperty("totalDoctors", String.valueOf(doctors.size()));
        v.addProperty("openingHours", time(str(h, "startTime")) + " - " + time(str(h, "endTime")));
        if (h.has("apptPhone")) {
            v.add("hospitalPhoneNumbersList", StubServer.j(List.of(str(h, "apptPhone"))));
        }
        if (full) {
            JsonArray sps = new JsonArray();
            doctors.stream().map(d -> str(d, "spID")).distinct().forEach(sp -> sps.add(o("speciality_id", sp, "hospitalID", id,
                    "speciality", str(s.find("specialities", "spID", sp), "speciality"), "logo", str(s.find("specialities", "spID", sp), "newIcon"), "dlID", "")));
            v.add("specialities", sps);
            v.add("similarHospitals", list(s.where("hospitals", x -> str(x, "hospitalCity").equals(str(h, "hospitalCity")) && !str(x, "hospitalID").equals(id)),
                    x -> o("hospitalID", str(x, "hospitalID"), "name", str(x, "hospitalName"), "complete_address", str(x, "hospitalAddress"),
                            "openingHours", time(str(x, "startTime")) + " - " + time(str(x, "endTime")), "profilePic", str(x, "ProfilePic"),
                            "totalDoctors", String.valueOf(s.where("doctors", d -> hospitalsOf(d).stream().anyMatch(y -> str(y, "hospitalID").equals(str(x, "hospitalID")))).size()))));
            v.add("faqs", StubServer.j(s.where("faqs", x -> same(str(x, "topic"), "hospital"))));
        }
        return v;
    }

    private JsonObject hospitals(StubServer.Req r) {
        List<JsonObject> hs = s.where("hospitals", h -> same(str(h, "hospitalCity"), r.s("city")) && same(str(h, "hospitalArea"), r.s("area"))
                && !str(h, "hospitalType").equals("2"));
        int size = num(o("l", r.s("limit")), "l") > 0 ? num(o("l", r.s("limit")), "l") : SIZE;
        return ok("data", o("hospitals", list(page(hs, r.page(), size), x -> hospital(x, false)),
                "topHospitals", list(r.page() <= 1 ? hs.stream().filter(x -> str(x, "top").equals("1")).collect(Collectors.toList()) : List.of(), x -> hospital(x, false))));
    }

    private JsonObject hospitalDoctors(StubServer.Req r) {
        String id = r.need("hospitalID");
        s.get("hospitals", "hospitalID", id);
        List<JsonObject> ds = s.where("doctors", d -> hospitalsOf(d).stream().anyMatch(x -> str(x, "hospitalID").equals(id))
                && same(str(d, "spID"), r.s("departmentID")));
        return ok("data", list(page(ds, r.page(), SIZE), this::doctor));
    }

    private JsonObject cmdDoctors(StubServer.Req r) {
        List<JsonObject> ds = s.where("doctors", d -> str(d, "isCallMyDoctor").equals("1") && !str(d, "dlID").equals(r.s("exceptId"))
                && same(str(d, "spID"), r.s("id")));
        return ok("data", list(page(ds, r.page(), SIZE), this::doctor));
    }

    /** A shared link names a doctor (by the slug of its name), a speciality or a city in its path. */
    private JsonObject link(StubServer.Req r) {
        String url = r.need("token").toLowerCase(Locale.ROOT);
        String city = s.all("cities").stream().map(x -> str(x, "cityName")).filter(c -> url.contains(slug(c))).findFirst().orElse("");
        for (JsonObject d : s.all("doctors")) {
            if (url.contains(slug(str(d, "docName")))) {
                return ok("data", o("type", "doctor_profile", "dlId", str(d, "dlID"), "city", city, "speciality", speciality(s.get("specialities", "spID", str(d, "spID")), city)));
            }
        }
        for (JsonObject sp : s.all("specialities")) {
            if (url.contains(slug(str(sp, "speciality")))) {
                return ok("data", o("type", "screen", "dlId", "", "city", city, "speciality", speciality(sp, city)));
            }
        }
        throw new StubServer.Refused("The link names nothing known");
    }

    static String slug(String text) {
        return text.toLowerCase(Locale.ROOT).replaceAll("^dr\\.?\\s*", "").replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", "");
    }

    // ---- labs ----

    List<JsonObject> testsOf(String labId) {
        return s.where("labTests", "lab_id", labId);
    }

    JsonObject test(JsonObject t) {
        JsonObject v = s.view("test", t);
        int fee = num(t, "fee");
        v.addProperty("discountedFee", String.valueOf(fee - fee * num(t, "discount") / 100));
        return v;
    }

    JsonObject lab(JsonObject l, boolean full) {
        JsonObject v = s.view("lab", l);
        List<JsonObject> branches = s.where("labBranches", "parent_id", str(l, "id"));
        v.addProperty("branches_count", String.valueOf(branches.size()));
        if (full) {
            v.add("branches", list(branches, x -> s.view("branch", x)));
            v.add("tests", list(testsOf(str(l, "id")), this::test));
            v.add("labTests", v.get("tests"));
        }
        return v;
    }

    private JsonObject labs(StubServer.Req r) {
        String city = r.s("city");
        return ok("data", list(s.where("labs", l -> city == null || same(str(l, "city"), city)
                || s.where("labBranches", "parent_id", str(l, "id")).stream().anyMatch(b -> same(str(b, "city"), city))), x -> lab(x, false)));
    }

    private JsonObject labTests(StubServer.Req r) {
        String labId = r.s("labId", "lab_id", "id");
        String text = r.s("keyword", "search", "query");
        List<JsonObject> tests = labId != null ? testsOf(labId) : s.where("labTests", t -> {
            JsonObject lab = s.find("labs", "id", str(t, "lab_id"));
            return r.s("city") == null || same(str(lab, "city"), r.s("city"));
        });
        if (labId == null) {
            List<String> names = new ArrayList<>();
            tests = tests.stream().filter(t -> !names.contains(str(t, "name")) && names.add(str(t, "name"))).collect(Collectors.toList());
        }
        JsonObject lab = labId == null ? null : s.get("labs", "id", labId);
        return ok("data", o("discount", lab == null ? "0" : str(lab, "discount"),
                "tests", list(tests.stream().filter(t -> has(str(t, "name"), text)).collect(Collectors.toList()), this::test)));
    }

    /**
     * The city's labs, those that offer more of the named tests first, then the cheapest total of them; each
     * lists every named test once, with status telling whether the lab offers it.
     */
    private JsonObject comparison(StubServer.Req r) {
        List<String> wanted = new ArrayList<>();
        if (r.json.has("tests")) {
            r.json.getAsJsonArray("tests").forEach(x -> wanted.add(x.getAsString()));
        }
        if (wanted.isEmpty()) {
            throw new StubServer.Refused("tests is required");
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : s.where("labs", x -> same(str(x, "city"), r.s("city")))) {
            List<JsonObject> labTests = testsOf(str(l, "id"));
            List<JsonObject> offered = new ArrayList<>();
            JsonArray rows = new JsonArray();
            for (String w : wanted.stream().distinct().collect(Collectors.toList())) {
                JsonObject t = labTests.stream().filter(x -> w.equalsIgnoreCase(str(x, "name")) || w.equals(str(x, "id")))
                        .findFirst().orElse(null);
                JsonObject row = t == null ? s.view("test", o("name", w)) : test(t);
                row.addProperty("status", t != null);
                if (t != null) {
                    offered.add(t);
                }
                rows.add(row);
            }
            JsonObject v = lab(l, false);
            v.add("tests", rows);
            v.addProperty("offered", offered.size());
            v.addProperty("total", offered.stream().mapToInt(t -> num(test(t), "discountedFee")).sum());
            out.add(v);
        }
        out.sort(Comparator.comparingInt((JsonObject x) -> -num(x, "offered")).thenComparingInt(x -> num(x, "total")));
        out.forEach(x -> {
            x.remove("offered");
            x.remove("total");
        });
        return ok("data", out);
    }

    private JsonObject labCities(StubServer.Req r) {
        String labId = r.need("labId");
        s.get("labs", "id", labId);
        List<String> names = s.where("labBranches", "parent_id", labId).stream().map(b -> str(b, "city")).distinct().collect(Collectors.toList());
        return ok("data", o("cities", names.stream().map(n -> o("id", str(s.find("cities", "cityName", n), "cityID"), "city", n, "branch_city", n))
                .collect(Collectors.toList())));
    }

    private JsonObject labBranches(StubServer.Req r) {
        JsonObject l = s.get("labs", "id", r.need("labId"));
        String city = r.s("city", "cityId");
        JsonObject named = s.find("cities", "cityID", city);
        String cityName = named == null ? city : str(named, "cityName");
        JsonObject v = lab(l, false);
        v.add("branches", list(s.where("labBranches", b -> str(b, "parent_id").equals(str(l, "id")) && same(str(b, "city"), cityName)), x -> s.view("branch", x)));
        return ok("data", v);
    }

    // ---- subscription plans and corporate queue ----

    private JsonObject planDoctors(StubServer.Req r) {
        return ok("data", list(s.where("doctors", d -> str(d, "planDoctor").equals("1")), d -> o("doctor_id", str(d, "dlID"),
                "doctor_name", str(d, "docName"), "doctor_picture", str(d, "docPic"), "doctor_degree", str(d, "docDegree"),
                "speciality_id", str(d, "spID"), "doctor_speciality", str(s.find("specialities", "spID", str(d, "spID")), "speciality"),
                "is_fitness_trainer", str(d, "fitnessTrainer").isEmpty() ? "0" : str(d, "fitnessTrainer"))));
    }

    private JsonObject influxSpecialities(StubServer.Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject sp : s.where("specialities", x -> str(x, "corporate").equals("1"))) {
            List<String> names = s.where("doctors", "spID", str(sp, "spID")).stream().map(d -> str(d, "docName")).collect(Collectors.toList());
            a.add(o("id", num(sp, "spID"), "name", str(sp, "speciality"), "description", str(sp, "description"), "doctors", names));
        }
        return ok("data", a);
    }

    private JsonObject influxDoctors(StubServer.Req r) {
        List<JsonObject> ds = s.where("doctors", "spID", r.need("specialityId"));
        return ok("data", o("totalPages", Math.max(1, (ds.size() + SIZE - 1) / SIZE), "doctors", list(page(ds, r.page(), SIZE), d -> o("doctorId", num(d, "dlID"),
                "doctorName", str(d, "docName"), "doctorPicture", str(d, "docPic"), "doctorSpecialityId", num(d, "spID"),
                "doctorSpeciality", str(s.find("specialities", "spID", str(d, "spID")), "speciality"),
                "doctorExperience", num(d, "docExp"), "rating", str(d, "rating"), "reviewsCount", num(d, "totalReviews")))));
    }

    // ---- search ----

    /** The search stand-in's query: hits of type 1 doctor, 2 hospital, 3 speciality, 5 disease, 6 lab, filtered by "type:N AND city:X". */
    private JsonObject search(StubServer.Req r) {
        String q = r.or("", "query");
        String type = null;
        String city = null;
        for (String f : r.or("", "filters").split("(?i)\\s+AND\\s+")) {
            String[] kv = f.split(":", 2);
            if (kv.length == 2 && kv[0].trim().equals("type")) {
                type = kv[1].trim();
            } else if (kv.length == 2 && kv[0].trim().equals("city")) {
                city = kv[1].trim();
            }
        }
        List<JsonObject> hits = new ArrayList<>();
        String c = city;
        for (JsonObject d : doctorsIn(c)) {
            hits.add(hit("1", str(d, "dlID"), str(d, "docName"), str(d, "docPic"), c, str(d, "is_ext_profile"), str(d, "onPanel")));
        }
        for (JsonObject h : s.where("hospitals", h -> same(str(h, "hospitalCity"), c))) {
            hits.add(hit("2", str(h, "hospitalID"), str(h, "hospitalName"), str(h, "ProfilePic"), str(h, "hospitalCity"), "0", str(h, "onPanel")));
        }
        for (JsonObject sp : s.all("specialities")) {
            hits.add(hit("3", str(sp, "spID"), str(sp, "speciality"), str(sp, "newIcon"), c, "0", "0"));
        }
        for (JsonObject d : s.all("diseases")) {
            hits.add(hit("5", str(d, "id"), str(d, "disease"), str(d, "image"), c, "0", "0"));
        }
        for (JsonObject l : s.where("labs", l -> same(str(l, "city"), c))) {
            hits.add(hit("6", str(l, "id"), str(l, "name"), str(l, "picture"), str(l, "city"), "0", str(l, "onPanel")));
        }
        String t = type;
        return o("query", q, "hits", hits.stream().filter(h -> (t == null || str(h, "type").equals(t)) && has(str(h, "title"), q))
                .limit(30).collect(Collectors.toList()));
    }

    private static JsonObject hit(String type, String id, String title, String image, String city, String ext, String onPanel) {
        return o("type", type, "objId", id, "objectID", type + "-" + id, "objectId", id, "title", title, "image", image,
                "city", city == null ? "" : city, "is_ext_profile", ext.isEmpty() ? "0" : ext, "is_onpanel", onPanel.isEmpty() ? "0" : onPanel,
                "priority", type, "url", "");
    }
}
