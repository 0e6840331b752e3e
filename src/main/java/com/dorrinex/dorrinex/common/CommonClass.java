/*
 * Holds one int constant per master list, each the type number under which that list is stored.
 * The values are distinct and run from 2 to 38 with no gaps, one for each of the 37 constants.
 */
package com.dorrinex.dorrinex.common;

/**
 * Master-table type numbers: the value of the type column that each downloaded master list is
 * stored under in {@link com.dorrinex.dorrinex.database.Database}.
 */
public class CommonClass {

    public static final int ABOVE_APP_MASTER = 2;
    public static final int RELIGION_MASTER = 3;
    public static final int M_TONGUE_MASTER = 4;
    public static final int CASTE_MASTER = 5;
    public static final int SUB_CASTE_MASTER = 6;
    public static final int MARITAL_STATUS_MASTER = 7;
    public static final int OCCUPATION_MASTER = 8;
    public static final int QUALIFICATION_MASTER = 9;
    public static final int CITY_MASTER = 10;
    public static final int INCOME_MASTER = 11;
    public static final int BLOOD_GROUP_MASTER = 12;
    public static final int BODY_FORM_MASTER = 13;
    public static final int COLOUR_MASTER = 14;
    public static final int MOON_SIGN_MASTER = 15;
    public static final int DRINKING_MASTER = 16;
    /**
     * CITY_PREFERENCES and QUALIFICATION_PREFERENCES have their own numbers, 17 and 18, apart from
     * CITY_MASTER and QUALIFICATION_MASTER.
     */
    public static final int CITY_PREFERENCES = 17;
    public static final int QUALIFICATION_PREFERENCES = 18;
    public static final int SMOKING_MASTER = 19;
    public static final int DIET_INFO = 20;
    public static final int DESIGNATION_MASTER = 21;
    public static final int ORGANIZATION_RELATION_MASTER = 22;
    public static final int ORGANIZATION_TYPE_MASTER = 23;
    public static final int SERVICE_STATUS_MASTER = 24;
    /**
     * QUALIFICATION_PREF_GROUP, 25, is a separate number from QUALIFICATION_PREFERENCES, 18.
     */
    public static final int QUALIFICATION_PREF_GROUP = 25;
    public static final int KUNDLI_GANA_MASTER = 26;
    public static final int KUNDLI_NADD_MASTER = 27;
    public static final int KUNDLI_NAKSHATRA_MASTER = 28;
    public static final int KUNDLI_GOTRA_MASTER = 29;
    /**
     * MAX_AGE, 30, and MAX_AGE_ACTIVE, 37, are separate numbers, and MIN_AGE_ACTIVE has 38.
     */
    public static final int MAX_AGE = 30;
    /**
     * MONTHLY_INCOME_NEW, 31, is a separate number from INCOME_MASTER, 11.
     */
    public static final int MONTHLY_INCOME_NEW = 31;
    public static final int OCCUPATION_PREF = 32;
    public static final int MARITIAL_STATUS_PREF = 33;
    public static final int MOTHER_TONGUE_PREFERENCE = 34;
    public static final int RELIGION_PREFERENCE = 35;
    public static final int KUNDLI_RAAS_MASTER = 36;
    public static final int MAX_AGE_ACTIVE = 37;
    public static final int MIN_AGE_ACTIVE = 38;
}
