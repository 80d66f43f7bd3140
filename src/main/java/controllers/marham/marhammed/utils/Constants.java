/*
 * Holds app-wide shared values: two runtime flags, two Location slots, and many String keys and
 * codes for preferences, intent extras, request parameters, notification types and analytics
 * values. Many fields are aliases initialised from an earlier field, so several names resolve to
 * one string. Every field is public static and not final, so any caller can reassign it. An alias
 * copies its source's value once, when the class initialises, and does not follow later
 * reassignments. The nested classes group keys for wallet, search, listing filters, nearby
 * filtering, plain values and links, and each initialises on its own first use.
 */
package controllers.marham.marhammed.utils;

import android.location.Location;

public class Constants {
    /**
     * Process-wide flag that stays false until some caller sets it; as a plain static field it
     * resets with each new process and has no cross-thread guarantees.
     */
    public static boolean appInstalledFlag = false;
    /**
     * Null until some caller assigns it, so every reader must handle null.
     */
    public static Location lastLocation;

    /**
     * Preference key names; keys with equal text name the same stored entry, whatever field they
     * come from.
     */
    public static String DISCOUNT_DIALOG_STATUS = "discountDialogStatus";
    public static String IS_DISCOUNT_APPLIED = "isDiscountApplied";
    public static String IS_BIN_LOCKING_ENABLED = "isBinLockingEnabled";
    public static String IS_INTERNATIONAL_PATIENT = "isInternationalPatient";
    /**
     * ZERO_FLAG and ZERO_FLAG_ALT both hold "0", and ONE_FLAG_ALT, ONE_FLAG and ONE_FLAG_THIRD all
     * hold "1"; compare with equals, since reassigning one field changes only that field.
     */
    public static String ZERO_FLAG = "0";
    public static String ZERO_FLAG_ALT = "0";
    public static String ONE_FLAG_ALT = "1";
    public static String EASY_PAISA_ACCOUNT_NUMBER = "easyPaisaAccountNumber";
    public static String JAZZCASH_ACCOUNT_NUMBER = "jazzcashAccountNumber";
    public static String IS_APP_INSTALLED_AND_INITIALIZED = "isAppInstalledAndInitialized";

    public static String URL = "url";
    public static String CITY = "city";
    public static String OUTSIDE_PAKISTAN = "outside_pakistan";
    public static String PAKISTAN = "pakistan";
    public static String EMAIL = "email";
    public static String TITLE_KEY = "title";
    public static String PHONE_NUMBER = "phoneNumber";
    public static String PATIENT_NAME = "patientName";
    public static String FEE = "fee";
    public static String SPECIALITY_ID = "speciality_id";
    public static String TOTAL_NUMBER_OF_DOCTORS = "total_number_of_doctors";
    public static String SPECIALITY_NAME = "speciality_name";
    public static String HOSPITAL_TYPE = "hospital_type";
    public static String CHECK_INSURANCE = "check_insurance";
    /**
     * Notification type codes kept as strings; several aliases further down copy these two values.
     */
    public static String CODE_609 = "609";
    public static String CODE_610 = "610";

    public static String INSURANCE_CODE = "insurance_code";
    public static String IS_FNF_ORDER = "is_fnf_order";
    /**
     * Payment method identifiers; most analytics aliases below are copies of these and of
     * CREDIT_CARD, EASY_PAISA, JAZZ_CASH and BANK_TRANSFER.
     */
    public static String KUICK_PAY = "kuick_pay";
    public static String GOOGLE_PAY = "google_pay";
    public static String ONE_FLAG = "1";
    public static String CONSUMER_NUMBER = "consumerNumber";
    public static String IS_LISTING_CONVERTED_INTO_URDU = "isListingConvertedIntoUrdu";
    public static String ONE_FLAG_THIRD = "1";

    public static String CALLED_VIA = "called_via";
    /**
     * TELENOR_BANK and JC_CODE keep mixed and upper case, unlike the lower-case method names after
     * them, so case-sensitive comparisons must use them as written.
     */
    public static String TELENOR_BANK = "TelenorBank";
    public static String JC_CODE = "JC";
    public static String JAZZ_CASH = "jazz_cash";
    public static String BANK_TRANSFER = "bank_transfer";
    public static String EASY_PAISA = "easy_paisa";
    public static String CREDIT_CARD = "credit_card";

    /**
     * Set when a corporate queue notification is tapped; the queue opens its appointment once and
     * clears it.
     */
    public static boolean corporateTapPending = false;
    /**
     * Last known location of the hospital listing; null until that screen reads one.
     */
    public static Location locationHelper;

    /**
     * The one Urdu listing preference, read and written under each of these names.
     */
    public static String IS_URDU_SELECTED = IS_LISTING_CONVERTED_INTO_URDU;
    /**
     * Each alias must stay below IS_LISTING_CONVERTED_INTO_URDU: Java rejects a simple-name
     * forward reference in a static field initialiser.
     */
    public static String IS_URDU_MODE = IS_LISTING_CONVERTED_INTO_URDU;
    public static String IS_URDU = IS_LISTING_CONVERTED_INTO_URDU;
    public static String IS_URDU_KEY = IS_LISTING_CONVERTED_INTO_URDU;
    public static String IS_URDU_LANGUAGE = IS_LISTING_CONVERTED_INTO_URDU;
    public static String IS_LANGUAGE_URDU = IS_LISTING_CONVERTED_INTO_URDU;
    /**
     * Despite its name, this also holds "isListingConvertedIntoUrdu", not a header name of its
     * own.
     */
    public static String HEADER_x_localization_Key = IS_LISTING_CONVERTED_INTO_URDU;

    /**
     * Same text as IS_APP_INSTALLED_AND_INITIALIZED, so both names read and write one preference
     * entry.
     */
    public static String IS_APP_INSTALLED = IS_APP_INSTALLED_AND_INITIALIZED;
    public static String IS_DOCTOR_VERIFIED = "isDoctorVerified";
    public static String USER_LOGGED_OUT = "userLoggedOut";
    /**
     * Names the same entry as DISCOUNT_DIALOG_STATUS, so the two names cannot hold different
     * values in one preferences file.
     */
    public static String DISCOUNT_DIALOG_KEY = DISCOUNT_DIALOG_STATUS;
    public static String DISCOUNT_DIALOG_SHOWN = "shown";
    public static String SELECTED_CITY_KEY = "selectedCity";
    /**
     * The account numbers the dashboard stores and the payment screens read back.
     */
    public static String EASYPAISA_ACCOUNT_NUMBER_KEY = EASY_PAISA_ACCOUNT_NUMBER;
    public static String EASY_PAISA_ACCOUNT_NUMBER_KEY = EASY_PAISA_ACCOUNT_NUMBER;
    /**
     * Differs from JAZZCASH_ACCOUNT_NUMBER only by an underscore and holds the same key.
     */
    public static String JAZZ_CASH_ACCOUNT_NUMBER = JAZZCASH_ACCOUNT_NUMBER;
    /**
     * LocationHelper's warning that the device is in the served country and its city is to be
     * looked up again, matched ignoring case.
     */
    public static String UNSUPPORTED_CITY = "unsupported_city";

    // Request parameters.
    public static String PHONE = "phone";
    /**
     * PHONENO and PHONE_NUMBER_KEY are separate literals with equal text, so PHONE, these two and
     * PHONE_NUMBER give three distinct keys, not four.
     */
    public static String PHONENO = "phone_number";
    public static String PHONE_NUMBER_KEY = "phone_number";
    public static String CODE = "code";
    public static String TOKEN_KEY = "token";
    public static String ISINSURANCE = "isInsurance";
    /**
     * IS_SOURCE_ID resolves to "isInternationalPatient", and SOURCE_ID and PATIENT_DETAIL both
     * resolve to "email".
     */
    public static String IS_SOURCE_ID = IS_INTERNATIONAL_PATIENT;
    public static String SOURCE_ID = EMAIL;
    public static String PATIENT_DETAIL = EMAIL;
    public static String INSURANCE_CHECKBOX_CLICKED = "insurance_checkbox_clicked";
    /**
     * Three names for the value "1", all copied from ONE_FLAG.
     */
    public static String REMOVE_WALLET_FROM_UNPAID_ORDERS = ONE_FLAG;
    public static String REMOVE_WALLET_FLAG = ONE_FLAG;
    public static String WALLET_REMOVAL = ONE_FLAG;
    /**
     * Booking type values: "1" for a lab visit and "2" for a home sample.
     */
    public static String BOOKING_TYPE_LAB_VISIT = "1";
    public static String BOOKING_TYPE_HOME_SAMPLE = "2";
    /**
     * FREE_FEE is "0", copied from ZERO_FLAG.
     */
    public static String FREE_FEE = ZERO_FLAG;
    /**
     * EASYPAISA_PAYMENT_CODE is the literal "EP"; JAZZ_CASH_PAYMENT_CODE copies "JC" from JC_CODE.
     */
    public static String EASYPAISA_PAYMENT_CODE = "EP";
    public static String JAZZ_CASH_PAYMENT_CODE = JC_CODE;

    /**
     * Push and custom notification types. 609 opens the specialities for online consultation
     * (list type 2) and 610 those for clinic appointments (list type 1).
     */
    public static String NOTIFICATION_TYPE_SPECIALITIES_VC = CODE_609;
    public static String NOTIFICATION_TYPE_SPECIALITIES_APPOINTMENT = CODE_610;
    public static String specialitiesListTypeTwoNotification = CODE_609;
    public static String specialitiesListTypeOneNotification = CODE_610;
    /**
     * The refer-page and general-type names reuse the same two codes, so a received "609" or "610"
     * equals several of these names at once and the code alone cannot tell them apart.
     */
    public static String GET_REFER_EAR_PAGE = CODE_609;
    public static String GET_REFER_NOSE_PAGE = CODE_610;
    public static String GENERAL_TYPE_A = CODE_609;
    public static String GENERAL_TYPE_B = CODE_610;

    // Intent and bundle extras.
    public static String SPECIALITY_KEY = "speciality";
    /**
     * BUNDLE_SPECIALITY and SPECIALITY_KEY are both "speciality", which is a different key from
     * specialityNameKey's "speciality_name".
     */
    public static String BUNDLE_SPECIALITY = SPECIALITY_KEY;
    public static String specialityNameKey = SPECIALITY_NAME;
    public static String searchTextKey = "searchText";
    public static String LAB_ID_KEY = "lab_id";
    public static String LAB_NAME_KEY = "lab_name";
    public static String SEARCH_TITLE_KEY = "search_title";
    public static String EMAIL_KEY = EMAIL;
    public static String SOURCE = "source";
    /**
     * TEST_TYPE uses the generic key "type".
     */
    public static String TEST_TYPE = "type";
    public static String REGION_LOCAL = "local";
    public static String REGION_INTERNATIONAL = "international";
    public static String PAYMENT_METHOD = "paymentMethod";
    public static String FILE_NAME = "fileName";
    public static String SOURCE_SCREEN_KEY = "sourceScreen";
    /**
     * SOURCE_SCREEN and SOURCE_SCREEN_KEY are one extra, "sourceScreen".
     */
    public static String SOURCE_SCREEN = SOURCE_SCREEN_KEY;
    public static String REFERENCE_CODE = "referenceCode";
    public static String PATIENT_PHONE = "patientPhone";
    public static String BANK_DISCOUNT_STATUS = "bankDiscountStatus";
    public static String BIN_LOCKING_STATUS = "binLockingStatus";
    /**
     * The credit card screen reads the two flags the payment methods screen sends.
     */
    public static String SKIP_BIN_LOCKING = BANK_DISCOUNT_STATUS;
    public static String BIN_LOCKING_ELIGIBLE = BIN_LOCKING_STATUS;
    /**
     * The account or consumer number passed between the payment screens.
     */
    public static String ACCOUNT_NUMBER = CONSUMER_NUMBER;
    public static String KEY_ACCOUNT_NUMBER = CONSUMER_NUMBER;
    public static String ACCOUNT_NUMBER_KEY = CONSUMER_NUMBER;

    /**
     * The payment (Kuickpay) screen reads five extras: the payment type, the consumer number, the
     * patient name, the amount and the order type. The senders' names for each slot hold the
     * same key.
     */
    public static String FIRST_EXTRA_KEY = "paymentType";
    public static String PAYMENT_OPTION_KEY = FIRST_EXTRA_KEY;
    public static String PAYMENT_METHOD_TYPE = FIRST_EXTRA_KEY;
    public static String PAYMENT_PROGRAM_TYPE = FIRST_EXTRA_KEY;
    public static String SECOND_EXTRA_KEY = CONSUMER_NUMBER;
    public static String THIRD_EXTRA_KEY = PATIENT_NAME;
    public static String PATIENT_NAME_KEY = PATIENT_NAME;
    /**
     * REFERENCE_NUMBER holds "patientName", so a value put under it in a Bundle lands in the
     * patient name slot, and the later put overwrites the earlier.
     */
    public static String REFERENCE_NUMBER = PATIENT_NAME;
    public static String FOURTH_EXTRA_KEY = "orderAmount";
    /**
     * AMOUNT, ORDER_AMOUNT and FEE_KEY all hold "orderAmount", which differs from FEE's "fee".
     */
    public static String ORDER_AMOUNT = FOURTH_EXTRA_KEY;
    public static String AMOUNT = FOURTH_EXTRA_KEY;
    public static String FEE_KEY = FOURTH_EXTRA_KEY;
    public static String FIFTH_EXTRA_KEY = "orderType";

    /**
     * Analytics values of "payment_method" and "opened_for".
     */
    public static String EASYPAISA_PAYMENT_METHOD = EASY_PAISA;
    public static String EASY_PAISA_PAYMENT_METHOD = EASY_PAISA;
    public static String PAYMENT_METHOD_EASYPAISA = EASY_PAISA;
    public static String ITEM_EASY_PAISA_ONLINE = EASY_PAISA;
    /**
     * The numbered names 1 to 5 copy EASY_PAISA, JAZZ_CASH, BANK_TRANSFER, CREDIT_CARD and
     * KUICK_PAY in that order, both for PAYMENT_METHOD_n and for PAYMENT_METHOD_NAME_n.
     */
    public static String PAYMENT_METHOD_1 = EASY_PAISA;
    public static String PAYMENT_METHOD_NAME_1 = EASY_PAISA;
    public static String JAZZCASH_PAYMENT_METHOD = JAZZ_CASH;
    public static String PAYMENT_METHOD_JAZZCASH = JAZZ_CASH;
    public static String ITEM_JAZZ_CASH_ONLINE = JAZZ_CASH;
    public static String PAYMENT_METHOD_2 = JAZZ_CASH;
    public static String PAYMENT_METHOD_NAME_2 = JAZZ_CASH;
    public static String BANK_TRANSFER_PAYMENT_METHOD = BANK_TRANSFER;
    public static String PAYMENT_METHOD_BANK_TRANSFER = BANK_TRANSFER;
    public static String ITEM_BANK_TRANSFER = BANK_TRANSFER;
    public static String PAYMENT_METHOD_3 = BANK_TRANSFER;
    public static String PAYMENT_METHOD_NAME_3 = BANK_TRANSFER;
    public static String CREDIT_PAYMENT_METHOD = CREDIT_CARD;
    public static String PAYMENT_METHOD_CREDIT_CARD = CREDIT_CARD;
    public static String PAYMENT_METHOD_CODE_FOUR = CREDIT_CARD;
    /**
     * CARDS copies "credit_card" and adds no separate value.
     */
    public static String CARDS = CREDIT_CARD;
    public static String PAYMENT_METHOD_4 = CREDIT_CARD;
    public static String PAYMENT_METHOD_NAME_4 = CREDIT_CARD;
    public static String PAYMENT_METHOD_KUICKPAY = KUICK_PAY;
    public static String PAYMENT_METHOD_CODE_FIVE = KUICK_PAY;
    /**
     * EASY_PAY copies KUICK_PAY's value, not EASY_PAISA's.
     */
    public static String EASY_PAY = KUICK_PAY;
    public static String PAYMENT_METHOD_5 = KUICK_PAY;
    public static String PAYMENT_METHOD_NAME_5 = KUICK_PAY;
    /**
     * Cash on delivery and debit card are literals with no alias.
     */
    public static String COD_PAYMENT_METHOD = "cash_on_delivery";
    public static String DEBIT_PAYMENT_METHOD = "debit_card";
    public static String ACTION_SOURCE_DOCTOR = "doctor";
    public static String ACTION_SOURCE_LAB = "lab";
    public static String ACTION_SOURCE_MEDICINE = "medicine";

    /**
     * Analytics event name for the dashboard wallet tap; WALLET_EVENT is a second name for the
     * same text.
     */
    public static class WalletKeys {
        public static String TAPPED_FROM_DASHBOARD = "wallet_tab_use_now";
        public static String WALLET_EVENT = TAPPED_FROM_DASHBOARD;
    }


    /**
     * SEARCH_EVENT copies the dashboard search tap and EVENT_NAME the tapped result, so each event
     * has two names.
     */
    public static class SearchKeys {
        public static String TAPPED_SEARCH_FROM_DASHBOARD= "tapped_search_from_dashboard";
        public static String TAPPED_SEARCHED_ITEM= "tapped_searched_item";
        public static String SEARCH_EVENT = TAPPED_SEARCH_FROM_DASHBOARD;
        public static String EVENT_NAME = TAPPED_SEARCHED_ITEM;
    }

    /**
     * Keys for listing and booking extras; FILE_KEY and ATTACHMENT_KEY hold different text and so
     * name separate extras.
     */
    public static class ListingKeys {
        public static String AGREED_FOR_BOOKING = "agreedForBooking";
        public static String PRESCRIPTION = "prescription";
        public static String DOC_FEE_ID = "docFeeId";
        public static String FILE_KEY = "file";
        public static String ATTACHMENT_KEY = "attachment";

        /**
         * Each filter key has a camel-case alias with the same text; for example,
         * availableTodayKey is "availability".
         */
        public static class FilterRangeKeys {
            public static String SEARCH_FILTER = "searchFilter";
            public static String AVAILABILITY = "availability";
            public static String DISCOUNT = "discount";
            public static String FEE_RANGE = "feeRange";
            public static String searchFilterKey = SEARCH_FILTER;
            public static String availableTodayKey = AVAILABILITY;
            public static String discountKey = DISCOUNT;
            public static String feeKey = FEE_RANGE;
        }
    }

    public static class FilterKeys {
        /**
         * Holds "is_near_by_filter_applied", while NEARBY_FILTER_KEY holds
         * "is_nearby_filter_enabled", so despite similar names they are separate entries.
         */
        public static String NEAR_BY_FILTER_APPLIED = "is_near_by_filter_applied";
        /**
         * Whether the nearby filter is offered, as the remote config last said.
         */
        public static String NEARBY_FILTER_KEY = "is_nearby_filter_enabled";
        public static String NEARBY_KEY = NEARBY_FILTER_KEY;
        public static String SHOULD_REFRESH = "shouldRefresh";
    }

    /**
     * Numeric values kept as strings, for comparison with string fields.
     */
    public static class ValueKeys {
        public static String VALUE_THREE = "3";
        public static String VALUE_ONE = "1";
    }

    /**
     * A dynamic link of type SCREEN reaches the dashboard as this target.
     */
    public static class DynamicLinkType {
        public static String DOCTOR_PROFILE = "doctor_profile";
        public static String SCREEN = "screen";
    }

    public static class DeepLinks {
        /**
         * Copies "screen" from DynamicLinkType when DeepLinks initialises, through a qualified
         * name, so the order of the two nested classes does not matter.
         */
        public static String DEEP_LINK_TARGET = DynamicLinkType.SCREEN;
    }

}
