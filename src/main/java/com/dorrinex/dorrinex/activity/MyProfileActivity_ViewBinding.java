/*
 * Binds MyProfileActivity's nine @BindView fields to their views by id and clears them again on
 * unbind. ButterKnife.bind(activity) uses the one-argument constructor, which searches the
 * window's decor view. findRequiredViewAsType throws if an id is missing or the view has another
 * type, naming the quoted field in the message. unbind nulls every field and the stored target, so
 * a second call throws IllegalStateException.
 */
package com.dorrinex.dorrinex.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dorrinex.dorrinex.R;

public class MyProfileActivity_ViewBinding implements Unbinder {
    private MyProfileActivity target;

    public MyProfileActivity_ViewBinding(MyProfileActivity target) {
        // The decor view is the window's root, so every view in activity_my_profile can be found
        // under it.
        this(target, target.getWindow().getDecorView());
    }

    public MyProfileActivity_ViewBinding(MyProfileActivity target, View source) {
        this.target = target;

        target.collapsingToolbarLayoutMyProfileActivity = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayoutMyProfileActivity, "field 'collapsingToolbarLayoutMyProfileActivity'", CollapsingToolbarLayout.class);
        target.uploadPhotoInMyProfileActivity = Utils.findRequiredViewAsType(source, R.id.uploadPhotoInMyProfileActivity, "field 'uploadPhotoInMyProfileActivity'", TextView.class);
        target.statisticsInMyProfileActivity = Utils.findRequiredViewAsType(source, R.id.statisticsInMyProfileActivity, "field 'statisticsInMyProfileActivity'", TextView.class);
        target.changePasswordInMyProfileActivity = Utils.findRequiredViewAsType(source, R.id.changePasswordInMyProfileActivity, "field 'changePasswordInMyProfileActivity'", TextView.class);
        target.myBioInMyProfileActivity = Utils.findRequiredViewAsType(source, R.id.myBioInMyProfileActivity, "field 'myBioInMyProfileActivity'", TextView.class);
        target.userNoViewProfile = Utils.findRequiredViewAsType(source, R.id.userNoViewProfile, "field 'userNoViewProfile'", TextView.class);
        target.toolbarInMyProfileActivity = Utils.findRequiredViewAsType(source, R.id.toolbarInMyProfileActivity, "field 'toolbarInMyProfileActivity'", Toolbar.class);
        target.tabLayoutInMyProfileActivity = Utils.findRequiredViewAsType(source, R.id.tabLayoutInMyProfileActivity, "field 'tabLayoutInMyProfileActivity'", TabLayout.class);
        target.viewpagerInMyProfileActivity = Utils.findRequiredViewAsType(source, R.id.viewpagerInMyProfileActivity, "field 'viewpagerInMyProfileActivity'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MyProfileActivity target = this.target;
        // A cleared target means unbind already ran; failing here shows a repeated unbind instead
        // of silently ignoring it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases the view references so the activity no longer holds views after unbinding.
        target.collapsingToolbarLayoutMyProfileActivity = null;
        target.uploadPhotoInMyProfileActivity = null;
        target.statisticsInMyProfileActivity = null;
        target.changePasswordInMyProfileActivity = null;
        target.myBioInMyProfileActivity = null;
        target.userNoViewProfile = null;
        target.toolbarInMyProfileActivity = null;
        target.tabLayoutInMyProfileActivity = null;
        target.viewpagerInMyProfileActivity = null;
    }
}
