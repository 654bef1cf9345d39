/*
 * Connects SettingActivity to its layout. bind stores the two value labels in the target's fields
 * and gives three tappable rows debounced listeners. All three call onViewClicked with the tapped
 * view, so that method tells them apart by id. unbind clears only the two fields, since the rows
 * are not kept in fields.
 */
package com.rennolio;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennolio.pospal.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_info_text_size_tv, "field 'orderInfoTextSizeTv'");
    target.orderInfoTextSizeTv = finder.castView(view, R.id.order_info_text_size_tv, "field 'orderInfoTextSizeTv'");
    view = finder.findRequiredView(source, R.id.notify_voice_switch_tv, "field 'notifyVoiceSwitchTv'");
    target.notifyVoiceSwitchTv = finder.castView(view, R.id.notify_voice_switch_tv, "field 'notifyVoiceSwitchTv'");
    view = finder.findRequiredView(source, R.id.order_info_text_size_ll, "method 'onViewClicked'");
    // Clicks that land before the current one has been handled are dropped, so one tap opens one
    // selector.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.notify_voice_switch_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The logout row goes through the same handler, and its confirmation step happens inside
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.logout_tv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.orderInfoTextSizeTv = null;
    target.notifyVoiceSwitchTv = null;
  }
}
