package com.obrora.pay_wx.activity;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Introduction page of the WeChat-paid offer. Its views forward their clicks to onClick.
 */
public class BuyIntroduceActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The page has no action of its own besides leaving, so any forwarded click closes it.
     */
    @Override
    public void onClick(View v) {
        finish();
    }
}
