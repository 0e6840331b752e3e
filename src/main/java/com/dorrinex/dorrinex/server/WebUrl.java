/*
 * Holds the server's REST endpoint addresses as public static strings, built once when the class
 * is initialized. The host comes from the dorrinex.host system property, and domainName adds the
 * /rest/ root to it. Some constants are bare paths that still need a base joined to them, while
 * others already include domainName, so a caller must know which kind it holds before joining.
 * Fields are initialized in text order, so domainName is set before any field that uses it.
 */
package com.dorrinex.dorrinex.server;

public class WebUrl {

     /**
      * The property is read only at class initialization, so setting dorrinex.host afterwards has
      * no effect here. The paths carry no leading slash: a host H with no trailing slash gives
      * H/rest/, and joining a path gives H/rest/login/dologin2. A host ending in a slash would
      * give a double slash.
      */
     public static String domainName = System.getProperty("dorrinex.host", "https://matchsite.example") + "/rest/";
    /**
     * Same host without the /rest/ suffix, so image paths are resolved against the site root
     * rather than the REST root.
     */
    public static String domainImageName = System.getProperty("dorrinex.host", "https://matchsite.example");

    /**
     * Bare relative path, usable only after it is joined to a base such as domainName.
     */
    public static String FIREBAES_TOKENID_URL = "note_token/check";


    /**
     * Login and the three registration steps are bare paths; registeStep1rurl to registeStep3rurl
     * differ only in the trailing number.
     */
    public static String loginurl = "login/dologin2";
    public static String registeStep1rurl ="srs_ws/srs1";
    public static String registeStep2rurl ="srs_ws/srs2";
    public static String registeStep3rurl ="srs_ws/srs3";
    /**
     * Unlike its neighbours, this one already contains domainName, so joining domainName to it
     * again would repeat the base, giving H/rest/H/rest/Passwd/forget.
     */
    public static String FORGOT_PASSWORD =domainName+"Passwd/forget";
    public static String DASHBOARD_DATA ="info/get";


    /**
     * Drop-down data for each registration step and for other tables, all under rstep_ws and all
     * bare paths.
     */
    public static String STEP_ONE_DROP_DOWN_DATA = "rstep_ws/step1";
    public static String STEP_TWO_DROP_DOWN_DATA = "rstep_ws/step2";
    public static String STEP_THREE_DROP_DOWN_DATA = "rstep_ws/step3";
    public static String OTHER_TABLES_DROP_DOWN_DATA = "rstep_ws/other/tables";

    /**
     * Absolute, built from domainName at class initialization, so reassigning domainName later
     * does not change it.
     */
    public static String connection = domainName+"ConnectionPoolServlet";

    /**
     * Matches urls
     *
     */
    public static String MATCHES_URL ="generalmatch_list/get_list";
    /**
     * Each match list variant uses its own path root with the same get_list ending, and all are
     * bare paths.
     */
    public static String GENERAL_LIST_URL ="general_list/get_list";
    public static String RECOMMENDED_MATCHLIST ="recommendedmatch_list/get_list";
    public static String PERFECT_MATCHlIST_ONE_SIDE ="perfectmatchoneside_list/get_list";
    public static String PERFECT_MATCHlIST_BEST_SIDE ="perfectmatchbest_list/get_list";
    public static String MATCHlIST_DEFAULT_LIST = "default_list/get_list";


    /**
     *Favorites Urls
     */
    public static String FAVOURITE_LIST ="favourite/list";

    /**
     * Profiles viewed by me Urls
     */
    public static String PROFILES_VIEWED_BY_ME = "viewed/profiles";
    /**
     * Shares the viewed root with PROFILES_VIEWED_BY_ME and is told apart only by the last
     * segment.
     */
    public static String ADDRESS_TAKEN_BY_ME = "viewed/addresses";


    /**
     * Interests Sent To Others Urls
     */

    public static String INTEREST_SENT_ALL="interests/all";
    /**
     * Sent interests live under the interests root, while received ones below use interestr. The
     * two roots differ only in their last letter, so copying a path between the groups changes
     * which list is fetched.
     */
    public static String INTEREST_SENT_LIKED="interests/liked";
    public static String INTEREST_SENT_RESPONSE_NOT_GIVEN="interests/noresponse";
    public static String INTEREST_SENT_NOT_SUITABLE="interests/notsuitable";

    /**
     * Interests Received By Others Urls
     */

    public static String INTEREST_REC_ALL="interestr/all";
    public static String INTEREST_REC_LIKED="interestr/liked";
    public static String INTEREST_REC_RESPONSE_NOT_GIVEN="interestr/noresponse";
    public static String INTEREST_REC_NOT_SUITABLE="interestr/notsuitable";


    /**
     * Change Password Url
     */
    public static String CHANGE_PASSWORD ="Passwd/changepass";
    /**
     * Full Profile Show
     */
     public static String FULL_PROFILE_SHOW ="profile/show";


    /**
     * Add Or Delete From Favourite
     */
    public static String DELETE_FAVOURITE ="favourite/delete";
    /**
     * Adding a favourite uses the show segment of the favourite root, and deleting uses delete.
     */
    public static String ADD_FAVOURITE ="favourite/show";

    /**
     * Send And Cancel sent Interest
     */
    public static String SHOW_INTEREST="interest/show";

    /**
     * Sending and cancelling an interest share the singular interest root, which is separate from
     * the plural list roots above.
     */
    public static String DELETE_INTEREST="interest/delete";

    /**
     *  Interest Responses
     */

    public static String RESPOND_TO_INTEREST="interest/respond";
    public static String REFRESH_DIALOG="profile/currentresponse";


    /**
     *  Profile Address URL
     */
    public static String PROFILE_ADDRESS="address/show";


    /**
     * Search By User Number Url
     */
    public static String SEARCH_BY_USER_NUMBER="search/user";

    /**
     * Search By Reference Number
     */
    public static String SEARCH_BY_REF="search/ref";
    /**
     * Search By Name.
     */
    public static String SEARCH_BY_NAME="search/name";

    /**
     * Kundli Options Drop Down U.R.L.
     */
    public static String KUNDLI_OPTIONS_DROP_DOWN = "myprofile/kun_pref/all";

    /**
     * View Kundli Of Others.
     */
    public static String VIEW_KUNDLI_OTHERS ="kundali/view";

    /**
     * Save Kundli Edit.
     */
    public static String SAVE_KUNDLI_EDIT ="kundali/save";

    /**
     * Messages List.
     */

    public static String MESSAGE_LIST ="message/check";


    /**
     * Send message
     */

    public static String MESSAGE_SEND ="message/send";

    /**
     * Delete message
     */

    public static String MESSAGE_DELETE ="message/delete";


    /**
     * My Profile My Info Information
     */
    public static String MY_PROFILE_MY_INFO ="myprofile/myinfo";

    /**
     * From here on most constants are absolute, with domainName already joined. The exceptions in
     * this block are User_Photo, PHOTO_GALLERY, MAIN_OTHER_PHOTO_GALLERY and VIEW_ID_IMAGE, which
     * stay bare.
     */
    public static String MY_PROFILE_MY_REGISTRATION = domainName+"myprofile/registration";
    public static String MY_PROFILE_MY_REGISTRATION_UPDATE =domainName+"myprofile/registration/save";
    /**
     * Reading uses myprofile/kun_pref, MY_PROFILE_MY_KUNDLI_PREFERENCE adds /save for writing, and
     * KUNDLI_OPTIONS_DROP_DOWN adds /all as a bare path.
     */
    public static String MY_PROFILE_MY_KUNDLI_PREFRENCES =domainName+"myprofile/kun_pref";
    public static String MY_PROFILE_MY_PREFRENCES_SAVE =domainName+"myprofile/mypref/save";
    public static String MY_PROFILE_MY_PERSONAL_SAVE =domainName+"myprofile/myinfo/personalinfo/save";
    public static String MY_PROFILE_MY_QUALIFICATION_SAVE =domainName+"myprofile/myinfo/qualificationinfo/save";
    public static String MY_PROFILE_ABROAD_SAVE = domainName + "myprofile/myinfo/abroadinfo/save";
    public static String MY_PROFILE_MY_SERVICE_SAVE =domainName+"myprofile/myinfo/serviceinfo/save";
    public static String MY_PROFILE_MY_BUSINESS_SAVE =domainName+"myprofile/myinfo/businessinfo/save";
    public static String MY_PROFILE_MY_OTHER_INFO_SAVE =domainName+"myprofile/myinfo/otherinfo/save";
    public static String MY_PROFILE_PREFERENCE =domainName+"myprofile/mypref";
    public static String MY_PROFILE_MY_KUNDLI_PREFERENCE =domainName+"myprofile/kun_pref/save";
    /**
     * Absolute kundali/save/only, separate from the bare kundali/save held in SAVE_KUNDLI_EDIT.
     */
    public static String KUNLI_SAVE = domainName+"kundali/save/only";
    public static String FILTER_MATCH_LIST = domainName + "filter/view";
    public static String User_Photo ="profile/mainphoto";
    public static String UPLOAD_PIC = domainName + "upload/pic";
    public static String PHOTO_GALLERY = "profile/gallery";
    public static String MAIN_OTHER_PHOTO_GALLERY = "profile/other/gallery";
    public static String UPLOAD_ADD_IMAGE = domainName+"upload/addpic";
    public static String REMOVE_IMAGE = domainName+"upload/photoremove";
    public static String UPLOAD_ID_IMAGE = domainName+"upload/idpic";
    public static String REMOVE_ID_IMAGE = domainName+"upload/idremove";
    public static String VIEW_ID_IMAGE = "profile/idphoto";

    /**
     * Get Payment Mode of user.
     */
    public  static String GET_PAYMENT_MODE=domainName+"payment_detail/payment_mode/get";

    /**
     * Save payment Details.
     */
    public static String SAVE_PAYMENT_DETAILS=domainName+"payment_detail/save";

    /**
     * Register Mobile.
     */
    public static String REGISTER_MOBILE=domainName+"register/mobile";

    /**
     * Check Register Mobile.
     */
    public static String REGISTER_MOBILE_CHECk=domainName+"register/mobile/check";

    /**
     * Membership Cancel Reasons.
     */
    public static String MEMBERSHIP_REASON=domainName+"Membership/reasoninput";

    /**
     * Membership Cancel.
     */
    public static String MEMBERSHIP_CANCEL=domainName+"Membership/cancel";

    /**
     * Checkout Payment Gateway.
     */

    public static String CHECKOUT_PAYMENT_GATEWAY=domainName+"payment_detail/checkout";


    /**
     * Match list filters initial value.
     */
    public static String FILTER_MATCH_LIST_INIITIAL_VALUE = domainName+"filter/initial_view";

    /**
     * Get Payment amount.
     */
    public static String GET_PAYMENT_AMOUNT=domainName+"payment_detail/amount";


    /**
     * Get Payment absolute amount .
     */
    public static String GET_ABSOLUTE_PAYMENT_AMOUNT=domainName+"payment_detail/getregabsamount";


    /**
     * Test promo code
     */
    public static String TEST_PROMO_CODE = domainName+"payment_detail/promo";


    /**
     * Get membership renewal amount
     */
    public static String RENEWAL_AMOUNT = domainName+"payment_detail/renew/amount";

    /**
     * Checkout Renew Payment
     */

    public static String RENEWAL_CHECKOUT = domainName+"renew/checkout";

    /**
     * Get Promo Code .
     */

    public static String GET_PROMO_CODE = domainName+"payment_detail/generate/promo";


    /**
     * Save Remark
     */

    public static String SAVE_REMARK = domainName+"profile/remark/save";


    /**
     * interst counter
     */
    public static String GET_INTEREST_COUNT = domainName+"info/getintrecdnot";

    /**
     *  Upload, view and remove proof documents.
     */

    public static String UPLOAD_EDUCATION_PROOF = domainName+"upload/eduproofpic";
    /**
     * Three proof kinds, education, income and divorce, each have an upload, a get for one's own
     * proof, a remove and a get for other profiles. The segments use edu, emp and div as the kind
     * codes, with income mapped to emp.
     */
    public static String UPLOAD_INCOME_PROOF = domainName+"upload/empproofpic";
    public static String UPLOAD_DIVORCE_PROOF = domainName+"upload/divproofpic";
    public static String GET_EDUCATION_PROOF = domainName+"profile/ideduproof";
    public static String GET_INCOME_PROOF = domainName+"profile/idempproof";
    public static String GET_DIVORCE_PROOF= domainName+"profile/iddivproof";
    public static String REMOVE_INCOME_PROOF= domainName+"upload/empproofremove";
    public static String REMOVE_DIVORCE_PROOF= domainName+"upload/divproofremove";
    public static String REMOVE_EDUCATION_PROOF= domainName+"upload/eduproofremove";
    public static String GET_INCOME_PROOF_OTHERS= domainName+"profile/getempproof";
    public static String GET_EDUCATION_PROOF_OTHERS= domainName+"profile/geteduproof";
    public static String GET_DIVORCE_PROOF_OTHERS= domainName+"profile/getdivproof";

}
