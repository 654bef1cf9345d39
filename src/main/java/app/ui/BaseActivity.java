/*
 * Shared base for the app's screens. On creation each one stores itself in the activity field and
 * registers with ManagerApp, then gets helpers for the title bar, 150 ms view animations, toasts
 * and three dialogs. The loading, confirm and bottom menu dialogs are each built on first use,
 * kept in a field and reused, so every show call resets the texts and click listeners it depends
 * on. Menu rows call the overridable onFunOneClick, onFunTwoClick and onFunThreeClick hooks and
 * then close the menu. The title and dialog helpers look views up by id, so the activity's layout
 * must be set before setTitleBar is called.
 */
package app.ui;

import androidx.appcompat.app.AppCompatActivity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.util.DisplayUtils;

import com.rennolio.MainActivity;
import com.rennolio.manager.ManagerApp;
import com.rennolio.pospal.R;

public abstract class BaseActivity extends AppCompatActivity {


    /**
     * Set to this in onCreate; helpers and anonymous listeners use it as their Context, so it is
     * null until onCreate runs.
     */
    public BaseActivity activity;

    /**
     * Empty hooks for the bottom menu rows; subclasses override the ones their menu uses.
     */
    public void onFunOneClick() {

    }

    public void onFunTwoClick() {

    }

    public void onFunThreeClick() {

    }

    /**
     * Each dialog is created on first show and reused afterwards; null means it has never been
     * shown.
     */
    public AlertDialog affirmDialog;
    public AlertDialog loadingDialog;
    public Dialog funSelectDialog;

    /**
     * Does nothing if the menu was never created.
     */
    public void dismissFunSelect() {

        if (funSelectDialog != null) {
            funSelectDialog.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        ManagerApp.addActivity(activity);
    }

    public void showToast(String info) {
        Toast.makeText(activity, info, Toast.LENGTH_SHORT).show();
    }

    public void setTitleText(String text) {
        setTitleBar(text, View.VISIBLE, View.INVISIBLE);
    }

    /**
     * leftResId and rightResId carry two meanings. A value equal to View.VISIBLE, INVISIBLE or
     * GONE sets the icon's visibility, and any other value is used as a drawable resource id.
     * Example: setTitleText passes VISIBLE and INVISIBLE, so the left icon shows with the back
     * handler and the right icon is hidden but keeps its space.
     */
    public void setTitleBar(String middleText, int leftResId, int rightResId) {

        LinearLayout leftButton = findViewById(R.id.left_ll);

        ImageView leftIv = findViewById(R.id.left_iv);

        ImageView rightIv = findViewById(R.id.right_iv);

        TextView titleTv = findViewById(R.id.title_tv);
        // Each view may be absent from the current layout, and a null lookup skips that part.
        if (titleTv != null) {
            titleTv.setText(middleText);
        }

        if (leftIv != null) {
            if (leftResId == View.GONE || leftResId == View.VISIBLE || leftResId == View.INVISIBLE) {
                leftIv.setVisibility(leftResId);
                if (leftIv != null) {
                    // The back handler goes on the whole left area, and only in the visibility
                    // branch; passing a drawable id changes the icon without attaching a click
                    // listener here.
                    leftButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onBackPressed();
                        }
                    });//默认的返回键
                }

            } else {
                leftIv.setImageResource(leftResId);
            }
        }

        if (rightIv != null) {
            if (rightResId == View.GONE || rightResId == View.VISIBLE || rightResId == View.INVISIBLE) {
                rightIv.setVisibility(rightResId);
            } else {
                rightIv.setImageResource(rightResId);
            }
        }


        // On MainActivity the title also gets a down arrow on its right with 6 dp of padding.
        if (activity instanceof MainActivity) {
            Drawable drawable = activity.getResources().getDrawable(R.drawable.ic_arrow_down);
            // setCompoundDrawables draws nothing without bounds, so the drawable is first sized to
            // its minimum width and height.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            titleTv.setCompoundDrawables(null, null, drawable, null);
            titleTv.setCompoundDrawablePadding(DisplayUtils.dpToPx(activity, 6.0F));
        }

    }


    public void zoomInView(View view) {
        // Loaded fresh on each call and set to 150 ms whatever duration the resource declares.
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.scale_zoom_in);
        animation.setDuration(150);
        view.startAnimation(animation);
    }


    public void hideWithAnimation(View view) {
        // The view is set to GONE before the slide animation starts.
        view.setVisibility(View.GONE);
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.up_to_down);
        animation.setDuration(150);
        view.startAnimation(animation);
    }

    public void showView(View view) {
        // Made visible before the down-to-up slide starts.
        view.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.down_to_up);
        animation.setDuration(150);
        view.startAnimation(animation);
    }


    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void dismissAffirm() {
        if (affirmDialog != null) {
            affirmDialog.dismiss();
        }
    }

    public void showLoading(String info) {

        // Built once with the translucent style; later calls reuse the same dialog and only change
        // its message.
        if (loadingDialog == null) {
            View view = LayoutInflater.from(activity).inflate(R.layout.activity_pop_loading, null);
            loadingDialog = new AlertDialog.Builder(activity, R.style.TranslucentAlertDialog)
                    .setView(view)
                    .create();
        }
        if (!loadingDialog.isShowing()) {
            // Not cancelable, so back and outside taps cannot close it, and dismissLoading has to
            // be called.
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        }
        // AlertDialog installs its custom view when first shown, so this lookup comes after
        // show(). Calling again while shown only updates the text and replays the zoom.
        TextView textView = loadingDialog.findViewById(R.id.loading_msg_tv);
        textView.setText(info);
        zoomInView(loadingDialog.findViewById(R.id.content_ll));
    }

    public void showFunSelect(String funOne, String funTwo) {
        showFunSelectDialog(funOne, funTwo, null);
    }

    public void showAffirm(String message, View.OnClickListener confirmClickListener) {
        // Default labels, back and outside taps allowed, and both buttons just dismiss.
        showAffirmWithButtons(message, null, null, null, confirmClickListener, true);
    }

    public void showAffirmWithButtons(String message, String cancel, String confirm, View.OnClickListener cancelClickListener,
                                      View.OnClickListener confirmClickListener, boolean cancelable) {

        if (affirmDialog == null) {
            View view = LayoutInflater.from(activity).inflate(R.layout.activity_pop_affirm, null);
            affirmDialog = new AlertDialog.Builder(activity, R.style.TranslucentAlertDialog)
                    .setView(view)
                    .create();
        }
        // cancelable only takes effect when the dialog is not already showing; a call while it is
        // visible keeps the earlier setting.
        if (!affirmDialog.isShowing()) {
            affirmDialog.setCancelable(cancelable);
            affirmDialog.show();
        }

        ((TextView) affirmDialog.findViewById(R.id.hit_tv)).setText(message);
        ((TextView) affirmDialog.findViewById(R.id.cancel_tv)).setText(getString(R.string.cancel_str));
        ((TextView) affirmDialog.findViewById(R.id.ok_tv)).setText(getString(R.string.ok_str));
        // Labels were reset to the defaults just above because the dialog is reused. Without that
        // reset, a custom label from an earlier call would remain when the next call passes null.
        if (cancel != null) {
            ((TextView) affirmDialog.findViewById(R.id.cancel_tv)).setText(cancel);
        }
        if (confirm != null) {
            ((TextView) affirmDialog.findViewById(R.id.ok_tv)).setText(confirm);
        }
        zoomInView(affirmDialog.findViewById(R.id.content_ll));

        // Listeners are replaced on every call for the same reason, and a null listener falls back
        // to a plain dismiss. A supplied listener replaces that dismiss, so it must close the
        // dialog itself if it should close.
        if (confirmClickListener != null) {
            affirmDialog.findViewById(R.id.ok_tv).setOnClickListener(confirmClickListener);
        } else {
            affirmDialog.findViewById(R.id.ok_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    affirmDialog.dismiss();
                }
            });
        }

        if (cancelClickListener != null) {
            affirmDialog.findViewById(R.id.cancel_tv).setOnClickListener(cancelClickListener);
        } else {
            affirmDialog.findViewById(R.id.cancel_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    affirmDialog.dismiss();
                }
            });
        }
    }


    /**
     * ****************************底部选择弹窗
     */

    public void showFunSelectDialog(String funOne, String funTwo, String funThree) {
        //从底部弹出提示 -----
        if (funSelectDialog == null) {

            // The window setup below runs only when the dialog is first built: bottom gravity,
            // zero decor padding, full width, content height and the dialogWindowAnim style.
            funSelectDialog = new Dialog(this, R.style.TranslucentAlertDialog);
            View contentView = View.inflate(this, R.layout.pop_fun_select, null);
            funSelectDialog.setContentView(contentView);
            Window window = funSelectDialog.getWindow();


            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);

            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;//弹窗宽度
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);

            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.dialogWindowAnim);//动画效果
        }
        if (!funSelectDialog.isShowing()) {
            // Unlike the confirm dialog, the menu is always cancelable.
            funSelectDialog.setCancelable(true);
            funSelectDialog.show();
        }

        final Window window = funSelectDialog.getWindow();
        // Background and padding are cleared again on every call, on the window of the reused
        // dialog.
        window.setBackgroundDrawable(null);
        window.getDecorView().setPadding(0, 0, 0, 0);

        final LinearLayout funSelectLayout = funSelectDialog.findViewById(R.id.fun_select_ll);
        TextView funOneTv = funSelectDialog.findViewById(R.id.fun_1_tv);
        TextView funTwoTv = funSelectDialog.findViewById(R.id.fun_2_tv);
        TextView funThreeTv = funSelectDialog.findViewById(R.id.fun_3_tv);
        TextView cancelTv = funSelectDialog.findViewById(R.id.cancel_tv);
        // An empty or null label leaves the first two rows untouched and hides the third, so a
        // two-option menu shown after a three-option one has no stale third row.
        if (!TextUtils.isEmpty(funOne)) {
            funOneTv.setText(funOne);
            funOneTv.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(funTwo)) {
            funTwoTv.setText(funTwo);
            funTwoTv.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(funThree)) {
            funThreeTv.setText(funThree);
            funThreeTv.setVisibility(View.VISIBLE);
        } else {
            funThreeTv.setVisibility(View.GONE);
        }
        // Each row runs its hook and then closes the menu, while cancel only closes it.
        funOneTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFunOneClick();
                dismissFunSelect();
            }
        });
        funTwoTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFunTwoClick();
                dismissFunSelect();
            }
        });
        funThreeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFunThreeClick();
                dismissFunSelect();
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissFunSelect();
            }
        });
        // Posted so the slide-up starts after the freshly shown layout has been attached and laid
        // out.
        funSelectLayout.post(new Runnable() {
            @Override
            public void run() {
                showView(funSelectLayout);
            }
        });
    }

}
