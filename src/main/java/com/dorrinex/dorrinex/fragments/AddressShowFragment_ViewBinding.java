/*
 * Connects an AddressShowFragment to the views of its inflated layout, and later disconnects it.
 * The constructor looks up each view under the given root by resource id, checks it against the
 * expected widget class, and stores it in the matching fragment field. unbind() sets every one of
 * those fields back to null and drops the binding's own reference to the fragment. The binding
 * holds the fragment between these two calls, so unbind() can succeed only once per instance. The
 * assignments in both methods must cover the same fields.
 */
package com.dorrinex.dorrinex.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorrinex.dorrinex.R;

/**
 * Implements Butter Knife's Unbinder, whose unbind() is the only place that undoes what the
 * constructor sets. Between construction and unbind() this object and the fragment refer to each
 * other.
 */
public class AddressShowFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is non-null from construction until unbind(), and
   * null afterwards. unbind() relies on that null to detect a second call.
   */
  private AddressShowFragment target;

  /**
   * source must be the root of a layout that contains every id listed below.
   * findRequiredViewAsType throws if an id is missing or its view is not of the requested class,
   * so a layout variant lacking even one of these views fails here rather than leaving a null
   * field. The quoted string only names the field in that error message.
   */
  public AddressShowFragment_ViewBinding(AddressShowFragment target, View source) {
    // Kept before any lookup so that unbind() can later reach the same fragment and clear the
    // fields set below.
    this.target = target;

    // The five section containers. Ids and field names do not always match:
    // reletiveAddressLinearLayout reads reletive_address_info_linear_layout and
    // propertyLinearLayout reads propertyInfo_linear_layout. Renaming an id in the layout XML
    // therefore means editing the R.id reference here, not the field.
    target.homeAddressLinearLayout = Utils.findRequiredViewAsType(source, R.id.home_address_linear_layout, "field 'homeAddressLinearLayout'", LinearLayout.class);
    target.reletiveAddressLinearLayout = Utils.findRequiredViewAsType(source, R.id.reletive_address_info_linear_layout, "field 'reletiveAddressLinearLayout'", LinearLayout.class);
    target.propertyLinearLayout = Utils.findRequiredViewAsType(source, R.id.propertyInfo_linear_layout, "field 'propertyLinearLayout'", LinearLayout.class);
    target.serviceLinearLayout = Utils.findRequiredViewAsType(source, R.id.service_address_linear_layout, "field 'serviceLinearLayout'", LinearLayout.class);
    target.businessInfoLinearLayout = Utils.findRequiredViewAsType(source, R.id.business_info_address_linear_layout, "field 'businessInfoLinearLayout'", LinearLayout.class);
    // The four TableLayout lookups. Here businessInfoAddressTableLayout is filled from
    // business_address_table_layout, again an id that differs from the field name.
    target.homeAddressTableLayout = Utils.findRequiredViewAsType(source, R.id.home_address_table_layout, "field 'homeAddressTableLayout'", TableLayout.class);
    target.reletiveAddressTableLayout = Utils.findRequiredViewAsType(source, R.id.reletive_address_table_layout, "field 'reletiveAddressTableLayout'", TableLayout.class);
    target.serviceAddressTableLayout = Utils.findRequiredViewAsType(source, R.id.service_address_table_layout, "field 'serviceAddressTableLayout'", TableLayout.class);
    target.businessInfoAddressTableLayout = Utils.findRequiredViewAsType(source, R.id.business_address_table_layout, "field 'businessInfoAddressTableLayout'", TableLayout.class);
    // From here the TextView ids mostly equal their field names, including spellings such as
    // reletive, relegion and adress. Each spelling must match the layout XML exactly, or the
    // lookup throws at construction.
    target.propertyInfo = Utils.findRequiredViewAsType(source, R.id.property_info_address, "field 'propertyInfo'", TextView.class);
    target.name_address_view_profile = Utils.findRequiredViewAsType(source, R.id.name_address_view_profile, "field 'name_address_view_profile'", TextView.class);
    target.relation_address_view_profile = Utils.findRequiredViewAsType(source, R.id.relation_address_view_profile, "field 'relation_address_view_profile'", TextView.class);
    target.region_address_view_profile = Utils.findRequiredViewAsType(source, R.id.region_address_view_profile, "field 'region_address_view_profile'", TextView.class);
    target.city_address_view_profile = Utils.findRequiredViewAsType(source, R.id.city_address_view_profile, "field 'city_address_view_profile'", TextView.class);
    target.state_address_view_profile = Utils.findRequiredViewAsType(source, R.id.state_address_view_profile, "field 'state_address_view_profile'", TextView.class);
    target.country_adress_view_profile = Utils.findRequiredViewAsType(source, R.id.country_adress_view_profile, "field 'country_adress_view_profile'", TextView.class);
    target.address_view_profile = Utils.findRequiredViewAsType(source, R.id.address_view_profile, "field 'address_view_profile'", TextView.class);
    target.number_address_view_profile = Utils.findRequiredViewAsType(source, R.id.number_address_view_profile, "field 'number_address_view_profile'", TextView.class);
    target.email_address_view_profile = Utils.findRequiredViewAsType(source, R.id.email_address_view_profile, "field 'email_address_view_profile'", TextView.class);
    target.reletive_name_address_view_profile = Utils.findRequiredViewAsType(source, R.id.reletive_name_address_view_profile, "field 'reletive_name_address_view_profile'", TextView.class);
    target.reletive_relation_address_view_profile = Utils.findRequiredViewAsType(source, R.id.reletive_relation_address_view_profile, "field 'reletive_relation_address_view_profile'", TextView.class);
    target.reletive_relegion_address_view_profile = Utils.findRequiredViewAsType(source, R.id.reletive_relegion_address_view_profile, "field 'reletive_relegion_address_view_profile'", TextView.class);
    target.reletive_city_address_view_profile = Utils.findRequiredViewAsType(source, R.id.reletive_city_address_view_profile, "field 'reletive_city_address_view_profile'", TextView.class);
    target.reletive_state_address_view_profile = Utils.findRequiredViewAsType(source, R.id.reletive_state_address_view_profile, "field 'reletive_state_address_view_profile'", TextView.class);
    target.reletive_country_adress_view_profile = Utils.findRequiredViewAsType(source, R.id.reletive_country_adress_view_profile, "field 'reletive_country_adress_view_profile'", TextView.class);
    target.reletive_address_view_profile = Utils.findRequiredViewAsType(source, R.id.reletive_address_view_profile, "field 'reletive_address_view_profile'", TextView.class);
    target.reletive_number_address_view_profile = Utils.findRequiredViewAsType(source, R.id.reletive_number_address_view_profile, "field 'reletive_number_address_view_profile'", TextView.class);
    target.reletive_email_address_view_profile = Utils.findRequiredViewAsType(source, R.id.reletive_email_address_view_profile, "field 'reletive_email_address_view_profile'", TextView.class);
    // Organisation and service details. Each is an ordinary required TextView lookup, so each id
    // must exist in the same layout as the address fields above.
    target.oragnisation_name_address_textview = Utils.findRequiredViewAsType(source, R.id.oragnisation_name_address_textview, "field 'oragnisation_name_address_textview'", TextView.class);
    target.organisation_related_with_address_view_profile = Utils.findRequiredViewAsType(source, R.id.organisation_related_with_address_view_profile, "field 'organisation_related_with_address_view_profile'", TextView.class);
    target.position_address_view_profile = Utils.findRequiredViewAsType(source, R.id.position_address_view_profile, "field 'position_address_view_profile'", TextView.class);
    target.total_exp_address_view_profile = Utils.findRequiredViewAsType(source, R.id.total_exp_address_view_profile, "field 'total_exp_address_view_profile'", TextView.class);
    target.additional_info_address_view_profile = Utils.findRequiredViewAsType(source, R.id.additional_info_address_view_profile, "field 'additional_info_address_view_profile'", TextView.class);
    target.organisation_type_address_view_profile = Utils.findRequiredViewAsType(source, R.id.organisation_type_address_view_profile, "field 'organisation_type_address_view_profile'", TextView.class);
    target.service_status_address_view_profile = Utils.findRequiredViewAsType(source, R.id.service_status_address_view_profile, "field 'service_status_address_view_profile'", TextView.class);
    target.business_org_name_address = Utils.findRequiredViewAsType(source, R.id.business_org_name_address, "field 'business_org_name_address'", TextView.class);
    target.business_org_related_with_address = Utils.findRequiredViewAsType(source, R.id.business_org_related_with_address, "field 'business_org_related_with_address'", TextView.class);
    target.business_additional_info_address = Utils.findRequiredViewAsType(source, R.id.business_additional_info_address, "field 'business_additional_info_address'", TextView.class);
    // Two more TextViews whose ids differ from their fields: info_title_textview reads
    // R.id.info_title and address_count_textview reads R.id.address_count.
    target.info_title_textview = Utils.findRequiredViewAsType(source, R.id.info_title, "field 'info_title_textview'", TextView.class);
    target.address_count_textview = Utils.findRequiredViewAsType(source, R.id.address_count, "field 'address_count_textview'", TextView.class);
    target.addressCountZeroMessege = Utils.findRequiredViewAsType(source, R.id.addressCountZeroMessege, "field 'addressCountZeroMessege'", TextView.class);
    // layoutAddress is typed as LinearLayout, so the view under that id must be a LinearLayout or
    // a subclass, or construction throws.
    target.layoutAddress = Utils.findRequiredViewAsType(source, R.id.layoutAddress, "field 'layoutAddress'", LinearLayout.class);
    // SimpleDraweeView is Fresco's image view. The layout must declare this view as that class or
    // a subclass, or the typed lookup throws.
    target.employmentProofView = Utils.findRequiredViewAsType(source, R.id.employmentProofView, "field 'employmentProofView'", SimpleDraweeView.class);
    target.employmentIncomeProofLinearLayout = Utils.findRequiredViewAsType(source, R.id.employment_income_proof_linear_layout, "field 'employmentIncomeProofLinearLayout'", LinearLayout.class);
    // The proof sections mix RelativeLayout and LinearLayout containers. Each field's declared
    // class must match the XML element used for its id.
    target.employmentProofRelativeLayout = Utils.findRequiredViewAsType(source, R.id.employmentProofRelativeLayout, "field 'employmentProofRelativeLayout'", RelativeLayout.class);
    target.educationProofLinearLayout = Utils.findRequiredViewAsType(source, R.id.education_proof_linear_layout, "field 'educationProofLinearLayout'", LinearLayout.class);
    target.divorceProofView = Utils.findRequiredViewAsType(source, R.id.divorceProofView, "field 'divorceProofView'", SimpleDraweeView.class);
    // pdfViewIncome and pdfViewDivorce are looked up as LinearLayout, so the views under these ids
    // must be LinearLayouts or subclasses.
    target.pdfViewIncome = Utils.findRequiredViewAsType(source, R.id.pdfViewIncome, "field 'pdfViewIncome'", LinearLayout.class);
    target.pdfViewDivorce = Utils.findRequiredViewAsType(source, R.id.pdfViewDivorce, "field 'pdfViewDivorce'", LinearLayout.class);
    target.divorceProofLinearLayout = Utils.findRequiredViewAsType(source, R.id.divorce_proof_linear_layout, "field 'divorceProofLinearLayout'", LinearLayout.class);
    target.divorceProofRelativeLayout = Utils.findRequiredViewAsType(source, R.id.divorceProofRelativeLayout, "field 'divorceProofRelativeLayout'", RelativeLayout.class);
  }

  /**
   * Releases the fragment's view references once its layout is no longer in use. Any fragment code
   * that reads these fields after this call sees null.
   */
  @Override
  public void unbind() {
    // Copies the fragment into a local variable so the field can be cleared first, while the
    // fields below are still reachable.
    AddressShowFragment target = this.target;
    // A second call finds the field already null and throws, so unbind() works only once for each
    // constructor call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so this binding no longer refers to the fragment, and any
    // later call trips the check above.
    this.target = null;

    // Each field assigned in the constructor is nulled here, in the same order, which makes a
    // missing entry easy to spot when the two lists are compared.
    target.homeAddressLinearLayout = null;
    target.reletiveAddressLinearLayout = null;
    target.propertyLinearLayout = null;
    target.serviceLinearLayout = null;
    target.businessInfoLinearLayout = null;
    target.homeAddressTableLayout = null;
    target.reletiveAddressTableLayout = null;
    target.serviceAddressTableLayout = null;
    target.businessInfoAddressTableLayout = null;
    target.propertyInfo = null;
    target.name_address_view_profile = null;
    target.relation_address_view_profile = null;
    target.region_address_view_profile = null;
    target.city_address_view_profile = null;
    target.state_address_view_profile = null;
    target.country_adress_view_profile = null;
    target.address_view_profile = null;
    target.number_address_view_profile = null;
    target.email_address_view_profile = null;
    target.reletive_name_address_view_profile = null;
    target.reletive_relation_address_view_profile = null;
    target.reletive_relegion_address_view_profile = null;
    target.reletive_city_address_view_profile = null;
    target.reletive_state_address_view_profile = null;
    target.reletive_country_adress_view_profile = null;
    target.reletive_address_view_profile = null;
    target.reletive_number_address_view_profile = null;
    target.reletive_email_address_view_profile = null;
    target.oragnisation_name_address_textview = null;
    target.organisation_related_with_address_view_profile = null;
    target.position_address_view_profile = null;
    target.total_exp_address_view_profile = null;
    target.additional_info_address_view_profile = null;
    target.organisation_type_address_view_profile = null;
    target.service_status_address_view_profile = null;
    target.business_org_name_address = null;
    target.business_org_related_with_address = null;
    target.business_additional_info_address = null;
    target.info_title_textview = null;
    target.address_count_textview = null;
    target.addressCountZeroMessege = null;
    target.layoutAddress = null;
    // The image views and their enclosing containers are released the same way as the text fields.
    // Nothing here touches the views themselves, only the fragment's references to them.
    target.employmentProofView = null;
    target.employmentIncomeProofLinearLayout = null;
    target.employmentProofRelativeLayout = null;
    target.educationProofLinearLayout = null;
    target.divorceProofView = null;
    target.pdfViewIncome = null;
    target.pdfViewDivorce = null;
    target.divorceProofLinearLayout = null;
    // The last field. A view lookup added to the constructor needs its own null assignment
    // appended here, or the fragment keeps that view after unbind().
    target.divorceProofRelativeLayout = null;
  }
}
