/*
 * Shows the rider's profile screen. onCreate inflates the layout, binds the view fields, sets the
 * title and requests the account detail. On success the name, mobile number and photo are filled
 * in, while a failure leaves the views as the layout defines them. Taps on the order and setting
 * entries open their own screens.
 */
package com.rennolio;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.BaseActivity;

import com.android.volley.toolbox.ImageLoader;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rennolio.http.HttpCallBack;
import com.rennolio.http.HttpRequest;
import com.rennolio.mo.Rider;
import com.rennolio.pospal.R;
import com.rennolio.view.NetworkImageView;

public class MineActivity extends BaseActivity {
    @Bind(R.id.name_tv)
    public TextView nameTv;
    @Bind(R.id.tel_tv)
    public TextView telTv;
    @Bind(R.id.photo_iv)
    public NetworkImageView photoIv;
    @Bind(R.id.order_tv)
    public TextView orderTv;
    @Bind(R.id.setting_tv)
    public TextView settingTv;


    /**
     * Crops and rounds the image view, then loads the url through a new ImageLoader on the shared
     * request queue whose cache never returns or keeps a bitmap, so every call goes to the queue.
     */
    public void loadImage(String url, NetworkImageView networkImageView){
        //复写空实现

        networkImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        networkImageView.setRoundImage(true);
        ImageLoader imageLoader = new ImageLoader(HttpRequest.mRequestQueue, new ImageLoader.ImageCache() {
            @Override
            public Bitmap getBitmap(String s) {
                return null;
            }

            @Override
            public void putBitmap(String s, Bitmap bitmap) {

            }
        });
        networkImageView.setImageUrl(url, imageLoader);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine);
        // Binding must follow setContentView, since the fields are looked up in the inflated
        // layout and would stay null otherwise.
        ButterKnife.bind(this);
        setTitleText(getString(R.string.mine_str));
        HttpRequest.getInstance().request(activity, "/rider/account/detail", null, new HttpCallBack<Rider>() {
            @Override
            public void onSuccess(Rider rider) {
                nameTv.setText(rider.getName());
                telTv.setText(rider.getMobile());
                loadImage(rider.getPhoto(), photoIv);
            }

            @Override
            public void onFail(String info) {

            }
        });
    }


    @OnClick({R.id.order_tv, R.id.setting_tv})
    public void onViewClicked(View view) {
        // Ids other than these two fall through and do nothing.
        switch (view.getId()) {
            case R.id.order_tv:
                startActivity(new Intent(activity, OrderSumActivity.class));
                break;
            case R.id.setting_tv:
                startActivity(new Intent(activity, SettingActivity.class));
                break;
        }
    }
}
