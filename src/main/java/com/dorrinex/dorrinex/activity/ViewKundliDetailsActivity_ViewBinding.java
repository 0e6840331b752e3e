/*
 * Connects ViewKundliDetailsActivity's annotated view fields to the views in its layout, and
 * disconnects them again. The one-argument constructor uses the activity window's decor view as
 * the search root and delegates to the two-argument form. That form looks up each id and assigns
 * it to the matching field. unbind nulls every field and releases the activity reference.
 */
package com.dorrinex.dorrinex.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinex.dorrinex.R;

public class ViewKundliDetailsActivity_ViewBinding implements Unbinder {
    private ViewKundliDetailsActivity target;

    public ViewKundliDetailsActivity_ViewBinding(ViewKundliDetailsActivity target) {
        // The decor view is the window's root, so it contains every inflated view. The layout must
        // already be set, which is why onCreate calls setContentView before binding.
        this(target, target.getWindow().getDecorView());
    }

    public ViewKundliDetailsActivity_ViewBinding(ViewKundliDetailsActivity target, View source) {
        this.target = target;

        // Each lookup fails at bind time if the id is absent or the view is not the expected type.
        // The quoted field name is used only in that failure message.
        target.detailKundliBirthPlace = Utils.findRequiredViewAsType(source, R.id.detailKundliBirthPlace, "field 'detailKundliBirthPlace'", TextView.class);
        target.detailKundliBirthTime = Utils.findRequiredViewAsType(source, R.id.detailKundliBirthTime, "field 'detailKundliBirthTime'", TextView.class);
        target.detailKundliMangal = Utils.findRequiredViewAsType(source, R.id.detailKundliMangal, "field 'detailKundliMangal'", TextView.class);
        target.detailKundliGana = Utils.findRequiredViewAsType(source, R.id.detailKundliGana, "field 'detailKundliGana'", TextView.class);
        target.detailKundliNadd = Utils.findRequiredViewAsType(source, R.id.detailKundliNadd, "field 'detailKundliNadd'", TextView.class);
        target.detailKundliNakshatra = Utils.findRequiredViewAsType(source, R.id.detailKundliNakshatra, "field 'detailKundliNakshatra'", TextView.class);
        target.detailKundliGotra = Utils.findRequiredViewAsType(source, R.id.detailKundliGotra, "field 'detailKundliGotra'", TextView.class);
        target.detailKundliCharan = Utils.findRequiredViewAsType(source, R.id.detailKundliCharan, "field 'detailKundliCharan'", TextView.class);
        target.detailKundliRemark = Utils.findRequiredViewAsType(source, R.id.detailKundliRemark, "field 'detailKundliRemark'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.detailKundliViewKundliBtn = Utils.findRequiredViewAsType(source, R.id.detailKundliViewKundliBtn, "field 'detailKundliViewKundliBtn'", Button.class);
    }

    @Override
    public void unbind() {
        ViewKundliDetailsActivity target = this.target;
        // A second unbind call throws rather than silently doing nothing, because the target is
        // cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference before nulling the fields lets the activity be collected once
        // this binding outlives it.
        this.target = null;

        target.detailKundliBirthPlace = null;
        target.detailKundliBirthTime = null;
        target.detailKundliMangal = null;
        target.detailKundliGana = null;
        target.detailKundliNadd = null;
        target.detailKundliNakshatra = null;
        target.detailKundliGotra = null;
        target.detailKundliCharan = null;
        target.detailKundliRemark = null;
        target.toolbar = null;
        target.detailKundliViewKundliBtn = null;
    }
}
