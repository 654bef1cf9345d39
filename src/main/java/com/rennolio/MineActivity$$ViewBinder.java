/*
 * Wires MineActivity's five view fields to views found by id in the source, failing through the
 * finder if any is missing, and sends clicks on the order and setting views to the activity's
 * single onViewClicked handler; unbind then sets every field back to null.
 */
package com.rennolio;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennolio.pospal.R;
import com.rennolio.view.NetworkImageView;

public class MineActivity$$ViewBinder<T extends MineActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.name_tv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.tel_tv, "field 'telTv'");
    target.telTv = finder.castView(view, R.id.tel_tv, "field 'telTv'");
    view = finder.findRequiredView(source, R.id.photo_iv, "field 'photoIv'");
    target.photoIv = finder.castView(view, R.id.photo_iv, "field 'photoIv'");
    // The description names both the field and the click method, so an error for a missing order
    // view reports both bindings that depend on it.
    view = finder.findRequiredView(source, R.id.order_tv, "field 'orderTv' and method 'onViewClicked'");
    target.orderTv = finder.castView(view, R.id.order_tv, "field 'orderTv'");
    // A debouncing listener is used so a rapid second click does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_tv, "field 'settingTv' and method 'onViewClicked'");
    target.settingTv = finder.castView(view, R.id.setting_tv, "field 'settingTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.nameTv = null;
    target.telTv = null;
    target.photoIv = null;
    target.orderTv = null;
    target.settingTv = null;
  }
}
