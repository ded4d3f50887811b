/*
 * Opens a screen that only inflates the coupon detail layout, with no data loading or click
 * handling.
 */
package hc.wancun.com.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import hc.wancun.com.R;

public class CouponDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_detail);
    }
}
