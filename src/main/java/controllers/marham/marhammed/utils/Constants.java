package controllers.marham.marhammed.utils;

import android.location.Location;

/**
 * Shared key names and flag values. The fields are mutable statics rather than final, so any
 * assignment changes them for the whole process. lastLocation is null until something assigns it.
 */
public class Constants {
    /**
     * Lives only in memory and starts false again in each new process.
     */
    public static boolean appInstalledFlag = false;
    public static Location lastLocation;

    /**
     * Key strings mix camelCase and snake_case and are stored or sent verbatim. Changing a value's
     * text stops reads of data saved under the old text.
     */
    public static String DISCOUNT_DIALOG_STATUS = "discountDialogStatus";
    public static String IS_DISCOUNT_APPLIED = "isDiscountApplied";
    public static String IS_BIN_LOCKING_ENABLED = "isBinLockingEnabled";
    public static String IS_INTERNATIONAL_PATIENT = "isInternationalPatient";
    /**
     * ZERO_FLAG and ZERO_FLAG_ALT are equal strings, as are the ONE_FLAG variants and VALUE_ONE,
     * so they are interchangeable when compared with equals.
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
    public static String CODE_609 = "609";
    public static String CODE_610 = "610";

    public static String INSURANCE_CODE = "insurance_code";
    public static String IS_FNF_ORDER = "is_fnf_order";
    public static String KUICK_PAY = "kuick_pay";
    public static String GOOGLE_PAY = "google_pay";
    public static String ONE_FLAG = "1";
    public static String CONSUMER_NUMBER = "consumerNumber";
    public static String IS_LISTING_CONVERTED_INTO_URDU = "isListingConvertedIntoUrdu";
    public static String ONE_FLAG_THIRD = "1";

    /**
     * Payment method identifiers. Most are lowercase snake case, but the next two use mixed or
     * upper case, so match them exactly.
     */
    public static String CALLED_VIA = "called_via";
    public static String TELENOR_BANK = "TelenorBank";
    public static String JC_CODE = "JC";
    public static String JAZZ_CASH = "jazz_cash";
    public static String BANK_TRANSFER = "bank_transfer";
    public static String EASY_PAISA = "easy_paisa";
    public static String CREDIT_CARD = "credit_card";

    public static class WalletKeys {
        public static String TAPPED_FROM_DASHBOARD = "wallet_tab_use_now";
    }


    public static class SearchKeys {
        public static String TAPPED_SEARCH_FROM_DASHBOARD= "tapped_search_from_dashboard";
        public static String TAPPED_SEARCHED_ITEM= "tapped_searched_item";
    }

    public static class ListingKeys {
        public static String AGREED_FOR_BOOKING = "agreedForBooking";
        public static String PRESCRIPTION = "prescription";

        public static class FilterRangeKeys {
            public static String SEARCH_FILTER = "searchFilter";
            public static String AVAILABILITY = "availability";
            public static String DISCOUNT = "discount";
            public static String FEE_RANGE = "feeRange";
        }
    }

    public static class FilterKeys {
        public static String NEAR_BY_FILTER_APPLIED = "is_near_by_filter_applied";
    }

    public static class ValueKeys {
        public static String VALUE_THREE = "3";
        public static String VALUE_ONE = "1";
    }

}
