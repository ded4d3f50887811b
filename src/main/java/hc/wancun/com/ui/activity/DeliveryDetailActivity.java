/*
 * Shows the delivery detail screen by inflating its layout in onCreate; it holds no state and
 * binds no views.
 */
package hc.wancun.com.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import hc.wancun.com.R;

public class DeliveryDetailActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_detail);

    }
}
