/*
 * Connects the MainInfoFragment's view fields to the views of an inflated layout, and later
 * disconnects them. The constructor searches one layout subtree and looks up each view by its
 * resource ID. Where a field has a specific type it checks that type, then stores the view
 * straight into the fragment's field, so the fragment can use it once construction returns. The
 * unbind method reverses this: it sets every one of those fields back to null and drops the
 * binding's own reference to the fragment. The only state kept here is that single target
 * reference, and it enforces the order bind once, then unbind once.
 */
package com.dorrinex.dorrinex.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinex.dorrinex.R;

/**
 * Implements Butterknife's Unbinder, so whoever creates this object can keep it as an Unbinder and
 * call unbind later. The class holds no views itself; it only writes into and clears fields that
 * live on the fragment, so the language requires those fields to be visible from this class rather
 * than private.
 */
public class MainInfoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is non-null from construction until the first unbind
   * call and null afterwards, and unbind uses that null to detect a repeated call.
   */
  private MainInfoFragment target;

  /**
   * Expects source to be the root of the fragment's inflated layout, since each lookup searches
   * that view's subtree; source must contain every ID listed below. Lookups run top to bottom and
   * stop at the first failure. For example, if R.id.yearMainInfoPage5 were absent, its lookup
   * would throw, the 69 fields assigned before it would already be set, and every later field
   * would keep whatever it held.
   */
  public MainInfoFragment_ViewBinding(MainInfoFragment target, View source) {
    // Kept only so unbind can reach the same fragment later; the lookups below write through the
    // parameter, not through this field.
    this.target = target;

    // Section header texts, one each for personal, qualification, abroad, service, business and
    // other. findRequiredViewAsType throws an exception naming the quoted field description when
    // the ID is missing or the view is not of the given class. A layout edit that renames or
    // retypes a view therefore fails here, not later as a null or a bad cast.
    target.personalInfoTextView = Utils.findRequiredViewAsType(source, R.id.personalInfoTextView, "field 'personalInfoTextView'", TextView.class);
    target.qualificationTextView = Utils.findRequiredViewAsType(source, R.id.qualificationTextView, "field 'qualificationTextView'", TextView.class);
    target.abroadTextView = Utils.findRequiredViewAsType(source, R.id.abroadTextView, "field 'abroadTextView'", TextView.class);
    target.serviceTextView = Utils.findRequiredViewAsType(source, R.id.serviceTextView, "field 'serviceTextView'", TextView.class);
    target.businessTextView = Utils.findRequiredViewAsType(source, R.id.businessTextView, "field 'businessTextView'", TextView.class);
    target.otherTextView = Utils.findRequiredViewAsType(source, R.id.otherTextView, "field 'otherTextView'", TextView.class);
    // Edit icons for the same six sections, bound as ImageView. Only the references are stored and
    // no click listener is attached in this class, so any reaction to taps has to be set up on
    // these fields after binding.
    target.personalEditInMainInfoPage = Utils.findRequiredViewAsType(source, R.id.personalEditInMainInfoPage, "field 'personalEditInMainInfoPage'", ImageView.class);
    target.qualificationEditInMainInfoPage = Utils.findRequiredViewAsType(source, R.id.qualificationEditInMainInfoPage, "field 'qualificationEditInMainInfoPage'", ImageView.class);
    target.abroadEditInMainInfoPage = Utils.findRequiredViewAsType(source, R.id.abroadEditInMainInfoPage, "field 'abroadEditInMainInfoPage'", ImageView.class);
    target.serviceEditInMainInfoPage = Utils.findRequiredViewAsType(source, R.id.serviceEditInMainInfoPage, "field 'serviceEditInMainInfoPage'", ImageView.class);
    target.businessEditInMainInfoPage = Utils.findRequiredViewAsType(source, R.id.businessEditInMainInfoPage, "field 'businessEditInMainInfoPage'", ImageView.class);
    target.otherEditInMainInfoPage = Utils.findRequiredViewAsType(source, R.id.otherEditInMainInfoPage, "field 'otherEditInMainInfoPage'", ImageView.class);
    // Content tables for five sections. The qualification section has no table in this group; it
    // is bound further down as eight numbered tables.
    target.personalInfoTableLayout = Utils.findRequiredViewAsType(source, R.id.personalInfoTableLayout, "field 'personalInfoTableLayout'", TableLayout.class);
    target.abroadTableLayout = Utils.findRequiredViewAsType(source, R.id.abroadTableLayout, "field 'abroadTableLayout'", TableLayout.class);
    target.serviceTableLayout = Utils.findRequiredViewAsType(source, R.id.serviceTableLayout, "field 'serviceTableLayout'", TableLayout.class);
    target.businessTableLayout = Utils.findRequiredViewAsType(source, R.id.businessTableLayout, "field 'businessTableLayout'", TableLayout.class);
    target.otherTableLayout = Utils.findRequiredViewAsType(source, R.id.otherTableLayout, "field 'otherTableLayout'", TableLayout.class);
    // Divider views use findRequiredView without a class argument, so any View subclass with these
    // IDs is accepted and the fields only need the View type. A missing ID still throws.
    target.personalDividerInMainInfoPage = Utils.findRequiredView(source, R.id.personalDividerInMainInfoPage, "field 'personalDividerInMainInfoPage'");
    target.qualificationDividerInMainInfoPage = Utils.findRequiredView(source, R.id.qualificationDividerInMainInfoPage, "field 'qualificationDividerInMainInfoPage'");
    target.abroadDividerInMainInfoPage = Utils.findRequiredView(source, R.id.abroadDividerInMainInfoPage, "field 'abroadDividerInMainInfoPage'");
    target.serviceDividerInMainInfoPage = Utils.findRequiredView(source, R.id.serviceDividerInMainInfoPage, "field 'serviceDividerInMainInfoPage'");
    target.businessDividerInMainInfoPage = Utils.findRequiredView(source, R.id.businessDividerInMainInfoPage, "field 'businessDividerInMainInfoPage'");
    target.otherDividerInMainInfoPage = Utils.findRequiredView(source, R.id.otherDividerInMainInfoPage, "field 'otherDividerInMainInfoPage'");
    // Another required ImageView, separate from personalEditInMainInfoPage above, so the layout
    // must contain two distinct views for them.
    target.editMyInfoPersonalInfoMain = Utils.findRequiredViewAsType(source, R.id.editMyInfoPersonalInfoMain, "field 'editMyInfoPersonalInfoMain'", ImageView.class);
    // Value cells of the personal section, each a TextView, bound from here down to
    // generalRemarkMainInfoPage. Their order only decides which field is reported first when a
    // lookup fails.
    target.maritalStatusMainInfoPage = Utils.findRequiredViewAsType(source, R.id.maritalStatusMainInfoPage, "field 'maritalStatusMainInfoPage'", TextView.class);
    target.religionMainInfoPage = Utils.findRequiredViewAsType(source, R.id.religionMainInfoPage, "field 'religionMainInfoPage'", TextView.class);
    target.casteMainInfoPage = Utils.findRequiredViewAsType(source, R.id.casteMainInfoPage, "field 'casteMainInfoPage'", TextView.class);
    target.subCasteMainInfoPage = Utils.findRequiredViewAsType(source, R.id.subCasteMainInfoPage, "field 'subCasteMainInfoPage'", TextView.class);
    target.motherTongueMainInfoPage = Utils.findRequiredViewAsType(source, R.id.motherTongueMainInfoPage, "field 'motherTongueMainInfoPage'", TextView.class);
    target.occupationMainInfoPage = Utils.findRequiredViewAsType(source, R.id.occupationMainInfoPage, "field 'occupationMainInfoPage'", TextView.class);
    target.monthlyIncomeMainInfoPage = Utils.findRequiredViewAsType(source, R.id.monthlyIncomeMainInfoPage, "field 'monthlyIncomeMainInfoPage'", TextView.class);
    target.workingCityMainInfoPage = Utils.findRequiredViewAsType(source, R.id.workingCityMainInfoPage, "field 'workingCityMainInfoPage'", TextView.class);
    target.colorMainInfoPage = Utils.findRequiredViewAsType(source, R.id.colorMainInfoPage, "field 'colorMainInfoPage'", TextView.class);
    target.bodyFormMainInfoPage = Utils.findRequiredViewAsType(source, R.id.bodyFormMainInfoPage, "field 'bodyFormMainInfoPage'", TextView.class);
    target.spectacleMainInfoPage = Utils.findRequiredViewAsType(source, R.id.spectacleMainInfoPage, "field 'spectacleMainInfoPage'", TextView.class);
    target.bloodGroupMainInfoPage = Utils.findRequiredViewAsType(source, R.id.bloodGroupMainInfoPage, "field 'bloodGroupMainInfoPage'", TextView.class);
    target.physicalDisabilityMainInfoPage = Utils.findRequiredViewAsType(source, R.id.physicalDisabilityMainInfoPage, "field 'physicalDisabilityMainInfoPage'", TextView.class);
    target.smokingMainInfoPage = Utils.findRequiredViewAsType(source, R.id.smokingMainInfoPage, "field 'smokingMainInfoPage'", TextView.class);
    target.drinkingMainInfoPage = Utils.findRequiredViewAsType(source, R.id.drinkingMainInfoPage, "field 'drinkingMainInfoPage'", TextView.class);
    target.moonSignMainInfoPage = Utils.findRequiredViewAsType(source, R.id.moonSignMainInfoPage, "field 'moonSignMainInfoPage'", TextView.class);
    target.dietInfoMainInfoPage = Utils.findRequiredViewAsType(source, R.id.dietInfoMainInfoPage, "field 'dietInfoMainInfoPage'", TextView.class);
    target.generalRemarkMainInfoPage = Utils.findRequiredViewAsType(source, R.id.generalRemarkMainInfoPage, "field 'generalRemarkMainInfoPage'", TextView.class);
    // Typed as RelativeLayout, not TableLayout, so the view at this ID must be a RelativeLayout or
    // a subclass of it for the type check to pass.
    target.qualificationFirstVisiblity = Utils.findRequiredViewAsType(source, R.id.qualificationFirstVisiblity, "field 'qualificationFirstVisiblity'", RelativeLayout.class);
    // First of eight qualification slots. Each slot is a TableLayout followed by five TextViews
    // for qualification, year, college, university and remark. Slot one has no number suffix, and
    // slots two to eight add their digit to every name, so the college view of slot 3 is
    // R.id.collegeMainInfoPage3.
    target.qualificationTableLayout = Utils.findRequiredViewAsType(source, R.id.qualificationTableLayout, "field 'qualificationTableLayout'", TableLayout.class);
    target.qualificationMainInfoPage = Utils.findRequiredViewAsType(source, R.id.qualificationMainInfoPage, "field 'qualificationMainInfoPage'", TextView.class);
    target.yearMainInfoPage = Utils.findRequiredViewAsType(source, R.id.yearMainInfoPage, "field 'yearMainInfoPage'", TextView.class);
    target.collegeMainInfoPage = Utils.findRequiredViewAsType(source, R.id.collegeMainInfoPage, "field 'collegeMainInfoPage'", TextView.class);
    target.universityMainInfoPage = Utils.findRequiredViewAsType(source, R.id.universityMainInfoPage, "field 'universityMainInfoPage'", TextView.class);
    target.qualificationRemarkMainInfoPage = Utils.findRequiredViewAsType(source, R.id.qualificationRemarkMainInfoPage, "field 'qualificationRemarkMainInfoPage'", TextView.class);
    // Slot two; from here each slot repeats the same six lookups with its own suffix. A ninth slot
    // would need a matching block here, a matching block in unbind, and its six IDs in the layout.
    target.qualificationTableLayout2 = Utils.findRequiredViewAsType(source, R.id.qualificationTableLayout2, "field 'qualificationTableLayout2'", TableLayout.class);
    target.qualificationMainInfoPage2 = Utils.findRequiredViewAsType(source, R.id.qualificationMainInfoPage2, "field 'qualificationMainInfoPage2'", TextView.class);
    target.yearMainInfoPage2 = Utils.findRequiredViewAsType(source, R.id.yearMainInfoPage2, "field 'yearMainInfoPage2'", TextView.class);
    target.collegeMainInfoPage2 = Utils.findRequiredViewAsType(source, R.id.collegeMainInfoPage2, "field 'collegeMainInfoPage2'", TextView.class);
    target.universityMainInfoPage2 = Utils.findRequiredViewAsType(source, R.id.universityMainInfoPage2, "field 'universityMainInfoPage2'", TextView.class);
    target.qualificationRemarkMainInfoPage2 = Utils.findRequiredViewAsType(source, R.id.qualificationRemarkMainInfoPage2, "field 'qualificationRemarkMainInfoPage2'", TextView.class);
    target.qualificationTableLayout3 = Utils.findRequiredViewAsType(source, R.id.qualificationTableLayout3, "field 'qualificationTableLayout3'", TableLayout.class);
    target.qualificationMainInfoPage3 = Utils.findRequiredViewAsType(source, R.id.qualificationMainInfoPage3, "field 'qualificationMainInfoPage3'", TextView.class);
    target.yearMainInfoPage3 = Utils.findRequiredViewAsType(source, R.id.yearMainInfoPage3, "field 'yearMainInfoPage3'", TextView.class);
    target.collegeMainInfoPage3 = Utils.findRequiredViewAsType(source, R.id.collegeMainInfoPage3, "field 'collegeMainInfoPage3'", TextView.class);
    target.universityMainInfoPage3 = Utils.findRequiredViewAsType(source, R.id.universityMainInfoPage3, "field 'universityMainInfoPage3'", TextView.class);
    target.qualificationRemarkMainInfoPage3 = Utils.findRequiredViewAsType(source, R.id.qualificationRemarkMainInfoPage3, "field 'qualificationRemarkMainInfoPage3'", TextView.class);
    target.qualificationTableLayout4 = Utils.findRequiredViewAsType(source, R.id.qualificationTableLayout4, "field 'qualificationTableLayout4'", TableLayout.class);
    target.qualificationMainInfoPage4 = Utils.findRequiredViewAsType(source, R.id.qualificationMainInfoPage4, "field 'qualificationMainInfoPage4'", TextView.class);
    target.yearMainInfoPage4 = Utils.findRequiredViewAsType(source, R.id.yearMainInfoPage4, "field 'yearMainInfoPage4'", TextView.class);
    target.collegeMainInfoPage4 = Utils.findRequiredViewAsType(source, R.id.collegeMainInfoPage4, "field 'collegeMainInfoPage4'", TextView.class);
    target.universityMainInfoPage4 = Utils.findRequiredViewAsType(source, R.id.universityMainInfoPage4, "field 'universityMainInfoPage4'", TextView.class);
    target.qualificationRemarkMainInfoPage4 = Utils.findRequiredViewAsType(source, R.id.qualificationRemarkMainInfoPage4, "field 'qualificationRemarkMainInfoPage4'", TextView.class);
    target.qualificationTableLayout5 = Utils.findRequiredViewAsType(source, R.id.qualificationTableLayout5, "field 'qualificationTableLayout5'", TableLayout.class);
    target.qualificationMainInfoPage5 = Utils.findRequiredViewAsType(source, R.id.qualificationMainInfoPage5, "field 'qualificationMainInfoPage5'", TextView.class);
    target.yearMainInfoPage5 = Utils.findRequiredViewAsType(source, R.id.yearMainInfoPage5, "field 'yearMainInfoPage5'", TextView.class);
    target.collegeMainInfoPage5 = Utils.findRequiredViewAsType(source, R.id.collegeMainInfoPage5, "field 'collegeMainInfoPage5'", TextView.class);
    target.universityMainInfoPage5 = Utils.findRequiredViewAsType(source, R.id.universityMainInfoPage5, "field 'universityMainInfoPage5'", TextView.class);
    target.qualificationRemarkMainInfoPage5 = Utils.findRequiredViewAsType(source, R.id.qualificationRemarkMainInfoPage5, "field 'qualificationRemarkMainInfoPage5'", TextView.class);
    target.qualificationTableLayout6 = Utils.findRequiredViewAsType(source, R.id.qualificationTableLayout6, "field 'qualificationTableLayout6'", TableLayout.class);
    target.qualificationMainInfoPage6 = Utils.findRequiredViewAsType(source, R.id.qualificationMainInfoPage6, "field 'qualificationMainInfoPage6'", TextView.class);
    target.yearMainInfoPage6 = Utils.findRequiredViewAsType(source, R.id.yearMainInfoPage6, "field 'yearMainInfoPage6'", TextView.class);
    target.collegeMainInfoPage6 = Utils.findRequiredViewAsType(source, R.id.collegeMainInfoPage6, "field 'collegeMainInfoPage6'", TextView.class);
    target.universityMainInfoPage6 = Utils.findRequiredViewAsType(source, R.id.universityMainInfoPage6, "field 'universityMainInfoPage6'", TextView.class);
    target.qualificationRemarkMainInfoPage6 = Utils.findRequiredViewAsType(source, R.id.qualificationRemarkMainInfoPage6, "field 'qualificationRemarkMainInfoPage6'", TextView.class);
    target.qualificationTableLayout7 = Utils.findRequiredViewAsType(source, R.id.qualificationTableLayout7, "field 'qualificationTableLayout7'", TableLayout.class);
    target.qualificationMainInfoPage7 = Utils.findRequiredViewAsType(source, R.id.qualificationMainInfoPage7, "field 'qualificationMainInfoPage7'", TextView.class);
    target.yearMainInfoPage7 = Utils.findRequiredViewAsType(source, R.id.yearMainInfoPage7, "field 'yearMainInfoPage7'", TextView.class);
    target.collegeMainInfoPage7 = Utils.findRequiredViewAsType(source, R.id.collegeMainInfoPage7, "field 'collegeMainInfoPage7'", TextView.class);
    target.universityMainInfoPage7 = Utils.findRequiredViewAsType(source, R.id.universityMainInfoPage7, "field 'universityMainInfoPage7'", TextView.class);
    target.qualificationRemarkMainInfoPage7 = Utils.findRequiredViewAsType(source, R.id.qualificationRemarkMainInfoPage7, "field 'qualificationRemarkMainInfoPage7'", TextView.class);
    target.qualificationTableLayout8 = Utils.findRequiredViewAsType(source, R.id.qualificationTableLayout8, "field 'qualificationTableLayout8'", TableLayout.class);
    target.qualificationMainInfoPage8 = Utils.findRequiredViewAsType(source, R.id.qualificationMainInfoPage8, "field 'qualificationMainInfoPage8'", TextView.class);
    target.yearMainInfoPage8 = Utils.findRequiredViewAsType(source, R.id.yearMainInfoPage8, "field 'yearMainInfoPage8'", TextView.class);
    target.collegeMainInfoPage8 = Utils.findRequiredViewAsType(source, R.id.collegeMainInfoPage8, "field 'collegeMainInfoPage8'", TextView.class);
    target.universityMainInfoPage8 = Utils.findRequiredViewAsType(source, R.id.universityMainInfoPage8, "field 'universityMainInfoPage8'", TextView.class);
    target.qualificationRemarkMainInfoPage8 = Utils.findRequiredViewAsType(source, R.id.qualificationRemarkMainInfoPage8, "field 'qualificationRemarkMainInfoPage8'", TextView.class);
    // Abroad section values: country, visa type, years of stay, citizenship, type of stay and
    // remark, all TextViews.
    target.countryMainInfoPage = Utils.findRequiredViewAsType(source, R.id.countryMainInfoPage, "field 'countryMainInfoPage'", TextView.class);
    target.typeOfVisaMainInfoPage = Utils.findRequiredViewAsType(source, R.id.typeOfVisaMainInfoPage, "field 'typeOfVisaMainInfoPage'", TextView.class);
    target.yearOfStayMainInfoPage = Utils.findRequiredViewAsType(source, R.id.yearOfStayMainInfoPage, "field 'yearOfStayMainInfoPage'", TextView.class);
    target.citizenOfMainInfoPage = Utils.findRequiredViewAsType(source, R.id.citizenOfMainInfoPage, "field 'citizenOfMainInfoPage'", TextView.class);
    target.typeOfStayMainInfoPage = Utils.findRequiredViewAsType(source, R.id.typeOfStayMainInfoPage, "field 'typeOfStayMainInfoPage'", TextView.class);
    target.abroadRemarkMainInfoPage = Utils.findRequiredViewAsType(source, R.id.abroadRemarkMainInfoPage, "field 'abroadRemarkMainInfoPage'", TextView.class);
    // Service section values, from organization name through position, status and experience to
    // address.
    target.orgNameMainInfoPage = Utils.findRequiredViewAsType(source, R.id.orgNameMainInfoPage, "field 'orgNameMainInfoPage'", TextView.class);
    target.orgIsRelatedWithMainInfoPage = Utils.findRequiredViewAsType(source, R.id.orgIsRelatedWithMainInfoPage, "field 'orgIsRelatedWithMainInfoPage'", TextView.class);
    target.orgTypeMainInfoPage = Utils.findRequiredViewAsType(source, R.id.orgTypeMainInfoPage, "field 'orgTypeMainInfoPage'", TextView.class);
    target.positionInOrgMainInfoPage = Utils.findRequiredViewAsType(source, R.id.positionInOrgMainInfoPage, "field 'positionInOrgMainInfoPage'", TextView.class);
    target.serviceStatusMainInfoPage = Utils.findRequiredViewAsType(source, R.id.serviceStatusMainInfoPage, "field 'serviceStatusMainInfoPage'", TextView.class);
    target.experienceMainInfoPage = Utils.findRequiredViewAsType(source, R.id.experienceMainInfoPage, "field 'experienceMainInfoPage'", TextView.class);
    target.orgAddressMainInfoPage = Utils.findRequiredViewAsType(source, R.id.orgAddressMainInfoPage, "field 'orgAddressMainInfoPage'", TextView.class);
    // Business section values have their own IDs with a business prefix, separate from the service
    // fields above, so the two sections never share a view.
    target.businessOrgNameMainInfoPage = Utils.findRequiredViewAsType(source, R.id.businessOrgNameMainInfoPage, "field 'businessOrgNameMainInfoPage'", TextView.class);
    target.businessOrgIsRelatedWithMainInfoPage = Utils.findRequiredViewAsType(source, R.id.businessOrgIsRelatedWithMainInfoPage, "field 'businessOrgIsRelatedWithMainInfoPage'", TextView.class);
    target.businessOrgAddressMainInfoPage = Utils.findRequiredViewAsType(source, R.id.businessOrgAddressMainInfoPage, "field 'businessOrgAddressMainInfoPage'", TextView.class);
    // The page's scrolling container, typed as the androidx NestedScrollView. A plain ScrollView
    // at this ID would fail the type check because it is not a NestedScrollView.
    target.mainInfoScrollview = Utils.findRequiredViewAsType(source, R.id.mainInfoScrollview, "field 'mainInfoScrollview'", NestedScrollView.class);
    target.familyMainInfoPage = Utils.findRequiredViewAsType(source, R.id.familyMainInfoPage, "field 'familyMainInfoPage'", TextView.class);
    // The field diability is filled from R.id.disability. The field name and the ID name differ,
    // and the quoted description follows the field name, so an error here names 'diability'.
    target.diability = Utils.findRequiredViewAsType(source, R.id.disability, "field 'diability'", TextView.class);
    target.propertyMainInfoPage = Utils.findRequiredViewAsType(source, R.id.propertyMainInfoPage, "field 'propertyMainInfoPage'", TextView.class);
    target.medicalSurgeryMainInfoPage = Utils.findRequiredViewAsType(source, R.id.medicalSurgeryMainInfoPage, "field 'medicalSurgeryMainInfoPage'", TextView.class);
    target.hobbiesMainInfoPage = Utils.findRequiredViewAsType(source, R.id.hobbiesMainInfoPage, "field 'hobbiesMainInfoPage'", TextView.class);
  }

  /**
   * Clears every binding made by the constructor, in the same field order, so the fragment stops
   * referring to those views. It may be called at most once per binding object.
   */
  @Override
  public void unbind() {
    // Copies the reference into a local so the field can be cleared first while the fragment's
    // fields are still reached through the local.
    MainInfoFragment target = this.target;
    // A second call finds the reference already null and throws IllegalStateException rather than
    // doing nothing, so callers that might unbind twice must guard against it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so after this call the binding object no longer holds the
    // fragment either.
    this.target = null;

    // Each of the 113 fields assigned in the constructor is set back to null here. A field added
    // to the constructor but left out of this list would keep its view reference after unbind.
    target.personalInfoTextView = null;
    target.qualificationTextView = null;
    target.abroadTextView = null;
    target.serviceTextView = null;
    target.businessTextView = null;
    target.otherTextView = null;
    target.personalEditInMainInfoPage = null;
    target.qualificationEditInMainInfoPage = null;
    target.abroadEditInMainInfoPage = null;
    target.serviceEditInMainInfoPage = null;
    target.businessEditInMainInfoPage = null;
    target.otherEditInMainInfoPage = null;
    target.personalInfoTableLayout = null;
    target.abroadTableLayout = null;
    target.serviceTableLayout = null;
    target.businessTableLayout = null;
    target.otherTableLayout = null;
    // Divider references are cleared the same way as the typed ones; their plain View type makes
    // no difference here.
    target.personalDividerInMainInfoPage = null;
    target.qualificationDividerInMainInfoPage = null;
    target.abroadDividerInMainInfoPage = null;
    target.serviceDividerInMainInfoPage = null;
    target.businessDividerInMainInfoPage = null;
    target.otherDividerInMainInfoPage = null;
    target.editMyInfoPersonalInfoMain = null;
    target.maritalStatusMainInfoPage = null;
    target.religionMainInfoPage = null;
    target.casteMainInfoPage = null;
    target.subCasteMainInfoPage = null;
    target.motherTongueMainInfoPage = null;
    target.occupationMainInfoPage = null;
    target.monthlyIncomeMainInfoPage = null;
    target.workingCityMainInfoPage = null;
    target.colorMainInfoPage = null;
    target.bodyFormMainInfoPage = null;
    target.spectacleMainInfoPage = null;
    target.bloodGroupMainInfoPage = null;
    target.physicalDisabilityMainInfoPage = null;
    target.smokingMainInfoPage = null;
    target.drinkingMainInfoPage = null;
    target.moonSignMainInfoPage = null;
    target.dietInfoMainInfoPage = null;
    target.generalRemarkMainInfoPage = null;
    // The qualification container and slots one through eight, cleared in the same order they were
    // bound.
    target.qualificationFirstVisiblity = null;
    target.qualificationTableLayout = null;
    target.qualificationMainInfoPage = null;
    target.yearMainInfoPage = null;
    target.collegeMainInfoPage = null;
    target.universityMainInfoPage = null;
    target.qualificationRemarkMainInfoPage = null;
    target.qualificationTableLayout2 = null;
    target.qualificationMainInfoPage2 = null;
    target.yearMainInfoPage2 = null;
    target.collegeMainInfoPage2 = null;
    target.universityMainInfoPage2 = null;
    target.qualificationRemarkMainInfoPage2 = null;
    target.qualificationTableLayout3 = null;
    target.qualificationMainInfoPage3 = null;
    target.yearMainInfoPage3 = null;
    target.collegeMainInfoPage3 = null;
    target.universityMainInfoPage3 = null;
    target.qualificationRemarkMainInfoPage3 = null;
    target.qualificationTableLayout4 = null;
    target.qualificationMainInfoPage4 = null;
    target.yearMainInfoPage4 = null;
    target.collegeMainInfoPage4 = null;
    target.universityMainInfoPage4 = null;
    target.qualificationRemarkMainInfoPage4 = null;
    target.qualificationTableLayout5 = null;
    target.qualificationMainInfoPage5 = null;
    target.yearMainInfoPage5 = null;
    target.collegeMainInfoPage5 = null;
    target.universityMainInfoPage5 = null;
    target.qualificationRemarkMainInfoPage5 = null;
    target.qualificationTableLayout6 = null;
    target.qualificationMainInfoPage6 = null;
    target.yearMainInfoPage6 = null;
    target.collegeMainInfoPage6 = null;
    target.universityMainInfoPage6 = null;
    target.qualificationRemarkMainInfoPage6 = null;
    target.qualificationTableLayout7 = null;
    target.qualificationMainInfoPage7 = null;
    target.yearMainInfoPage7 = null;
    target.collegeMainInfoPage7 = null;
    target.universityMainInfoPage7 = null;
    target.qualificationRemarkMainInfoPage7 = null;
    target.qualificationTableLayout8 = null;
    target.qualificationMainInfoPage8 = null;
    target.yearMainInfoPage8 = null;
    target.collegeMainInfoPage8 = null;
    target.universityMainInfoPage8 = null;
    target.qualificationRemarkMainInfoPage8 = null;
    target.countryMainInfoPage = null;
    target.typeOfVisaMainInfoPage = null;
    target.yearOfStayMainInfoPage = null;
    target.citizenOfMainInfoPage = null;
    target.typeOfStayMainInfoPage = null;
    target.abroadRemarkMainInfoPage = null;
    target.orgNameMainInfoPage = null;
    target.orgIsRelatedWithMainInfoPage = null;
    target.orgTypeMainInfoPage = null;
    target.positionInOrgMainInfoPage = null;
    target.serviceStatusMainInfoPage = null;
    target.experienceMainInfoPage = null;
    target.orgAddressMainInfoPage = null;
    target.businessOrgNameMainInfoPage = null;
    target.businessOrgIsRelatedWithMainInfoPage = null;
    target.businessOrgAddressMainInfoPage = null;
    // The scroll container is cleared as well, so any code that reads these fields after unbind
    // gets null and has to check for it.
    target.mainInfoScrollview = null;
    target.familyMainInfoPage = null;
    // Cleared under its field name diability, matching the constructor.
    target.diability = null;
    target.propertyMainInfoPage = null;
    target.medicalSurgeryMainInfoPage = null;
    target.hobbiesMainInfoPage = null;
  }
}
