/*
 * Connects LoginActivity's annotated fields to the views of its layout. bind looks each id up in
 * source through the finder, casts the typed views, and attaches a debounced click listener that
 * forwards login button taps to onViewClicked. unbind clears the same five fields.
 */
package com.rennolio;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennolio.pospal.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a layout
    // missing any of these views breaks binding rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.account_et, "field 'accountEt'");
    target.accountEt = finder.castView(view, R.id.account_et, "field 'accountEt'");
    view = finder.findRequiredView(source, R.id.account_et_line, "field 'accountEtLine'");
    target.accountEtLine = view;
    view = finder.findRequiredView(source, R.id.password_et, "field 'passwordEt'");
    target.passwordEt = finder.castView(view, R.id.password_et, "field 'passwordEt'");
    view = finder.findRequiredView(source, R.id.password_et_line, "field 'passwordEtLine'");
    target.passwordEtLine = view;
    view = finder.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = finder.castView(view, R.id.login_btn, "field 'loginBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.accountEt = null;
    target.accountEtLine = null;
    target.passwordEt = null;
    target.passwordEtLine = null;
    target.loginBtn = null;
  }
}
