/*
 * Binder for the home options screen. The one-argument constructor binds against the window's
 * decor view, and the two-argument one looks up ten row layouts, ten cards and nine labels by id,
 * writing each into the matching field of the target. The first unbind nulls all 29 fields and
 * drops the target, and a second call throws.
 */
package com.dorrinex.dorrinex.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinex.dorrinex.R;

public class MainOptionsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released.
   */
  private MainOptionsActivity target;

  public MainOptionsActivity_ViewBinding(MainOptionsActivity target) {
    // The decor view lets ids anywhere in the window resolve, so the target's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MainOptionsActivity_ViewBinding(MainOptionsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has a different class, and
    // the quoted name goes into that message; a layout change that drops or retypes one of these
    // views fails here.
    target.newlyAdded = Utils.findRequiredViewAsType(source, R.id.newlyAdded, "field 'newlyAdded'", LinearLayout.class);
    target.viewFilterMatchList = Utils.findRequiredViewAsType(source, R.id.viewFilterMatchList, "field 'viewFilterMatchList'", LinearLayout.class);
    target.profileViewed = Utils.findRequiredViewAsType(source, R.id.profileViewed, "field 'profileViewed'", LinearLayout.class);
    target.editSearchCriteria = Utils.findRequiredViewAsType(source, R.id.editSearchCriteria, "field 'editSearchCriteria'", LinearLayout.class);
    target.interestReceived = Utils.findRequiredViewAsType(source, R.id.interestReceived, "field 'interestReceived'", LinearLayout.class);
    target.editMyProfile = Utils.findRequiredViewAsType(source, R.id.editMyProfile, "field 'editMyProfile'", LinearLayout.class);
    target.searchUsingName = Utils.findRequiredViewAsType(source, R.id.searchUsingName, "field 'searchUsingName'", LinearLayout.class);
    target.searchMainMenu = Utils.findRequiredViewAsType(source, R.id.searchMainMenu, "field 'searchMainMenu'", LinearLayout.class);
    target.myFavouriteList = Utils.findRequiredViewAsType(source, R.id.myFavouriteList, "field 'myFavouriteList'", LinearLayout.class);
    target.sendMessage = Utils.findRequiredViewAsType(source, R.id.sendMessage, "field 'sendMessage'", LinearLayout.class);
    target.favouriteListTxt = Utils.findRequiredViewAsType(source, R.id.favouriteListTxt, "field 'favouriteListTxt'", TextView.class);
    target.editSearchTxt = Utils.findRequiredViewAsType(source, R.id.editSearchTxt, "field 'editSearchTxt'", TextView.class);
    target.editMyProfileTxt = Utils.findRequiredViewAsType(source, R.id.editMyProfileTxt, "field 'editMyProfileTxt'", TextView.class);
    target.searchNameTxt = Utils.findRequiredViewAsType(source, R.id.searchNameTxt, "field 'searchNameTxt'", TextView.class);
    target.searchMainMenuTxt = Utils.findRequiredViewAsType(source, R.id.searchMainMenuTxt, "field 'searchMainMenuTxt'", TextView.class);
    target.interestReceiveTxt = Utils.findRequiredViewAsType(source, R.id.interestReceiveTxt, "field 'interestReceiveTxt'", TextView.class);
    target.profileViewedTxt = Utils.findRequiredViewAsType(source, R.id.profileViewedTxt, "field 'profileViewedTxt'", TextView.class);
    // Each card has its own id and is looked up separately from the row of the same name above.
    target.newlyAddedCard = Utils.findRequiredViewAsType(source, R.id.newlyAddedCard, "field 'newlyAddedCard'", CardView.class);
    target.viewFilterMatchListCard = Utils.findRequiredViewAsType(source, R.id.viewFilterMatchListCard, "field 'viewFilterMatchListCard'", CardView.class);
    target.profileViewedCard = Utils.findRequiredViewAsType(source, R.id.profileViewedCard, "field 'profileViewedCard'", CardView.class);
    target.editSearchCriteriaCard = Utils.findRequiredViewAsType(source, R.id.editSearchCriteriaCard, "field 'editSearchCriteriaCard'", CardView.class);
    target.interestReceivedCard = Utils.findRequiredViewAsType(source, R.id.interestReceivedCard, "field 'interestReceivedCard'", CardView.class);
    target.searchUsingNameCard = Utils.findRequiredViewAsType(source, R.id.searchUsingNameCard, "field 'searchUsingNameCard'", CardView.class);
    target.searchMainMenuCard = Utils.findRequiredViewAsType(source, R.id.searchMainMenuCard, "field 'searchMainMenuCard'", CardView.class);
    target.myFavouriteListCard = Utils.findRequiredViewAsType(source, R.id.myFavouriteListCard, "field 'myFavouriteListCard'", CardView.class);
    target.sendMessageCard = Utils.findRequiredViewAsType(source, R.id.sendMessageCard, "field 'sendMessageCard'", CardView.class);
    target.editMyProfileCard = Utils.findRequiredViewAsType(source, R.id.editMyProfileCard, "field 'editMyProfileCard'", CardView.class);
    // The last two labels are bound after the cards, in the same way as the others.
    target.newAddedTxt = Utils.findRequiredViewAsType(source, R.id.newAddedTxt, "field 'newAddedTxt'", TextView.class);
    target.sendMessageTxt = Utils.findRequiredViewAsType(source, R.id.sendMessageTxt, "field 'sendMessageTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    // Held in a local so the field can be cleared before the target's fields are.
    MainOptionsActivity target = this.target;
    // The first unbind leaves the field null, so a repeated call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the target sees null in each of these fields and must not use them.
    target.newlyAdded = null;
    target.viewFilterMatchList = null;
    target.profileViewed = null;
    target.editSearchCriteria = null;
    target.interestReceived = null;
    target.editMyProfile = null;
    target.searchUsingName = null;
    target.searchMainMenu = null;
    target.myFavouriteList = null;
    target.sendMessage = null;
    target.favouriteListTxt = null;
    target.editSearchTxt = null;
    target.editMyProfileTxt = null;
    target.searchNameTxt = null;
    target.searchMainMenuTxt = null;
    target.interestReceiveTxt = null;
    target.profileViewedTxt = null;
    target.newlyAddedCard = null;
    target.viewFilterMatchListCard = null;
    target.profileViewedCard = null;
    target.editSearchCriteriaCard = null;
    target.interestReceivedCard = null;
    target.searchUsingNameCard = null;
    target.searchMainMenuCard = null;
    target.myFavouriteListCard = null;
    target.sendMessageCard = null;
    target.editMyProfileCard = null;
    target.newAddedTxt = null;
    target.sendMessageTxt = null;
  }
}
