/*
 * Looks up the view pager, tab layout and toolbar of SearchTabActivity by id from a root view and
 * stores them in its fields, clearing them on unbind. The one-argument constructor searches the
 * window's decor view, and a second unbind throws IllegalStateException.
 */
package com.dorrinex.dorrinex.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dorrinex.dorrinex.R;

public class SearchTabActivity_ViewBinding implements Unbinder {
  private SearchTabActivity target;

  public SearchTabActivity_ViewBinding(SearchTabActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchTabActivity_ViewBinding(SearchTabActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view is of another class, naming the
    // field in the error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.search_tab_viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.search_tabs, "field 'tabLayout'", TabLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.searchToolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    SearchTabActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.toolbar = null;
  }
}
