/*
 * Connects the view fields of ViewFullProfileActivity to views in its inflated layout, and later
 * disconnects them. One constructor takes only the activity and searches the window's decor view.
 * The other takes any root view. Both look up each resource id, check the view's type, and store
 * it in the matching activity field, so construction must come after the layout exists. The
 * binding holds the activity in its target field until unbind() runs. unbind() sets back to null
 * every field the constructor assigned, and refuses to run a second time. No other state is kept,
 * so the activity reads its views straight from its own fields between the two calls.
 */
package com.dorrinex.dorrinex.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dorrinex.dorrinex.R;

/**
 * Implements Unbinder, so a caller holding this object can release the activity's view references
 * through unbind() without knowing the field list. One instance serves one bind and unbind cycle:
 * unbind() leaves target null, and a repeated call throws.
 */
public class ViewFullProfileActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are written. It is non-null from construction until unbind(), and
   * null afterwards. unbind() checks this state alone to detect a second call.
   */
  private ViewFullProfileActivity target;

  /**
   * Entry point for binding straight from an activity. It passes the window's decor view as the
   * search root, so each id is looked up across the whole window tree, not just the content
   * layout.
   */
  public ViewFullProfileActivity_ViewBinding(ViewFullProfileActivity target) {
    // Must run after the activity's content view has been set. Before that, the decor view holds
    // none of the ids below, and the first required lookup throws an IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Root-taking form, used when the caller already has the view tree. source must contain every id
   * bound below, because each lookup is required and a missing id ends the constructor at that
   * line.
   */
  public ViewFullProfileActivity_ViewBinding(ViewFullProfileActivity target, View source) {
    // Stored before any lookup. If a lookup throws, the constructor ends and returns no binding,
    // while the fields already assigned stay set on the activity.
    this.target = target;

    // Each call searches source for the id. It throws an IllegalStateException naming the quoted
    // field if no view has that id, then casts to the given class, and also throws if the view is
    // of another type. The quoted string is used only in those error messages.
    target.personal_info_linear_layout = Utils.findRequiredViewAsType(source, R.id.personal_info_linear_layout, "field 'personal_info_linear_layout'", LinearLayout.class);
    // The resource id (collapsingToolbarLayoutfullprofile) and the field name
    // (collapsingToolbarLayoutMyFullProfile) are spelled differently, so renaming one side does
    // not carry over to the other. The layout element must be a CollapsingToolbarLayout or a
    // subclass.
    target.collapsingToolbarLayoutMyFullProfile = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayoutfullprofile, "field 'collapsingToolbarLayoutMyFullProfile'", CollapsingToolbarLayout.class);
    // This line and the ones down to view_kundali_linear_layout bind one LinearLayout per section
    // container. The XML element for each id must be a LinearLayout or a subclass, or the type
    // check throws.
    target.working_information_linear_layout = Utils.findRequiredViewAsType(source, R.id.working_information_linear_layout, "field 'working_information_linear_layout'", LinearLayout.class);
    target.parent_information_linear_layout = Utils.findRequiredViewAsType(source, R.id.parent_information_linear_layout, "field 'parent_information_linear_layout'", LinearLayout.class);
    target.diet_information_linear_layout = Utils.findRequiredViewAsType(source, R.id.diet_information_linear_layout, "field 'diet_information_linear_layout'", LinearLayout.class);
    target.qualification_information_linear_layout = Utils.findRequiredViewAsType(source, R.id.qualification_information_linear_layout, "field 'qualification_information_linear_layout'", LinearLayout.class);
    target.aboard_information_linear_layout = Utils.findRequiredViewAsType(source, R.id.aboard_information_linear_layout, "field 'aboard_information_linear_layout'", LinearLayout.class);
    target.service_information_linear_layout = Utils.findRequiredViewAsType(source, R.id.service_information_linear_layout, "field 'service_information_linear_layout'", LinearLayout.class);
    target.hobbies_information_linear_layout = Utils.findRequiredViewAsType(source, R.id.hobbies_information_linear_layout, "field 'hobbies_information_linear_layout'", LinearLayout.class);
    target.medical_information_linear_layout = Utils.findRequiredViewAsType(source, R.id.medical_information_linear_layout, "field 'medical_information_linear_layout'", LinearLayout.class);
    target.partner_preffrences_linear_layout = Utils.findRequiredViewAsType(source, R.id.partner_preffrences_linear_layout, "field 'partner_preffrences_linear_layout'", LinearLayout.class);
    target.qualification_preffrences_linear_layout = Utils.findRequiredViewAsType(source, R.id.qualification_preffrences_linear_layout, "field 'qualification_preffrences_linear_layout'", LinearLayout.class);
    target.location_preffernces_linear_layout = Utils.findRequiredViewAsType(source, R.id.location_preffernces_linear_layout, "field 'location_preffernces_linear_layout'", LinearLayout.class);
    target.view_kundali_linear_layout = Utils.findRequiredViewAsType(source, R.id.view_kundali_linear_layout, "field 'view_kundali_linear_layout'", LinearLayout.class);
    // From here to view_kundali_cardview, fields whose names end in card_view or cardview are cast
    // to TableLayout, except view_kundali_cardview, which is cast to CardView. Switching an XML
    // container between those types means changing the class argument here and the field type in
    // the activity together.
    target.basic_one_card_view = Utils.findRequiredViewAsType(source, R.id.basic_one_card_view, "field 'basic_one_card_view'", TableLayout.class);
    target.woking_cardview = Utils.findRequiredViewAsType(source, R.id.woking_cardview, "field 'woking_cardview'", TableLayout.class);
    target.parent_info_cardview = Utils.findRequiredViewAsType(source, R.id.parent_info_cardview, "field 'parent_info_cardview'", TableLayout.class);
    target.diet_cardview = Utils.findRequiredViewAsType(source, R.id.diet_cardview, "field 'diet_cardview'", TableLayout.class);
    // Bound from the id profile_qualification_linear_layout rather than an id spelled like the
    // field, and as a LinearLayout although it sits among TableLayout bindings.
    target.qualification_linearLayout = Utils.findRequiredViewAsType(source, R.id.profile_qualification_linear_layout, "field 'qualification_linearLayout'", LinearLayout.class);
    target.abroad_cardview = Utils.findRequiredViewAsType(source, R.id.abroad_cardview, "field 'abroad_cardview'", TableLayout.class);
    target.service_cardview = Utils.findRequiredViewAsType(source, R.id.service_cardview, "field 'service_cardview'", TableLayout.class);
    target.hobies_cardview = Utils.findRequiredViewAsType(source, R.id.hobies_cardview, "field 'hobies_cardview'", TableLayout.class);
    target.physical_disability_cardview = Utils.findRequiredViewAsType(source, R.id.physical_disability_cardview, "field 'physical_disability_cardview'", TableLayout.class);
    target.partner_preffrences_cardview = Utils.findRequiredViewAsType(source, R.id.partner_preffrences_cardview, "field 'partner_preffrences_cardview'", TableLayout.class);
    target.partner_qualification_cardview = Utils.findRequiredViewAsType(source, R.id.partner_qualification_cardview, "field 'partner_qualification_cardview'", TableLayout.class);
    target.location_preffernces_cardview = Utils.findRequiredViewAsType(source, R.id.location_preffernces_cardview, "field 'location_preffernces_cardview'", TableLayout.class);
    // The only CardView in this run of container bindings. If the layout used a TableLayout for
    // this id like its neighbours do, the cast check would throw.
    target.view_kundali_cardview = Utils.findRequiredViewAsType(source, R.id.view_kundali_cardview, "field 'view_kundali_cardview'", CardView.class);
    // First of eight qualification groups of five TextViews each (qualification, college, year,
    // university, other info). This first group has no TableLayout of its own bound here, while
    // groups two to eight each start with a qualificationLayoutN.
    target.qualificationOne_view_profile = Utils.findRequiredViewAsType(source, R.id.qualificationOne_view_profile, "field 'qualificationOne_view_profile'", TextView.class);
    target.college_view_profile = Utils.findRequiredViewAsType(source, R.id.college_view_profile, "field 'college_view_profile'", TextView.class);
    target.year_view_profile = Utils.findRequiredViewAsType(source, R.id.year_view_profile, "field 'year_view_profile'", TextView.class);
    target.university_view_profile = Utils.findRequiredViewAsType(source, R.id.university_view_profile, "field 'university_view_profile'", TextView.class);
    target.qualification_otherInfo_view_profile = Utils.findRequiredViewAsType(source, R.id.qualification_otherInfo_view_profile, "field 'qualification_otherInfo_view_profile'", TextView.class);
    // Groups two to eight repeat one pattern: a TableLayout from qualification_layout_N, then five
    // TextViews whose ids spell the group number as a word. A further group would need new layout
    // ids, new activity fields, lines here and matching clears in unbind().
    target.qualificationLayout2 = Utils.findRequiredViewAsType(source, R.id.qualification_layout_2, "field 'qualificationLayout2'", TableLayout.class);
    // In groups two to eight, the qualification TextView ids end in _view_pr, while their other
    // four ids end in _view_profile. The ids are used exactly as written, so searching by the
    // longer suffix does not find these.
    target.qualification_two_view_pr = Utils.findRequiredViewAsType(source, R.id.qualification_two_view_pr, "field 'qualification_two_view_pr'", TextView.class);
    target.college_two_view_profile = Utils.findRequiredViewAsType(source, R.id.college_two_view_profile, "field 'college_two_view_profile'", TextView.class);
    target.year_two_view_profile = Utils.findRequiredViewAsType(source, R.id.year_two_view_profile, "field 'year_two_view_profile'", TextView.class);
    // From group two on, both the field and the id use the spelling univercity. Group one uses
    // university_view_profile. The ids must match the layout exactly as spelled.
    target.univercity_two_view_profile = Utils.findRequiredViewAsType(source, R.id.univercity_two_view_profile, "field 'univercity_two_view_profile'", TextView.class);
    target.qualification_otherInfo_two_view_profile = Utils.findRequiredViewAsType(source, R.id.qualification_otherInfo_two_view_profile, "field 'qualification_otherInfo_two_view_profile'", TextView.class);
    // Group three, with the same order as group two: TableLayout first, then qualification,
    // college, year, univercity and other-info TextViews.
    target.qualificationLayout3 = Utils.findRequiredViewAsType(source, R.id.qualification_layout_3, "field 'qualificationLayout3'", TableLayout.class);
    target.qualification_three_view_pr = Utils.findRequiredViewAsType(source, R.id.qualification_three_view_pr, "field 'qualification_three_view_pr'", TextView.class);
    target.college_three_view_profile = Utils.findRequiredViewAsType(source, R.id.college_three_view_profile, "field 'college_three_view_profile'", TextView.class);
    target.year_three_view_profile = Utils.findRequiredViewAsType(source, R.id.year_three_view_profile, "field 'year_three_view_profile'", TextView.class);
    target.univercity_three_view_profile = Utils.findRequiredViewAsType(source, R.id.univercity_three_view_profile, "field 'univercity_three_view_profile'", TextView.class);
    target.qualification_otherInfo_three_view_profile = Utils.findRequiredViewAsType(source, R.id.qualification_otherInfo_three_view_profile, "field 'qualification_otherInfo_three_view_profile'", TextView.class);
    // Group four follows the same six-binding pattern, with four in each id.
    target.qualificationLayout4 = Utils.findRequiredViewAsType(source, R.id.qualification_layout_4, "field 'qualificationLayout4'", TableLayout.class);
    target.qualification_four_view_pr = Utils.findRequiredViewAsType(source, R.id.qualification_four_view_pr, "field 'qualification_four_view_pr'", TextView.class);
    target.college_four_view_profile = Utils.findRequiredViewAsType(source, R.id.college_four_view_profile, "field 'college_four_view_profile'", TextView.class);
    target.year_four_view_profile = Utils.findRequiredViewAsType(source, R.id.year_four_view_profile, "field 'year_four_view_profile'", TextView.class);
    target.univercity_four_view_profile = Utils.findRequiredViewAsType(source, R.id.univercity_four_view_profile, "field 'univercity_four_view_profile'", TextView.class);
    target.qualification_otherInfo_four_view_profile = Utils.findRequiredViewAsType(source, R.id.qualification_otherInfo_four_view_profile, "field 'qualification_otherInfo_four_view_profile'", TextView.class);
    // Group five, same pattern. A missing id in any group stops binding before the later groups
    // and the single-value fields are assigned.
    target.qualificationLayout5 = Utils.findRequiredViewAsType(source, R.id.qualification_layout_5, "field 'qualificationLayout5'", TableLayout.class);
    target.qualification_five_view_pr = Utils.findRequiredViewAsType(source, R.id.qualification_five_view_pr, "field 'qualification_five_view_pr'", TextView.class);
    target.college_five_view_profile = Utils.findRequiredViewAsType(source, R.id.college_five_view_profile, "field 'college_five_view_profile'", TextView.class);
    target.year_five_view_profile = Utils.findRequiredViewAsType(source, R.id.year_five_view_profile, "field 'year_five_view_profile'", TextView.class);
    target.univercity_five_view_profile = Utils.findRequiredViewAsType(source, R.id.univercity_five_view_profile, "field 'univercity_five_view_profile'", TextView.class);
    target.qualification_otherInfo_five_view_profile = Utils.findRequiredViewAsType(source, R.id.qualification_otherInfo_five_view_profile, "field 'qualification_otherInfo_five_view_profile'", TextView.class);
    // Group six, same pattern as the groups before it.
    target.qualificationLayout6 = Utils.findRequiredViewAsType(source, R.id.qualification_layout_6, "field 'qualificationLayout6'", TableLayout.class);
    target.qualification_six_view_pr = Utils.findRequiredViewAsType(source, R.id.qualification_six_view_pr, "field 'qualification_six_view_pr'", TextView.class);
    target.college_six_view_profile = Utils.findRequiredViewAsType(source, R.id.college_six_view_profile, "field 'college_six_view_profile'", TextView.class);
    target.year_six_view_profile = Utils.findRequiredViewAsType(source, R.id.year_six_view_profile, "field 'year_six_view_profile'", TextView.class);
    target.univercity_six_view_profile = Utils.findRequiredViewAsType(source, R.id.univercity_six_view_profile, "field 'univercity_six_view_profile'", TextView.class);
    target.qualification_otherInfo_six_view_profile = Utils.findRequiredViewAsType(source, R.id.qualification_otherInfo_six_view_profile, "field 'qualification_otherInfo_six_view_profile'", TextView.class);
    // Group seven, same pattern.
    target.qualificationLayout7 = Utils.findRequiredViewAsType(source, R.id.qualification_layout_7, "field 'qualificationLayout7'", TableLayout.class);
    target.qualification_seven_view_pr = Utils.findRequiredViewAsType(source, R.id.qualification_seven_view_pr, "field 'qualification_seven_view_pr'", TextView.class);
    target.college_seven_view_profile = Utils.findRequiredViewAsType(source, R.id.college_seven_view_profile, "field 'college_seven_view_profile'", TextView.class);
    target.year_seven_view_profile = Utils.findRequiredViewAsType(source, R.id.year_seven_view_profile, "field 'year_seven_view_profile'", TextView.class);
    target.univercity_seven_view_profile = Utils.findRequiredViewAsType(source, R.id.univercity_seven_view_profile, "field 'univercity_seven_view_profile'", TextView.class);
    target.qualification_otherInfo_seven_view_profile = Utils.findRequiredViewAsType(source, R.id.qualification_otherInfo_seven_view_profile, "field 'qualification_otherInfo_seven_view_profile'", TextView.class);
    // Group eight, the last numbered group. Its six bindings are cleared in the same positions in
    // unbind().
    target.qualificationLayout8 = Utils.findRequiredViewAsType(source, R.id.qualification_layout_8, "field 'qualificationLayout8'", TableLayout.class);
    target.qualification_eight_view_pr = Utils.findRequiredViewAsType(source, R.id.qualification_eight_view_pr, "field 'qualification_eight_view_pr'", TextView.class);
    target.college_eight_view_profile = Utils.findRequiredViewAsType(source, R.id.college_eight_view_profile, "field 'college_eight_view_profile'", TextView.class);
    target.year_eight_view_profile = Utils.findRequiredViewAsType(source, R.id.year_eight_view_profile, "field 'year_eight_view_profile'", TextView.class);
    target.univercity_eight_view_profile = Utils.findRequiredViewAsType(source, R.id.univercity_eight_view_profile, "field 'univercity_eight_view_profile'", TextView.class);
    target.qualification_otherInfo_eight_view_profile = Utils.findRequiredViewAsType(source, R.id.qualification_otherInfo_eight_view_profile, "field 'qualification_otherInfo_eight_view_profile'", TextView.class);
    // From here, bindings are mostly single TextViews outside the numbered groups, with a few
    // containers and buttons mixed in. Each lookup is independent, so their order decides only
    // which missing id is reported first.
    target.name_view_profile = Utils.findRequiredViewAsType(source, R.id.name_view_profile, "field 'name_view_profile'", TextView.class);
    // addRemark is a LinearLayout between two TextView bindings. Changing its element type in XML
    // must be matched by the class argument here.
    target.addRemark = Utils.findRequiredViewAsType(source, R.id.addRemark, "field 'addRemark'", LinearLayout.class);
    target.caste_view_profile = Utils.findRequiredViewAsType(source, R.id.caste_view_profile, "field 'caste_view_profile'", TextView.class);
    target.subcaste_view_profile = Utils.findRequiredViewAsType(source, R.id.subcaste_view_profile, "field 'subcaste_view_profile'", TextView.class);
    target.birthday_view_profile = Utils.findRequiredViewAsType(source, R.id.birthday_view_profile, "field 'birthday_view_profile'", TextView.class);
    target.height_view_profile = Utils.findRequiredViewAsType(source, R.id.height_view_profile, "field 'height_view_profile'", TextView.class);
    target.spects_view_profile = Utils.findRequiredViewAsType(source, R.id.spects_view_profile, "field 'spects_view_profile'", TextView.class);
    target.lang_view_profile = Utils.findRequiredViewAsType(source, R.id.lang_view_profile, "field 'lang_view_profile'", TextView.class);
    target.relegion_view_profile = Utils.findRequiredViewAsType(source, R.id.relegion_view_profile, "field 'relegion_view_profile'", TextView.class);
    target.sign_view_profile = Utils.findRequiredViewAsType(source, R.id.sign_view_profile, "field 'sign_view_profile'", TextView.class);
    target.bodyform_view_profile = Utils.findRequiredViewAsType(source, R.id.bodyform_view_profile, "field 'bodyform_view_profile'", TextView.class);
    target.blood_group_view_profile = Utils.findRequiredViewAsType(source, R.id.blood_group_view_profile, "field 'blood_group_view_profile'", TextView.class);
    // The id maritaldtaus_view_profile and the field maritalstaus_view_profile are spelled
    // differently. The id spelling must be kept for the lookup to find the view.
    target.maritalstaus_view_profile = Utils.findRequiredViewAsType(source, R.id.maritaldtaus_view_profile, "field 'maritalstaus_view_profile'", TextView.class);
    target.color_view_profile = Utils.findRequiredViewAsType(source, R.id.color_view_profile, "field 'color_view_profile'", TextView.class);
    // disability_view_profile here and diability_view_profile further down are two separate ids
    // and two separate fields. Each must exist in the layout.
    target.disability_view_profile = Utils.findRequiredViewAsType(source, R.id.disability_view_profile, "field 'disability_view_profile'", TextView.class);
    target.occupation_view_profile = Utils.findRequiredViewAsType(source, R.id.occupation_view_profile, "field 'occupation_view_profile'", TextView.class);
    target.working_city_view_profile = Utils.findRequiredViewAsType(source, R.id.working_city_view_profile, "field 'working_city_view_profile'", TextView.class);
    target.working_country_view_profile = Utils.findRequiredViewAsType(source, R.id.working_country_view_profile, "field 'working_country_view_profile'", TextView.class);
    target.monthly_income_view_profile = Utils.findRequiredViewAsType(source, R.id.monthly_income_view_profile, "field 'monthly_income_view_profile'", TextView.class);
    target.city_type_view_profile = Utils.findRequiredViewAsType(source, R.id.city_type_view_profile, "field 'city_type_view_profile'", TextView.class);
    // Ids in this run mix naming styles (viewProfile, view_profile, a capitalised
    // Current_Citytype). Each is matched exactly as written.
    target.parents_current_country_viewProfile = Utils.findRequiredViewAsType(source, R.id.parents_current_country_viewProfile, "field 'parents_current_country_viewProfile'", TextView.class);
    target.parent_curent_city_view_profile = Utils.findRequiredViewAsType(source, R.id.parent_curent_city_view_profile, "field 'parent_curent_city_view_profile'", TextView.class);
    target.Current_Citytype_view_profile = Utils.findRequiredViewAsType(source, R.id.Current_Citytype_view_profile, "field 'Current_Citytype_view_profile'", TextView.class);
    target.native_location_view_profile = Utils.findRequiredViewAsType(source, R.id.native_location_view_profile, "field 'native_location_view_profile'", TextView.class);
    target.diet_view_profile = Utils.findRequiredViewAsType(source, R.id.diet_view_profile, "field 'diet_view_profile'", TextView.class);
    target.smoking_habit_view_profile = Utils.findRequiredViewAsType(source, R.id.smoking_habit_view_profile, "field 'smoking_habit_view_profile'", TextView.class);
    target.drinks_alcohol_view_profile = Utils.findRequiredViewAsType(source, R.id.drinks_alcohol_view_profile, "field 'drinks_alcohol_view_profile'", TextView.class);
    target.country_view_profile = Utils.findRequiredViewAsType(source, R.id.country_view_profile, "field 'country_view_profile'", TextView.class);
    target.year_of_stay_view_profile = Utils.findRequiredViewAsType(source, R.id.year_of_stay_view_profile, "field 'year_of_stay_view_profile'", TextView.class);
    target.citizen_of_view_profile = Utils.findRequiredViewAsType(source, R.id.citizen_of_view_profile, "field 'citizen_of_view_profile'", TextView.class);
    // Type_of_visa_view_profile starts with a capital letter in both field and id, unlike the
    // lowercase type_of_stay_view_profile on the next line. Both spellings are significant to the
    // lookup.
    target.Type_of_visa_view_profile = Utils.findRequiredViewAsType(source, R.id.Type_of_visa_view_profile, "field 'Type_of_visa_view_profile'", TextView.class);
    target.type_of_stay_view_profile = Utils.findRequiredViewAsType(source, R.id.type_of_stay_view_profile, "field 'type_of_stay_view_profile'", TextView.class);
    target.abroad_remark_view_profile = Utils.findRequiredViewAsType(source, R.id.abroad_remark_view_profile, "field 'abroad_remark_view_profile'", TextView.class);
    target.organization_view_profile = Utils.findRequiredViewAsType(source, R.id.organization_view_profile, "field 'organization_view_profile'", TextView.class);
    target.position_view_profile = Utils.findRequiredViewAsType(source, R.id.position_view_profile, "field 'position_view_profile'", TextView.class);
    target.experinece_view_profile = Utils.findRequiredViewAsType(source, R.id.experinece_view_profile, "field 'experinece_view_profile'", TextView.class);
    target.organization_type_view_profile = Utils.findRequiredViewAsType(source, R.id.organization_type_view_profile, "field 'organization_type_view_profile'", TextView.class);
    target.service_status_view_profile = Utils.findRequiredViewAsType(source, R.id.service_status_view_profile, "field 'service_status_view_profile'", TextView.class);
    target.hobbie_one_view_profile = Utils.findRequiredViewAsType(source, R.id.hobbie_one_view_profile, "field 'hobbie_one_view_profile'", TextView.class);
    // Kept separate from disability_view_profile above. Merging the two would leave one field
    // unassigned, or the constructor would throw on the missing id.
    target.diability_view_profile = Utils.findRequiredViewAsType(source, R.id.diability_view_profile, "field 'diability_view_profile'", TextView.class);
    // From here, the partner fields are bound as independent TextViews. Paired values such as max
    // and min height each get their own view. Binding order (max before min here) has no effect on
    // behaviour.
    target.caste_partner_view_profile = Utils.findRequiredViewAsType(source, R.id.caste_partner_view_profile, "field 'caste_partner_view_profile'", TextView.class);
    target.partner_subcaste_view_profile = Utils.findRequiredViewAsType(source, R.id.partner_subcaste_view_profile, "field 'partner_subcaste_view_profile'", TextView.class);
    target.partner_height_max_view_profile = Utils.findRequiredViewAsType(source, R.id.partner_height_max_view_profile, "field 'partner_height_max_view_profile'", TextView.class);
    target.partner_height_min_view_profile = Utils.findRequiredViewAsType(source, R.id.partner_height_min_view_profile, "field 'partner_height_min_view_profile'", TextView.class);
    // Ids such as partenermin_age_differ_view_profile and min_monthly_inccome_view_profile are
    // matched exactly as spelled. A different spelling in the layout would make the lookup throw.
    target.partenermin_age_differ_view_profile = Utils.findRequiredViewAsType(source, R.id.partenermin_age_differ_view_profile, "field 'partenermin_age_differ_view_profile'", TextView.class);
    target.max_age_diff_view_profile = Utils.findRequiredViewAsType(source, R.id.max_age_diff_view_profile, "field 'max_age_diff_view_profile'", TextView.class);
    target.min_monthly_inccome_view_profile = Utils.findRequiredViewAsType(source, R.id.min_monthly_inccome_view_profile, "field 'min_monthly_inccome_view_profile'", TextView.class);
    target.partner_disability_view_profile = Utils.findRequiredViewAsType(source, R.id.partner_disability_view_profile, "field 'partner_disability_view_profile'", TextView.class);
    target.partner_occupation_view_profile = Utils.findRequiredViewAsType(source, R.id.partner_occupation_view_profile, "field 'partner_occupation_view_profile'", TextView.class);
    target.partner_relegion = Utils.findRequiredViewAsType(source, R.id.partner_relegion, "field 'partner_relegion'", TextView.class);
    target.partner_mother_tongue_view_profile = Utils.findRequiredViewAsType(source, R.id.partner_mother_tongue_view_profile, "field 'partner_mother_tongue_view_profile'", TextView.class);
    target.partner_maritalstaus_view_profile = Utils.findRequiredViewAsType(source, R.id.partner_maritalstaus_view_profile, "field 'partner_maritalstaus_view_profile'", TextView.class);
    target.partner_qualification_view_profile = Utils.findRequiredViewAsType(source, R.id.partner_qualification_view_profile, "field 'partner_qualification_view_profile'", TextView.class);
    target.parents_location_view_profile = Utils.findRequiredViewAsType(source, R.id.parents_location_view_profile, "field 'parents_location_view_profile'", TextView.class);
    // A TextView distinct from name_view_profile bound earlier. Both ids must be present in the
    // layout.
    target.userNameInFullProfile = Utils.findRequiredViewAsType(source, R.id.userNameInFullProfile, "field 'userNameInFullProfile'", TextView.class);
    // Distinct from working_city_view_profile bound earlier. Each id maps to its own field.
    target.candidate_working_city_view_profile = Utils.findRequiredViewAsType(source, R.id.candidate_working_city_view_profile, "field 'candidate_working_city_view_profile'", TextView.class);
    // The four action controls are cast to Button, and all four ids are spelled differently from
    // their fields. The ids containing switch are still cast to Button, so their XML elements must
    // be Buttons or subclasses.
    target.showInterest = Utils.findRequiredViewAsType(source, R.id.show_interest_view_profile_activity, "field 'showInterest'", Button.class);
    target.addToFavourite = Utils.findRequiredViewAsType(source, R.id.add_favourite_switch_activity, "field 'addToFavourite'", Button.class);
    target.addressShow = Utils.findRequiredViewAsType(source, R.id.address_button_switch_activity, "field 'addressShow'", Button.class);
    target.respondToInterest = Utils.findRequiredViewAsType(source, R.id.respond_to_interest, "field 'respondToInterest'", Button.class);
    // Two LinearLayouts bound independently. Both must be present in the layout even if only one
    // is shown at a time.
    target.headerViewForNew = Utils.findRequiredViewAsType(source, R.id.headerViewForNew, "field 'headerViewForNew'", LinearLayout.class);
    target.headerViewForActive = Utils.findRequiredViewAsType(source, R.id.headerViewForActive, "field 'headerViewForActive'", LinearLayout.class);
    // These CardViews come from ids ending in _cardview_new. They are separate views from the
    // similarly named TableLayout bindings above, such as parent_info_cardview, so both sets must
    // exist in the layout.
    target.parentInfoCardNew = Utils.findRequiredViewAsType(source, R.id.parent_info_cardview_new, "field 'parentInfoCardNew'", CardView.class);
    target.serviceInfoCardNew = Utils.findRequiredViewAsType(source, R.id.service_info_cardview_new, "field 'serviceInfoCardNew'", CardView.class);
    target.partnerPrefCardNew = Utils.findRequiredViewAsType(source, R.id.partner_pref_cardview_new, "field 'partnerPrefCardNew'", CardView.class);
    target.qualificationPrefCardNew = Utils.findRequiredViewAsType(source, R.id.qualification_pref_cardview_new, "field 'qualificationPrefCardNew'", CardView.class);
    target.locationPrefCardNew = Utils.findRequiredViewAsType(source, R.id.location_pref_cardview_new, "field 'locationPrefCardNew'", CardView.class);
    // The business block binds four views of four different types in a row: a CardView, a
    // LinearLayout, a TableLayout and a TextView. Each type argument must match its own element.
    target.businessInfoCardviewNew = Utils.findRequiredViewAsType(source, R.id.business_info_cardview_new, "field 'businessInfoCardviewNew'", CardView.class);
    target.business_information_linear_layout = Utils.findRequiredViewAsType(source, R.id.business_information_linear_layout, "field 'business_information_linear_layout'", LinearLayout.class);
    target.business_cardview = Utils.findRequiredViewAsType(source, R.id.business_cardview, "field 'business_cardview'", TableLayout.class);
    target.business_organization_view_profile = Utils.findRequiredViewAsType(source, R.id.business_organization_view_profile, "field 'business_organization_view_profile'", TextView.class);
    // The personal-remark block and the family-info block that follows each bind a LinearLayout, a
    // TableLayout and a TextView, in that order.
    target.personal_remark_linear_layout = Utils.findRequiredViewAsType(source, R.id.personal_remark_linear_layout, "field 'personal_remark_linear_layout'", LinearLayout.class);
    target.personal_remark_tablelayout = Utils.findRequiredViewAsType(source, R.id.personal_remark_tablelayout, "field 'personal_remark_tablelayout'", TableLayout.class);
    target.personal_remark_view_profile = Utils.findRequiredViewAsType(source, R.id.personal_remark_view_profile, "field 'personal_remark_view_profile'", TextView.class);
    target.family_info_linear_layout = Utils.findRequiredViewAsType(source, R.id.family_info_linear_layout, "field 'family_info_linear_layout'", LinearLayout.class);
    target.family_info_tablelayout = Utils.findRequiredViewAsType(source, R.id.family_info_tablelayout, "field 'family_info_tablelayout'", TableLayout.class);
    target.family_info_view_profile = Utils.findRequiredViewAsType(source, R.id.family_info_view_profile, "field 'family_info_view_profile'", TextView.class);
    // Four CardViews. The id viewProfileIntrestReceive is stored in respondToInterestCard, the
    // only one of the four whose field name differs from its id.
    target.viewProfileAddressCard = Utils.findRequiredViewAsType(source, R.id.viewProfileAddressCard, "field 'viewProfileAddressCard'", CardView.class);
    target.viewProfileAddFavourite = Utils.findRequiredViewAsType(source, R.id.viewProfileAddFavourite, "field 'viewProfileAddFavourite'", CardView.class);
    target.viewProfileShowIntrerst = Utils.findRequiredViewAsType(source, R.id.viewProfileShowIntrerst, "field 'viewProfileShowIntrerst'", CardView.class);
    target.respondToInterestCard = Utils.findRequiredViewAsType(source, R.id.viewProfileIntrestReceive, "field 'respondToInterestCard'", CardView.class);
    // A LinearLayout bound like the other containers. The field name alone shows nothing about how
    // the activity uses it.
    target.layoutForHideInBioView = Utils.findRequiredViewAsType(source, R.id.layoutForHideInBioView, "field 'layoutForHideInBioView'", LinearLayout.class);
    // Eight layoutCollege TableRows numbered 1 to 8, followed by eight layoutUnivercity rows with
    // the same numbering. Only the shared number links a row to the qualification group of that
    // number.
    target.layoutCollege1 = Utils.findRequiredViewAsType(source, R.id.layoutCollege1, "field 'layoutCollege1'", TableRow.class);
    target.layoutCollege2 = Utils.findRequiredViewAsType(source, R.id.layoutCollege2, "field 'layoutCollege2'", TableRow.class);
    target.layoutCollege3 = Utils.findRequiredViewAsType(source, R.id.layoutCollege3, "field 'layoutCollege3'", TableRow.class);
    target.layoutCollege4 = Utils.findRequiredViewAsType(source, R.id.layoutCollege4, "field 'layoutCollege4'", TableRow.class);
    target.layoutCollege5 = Utils.findRequiredViewAsType(source, R.id.layoutCollege5, "field 'layoutCollege5'", TableRow.class);
    target.layoutCollege6 = Utils.findRequiredViewAsType(source, R.id.layoutCollege6, "field 'layoutCollege6'", TableRow.class);
    target.layoutCollege7 = Utils.findRequiredViewAsType(source, R.id.layoutCollege7, "field 'layoutCollege7'", TableRow.class);
    target.layoutCollege8 = Utils.findRequiredViewAsType(source, R.id.layoutCollege8, "field 'layoutCollege8'", TableRow.class);
    // University rows use the univercity spelling in both field and id, as the numbered group
    // TextViews do.
    target.layoutUnivercity1 = Utils.findRequiredViewAsType(source, R.id.layoutUnivercity1, "field 'layoutUnivercity1'", TableRow.class);
    target.layoutUnivercity2 = Utils.findRequiredViewAsType(source, R.id.layoutUnivercity2, "field 'layoutUnivercity2'", TableRow.class);
    target.layoutUnivercity3 = Utils.findRequiredViewAsType(source, R.id.layoutUnivercity3, "field 'layoutUnivercity3'", TableRow.class);
    target.layoutUnivercity4 = Utils.findRequiredViewAsType(source, R.id.layoutUnivercity4, "field 'layoutUnivercity4'", TableRow.class);
    target.layoutUnivercity5 = Utils.findRequiredViewAsType(source, R.id.layoutUnivercity5, "field 'layoutUnivercity5'", TableRow.class);
    target.layoutUnivercity6 = Utils.findRequiredViewAsType(source, R.id.layoutUnivercity6, "field 'layoutUnivercity6'", TableRow.class);
    target.layoutUnivercity7 = Utils.findRequiredViewAsType(source, R.id.layoutUnivercity7, "field 'layoutUnivercity7'", TableRow.class);
    target.layoutUnivercity8 = Utils.findRequiredViewAsType(source, R.id.layoutUnivercity8, "field 'layoutUnivercity8'", TableRow.class);
    // The last three bindings: a TextView, a LinearLayout and another TextView. As with the
    // others, a missing id here ends the constructor after all the earlier fields have already
    // been assigned.
    target.textPhotoHint = Utils.findRequiredViewAsType(source, R.id.textPhotoHint, "field 'textPhotoHint'", TextView.class);
    target.mainProfileDetailLayout = Utils.findRequiredViewAsType(source, R.id.mainProfileDetailLayout, "field 'mainProfileDetailLayout'", LinearLayout.class);
    target.noProfileHint = Utils.findRequiredViewAsType(source, R.id.noProfileHint, "field 'noProfileHint'", TextView.class);
  }

  /**
   * Releases the activity's references to its views by nulling each field the constructor set. It
   * must be called at most once per binding, and any code in the activity that reads these fields
   * afterwards gets null.
   */
  @Override
  public void unbind() {
    // Local copy needed because this.target is nulled two lines down, while the field clears below
    // still need the activity.
    ViewFullProfileActivity target = this.target;
    // A second call finds target already null and throws. This is the only guard against clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field writes, so the binding stops referring to the activity even while
    // clearing is still in progress.
    this.target = null;

    // Clears fields in the same order the constructor assigns them, one line per field. A field
    // bound above but missing here would keep its view reachable from the activity after unbind(),
    // so both lists must change together.
    target.personal_info_linear_layout = null;
    target.collapsingToolbarLayoutMyFullProfile = null;
    target.working_information_linear_layout = null;
    target.parent_information_linear_layout = null;
    target.diet_information_linear_layout = null;
    target.qualification_information_linear_layout = null;
    target.aboard_information_linear_layout = null;
    target.service_information_linear_layout = null;
    target.hobbies_information_linear_layout = null;
    target.medical_information_linear_layout = null;
    target.partner_preffrences_linear_layout = null;
    target.qualification_preffrences_linear_layout = null;
    target.location_preffernces_linear_layout = null;
    target.view_kundali_linear_layout = null;
    target.basic_one_card_view = null;
    target.woking_cardview = null;
    target.parent_info_cardview = null;
    target.diet_cardview = null;
    // Cleared in the same position as its binding, even though its id differs from its name. Only
    // the field name matters here.
    target.qualification_linearLayout = null;
    target.abroad_cardview = null;
    target.service_cardview = null;
    target.hobies_cardview = null;
    target.physical_disability_cardview = null;
    target.partner_preffrences_cardview = null;
    target.partner_qualification_cardview = null;
    target.location_preffernces_cardview = null;
    target.view_kundali_cardview = null;
    target.qualificationOne_view_profile = null;
    target.college_view_profile = null;
    target.year_view_profile = null;
    target.university_view_profile = null;
    target.qualification_otherInfo_view_profile = null;
    // Numbered qualification groups two to eight are cleared in runs of six: the TableLayout
    // first, then its five TextViews.
    target.qualificationLayout2 = null;
    target.qualification_two_view_pr = null;
    target.college_two_view_profile = null;
    target.year_two_view_profile = null;
    target.univercity_two_view_profile = null;
    target.qualification_otherInfo_two_view_profile = null;
    target.qualificationLayout3 = null;
    target.qualification_three_view_pr = null;
    target.college_three_view_profile = null;
    target.year_three_view_profile = null;
    target.univercity_three_view_profile = null;
    target.qualification_otherInfo_three_view_profile = null;
    target.qualificationLayout4 = null;
    target.qualification_four_view_pr = null;
    target.college_four_view_profile = null;
    target.year_four_view_profile = null;
    target.univercity_four_view_profile = null;
    target.qualification_otherInfo_four_view_profile = null;
    target.qualificationLayout5 = null;
    target.qualification_five_view_pr = null;
    target.college_five_view_profile = null;
    target.year_five_view_profile = null;
    target.univercity_five_view_profile = null;
    target.qualification_otherInfo_five_view_profile = null;
    target.qualificationLayout6 = null;
    target.qualification_six_view_pr = null;
    target.college_six_view_profile = null;
    target.year_six_view_profile = null;
    target.univercity_six_view_profile = null;
    target.qualification_otherInfo_six_view_profile = null;
    target.qualificationLayout7 = null;
    target.qualification_seven_view_pr = null;
    target.college_seven_view_profile = null;
    target.year_seven_view_profile = null;
    target.univercity_seven_view_profile = null;
    target.qualification_otherInfo_seven_view_profile = null;
    target.qualificationLayout8 = null;
    target.qualification_eight_view_pr = null;
    target.college_eight_view_profile = null;
    target.year_eight_view_profile = null;
    target.univercity_eight_view_profile = null;
    target.qualification_otherInfo_eight_view_profile = null;
    // Single-value fields and containers are cleared in constructor order. Nothing here touches
    // the views themselves, only the activity's references to them.
    target.name_view_profile = null;
    target.addRemark = null;
    target.caste_view_profile = null;
    target.subcaste_view_profile = null;
    target.birthday_view_profile = null;
    target.height_view_profile = null;
    target.spects_view_profile = null;
    target.lang_view_profile = null;
    target.relegion_view_profile = null;
    target.sign_view_profile = null;
    target.bodyform_view_profile = null;
    target.blood_group_view_profile = null;
    target.maritalstaus_view_profile = null;
    target.color_view_profile = null;
    target.disability_view_profile = null;
    target.occupation_view_profile = null;
    target.working_city_view_profile = null;
    target.working_country_view_profile = null;
    target.monthly_income_view_profile = null;
    target.city_type_view_profile = null;
    target.parents_current_country_viewProfile = null;
    target.parent_curent_city_view_profile = null;
    target.Current_Citytype_view_profile = null;
    target.native_location_view_profile = null;
    target.diet_view_profile = null;
    target.smoking_habit_view_profile = null;
    target.drinks_alcohol_view_profile = null;
    target.country_view_profile = null;
    target.year_of_stay_view_profile = null;
    target.citizen_of_view_profile = null;
    target.Type_of_visa_view_profile = null;
    target.type_of_stay_view_profile = null;
    target.abroad_remark_view_profile = null;
    target.organization_view_profile = null;
    target.position_view_profile = null;
    target.experinece_view_profile = null;
    target.organization_type_view_profile = null;
    target.service_status_view_profile = null;
    target.hobbie_one_view_profile = null;
    target.diability_view_profile = null;
    target.caste_partner_view_profile = null;
    target.partner_subcaste_view_profile = null;
    target.partner_height_max_view_profile = null;
    target.partner_height_min_view_profile = null;
    target.partenermin_age_differ_view_profile = null;
    target.max_age_diff_view_profile = null;
    target.min_monthly_inccome_view_profile = null;
    target.partner_disability_view_profile = null;
    target.partner_occupation_view_profile = null;
    target.partner_relegion = null;
    target.partner_mother_tongue_view_profile = null;
    target.partner_maritalstaus_view_profile = null;
    target.partner_qualification_view_profile = null;
    target.parents_location_view_profile = null;
    target.userNameInFullProfile = null;
    target.candidate_working_city_view_profile = null;
    // Buttons and cards are cleared like any other field. Listeners the activity set on these
    // views are not removed here, only the references held in the fields.
    target.showInterest = null;
    target.addToFavourite = null;
    target.addressShow = null;
    target.respondToInterest = null;
    target.headerViewForNew = null;
    target.headerViewForActive = null;
    target.parentInfoCardNew = null;
    target.serviceInfoCardNew = null;
    target.partnerPrefCardNew = null;
    target.qualificationPrefCardNew = null;
    target.locationPrefCardNew = null;
    target.businessInfoCardviewNew = null;
    target.business_information_linear_layout = null;
    target.business_cardview = null;
    target.business_organization_view_profile = null;
    target.personal_remark_linear_layout = null;
    target.personal_remark_tablelayout = null;
    target.personal_remark_view_profile = null;
    target.family_info_linear_layout = null;
    target.family_info_tablelayout = null;
    target.family_info_view_profile = null;
    target.viewProfileAddressCard = null;
    target.viewProfileAddFavourite = null;
    target.viewProfileShowIntrerst = null;
    target.respondToInterestCard = null;
    target.layoutForHideInBioView = null;
    // The sixteen TableRow fields are cleared, college rows first and then university rows,
    // matching the binding order.
    target.layoutCollege1 = null;
    target.layoutCollege2 = null;
    target.layoutCollege3 = null;
    target.layoutCollege4 = null;
    target.layoutCollege5 = null;
    target.layoutCollege6 = null;
    target.layoutCollege7 = null;
    target.layoutCollege8 = null;
    target.layoutUnivercity1 = null;
    target.layoutUnivercity2 = null;
    target.layoutUnivercity3 = null;
    target.layoutUnivercity4 = null;
    target.layoutUnivercity5 = null;
    target.layoutUnivercity6 = null;
    target.layoutUnivercity7 = null;
    target.layoutUnivercity8 = null;
    target.textPhotoHint = null;
    target.mainProfileDetailLayout = null;
    // Last field. After this line, each view field bound by this class is null on the activity.
    target.noProfileHint = null;
  }
}
