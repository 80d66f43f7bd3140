package stubserver;

import static stubserver.StubServer.list;
import static stubserver.StubServer.num;
import static stubserver.StubServer.o;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.phoneKey;
import static stubserver.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Bookings (clinic appointments, video consultations, lab and medicine orders, subscriptions), their
 * statuses, payments, promo codes, the wallet and claims. Programs: 4 video consultation, 8 lab,
 * 9 medicine, 10 clinic appointment, 16 weight-loss subscription. Payment status: 0 unpaid,
 * 1 paid, 2 under verification, 3 failed. An order becomes paid only through the patient's own
 * steps: the code sent to the paying phone, a card accepted on the card form, or wallet credit that
 * covers it; a payment receipt or "I have paid" puts it under verification.
 */
final class Orders {

    private static final String[] PAYMENT_TITLES = {"Unpaid", "Paid", "Payment under verification", "Payment failed"};
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);
    private final StubServer s;
    private final Catalog catalog;

    private Orders(StubServer s) {
        this.s = s;
        this.catalog = new Catalog(s);
    }

    static void register(StubServer s) {
        Orders b = new Orders(s);
        // booking
        s.on(b::bookClinic, "add-patient-appointment-request");
        s.on(b::bookScheduled, "bookappointment");
        s.on(b::bookVideo, "book-online-consultation");
        s.on(r -> {
            if (r.s("hospital_id") == null && r.s("onlineConsultationId") != null) {
                return paymentCode(s, r);
            }
            s.get("hospitals", "hospitalID", r.need("hospital_id", "hospitalId"));
            s.insert("hospitalRequests", "id", o("hospitalID", r.s("hospital_id"), "name", r.need("name"), "phone", r.need("phone"),
                    "disease", r.or("", "disease"), "problem", r.or("", "problem")));
            return ok("Your request has been received. The hospital will call you soon.");
        }, "bookhospitalappointment");
        s.on(r -> {
            if (r.s("doctorId") != null || r.s("hospitalID") == null) {
                s.get("doctors", "dlID", r.need("doctorId"));
            } else {
                s.get("hospitals", "hospitalID", r.need("hospitalID"));
            }
            s.insert("inquiries", "id", o("doctorId", r.s("doctorId"), "hospitalID", r.or("", "hospitalID"), "patientName", r.need("patientName"),
                    "patientPhone", r.need("patientPhone"), "userId", r.or("", "userId")));
            return ok("Your request has been received");
        }, "add-patient-inquiry-request");
        s.on(b::cancel, "cancelappointment");
        s.on(r -> ok("data", appointment(s, b.order(r.need("apptID", "appointmentId")))), "getappointmentdetail");
        s.on(b::allAppointments, "get-patient-all-appointments");
        s.on(b::orderListing, "get-user-order-listing");
        s.on(r -> ok("container", o("data", list(s.where("orders", x -> (str(x, "userId").equals(r.s("patientId")) || str(x, "patientID").equals(r.s("patientId")))
                && isAppointment(x) && past(x)), x -> appointment(s, x)))), "get-patient-record-history");
        s.on(b::histories, "get-patient-new-record-history");
        s.on(r -> ok("data", b.history(b.order(r.need("appointmentId", "apptID")))), "get-patient-appointment-prescription");
        s.on(r -> {
            JsonObject o = b.order(r.need("apptID"));
            b.attach(o, r, "prescriptions", "doctor");
            JsonArray kept = o.getAsJsonArray("prescriptions");
            return o("return_status", StubServer.SUCCESS, "success", true, "message", "Prescription saved",
                    "imageURL", kept.size() == 0 ? "" : str(kept.get(kept.size() - 1).getAsJsonObject(), "file"));
        }, "save-patient-prescription");
        s.on(r -> ok("data", b.files(b.order(r.need("appointmentId", "apptID")), "files")), "get-patient-appointment-reports");
        s.on(r -> {
            JsonObject o = b.order(r.need("apptID"));
            if (r.uploads.isEmpty()) {
                throw new StubServer.Refused("file is required");
            }
            b.attach(o, r, "files", "1".equals(r.s("afterConsultation")) ? "patient-after" : "patient");
            return ok("File uploaded");
        }, "upload-consultation-file");
        s.on(b::subStatus, "get-appointment-sub-status");
        s.on(r -> {
            JsonObject o = b.order(r.need("appointmentId", "onlineConsultationId"));
            o.addProperty("appointmentSubStatusID", r.need("Status", "status"));
            return ok("Status updated");
        }, "update-appointment-sub-status");
        s.on(b::updateDetail, "update-appointment-detail");
        s.on(b::changeDoctor, "change-cmd-consultation-doctor");
        s.on(r -> b.seen(r, "lastSeen"), "update-user-last-seen");
        s.on(r -> b.seen(r, "arrivedAt"), "mark-user-consultation-arrival-time");
        s.on(b::callToken, "get-video-consultancy-token");
        s.on(b::signal, "send-consultation-signal-notification");
        // payments
        s.on(r -> ok("data", b.orderObject(b.order(r.need("orderId", "appointmentId", "onlineConsultationId")))), "get-order-payment-details");
        s.on(r -> b.wallet(r, true), "wallet/apply");
        s.on(r -> b.wallet(r, false), "wallet/remove");
        s.on(r -> paymentCode(s, r), "send-online-payment-verification-code", "send-online-consultation-verification-code");
        s.on(b::payByCode, "online-payment", "online-consultation-payment");
        s.on(b::evidence, "attach-payment-evidence");
        s.on(r -> {
            JsonObject o = b.order(r.need("orderId", "appointmentId"));
            if (!str(o, "paymentStatusId").equals("1")) {
                o.addProperty("paymentStatusId", "2");
            }
            return ok("We will confirm your payment shortly");
        }, "mark-payment-yes");
        s.on(r -> {
            JsonObject o = b.order(r.need("orderId", "onlineConsultationId"));
            o.addProperty("paymentMethodId", r.need("paymentMethodId"));
            return ok("Payment method saved");
        }, "save-online-consultation-payment-method");
        s.on(r -> {
            JsonObject o = b.order(r.need("onlineConsultationId"));
            o.add("collection", o("address", r.need("address"), "phone", r.need("phone")));
            return ok("A rider will collect the payment from your address");
        }, "save-online-consultation-payment-collection-request");
        s.on(b::kuickPay, "kuickpay/send-consumer-number");
        s.on(b::cardToken, "auth/tokens");
        s.on(b::cardOrder, "ecommerce/orders");
        s.on(b::cardKey, "acceptance/payment_keys");
        s.on(b::cardPay, "acceptance/payments/pay");
        s.on(b::cardTransaction, "save-order-transaction");
        s.on(b::promoOnOrder, "apply-promo-code-on-appointment");
        s.on(b::promoQuote, "appointment/apply-promocode");
        // labs and medicines
        s.on(b::bookLab, "book-lab-order");
        s.on(r -> ok("data", b.orderDetail(b.order(r.need("orderId")))), "get-lab-order-details");
        s.on(b::editLab, "edit-lab-order");
        s.on(b::homeSample, "book-home-sample-collection");
        s.on(b::medicine, "book-medicine-delivery");
        s.on(r -> ok("data", b.orderObject(b.order(r.need("orderId")))), "get-medicine-order-details");
        // wallet and claims
        s.on(r -> ok("data", b.balances(r.need("userId", "user_id"))), "wallet/user-wallet-details");
        s.on(b::transactions, "wallet/user-wallet-transactions");
        s.on(b::transaction, "wallet/user-wallet-transaction-details");
        s.on(b::bankInfo, "wallet/get-user-latest-bank-info");
        s.on(b::withdraw, "wallet/add-withdraw-requests");
        s.on(b::claim, "opd/add-credit-request");
        s.on(b::claims, "opd/get-claim-status");
        s.on(r -> ok("data", b.claimView(b.claimOf(r))), "opd/get-opd-claim-data");
        s.on(r -> {
            JsonObject c = b.claimOf(r);
            if (num(c, "claim_status") != 1) {
                throw new StubServer.Refused("Only a pending claim can be deleted");
            }
            s.delete("claims", "id", str(c, "id"));
            return ok("Claim deleted");
        }, "opd/delete-opd-claim");
        // subscriptions and the corporate queue
        s.on(b::subscribe, "subscription/store");
        s.on(b::resubscribe, "subscription/update");
        s.on(r -> ok("data", b.subscription(s.get("subscriptions", "id", r.need("subscription_id", "id")))), "subscription/details");
        s.on(b::latest, "subscription/latest");
        s.on(b::planSlots, "subscription/slots");
        s.on(b::quiz, "obesity-clinic/save-quiz");
        s.on(b::retailUser, "retail/user-details");
        s.on(b::retailSubscription, "subscription/retail-details");
        s.on(b::corporateSubscription, "subscription/store-corporate-subscription");
        s.on(b::fnfSubscription, "subscription/fnf");
        s.on(b::queueAdd, "influx/queue/add");
        s.on(r -> b.queueAnswer(s.find("queue", "userId", r.need("userId"))), "influx/queue/status");
        s.on(r -> {
            s.delete("queue", "userId", r.need("userId"));
            return b.queueAnswer(null);
        }, "influx/queue/remove");
        s.on(b::queueBook, "influx/consultation/book");
    }

    // ---- orders and their views ----

    JsonObject order(String id) {
        JsonObject o = s.find("orders", x -> str(x, "orderId").equals(id) || str(x, "onlineConsultationId").equals(id));
        if (o == null) {
            throw new StubServer.Refused("No record found for order " + id);
        }
        return o;
    }

    static boolean isAppointment(JsonObject o) {
        String p = str(o, "programId");
        return p.equals("4") || p.equals("10") || p.equals("16");
    }

    static LocalDateTime when(JsonObject o) {
        LocalDate d = Catalog.date(str(o, "date"));
        if (d == null) {
            return LocalDateTime.parse(str(o, "created_at"));
        }
        String time = str(o, "time").trim().toUpperCase(Locale.ROOT);
        for (DateTimeFormatter f : new DateTimeFormatter[]{Catalog.SLOT, DateTimeFormatter.ISO_LOCAL_TIME}) {
            try {
                return d.atTime(LocalTime.parse(time, f));
            } catch (RuntimeException ignored) {
                // the next format
            }
        }
        return d.atStartOfDay();
    }

    static boolean past(JsonObject o) {
        String st = str(o, "appointmentStatusId");
        return st.equals("3") || st.equals("8") || (isAppointment(o) && when(o).plusHours(1).isBefore(LocalDateTime.now()));
    }

    /** Amount still to pay: the fee less its discount, the promo code and the wallet share. */
    static int payable(JsonObject o) {
        int fee = num(o, "fee");
        return Math.max(0, fee - fee * num(o, "discountPct") / 100 - num(o, "promoDiscount") - num(o, "walletUsed"));
    }

    static JsonObject appointment(StubServer s, JsonObject o) {
        JsonObject v = s.view("appointment", o);
        JsonObject d = s.find("doctors", "dlID", str(o, "dID"));
        JsonObject h = s.find("hospitals", "hospitalID", str(o, "hospitalID"));
        JsonObject sp = s.find("specialities", "spID", str(d, "spID"));
        LocalDateTime at = when(o);
        long ms = at.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        String status = str(o, "paymentStatusId");
        String online = str(o, "programId").equals("4") ? "2" : "1";
        return merge(v, "apptID", str(o, "orderId"), "patientID", str(o, "patientID").isEmpty() ? str(o, "userId") : str(o, "patientID"),
                "docName", str(d, "docName"), "doctorName", str(d, "docName"),
                "doctorUserId", str(d, "userID"), "doctorImageUrl", str(d, "docPic"), "gender", str(d, "gender"),
                "speciality", str(sp, "speciality"), "specialityId", str(sp, "spID"), "specialityName", str(sp, "speciality"),
                "appointmentType", online, "appointment_type", online,
                "appointmentStatusTitle", statusTitle(str(o, "appointmentStatusId")),
                "appointmentSubStatusText", str(s.config.getAsJsonObject("subStatuses").getAsJsonObject(str(o, "appointmentSubStatusID")), "subStatusText"),
                "formattedDate", at.toLocalDate().format(SHOWN), "formattedTime", at.toLocalTime().format(Catalog.SLOT),
                "apptTimeInMiliSeconds", String.valueOf(ms), "currentTimeofServerInMiliSeconds", String.valueOf(System.currentTimeMillis()),
                "fee", String.valueOf(online.equals("1") ? num(o, "fee") - num(o, "walletUsed") : payable(o)), "discount", String.valueOf(num(o, "fee") - payable(o) - num(o, "walletUsed")),
                "hospitalName", online.equals("2") ? "Video consultation" : str(h, "hospitalName"), "hospitalAddress", str(h, "hospitalAddress"),
                "hospitalLat", str(h, "lat"), "hospitalLng", str(h, "lng"),
                "hospitalPhoneNumbersList", h == null || str(h, "apptPhone").isEmpty() ? List.of() : List.of(str(h, "apptPhone")),
                "isAppointmentTimePassed", at.isBefore(LocalDateTime.now()) ? "1" : "0",
                "isAllowAccessToWaitingArea", online.equals("2") && status.equals("1") || payable(o) == 0 ? "1" : "0",
                "canCommunicate", online.equals("2") ? "1" : "0", "isOnlinePaymentEnabled", "1",
                "isReviewed", s.find("reviews", "appointmentId", str(o, "orderId")) == null ? "0" : "1",
                "isWalletApplied", num(o, "walletUsed") > 0 ? "1" : "0", "walletAmount", str(o, "walletUsed"),
                "paymentStatus", status, "paymentStatusTitle", PAYMENT_TITLES[Math.min(3, num(o, "paymentStatusId"))],
                "session_id", "session-" + str(o, "orderId"), "problem", str(o, "problem"));
    }

    private static String statusTitle(String id) {
        return id.equals("3") ? "Cancelled" : id.equals("8") ? "Completed" : id.equals("2") ? "Confirmed" : "Booked";
    }

    static JsonObject merge(JsonObject v, Object... kv) {
        JsonObject add = o(kv);
        add.entrySet().forEach(e -> v.add(e.getKey(), e.getValue()));
        return v;
    }

    JsonObject orderObject(JsonObject o) {
        JsonObject v = s.view("order", o);
        JsonObject d = s.find("doctors", "dlID", str(o, "dID"));
        JsonObject h = s.find("hospitals", "hospitalID", str(o, "hospitalID"));
        JsonObject lab = s.find("labs", "id", str(o, "labId"));
        JsonObject user = s.find("users", "id", str(o, "userId"));
        int fee = num(o, "fee");
        int balance = user == null ? 0 : spendable(user);
        JsonObject bal = balances(str(user, "id"));
        boolean walletOn = num(o, "walletUsed") > 0;
        String covered = String.valueOf(user == null ? 0 : Math.max(0, Math.min(free(o, user), payable(o) + num(o, "walletUsed"))));
        return merge(v, "orderId", str(o, "orderId"), "actualOrderAmount", String.valueOf(fee),
                "orderAmount", String.valueOf(payable(o) + num(o, "walletUsed")), "discount", String.valueOf(fee - payable(o) - num(o, "walletUsed")),
                "isDiscountApplied", fee * num(o, "discountPct") / 100 + num(o, "promoDiscount") > 0 ? "1" : "0",
                "doctorName", str(d, "docName"), "hospitalName", lab != null ? str(lab, "name") : str(h, "hospitalName"),
                "name", str(o, "patientName"), "date", when(o).toLocalDate().format(SHOWN), "orderDateTime", str(o, "created_at"),
                "orderTitle", title(o), "orderSubTitle", str(o, "address"),
                "orderQuantity", String.valueOf(o.has("testIds") ? o.getAsJsonArray("testIds").size() : o.has("medicines") ? o.getAsJsonArray("medicines").size() : 1),
                "isPaid", str(o, "paymentStatusId").equals("1") ? "1" : "0",
                "paymentStatusTitle", PAYMENT_TITLES[Math.min(3, num(o, "paymentStatusId"))],
                "deliveryStatusTitle", deliveryTitle(str(o, "deliveryStatusId")),
                "isOnlinePaymentEnabled", "1", "onlinePayment", "1", "showWallet", balance > 0 || walletOn ? "1" : "0",
                "walletVisible", "1", "walletAmount", walletOn ? str(o, "walletUsed") : String.valueOf(balance),
                "isWalletApplied", walletOn ? "1" : "0", "isWalletAlreadyApplied", walletOn ? "1" : "0", "isUserWalletApplied", walletOn,
                "isWalletEmpty", balance == 0 && !walletOn ? "1" : "0", "payAbleAmountAfterWalletApplied", payable(o),
                "recentlyUsedPaymentMethodId", str(o, "paymentMethodId"), "consumer_number", consumerNumber(o), "isFnFOrder", str(o, "fnf_user_id").isEmpty() ? "0" : "1",
                "labId", str(o, "labId"), "orderPicture", str(o, "prescription"), "prescription", str(o, "prescription"),
                "medicines", o.has("medicines") ? o.get("medicines") : new JsonArray(),
                "wallet", o("appointment", covered, "onlineConsultation", covered,
                        "lab", covered, "medicine", covered, "topup", str(bal, "promotional_balance")));
    }

    private String title(JsonObject o) {
        switch (str(o, "programId")) {
            case "8":
                return "Lab test order";
            case "9":
                return "Medicine order";
            case "4":
                return "Video consultation";
            case "16":
                return "Weight loss program";
            default:
                return "Clinic appointment";
        }
    }

    private static String deliveryTitle(String id) {
        return id.equals("4") ? "Delivered" : id.equals("3") ? "Cancelled" : id.equals("2") ? "Dispatched" : "Order placed";
    }

    private JsonObject labOrMedicine(JsonObject o, String template) {
        JsonObject v = s.view(template, o);
        JsonObject lab = s.find("labs", "id", str(o, "labId"));
        LocalDateTime at = LocalDateTime.parse(str(o, "created_at"));
        return merge(v, "id", str(o, "orderId"), "total", String.valueOf(payable(o)), "amount", payable(o),
                "isPaid", str(o, "paymentStatusId").equals("1") ? "1" : "0", "isOnlinePaymentEnabled", "1",
                "paymentStatusTitle", PAYMENT_TITLES[Math.min(3, num(o, "paymentStatusId"))],
                "deliveryStatusTitle", deliveryTitle(str(o, "deliveryStatusId")), "labName", str(lab, "name"), "orderTitle", title(o),
                "formattedDate", at.toLocalDate().format(SHOWN), "formattedTime", at.toLocalTime().format(Catalog.SLOT), "picture", str(o, "prescription"),
                "orderQuantity", String.valueOf(o.has("testIds") ? o.getAsJsonArray("testIds").size() : 1), "type", str(o, "programId"));
    }

    JsonObject orderDetail(JsonObject o) {
        JsonObject v = s.view("orderDetail", o);
        List<JsonObject> tests = new ArrayList<>();
        if (o.has("testIds")) {
            o.getAsJsonArray("testIds").forEach(t -> tests.add(catalog.test(s.get("labTests", "id", t.getAsString()))));
        }
        return merge(v, "orderAmount", String.valueOf(payable(o)), "tests", tests, "name", str(o, "patientName"), "phone", str(o, "patientPhone"),
                "date", when(o).toLocalDate().format(SHOWN), "isPaid", str(o, "paymentStatusId").equals("1") ? "1" : "0",
                "paymentStatusTitle", PAYMENT_TITLES[Math.min(3, num(o, "paymentStatusId"))], "deliveryStatusTitle", deliveryTitle(str(o, "deliveryStatusId")),
                "isOnlinePaymentEnabled", "1", "onlinePayment", "1", "orderQuantity", String.valueOf(tests.size()),
                "isWalletApplied", num(o, "walletUsed") > 0 ? "1" : "0", "walletAmount", str(o, "walletUsed"),
                "paymentEvidence", str(o, "paymentReceiptUrl"));
    }

    /** A new unpaid order with the common fields. */
    private JsonObject newOrder(String program, String userId, StubServer.Req r) {
        if (userId == null || s.find("users", "id", userId) == null) {
            throw new StubServer.Refused("Please log in again");
        }
        String id = s.nextId();
        JsonObject o = o("orderId", id, "apptID", id, "programId", program, "userId", userId,
                "patientName", r.or(str(s.find("users", "id", userId), "name"), "patientName", "name"),
                "patientPhone", r.or(str(s.find("users", "id", userId), "phone"), "patientPhone", "phone", "phoneNumber"),
                "fnf_user_id", r.or("", "fnf_user_id"), "paymentStatusId", "0", "appointmentStatusId", "1", "appointmentSubStatusID", "1",
                "deliveryStatusId", "1", "created_at", LocalDateTime.now().withNano(0).toString(), "walletUsed", "0", "promoDiscount", "0", "discountPct", "0");
        s.all("orders").add(o);
        return o;
    }

    private void applyPromo(JsonObject o, String code) {
        if (code == null || code.isBlank()) {
            return;
        }
        JsonObject promo = promo(code);
        int base = num(o, "fee") - num(o, "fee") * num(o, "discountPct") / 100;
        o.addProperty("promoCode", str(promo, "code"));
        o.addProperty("promoDiscount", String.valueOf(base * num(promo, "discount_percentage") / 100));
        if (payable(o) == 0) {
            o.addProperty("appointmentSubStatusID", "2");
        }
    }

    /** The promo code, if it exists and has not expired; otherwise the server's refusal. */
    JsonObject promo(String code) {
        JsonObject p = s.find("promoCodes", x -> str(x, "code").equalsIgnoreCase(code.trim()));
        if (p == null || LocalDate.parse(str(p, "validity")).isBefore(LocalDate.now())) {
            throw new StubServer.Refused("Invalid promo code");
        }
        return p;
    }

    /**
     * The older scheduler's booking, its BookingDetails as a body: the doctor under paymentMethod, the user under reason and
     * the patient's name under slotStart, a picked patient's phone under slotEndLabel; its patientName and phoneNumber hold
     * no patient.
     */
    private JsonObject bookScheduled(StubServer.Req r) {
        r.params.put("did", List.of(r.need("paymentMethod")));
        r.params.put("userid", List.of(r.need("reason")));
        r.params.put("patientname", List.of(r.need("slotStart")));
        r.params.put("patientphone", r.params.getOrDefault("slotendlabel", List.of()));
        r.params.remove("phonenumber");
        return bookClinic(r);
    }

    private JsonObject bookClinic(StubServer.Req r) {
        String dId = r.need("dID", "doctorId");
        JsonObject d = s.get("doctors", "dlID", dId);
        String dh = r.s("doctorHospitalID", "docFeeId");
        JsonObject practice = dh == null ? Catalog.hospitalsOf(d).stream().filter(h -> str(h, "hospitalID").equals(r.s("hospitalId"))).findFirst().orElse(null)
                : catalog.practice(dh);
        if (practice == null) {
            throw new StubServer.Refused("doctorHospitalID is required");
        }
        LocalDate day = Catalog.date(r.need("date"));
        String time = r.need("time", "slotStart");
        if (day == null || !catalog.freeSlots(practice, day).stream().anyMatch(t -> t.equalsIgnoreCase(time.trim()))) {
            JsonObject taken = StubServer.fail("This slot is not available, please select another one");
            taken.addProperty("show_limit_popup", "0");
            return taken;
        }
        JsonObject o = newOrder("10", r.s("userID", "loggedInUserId", "patientId"), r);
        merge(o, "dID", dId, "doctorHospitalID", str(practice, "doctorHospitalID"), "hospitalID", str(practice, "hospitalID"),
                "date", day.toString(), "time", time.trim().toUpperCase(Locale.ROOT), "fee", str(practice, "docFee"), "discountPct", str(practice, "discount"));
        applyPromo(o, r.s("promoCode"));
        Account.notify(s, str(o, "userId"), "Appointment booked", "Your appointment with " + str(d, "docName") + " is booked for "
                + day.format(SHOWN) + " at " + str(o, "time"), str(o, "orderId"));
        JsonObject answer = ok("data", o("appointmentId", str(o, "orderId"), "isOnlinePaymentEnabled", str(practice, "isOnlinePaymentEnabled"), "marhamReferralAmount", "0",
                "showWallet", spendable(s.get("users", "id", str(o, "userId"))) > 0 ? "1" : "0"));
        answer.addProperty("show_limit_popup", "0");
        answer.addProperty("message", "Your appointment has been booked");
        return answer;
    }

    private JsonObject bookVideo(StubServer.Req r) {
        // a free consultation request names no doctor: the first doctor who takes calls now answers it
        JsonObject d = r.s("dID") == null && "1".equals(r.s("isFree")) ? s.find("doctors", x -> str(x, "isCallMyDoctor").equals("1"))
                : s.get("doctors", "dlID", r.need("dID"));
        JsonObject practice = Catalog.hospitalsOf(d).stream().filter(h -> str(h, "hospitalType").equals("2")).findFirst().orElse(null);
        if (practice == null && !str(d, "isCallMyDoctor").equals("1")) {
            throw new StubServer.Refused("This doctor does not offer video consultations");
        }
        JsonObject o = newOrder("4", r.s("loggedInUserId", "userId", "userID"), r);
        LocalDate day = Catalog.date(r.s("date"));
        String time = r.s("time");
        if (day != null && time != null && practice != null && !catalog.freeSlots(practice, day).stream().anyMatch(t -> t.equalsIgnoreCase(time.trim()))) {
            s.all("orders").remove(o);
            throw new StubServer.Refused("This slot is not available, please select another one");
        }
        LocalDateTime now = LocalDateTime.now();
        String fee = practice != null && !"1".equals(r.s("isCallMyDoctor")) ? str(practice, "docFee") : str(d, "cmdDocFee");
        merge(o, "dID", str(d, "dlID"), "onlineConsultationId", str(o, "orderId"), "doctorHospitalID", str(practice, "doctorHospitalID"),
                "hospitalID", str(practice, "hospitalID"), "date", day == null ? now.toLocalDate().toString() : day.toString(),
                "time", time == null ? now.toLocalTime().format(Catalog.SLOT) : time.trim().toUpperCase(Locale.ROOT),
                "fee", "1".equals(r.s("isFree")) ? "0" : fee, "discountPct", str(practice, "discount"), "isCallMyDoctor", r.or("0", "isCallMyDoctor"),
                "problem", r.or("", "problem"), "patientID", r.or("", "patientID"),
                "appointmentSubStatusID", num(o("f", fee), "f") == 0 || "1".equals(r.s("isFree")) ? ("1".equals(r.s("isCallMyDoctor")) ? "3" : "2") : "1");
        applyPromo(o, r.s("promoCode"));
        Account.notify(s, str(o, "userId"), "Consultation booked", "Your video consultation with " + str(d, "docName") + " is booked", str(o, "orderId"));
        JsonObject answer = ok("data", appointment(s, o));
        answer.addProperty("show_limit_popup", "0");
        answer.addProperty("message", "Your video consultation with " + str(d, "docName") + " is booked for " + when(o).toLocalDate().format(SHOWN));
        return answer;
    }

    private JsonObject cancel(StubServer.Req r) {
        JsonObject o = order(r.need("apptID"));
        if (str(o, "appointmentStatusId").equals("3")) {
            throw new StubServer.Refused("This appointment is already cancelled");
        }
        o.addProperty("appointmentStatusId", "3");
        int refund = str(o, "paymentStatusId").equals("1") ? payable(o) + num(o, "walletUsed") : num(o, "walletUsed");
        if (refund > 0) {
            credit(str(o, "userId"), refund, "cash", "Refund of cancelled booking", o);
            o.addProperty("walletUsed", "0");
        }
        return ok("1".equals(r.s("cancelledByDoctor")) ? "The appointment was cancelled by the doctor" : "Your appointment has been cancelled");
    }

    private JsonObject allAppointments(StubServer.Req r) {
        String user = r.need("userId");
        List<JsonObject> mine = s.where("orders", x -> str(x, "userId").equals(user) && isAppointment(x));
        return ok("data", o("upcomingAppointments", list(mine.stream().filter(x -> !past(x)).collect(Collectors.toList()), x -> appointment(s, x)),
                "pastAppointments", list(mine.stream().filter(Orders::past).collect(Collectors.toList()), x -> appointment(s, x)),
                "reportAppointments", List.of()));
    }

    private JsonObject generic(JsonObject o) {
        String p = str(o, "programId");
        String key = p.equals("8") ? "labOrder" : p.equals("9") ? "medicineOrder" : p.equals("4") ? "onlineConsultation" : "appointment";
        JsonObject v = key.equals("labOrder") ? labOrMedicine(o, "labOrder") : key.equals("medicineOrder") ? labOrMedicine(o, "medicineOrder") : appointment(s, o);
        JsonObject g = o("programId", p, key, v);
        if (key.equals("onlineConsultation")) {
            g.add("appointment", v);
        }
        return g;
    }

    private JsonObject orderListing(StubServer.Req r) {
        String user = r.need("userId");
        String program = r.or("0", "programId");
        // The listing's Reports filter asks for program 15: the orders with reports or a prescription.
        List<JsonObject> mine = s.where("orders", x -> str(x, "userId").equals(user) && (program.equals("0") || str(x, "programId").equals(program)
                || program.equals("15") && (x.has("files") || x.has("prescriptions") || x.has("rx"))));
        List<JsonObject> withFiles = mine.stream().filter(x -> x.has("files") || x.has("prescriptions")).collect(Collectors.toList());
        return ok("data", o("upcoming", list(mine.stream().filter(x -> !past(x) && !str(x, "deliveryStatusId").equals("4")).collect(Collectors.toList()), this::generic),
                "past", list(mine.stream().filter(x -> past(x) || str(x, "deliveryStatusId").equals("4")).collect(Collectors.toList()), this::generic),
                "report", list(withFiles, x -> appointment(s, x))));
    }

    private JsonObject history(JsonObject o) {
        JsonObject v = s.view("history", o);
        JsonObject d = s.find("doctors", "dlID", str(o, "dID"));
        LocalDateTime at = when(o);
        JsonObject rx = o.has("rx") ? o.getAsJsonObject("rx") : new JsonObject();
        return merge(v, "apptID", str(o, "orderId"), "docName", str(d, "docName"), "docDegree", str(d, "docDegree"),
                "speciality", str(s.find("specialities", "spID", str(d, "spID")), "speciality"), "doctorImageUrl", str(d, "docPic"),
                "time", str(o, "time"), "formattedDate", at.toLocalDate().format(SHOWN), "formattedTime", str(o, "time"),
                "tests", str(rx, "tests"), "medicines", str(rx, "medicines"), "instructions", str(rx, "instructions"),
                "followUpDate", str(rx, "followUpDate"), "followUpTime", "", "files", files(o, "prescriptions"));
    }

    private JsonObject histories(StubServer.Req r) {
        String user = r.s("loggedInUserId", "patient_id");
        String appt = r.s("appointmentId");
        List<JsonObject> rows = s.where("orders", x -> isAppointment(x) && (appt != null ? str(x, "orderId").equals(appt)
                : str(x, "userId").equals(user)) && (x.has("prescriptions") || x.has("rx")));
        return ok("data", list(rows, this::history));
    }

    private JsonArray files(JsonObject o, String key) {
        JsonArray a = new JsonArray();
        if (o.has(key)) {
            o.getAsJsonArray(key).forEach(x -> a.add(x.deepCopy()));
        }
        return a;
    }

    private void attach(JsonObject o, StubServer.Req r, String key, String by) {
        JsonArray a = o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
        for (StubServer.Upload u : r.uploads) {
            String ext = u.filename.contains(".") ? u.filename.substring(u.filename.lastIndexOf('.') + 1) : "";
            a.add(o("file", s.keep(u), "ext", ext, "uploadedBy", by));
        }
        o.add(key, a);
    }

    private JsonObject subStatus(StubServer.Req r) {
        JsonObject o = order(r.need("appointmentId", "onlineConsultationId"));
        JsonObject st = s.config.getAsJsonObject("subStatuses").getAsJsonObject(str(o, "appointmentSubStatusID"));
        return ok("data", o("subStatusId", str(o, "appointmentSubStatusID"), "subStatusText", str(st, "subStatusText"),
                "subStatusTitle", str(st, "subStatusTitle"), "subStatusButtonText", str(st, "subStatusButtonText")));
    }

    private JsonObject updateDetail(StubServer.Req r) {
        JsonObject o = order(r.need("apptID", "onlineConsultationId"));
        if (r.s("appointment_status", "ApptStatus") != null) {
            o.addProperty("appointmentStatusId", r.s("appointment_status", "ApptStatus"));
        }
        if (r.s("notes") != null) {
            o.addProperty("notes", r.s("notes"));
        }
        if (r.s("name") != null) {
            o.addProperty("patientName", r.s("name"));
        }
        return ok("Appointment updated");
    }

    private JsonObject changeDoctor(StubServer.Req r) {
        JsonObject o = order(r.need("onlineConsultationId", "id"));
        JsonObject d = s.get("doctors", "dlID", r.need("doctorId"));
        if (!str(d, "isCallMyDoctor").equals("1")) {
            throw new StubServer.Refused("This doctor is not available now");
        }
        o.addProperty("dID", str(d, "dlID"));
        JsonObject answer = ok("data", appointment(s, o));
        answer.addProperty("message", "Your consultation is transferred to " + str(d, "docName"));
        return answer;
    }

    private JsonObject seen(StubServer.Req r, String key) {
        JsonObject o = order(r.need("onlineConsultationId"));
        o.addProperty(key, String.valueOf(System.currentTimeMillis()));
        return ok("data", o("current_time_miliseconds", String.valueOf(System.currentTimeMillis()), "token", str(o, "callToken")));
    }

    /**
     * A call token for the consultation's room, the same one for both sides of the call; the consultation is
     * named by its id or by the session of its call.
     */
    private JsonObject callToken(StubServer.Req r) {
        String session = r.s("session_id");
        JsonObject o = session == null ? order(r.need("onlineConsultationId"))
                : order(str(s.find("orders", x -> ("session-" + str(x, "orderId")).equals(session)), "orderId"));
        if (!str(o, "programId").equals("4")) {
            throw new StubServer.Refused("This appointment is not a video consultation");
        }
        if (str(o, "appointmentStatusId").equals("3")) {
            throw new StubServer.Refused("This consultation has been cancelled");
        }
        if (str(o, "callToken").isEmpty()) {
            o.addProperty("callToken", UUID.randomUUID().toString().replace("-", ""));
        }
        return ok("data", o("token", str(o, "callToken"), "room", "consultation-" + str(o, "orderId"),
                "current_time_miliseconds", String.valueOf(System.currentTimeMillis())));
    }

    private JsonObject signal(StubServer.Req r) {
        JsonObject o = order(r.need("onlineConsultationId"));
        String type = r.need("notificationTYPE", "notificationType");
        s.insert("signals", "id", o("onlineConsultationId", str(o, "orderId"), "type", type, "toDoctor", r.or("0", "sendToDoctor"),
                "toPatient", r.or("0", "sendToPatient"), "at", String.valueOf(System.currentTimeMillis())));
        if ("1".equals(r.s("sendToPatient"))) {
            Account.notify(s, str(o, "userId"), "Consultation", "Signal " + type, str(o, "orderId"));
        }
        return ok("Signal sent");
    }

    // ---- paying ----

    /** Issues a payment code for an order, kept for the order and as the paying phone's last code. */
    static JsonObject paymentCode(StubServer s, StubServer.Req r) {
        Orders b = new Orders(s);
        JsonObject o = b.order(r.need("orderId", "onlineConsultationId", "appointmentId"));
        String phone = r.need("accountNumber");
        if (phoneKey(phone).length() < 10) {
            throw new StubServer.Refused("Please enter a valid account number");
        }
        String code = Account.issue(s, phone);
        o.addProperty("paymentCode", code);
        o.addProperty("paymentPhone", phoneKey(phone));
        return ok("1".equals(r.s("messageType")) ? "Verification code sent to " + phone : "You will receive a call with your code");
    }

    private JsonObject payByCode(StubServer.Req r) {
        JsonObject o = order(r.need("orderId", "onlineConsultationId"));
        String code = r.need("verificationCode");
        if (str(o, "paymentCode").isEmpty() || !str(o, "paymentCode").equals(code.trim())
                || !str(o, "paymentPhone").equals(phoneKey(r.need("accountNumber")))) {
            throw new StubServer.Refused("Invalid verification code");
        }
        o.remove("paymentCode");
        s.codes.remove(str(o, "paymentPhone"));
        markPaid(o, r.or("", "paymentMethod"));
        return ok("Payment received");
    }

    void markPaid(JsonObject o, String method) {
        o.addProperty("paymentStatusId", "1");
        o.addProperty("paymentMethodId", method);
        if (str(o, "appointmentSubStatusID").equals("1")) {
            o.addProperty("appointmentSubStatusID", "2");
        }
        if (num(o, "walletUsed") > 0) {
            debit(str(o, "userId"), num(o, "walletUsed"), "Paid from wallet", o);
        }
        s.where("subscriptions", "orderId", str(o, "orderId")).forEach(x -> x.addProperty("status", "2"));
        record(str(o, "userId"), payable(o), "debit", "Payment for " + title(o).toLowerCase(Locale.ROOT), o, false);
        Account.notify(s, str(o, "userId"), "Payment received", "We have received your payment for order " + str(o, "orderId"), str(o, "orderId"));
    }

    private JsonObject evidence(StubServer.Req r) {
        JsonObject o = order(r.need("orderId", "appointmentId"));
        if (r.uploads.isEmpty()) {
            throw new StubServer.Refused("Please attach the payment receipt");
        }
        o.addProperty("paymentReceiptUrl", s.keep(r.uploads.get(0)));
        o.addProperty("paymentMethodId", r.or("", "paymentMethodId"));
        if (!str(o, "paymentStatusId").equals("1")) {
            o.addProperty("paymentStatusId", "2");
        }
        if (str(o, "appointmentSubStatusID").equals("1")) {
            o.addProperty("appointmentSubStatusID", "2");
        }
        return ok("Your payment receipt has been received and will be verified shortly");
    }

    private JsonObject kuickPay(StubServer.Req r) {
        return ok("Pay with consumer number " + consumerNumber(order(r.need("orderId"))) + " at any bank or wallet");
    }

    /** The order's KuickPay consumer number, which it has from its booking on. */
    private static String consumerNumber(JsonObject o) {
        return String.valueOf(1000000000000L + Long.parseLong(str(o, "orderId")) * 7919L);
    }

    private JsonObject cardToken(StubServer.Req r) {
        if (r.s("api_key") == null) {
            throw new StubServer.Refused("api_key is required");
        }
        String token = UUID.randomUUID().toString();
        s.insert("cardTokens", "token", o("token", token));
        return o("return_status", StubServer.SUCCESS, "message", "", "token", token,
                "profile", o("id", "1", "company_name", "Clinic", "active", "true", "user", o("id", "1", "username", "clinic")));
    }

    private void cardAuth(StubServer.Req r) {
        if (s.find("cardTokens", "token", r.need("auth_token")) == null) {
            throw new StubServer.Refused("Invalid auth token");
        }
    }

    private JsonObject cardOrder(StubServer.Req r) {
        cardAuth(r);
        String[] ref = r.need("merchant_order_id").split("-");
        JsonObject o = order(ref.length > 1 ? ref[1] : ref[0]);
        String id = s.nextId();
        s.all("cardOrders").add(o("id", id, "orderId", str(o, "orderId"), "amount_cents", r.need("amount_cents"), "paid", "0"));
        return o("return_status", StubServer.SUCCESS, "message", "", "id", id, "amount_cents", r.s("amount_cents"), "currency", r.or("PKR", "currency"),
                "merchant_order_id", r.s("merchant_order_id"), "created_at", LocalDateTime.now().toString(), "paid_amount_cents", "0",
                "is_payment_locked", "false", "delivery_needed", "false", "items", List.of());
    }

    private JsonObject cardKey(StubServer.Req r) {
        cardAuth(r);
        JsonObject co = s.get("cardOrders", "id", r.need("order_id"));
        String key = UUID.randomUUID().toString().replace("-", "");
        co.addProperty("paymentKey", key);
        return o("return_status", StubServer.SUCCESS, "message", "", "token", key);
    }

    /** The card form's payment: a card number that passes the Luhn check and an unexpired date pay the card order. */
    private JsonObject cardPay(StubServer.Req r) {
        JsonObject co = s.get("cardOrders", "paymentKey", r.need("payment_token"));
        JsonObject card = r.json.has("source") ? r.json.getAsJsonObject("source") : new JsonObject();
        String number = str(card, "identifier");
        int month = num(card, "expiry_month");
        int year = 2000 + num(card, "expiry_year") % 100;
        // Unlike a real card gateway, which asks the card's issuer to authorize the charge, this
        // stub approves any card whose number passes the Luhn check, whose expiry month is not
        // earlier than the current month and whose CVN is three or four digits, and no money
        // moves.
        boolean valid = luhn(number) && month >= 1 && month <= 12 && !LocalDate.of(year, month, 1).plusMonths(1).isBefore(LocalDate.now().withDayOfMonth(1).plusDays(1))
                && str(card, "cvn").matches("\\d{3,4}");
        if (valid) {
            co.addProperty("paid", "1");
        }
        return o("success", valid, "pending", false, "id", s.nextId(), "order", o("id", str(co, "id")),
                "data", o("message", valid ? "Approved" : "Your card was declined"));
    }

    static boolean luhn(String number) {
        if (!number.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            sum += i % 2 == 1 ? (d * 2 > 9 ? d * 2 - 9 : d * 2) : d;
        }
        return sum % 10 == 0;
    }

    private JsonObject cardTransaction(StubServer.Req r) {
        JsonObject o = order(r.need("orderId"));
        String txn = r.need("transactionId");
        JsonObject co = s.find("cardOrders", x -> str(x, "id").equals(txn) && str(x, "orderId").equals(str(o, "orderId")));
        if (co == null || !str(co, "paid").equals("1")) {
            throw new StubServer.Refused("No card payment was received for this order");
        }
        if (!str(o, "paymentStatusId").equals("1")) {
            markPaid(o, r.or("36", "paymentMethodId"));
        }
        return ok("Payment received");
    }

    private JsonObject promoOnOrder(StubServer.Req r) {
        JsonObject o = order(r.need("onlineConsultationId", "apptID", "orderId"));
        if (str(o, "paymentStatusId").equals("1")) {
            throw new StubServer.Refused("This order is already paid");
        }
        applyPromo(o, r.need("promoCode"));
        return ok("data", o("discountedFee", String.valueOf(payable(o))));
    }

    private JsonObject promoQuote(StubServer.Req r) {
        JsonObject p = promo(r.need("promoCode"));
        String fee = r.s("fee");
        if (fee == null && r.s("doctorHospitalId") != null) {
            JsonObject practice = catalog.practice(r.s("doctorHospitalId"));
            fee = String.valueOf(num(practice, "docFee") - num(practice, "docFee") * num(practice, "discount") / 100);
        }
        int actual = num(o("f", fee == null ? "0" : fee), "f");
        int off = actual * num(p, "discount_percentage") / 100;
        return ok("data", o("actual_fee", String.valueOf(actual), "discount_amount", String.valueOf(off), "discounted_fee", String.valueOf(actual - off),
                "promo_code", StubServer.pick(p, "id", "code", "company_name", "discount_percentage", "validity", "created_at", "updated_at")));
    }

    // ---- labs and medicines ----

    private JsonObject bookLab(StubServer.Req r) {
        JsonObject lab = s.get("labs", "id", r.need("labId"));
        List<String> ids = r.all("testIds[]");
        if (ids.isEmpty() && r.uploads.isEmpty()) {
            throw new StubServer.Refused("Please select a test or attach a prescription");
        }
        int fee = 0;
        int discount = 0;
        JsonArray tests = new JsonArray();
        for (String id : ids) {
            JsonObject t = s.get("labTests", "id", id);
            if (!str(t, "lab_id").equals(str(lab, "id"))) {
                throw new StubServer.Refused("The lab does not offer test " + id);
            }
            tests.add(id);
            fee += num(t, "fee");
            discount += num(t, "fee") * num(t, "discount") / 100;
        }
        JsonObject o = newOrder("8", r.s("loggedInUserId"), r);
        // isHomeSample is the booking type: "1" a visit to the lab's branch, "2" a sample taken at home
        merge(o, "labId", str(lab, "id"), "testIds", tests, "fee", String.valueOf(fee),
                "address", "2".equals(r.s("isHomeSample")) ? r.need("address") : r.or("", "address"), "isHomeSample", r.or("0", "isHomeSample"), "labBranch", r.or("", "labBranch"), "labCity", r.or("", "labCity"),
                "appointmentId", r.or("", "appointmentId"), "lat", r.or("", "lat", "latitude"), "lng", r.or("", "lng", "longitude"),
                "date", LocalDate.now().toString());
        o.addProperty("promoDiscount", String.valueOf(discount));
        if (!r.uploads.isEmpty()) {
            o.addProperty("prescription", s.keep(r.uploads.get(0)));
        }
        Account.notify(s, str(o, "userId"), "Lab order placed", "Your order at " + str(lab, "name") + " has been placed", str(o, "orderId"));
        return ok("data", orderObject(o));
    }

    private JsonObject editLab(StubServer.Req r) {
        JsonObject o = order(r.need("orderId"));
        if (str(o, "paymentStatusId").equals("1")) {
            throw new StubServer.Refused("A paid order cannot be changed");
        }
        JsonArray tests = new JsonArray();
        int fee = 0;
        int discount = 0;
        for (String id : r.all("testIds[]")) {
            JsonObject t = s.get("labTests", "id", id);
            tests.add(id);
            fee += num(t, "fee");
            discount += num(t, "fee") * num(t, "discount") / 100;
        }
        merge(o, "testIds", tests, "fee", String.valueOf(fee), "promoDiscount", String.valueOf(discount));
        return ok("Your order has been updated");
    }

    private JsonObject homeSample(StubServer.Req r) {
        JsonObject appt = order(r.need("appointmentId"));
        JsonObject o = newOrder("8", str(appt, "userId"), r);
        merge(o, "address", r.need("address"), "city", r.or("", "city"), "notes", r.or("", "comments"), "appointmentId", str(appt, "orderId"),
                "isHomeSample", "1", "fee", "0", "date", LocalDate.now().toString());
        JsonObject answer = ok("data", history(appt));
        answer.addProperty("message", "We will collect your sample from " + str(o, "address"));
        return answer;
    }

    private JsonObject medicine(StubServer.Req r) {
        boolean withFile = !r.uploads.isEmpty() || r.s("medicine") != null || r.s("loggedInUserId") != null;
        if (!withFile) {
            JsonObject appt = order(r.need("appointmentId"));
            JsonObject o = newOrder("9", str(appt, "userId"), r);
            merge(o, "address", r.need("address"), "city", r.or("", "city", "userCity"), "notes", r.or("", "comments"),
                    "appointmentId", str(appt, "orderId"), "date", LocalDate.now().toString());
            price(o, str(appt.getAsJsonObject("rx"), "medicines"));
            JsonObject answer = ok("data", history(appt));
            answer.addProperty("message", "We will deliver your medicines to " + str(o, "address"));
            return answer;
        }
        if (r.uploads.isEmpty() && r.s("medicine") == null) {
            throw new StubServer.Refused("Please attach a prescription or write the medicines");
        }
        JsonObject o = newOrder("9", r.s("loggedInUserId"), r);
        merge(o, "address", r.need("address"), "city", r.or("", "city", "userCity"), "medicine", r.or("", "medicine"),
                "appointmentId", r.or("", "appointmentId"), "date", LocalDate.now().toString());
        price(o, r.or("", "medicine"));
        if (!r.uploads.isEmpty()) {
            o.addProperty("prescription", s.keep(r.uploads.get(0)));
        }
        Account.notify(s, str(o, "userId"), "Medicine order placed", "We will call you to confirm the medicines and their price", str(o, "orderId"));
        return ok("data", orderObject(o));
    }

    /**
     * Prices the written medicines from the pharmacy's list: each line ("Panadol 500mg x 20") that
     * names a listed medicine becomes an item of its quantity (1 unless "x N" follows), and the
     * order's fee is their sum. Other lines, and a prescription photo alone, are priced when the
     * pharmacy calls.
     */
    private void price(JsonObject o, String written) {
        JsonArray items = new JsonArray();
        int fee = 0;
        for (String line : written.split("[,;\\n]")) {
            String key = line.toLowerCase(Locale.ROOT).replace(" ", "");
            JsonObject m = s.find("medicines", x -> key.contains(str(x, "name").toLowerCase(Locale.ROOT).replace(" ", "")));
            if (m != null) {
                Matcher q = Pattern.compile("(?i)\\bx\\s*(\\d+)").matcher(line);
                int quantity = q.find() ? Integer.parseInt(q.group(1)) : 1;
                items.add(o("id", str(m, "id"), "medicine_order_id", str(o, "orderId"), "name", str(m, "name"), "quantity", String.valueOf(quantity),
                        "unit_price", str(m, "unit_price"), "price", String.valueOf(quantity * num(m, "unit_price"))));
                fee += quantity * num(m, "unit_price");
            }
        }
        merge(o, "medicines", items, "fee", String.valueOf(fee));
    }

    // ---- wallet ----

    private int balance(JsonObject u, String kind) {
        return num(u, "wallet_" + kind);
    }

    int spendable(JsonObject u) {
        return balance(u, "cash") + balance(u, "promotional") + balance(u, "referral");
    }

    JsonObject balances(String userId) {
        JsonObject u = s.find("users", "id", userId);
        return o("cash_balance", String.valueOf(balance(u, "cash")), "promotional_balance", String.valueOf(balance(u, "promotional")),
                "referral_balance", String.valueOf(balance(u, "referral")), "opd_balance", String.valueOf(balance(u, "opd")),
                "total_balance", String.valueOf(u == null ? 0 : spendable(u)), "walletVisible", "1");
    }

    private void credit(String userId, int amount, String kind, String text, JsonObject o) {
        JsonObject u = s.get("users", "id", userId);
        u.addProperty("wallet_" + kind, String.valueOf(balance(u, kind) + amount));
        record(userId, amount, "credit", text, o, kind.equals("cash"));
    }

    /** Takes the amount from the promotional, referral and then cash balances. */
    private void debit(String userId, int amount, String text, JsonObject o) {
        JsonObject u = s.get("users", "id", userId);
        int left = amount;
        for (String kind : new String[]{"promotional", "referral", "cash"}) {
            int take = Math.min(left, balance(u, kind));
            u.addProperty("wallet_" + kind, String.valueOf(balance(u, kind) - take));
            left -= take;
        }
        record(userId, amount, "debit", text, o, false);
    }

    private void record(String userId, int amount, String type, String text, JsonObject o, boolean withdrawable) {
        s.insert("walletTransactions", "id", o("user_id", userId, "amount", String.valueOf(amount), "transaction_type", type,
                "wallet_text", text, "credit_category_name", text, "order_id", o == null ? "0" : str(o, "orderId"),
                "program_id", o == null ? "" : str(o, "programId"), "credit_with_drawable", withdrawable ? "1" : "0",
                "created_at", LocalDateTime.now().withNano(0).toString()));
    }

    /** The user's unpaid orders other than this one. */
    private List<JsonObject> otherUnpaid(JsonObject o, JsonObject u) {
        return s.where("orders", x -> str(x, "userId").equals(str(u, "id")) && !str(x, "paymentStatusId").equals("1") && x != o);
    }

    /** The user's wallet credit that the user's other unpaid orders do not hold. */
    private int free(JsonObject o, JsonObject u) {
        return spendable(u) - otherUnpaid(o, u).stream().mapToInt(x -> num(x, "walletUsed")).sum();
    }

    private JsonObject wallet(StubServer.Req r, boolean apply) {
        JsonObject o = order(r.need("orderId"));
        JsonObject u = s.get("users", "id", r.need("userId"));
        if (!str(o, "userId").equals(str(u, "id")) && !str(o, "fnf_user_id").equals(str(u, "id"))) {
            throw new StubServer.Refused("No record found for order " + str(o, "orderId"));
        }
        if (str(o, "paymentStatusId").equals("1")) {
            throw new StubServer.Refused("This order is already paid");
        }
        if (apply) {
            if ("1".equals(r.s("removeWalletFromUnpaidOrders"))) {
                otherUnpaid(o, u).forEach(x -> x.addProperty("walletUsed", "0"));
            }
            int free = free(o, u);
            if (free <= 0) {
                JsonObject answer = ok("data", orderObject(o));
                answer.addProperty("return_status", StubServer.FAILED);
                answer.addProperty("message", "Your wallet is empty");
                return answer;
            }
            o.addProperty("walletUsed", String.valueOf(Math.min(free, payable(o) + num(o, "walletUsed"))));
            if (payable(o) == 0) {
                markPaid(o, str(o, "paymentMethodId"));
            }
        } else {
            o.addProperty("walletUsed", "0");
        }
        return ok("data", orderObject(o));
    }

    private JsonObject transactions(StubServer.Req r) {
        String user = r.need("userId");
        List<JsonObject> rows = s.where("walletTransactions", "user_id", user);
        List<JsonObject> out = new ArrayList<>();
        String lastDay = "";
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject t = rows.get(i);
            String day = LocalDateTime.parse(str(t, "created_at")).toLocalDate().format(SHOWN);
            JsonObject v = s.view("transaction", t);
            merge(v, "formatted_date", day, "hasDateChanged", day.equals(lastDay) ? "0" : "1", "credit_category", o(),
                    "transaction_type", str(t, "transaction_type").equals("credit") ? "Credit" : "Debit");
            lastDay = day;
            out.add(v);
        }
        String month = LocalDate.now().getMonth().getDisplayName(java.time.format.TextStyle.FULL, Locale.ENGLISH);
        int spent = rows.stream().filter(t -> str(t, "transaction_type").equals("debit")
                && LocalDateTime.parse(str(t, "created_at")).getMonth() == LocalDate.now().getMonth()).mapToInt(t -> num(t, "amount")).sum();
        return ok("data", o("current_month", month, "total_spend_amount", String.valueOf(spent), "transactions", out));
    }

    private JsonObject transaction(StubServer.Req r) {
        JsonObject t = s.get("walletTransactions", "id", r.need("transactionId", "id"));
        if (r.s("userId") != null && !str(t, "user_id").equals(r.s("userId"))) {
            throw new StubServer.Refused("No record found for transaction " + str(t, "id"));
        }
        JsonObject o = s.find("orders", "orderId", str(t, "order_id"));
        LocalDateTime at = LocalDateTime.parse(str(t, "created_at"));
        JsonObject v = s.view("singleTransaction", t);
        return ok("data", merge(v, "amount", str(t, "amount"), "transaction_type", str(t, "transaction_type"), "service_name", str(t, "wallet_text"),
                "transaction_date", at.toLocalDate().format(SHOWN), "transaction_time", at.toLocalTime().format(Catalog.SLOT),
                "is_withdrawable", str(t, "credit_with_drawable"), "order_id", str(t, "order_id"), "program_id", str(t, "program_id"),
                "order_title", o == null ? "" : title(o), "order_amount", o == null ? "0" : str(o, "fee"), "patient_name", str(o, "patientName"),
                "patient_phone", str(o, "patientPhone"), "doctor_name", str(s.find("doctors", "dlID", str(o, "dID")), "docName"),
                "order_status", o == null ? "" : statusTitle(str(o, "appointmentStatusId")), "order_date", o == null ? "" : when(o).toLocalDate().format(SHOWN)));
    }

    private JsonObject bankInfo(StubServer.Req r) {
        List<JsonObject> mine = s.where("withdrawals", "userId", r.need("userId"));
        if (mine.isEmpty()) {
            return StubServer.fail("No saved account");
        }
        JsonObject w = mine.get(mine.size() - 1);
        return ok("data", o("id", num(w, "id"), "name", str(s.find("users", "id", str(w, "userId")), "name"),
                "payment_method_code", str(w, "paymentMethodCode"), "payment_method_name", str(w, "paymentMethodCode"),
                "phone_number", str(w, "phoneNumber"), "bank_info_consent", "1".equals(str(w, "bank_info_consent")),
                "bank_name", str(s.find("banks", "bank_code", str(w, "paymentMethodCode")), "bank_name"), "bank_account_title", str(w, "bankAccountTitle"), "bank_account_no", str(w, "bankAccountNumber"),
                "cnic", str(w, "cnic")));
    }

    private JsonObject withdraw(StubServer.Req r) {
        JsonObject u = s.get("users", "id", r.need("userId"));
        int amount = (int) Double.parseDouble(r.need("amount"));
        String claim = r.s("claim_id");
        if (claim != null) {
            JsonObject c = s.get("claims", "id", claim);
            if (num(c, "claim_status") != 1 && num(c, "claim_status") != 2 && num(c, "claim_status") != 3) {
                throw new StubServer.Refused("The claim is closed");
            }
        }
        int withdrawable = balance(u, claim != null ? "opd" : "cash");
        if (amount <= 0 || amount > withdrawable) {
            throw new StubServer.Refused("You can withdraw at most Rs. " + withdrawable);
        }
        int fee = 0;
        for (JsonObject f : s.all("withdrawFees")) {
            String[] range = str(f, "range").split("-");
            if (range.length == 2 && amount >= Integer.parseInt(range[0]) && amount <= Integer.parseInt(range[1])) {
                fee = num(f, "fee_range_price");
            }
        }
        String kind = claim != null ? "opd" : "cash";
        u.addProperty("wallet_" + kind, String.valueOf(withdrawable - amount));
        JsonObject w = s.insert("withdrawals", "id", o("userId", str(u, "id"), "amount", String.valueOf(amount), "fee", String.valueOf(fee),
                "paymentMethodCode", r.or("", "paymentMethodCode"), "phoneNumber", r.or("", "phoneNumber"),
                "bankAccountNumber", r.or("", "bankAccountNumber"), "bankAccountTitle", r.or("", "bankAccountTitle"), "cnic", r.or("", "cnic"),
                "bank_info_consent", r.or("0", "bank_info_consent"), "claim_id", claim == null ? "" : claim, "status", "pending"));
        record(str(u, "id"), amount, "debit", "Withdrawal request " + str(w, "id"), null, false);
        return ok("Your withdrawal request of Rs. " + amount + " has been received");
    }

    // ---- claims ----

    private JsonObject claimOf(StubServer.Req r) {
        JsonObject c = s.get("claims", "id", r.need("id", "claim_id"));
        if (r.s("user_id") != null && !str(c, "user_id").equals(r.s("user_id"))) {
            throw new StubServer.Refused("No record found for claim " + str(c, "id"));
        }
        return c;
    }

    private JsonObject claim(StubServer.Req r) {
        JsonObject u = s.get("users", "id", r.need("user_id", "userId"));
        if (r.uploads.isEmpty()) {
            throw new StubServer.Refused("Please attach the bills of your claim");
        }
        int amount = (int) Double.parseDouble(r.need("opd_amount", "amount"));
        if (amount <= 0) {
            throw new StubServer.Refused("Please enter the amount of your claim");
        }
        JsonArray files = new JsonArray();
        r.uploads.forEach(x -> files.add(o("field", x.field, "file", s.keep(x))));
        String now = LocalDateTime.now().withNano(0).toString();
        JsonObject c = s.insert("claims", "id", o("user_id", str(u, "id"), "user_family_member_id", r.or("0", "user_family_member_id"),
                "opd_amount", String.valueOf(amount), "claim_status", "1", "created_at", now, "updated_at", now, "files", files,
                "notes", r.or("", "notes"), "reasons", "", "consultation_amount", r.or("0", "consultation[amount]"),
                "lab_amount", r.or("0", "lab[amount]"), "medicine_amount", r.or("0", "medicine[amount]")));
        return ok("data", o("id", num(c, "id"), "user_id", str(u, "id"), "user_family_member_id", str(c, "user_family_member_id"),
                "opd_amount", str(c, "opd_amount"), "current_opd_balance", balance(u, "opd"), "claim_status", 1,
                "updated_by", "", "created_at", now, "updated_at", now));
    }

    private JsonObject claimView(JsonObject c) {
        JsonObject v = s.view("claim", c);
        v.addProperty("current_opd_balance", balance(s.find("users", "id", str(c, "user_id")), "opd"));
        v.add("display_claim_reasons", str(c, "reasons").isEmpty() ? new JsonArray()
                : StubServer.j(List.of(o("id", 1, "text", str(c, "reasons")))));
        return v;
    }

    private JsonObject claims(StubServer.Req r) {
        String user = r.need("user_id", "userId");
        String status = r.s("Status", "status");
        Map<String, JsonArray> byMonth = new LinkedHashMap<>();
        List<JsonObject> rows = s.where("claims", x -> str(x, "user_id").equals(user) && (status == null || status.equals("0") || str(x, "claim_status").equals(status)));
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject c = rows.get(i);
            LocalDateTime at = LocalDateTime.parse(str(c, "created_at"));
            String month = at.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH));
            byMonth.computeIfAbsent(month, k -> new JsonArray()).add(o("claim_id", num(c, "id"), "requested_date", at.toLocalDate().format(SHOWN),
                    "approved_date", str(c, "approved_date"), "reimbursed_date", str(c, "reimbursed_date"), "amount", num(c, "opd_amount"),
                    "description", str(c, "notes"), "status", num(c, "claim_status"), "show_remarks", !str(c, "reasons").isEmpty(),
                    "partial_opd_amount", num(c, "partial_opd_amount")));
        }
        JsonArray out = new JsonArray();
        byMonth.forEach((k, v) -> out.add(o("date", k, "claim_list", v)));
        return ok("data", out);
    }

    // ---- subscriptions ----

    private JsonObject subscription(JsonObject sub) {
        JsonObject v = s.view("subscription", sub);
        v.addProperty("show_renewal_prompt", str(sub, "status").equals("4"));
        return v;
    }

    private JsonObject subscribe(StubServer.Req r) {
        JsonObject u = s.get("users", "id", r.need("user_id", "userId"));
        JsonObject plan = s.get("plans", "id", r.need("plan_id"));
        JsonObject o = newOrder("16", str(u, "id"), r);
        merge(o, "fee", str(plan, "discounted_amount").isEmpty() ? str(plan, "amount") : str(plan, "discounted_amount"),
                "date", r.or(LocalDate.now().toString(), "date"), "time", r.or("", "time"), "dID", str(plan, "doctorId"));
        String now = LocalDateTime.now().withNano(0).toString();
        JsonObject sub = s.insert("subscriptions", "id", o("id", str(o, "orderId"), "user_id", str(u, "id"), "plan_id", str(plan, "id"), "orderId", str(o, "orderId"),
                "programId", "16", "status", "1", "payment_status", "0", "amount", str(o, "fee"), "patient_name", r.or(str(u, "name"), "patient_name"),
                "desired_appointment_date", r.or("", "date"), "desired_appointment_time", r.or("", "time"),
                "subscription_period", str(plan, "duration_in_days"), "created_at", now, "updated_at", now));
        return ok("data", subscription(sub));
    }

    private JsonObject resubscribe(StubServer.Req r) {
        JsonObject sub = s.get("subscriptions", "id", r.need("subscription_id"));
        merge(sub, "desired_appointment_date", r.or(str(sub, "desired_appointment_date"), "date"),
                "desired_appointment_time", r.or(str(sub, "desired_appointment_time"), "time"), "updated_at", LocalDateTime.now().withNano(0).toString());
        JsonObject o = s.find("orders", "orderId", str(sub, "orderId"));
        if (o != null) {
            merge(o, "date", str(sub, "desired_appointment_date"), "time", str(sub, "desired_appointment_time"));
        }
        return ok("Your appointment time has been updated");
    }

    private JsonObject latest(StubServer.Req r) {
        String user = r.need("user_id", "userId");
        List<JsonObject> subs = s.where("subscriptions", "user_id", user);
        subs.forEach(x -> x.addProperty("payment_status", str(s.find("orders", "orderId", str(x, "orderId")), "paymentStatusId")));
        List<JsonObject> quizzes = s.where("quizzes", "user_id", user);
        JsonObject data = o();
        if (!subs.isEmpty()) {
            data.add("subscription", subscription(subs.get(subs.size() - 1)));
        }
        if (!quizzes.isEmpty()) {
            data.add("obesityQuiz", quizzes.get(quizzes.size() - 1));
        }
        return ok("data", data);
    }

    private JsonObject planSlots(StubServer.Req r) {
        List<JsonObject> ds = s.where("doctors", d -> str(d, "planDoctor").equals("1"));
        if (ds.isEmpty()) {
            throw new StubServer.Refused("No doctor is available");
        }
        JsonObject d = ds.get(0);
        JsonObject practice = Catalog.hospitalsOf(d).stream().filter(h -> str(h, "hospitalType").equals("2")).findFirst().orElse(Catalog.hospitalsOf(d).get(0));
        LocalDate on = Catalog.date(r.s("date"));
        List<JsonObject> days = new ArrayList<>();
        for (LocalDate x = LocalDate.now(); days.size() < 7; x = x.plusDays(1)) {
            if (!catalog.freeSlots(practice, x).isEmpty()) {
                if (on == null) {
                    on = x;
                }
                days.add(o("dayName", x.getDayOfWeek().getDisplayName(java.time.format.TextStyle.SHORT, Locale.ENGLISH),
                        "displayDayName", x.format(DateTimeFormatter.ofPattern("dd MMM", Locale.ENGLISH)), "completeDate", x.toString(), "isSelected", x.equals(on)));
            }
            if (x.isAfter(LocalDate.now().plusDays(60))) {
                break;
            }
        }
        LocalDate day = on == null ? LocalDate.now() : on;
        return ok("data", o("doctorId", str(d, "dlID"), "hospitalId", str(practice, "hospitalID"), "doctors", list(ds, catalog::doctor), "days", days,
                "timeSlots", catalog.freeSlots(practice, day).stream().map(t -> o("slot", t, "doctorHospitalId", str(practice, "doctorHospitalID"), "booked", "0", "isSelected", false))
                        .collect(Collectors.toList())));
    }

    private JsonObject quiz(StubServer.Req r) {
        JsonObject u = s.get("users", "id", r.need("user_id"));
        double inches = num(o("f", r.need("height_in_ft")), "f") * 12 + num(o("i", r.or("0", "height_in_inch")), "i");
        double kg = Double.parseDouble(r.need("weight"));
        if (inches <= 0 || kg <= 0) {
            throw new StubServer.Refused("Please enter your height and weight");
        }
        double meters = inches * 0.0254;
        JsonObject q = o("user_id", str(u, "id"), "bmi", String.format(Locale.ROOT, "%.1f", kg / (meters * meters)), "status", "1",
                "created_at", LocalDateTime.now().withNano(0).toString());
        for (String k : new String[]{"gender", "height_in_ft", "height_in_inch", "weight", "lose_weight", "prefer_to_lose_weight", "time_lose_weight", "patient_name"}) {
            q.addProperty(k, r.or("", k));
        }
        s.insert("quizzes", "id", q);
        return ok("Your answers have been saved");
    }

    /**
     * A retail user (flagged so, or with a retail package) and their latest paid retail package
     * (program 17): active for its period from its purchase, with its free consultations less the
     * video consultations booked since.
     */
    private JsonObject retailUserView(JsonObject u) {
        JsonObject v = s.view("retailUser", u);
        List<JsonObject> subs = s.where("subscriptions", x -> str(x, "user_id").equals(str(u, "id")) && str(x, "programId").equals("17")
                && str(s.find("orders", "orderId", str(x, "orderId")), "paymentStatusId").equals("1"));
        JsonObject last = subs.isEmpty() ? null : subs.get(subs.size() - 1);
        LocalDateTime start = last == null ? LocalDateTime.now() : LocalDateTime.parse(str(last, "created_at"));
        int total = num(last, "subscription_period");
        int days = Math.max(0, total - (int) java.time.temporal.ChronoUnit.DAYS.between(start.toLocalDate(), LocalDate.now()));
        int used = s.where("orders", x -> str(x, "userId").equals(str(u, "id")) && str(x, "programId").equals("4")
                && !LocalDateTime.parse(str(x, "created_at")).isBefore(start)).size();
        return merge(v, "id", str(u, "id"), "user_id", num(u, "id"), "name", str(u, "name"), "phone", str(u, "phone"),
                "isRetailUser", str(u, "isRetailUser").equals("1") || last != null, "isSubscriptionActive", days > 0, "subscriptionTotalDays", total,
                "subscriptionRemainingDays", days, "subscriptionPackage", last == null ? str(u, "retailPackage") : str(last, "subscription_package_name"),
                "totalConsultations", num(last, "no_of_consultations"), "remainingConsultations", Math.max(0, num(last, "no_of_consultations") - used));
    }

    private JsonObject retailUser(StubServer.Req r) {
        return ok("data", retailUserView(s.get("users", "id", r.need("user_id", "userId", "userID"))));
    }

    private JsonObject retailSubscription(StubServer.Req r) {
        JsonObject sub = s.get("subscriptions", "id", r.need("subscription_id"));
        JsonObject u = s.get("users", "id", str(sub, "user_id"));
        JsonObject o = s.find("orders", "orderId", str(sub, "orderId"));
        return ok("data", o("id", num(sub, "id"), "user_id", num(u, "id"), "plan_id", num(sub, "plan_id"), "amount", num(sub, "amount"),
                "program_id", num(sub, "programId"), "payment_status", num(o, "paymentStatusId"), "status", num(sub, "status"), "patient_name", str(sub, "patient_name"),
                "desired_appointment_date", str(sub, "desired_appointment_date"), "desired_appointment_time", str(sub, "desired_appointment_time"),
                "subscription_period", str(sub, "subscription_period"), "subscription_package_name", sub.has("subscription_package_name") ? str(sub, "subscription_package_name") : str(s.find("plans", "id", str(sub, "plan_id")), "title"),
                "created_at", str(sub, "created_at"), "updated_at", str(sub, "updated_at"), "wallet_amount_detail", balances(str(u, "id")),
                "user", retailUserView(u)));
    }

    /** Renews a retail user's package: an unpaid program-17 order for its fee, whose id the new package takes. */
    private JsonObject corporateSubscription(StubServer.Req r) {
        JsonObject u = s.get("users", "id", r.need("user_id", "userId"));
        if (!str(u, "isRetailUser").equals("1")) {
            throw new StubServer.Refused("This package is for retail users only");
        }
        JsonObject o = newOrder("17", str(u, "id"), r);
        merge(o, "fee", str(u, "retailFee"), "date", LocalDate.now().toString());
        String now = LocalDateTime.now().withNano(0).toString();
        JsonObject sub = s.insert("subscriptions", "id", o("id", str(o, "orderId"), "user_id", str(u, "id"), "orderId", str(o, "orderId"),
                "programId", "17", "status", "1", "amount", str(u, "retailFee"), "patient_name", str(u, "name"), "subscription_period", str(u, "retailDays"),
                "no_of_consultations", str(u, "retailConsultations"), "subscription_package_name", str(u, "retailPackage"), "created_at", now, "updated_at", now));
        return ok("data", o("id", num(sub, "id"), "orderId", num(o, "orderId"), "user_id", num(u, "id"), "amount", num(sub, "amount"), "program_id", 17,
                "programId", 17, "status", 1, "created_at", now, "updated_at", now, "user", retailUserView(u)));
    }

    private JsonObject fnfSubscription(StubServer.Req r) {
        JsonObject u = s.get("users", "id", r.need("userId"));
        List<JsonObject> subs = s.where("subscriptions", "user_id", str(u, "id"));
        if (subs.isEmpty()) {
            return StubServer.fail("No subscription");
        }
        JsonObject sub = subs.get(subs.size() - 1);
        JsonObject o = s.find("orders", "orderId", str(sub, "orderId"));
        return ok("data", o("id", num(sub, "id"), "user_id", num(u, "id"), "plan_id", num(sub, "plan_id"), "amount", num(sub, "amount"),
                "status", num(sub, "status"), "payment_status", num(o, "paymentStatusId"), "program_id", 16, "started_at", str(sub, "created_at"),
                "subscriptionRemainingDays", num(retailUserView(u), "subscriptionRemainingDays"), "no_of_consultations", 4,
                "remaining_consultations", 4 - s.where("orders", x -> str(x, "userId").equals(str(u, "id")) && str(x, "programId").equals("16")).size() + 1));
    }

    // ---- corporate queue ----

    private JsonObject queueAnswer(JsonObject entry) {
        if (entry == null) {
            return ok("data", o("type", 0));
        }
        if (entry.has("orderId")) {
            return ok("data", o("type", 3, "appointment", appointment(s, order(str(entry, "orderId")))));
        }
        List<JsonObject> same = s.where("queue", x -> str(x, "specialityId").equals(str(entry, "specialityId")) && !x.has("orderId"));
        int ahead = same.indexOf(entry);
        JsonObject sp = s.find("specialities", "spID", str(entry, "specialityId"));
        return ok("data", o("type", 1, "token", o("specialityId", num(entry, "specialityId"), "specialityName", str(sp, "speciality"),
                "number", num(entry, "number"), "estimatedTime", (ahead * 10) + " mins", "estimatedTimeInMilliSeconds", ahead * 600000)));
    }

    private JsonObject queueAdd(StubServer.Req r) {
        JsonObject u = s.get("users", "id", r.need("userId"));
        String sp = r.need("specialityId");
        s.get("specialities", "spID", sp);
        s.delete("queue", "userId", str(u, "id"));
        if (s.where("queue", x -> str(x, "specialityId").equals(sp) && !x.has("orderId")).size() >= num(s.config, "influxQueueCapacity")) {
            return ok("data", o("type", 4));
        }
        int number = s.where("queue", "specialityId", sp).stream().mapToInt(x -> num(x, "number")).max().orElse(0) + 1;
        JsonObject entry = o("userId", str(u, "id"), "specialityId", sp, "number", String.valueOf(number));
        s.all("queue").add(entry);
        return queueAnswer(entry);
    }

    private JsonObject queueBook(StubServer.Req r) {
        JsonObject u = s.get("users", "id", r.need("userId"));
        String sp = r.need("specialityId");
        JsonObject d = s.find("doctors", x -> str(x, "spID").equals(sp) && Catalog.hospitalsOf(x).stream().anyMatch(h -> str(h, "hospitalType").equals("2")));
        if (d == null) {
            throw new StubServer.Refused("No doctor of this speciality is available now");
        }
        JsonObject o = newOrder("4", str(u, "id"), r);
        LocalDateTime now = LocalDateTime.now();
        merge(o, "dID", str(d, "dlID"), "onlineConsultationId", str(o, "orderId"), "date", now.toLocalDate().toString(),
                "time", now.toLocalTime().format(Catalog.SLOT), "fee", "0", "appointmentSubStatusID", "3");
        s.delete("queue", "userId", str(u, "id"));
        JsonObject entry = o("userId", str(u, "id"), "specialityId", sp, "orderId", str(o, "orderId"));
        s.all("queue").add(entry);
        return queueAnswer(entry);
    }
}
