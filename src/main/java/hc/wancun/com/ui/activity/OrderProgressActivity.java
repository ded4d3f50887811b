/*
 * Plain AppCompatActivity that only inflates activity_order_progress, with no presenter, bindings
 * or handlers.
 */
package hc.wancun.com.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import hc.wancun.com.R;

public class OrderProgressActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_progress);
    }

}
