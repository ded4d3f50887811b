/*
 * Shows a list of plain strings, one status_item row each, with the text in tv_status_text. The
 * first row gets a rounded drawable background and every other row a white one.
 */
package hc.wancun.com.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hjq.base.BaseAdapter;

import hc.wancun.com.R;
import hc.wancun.com.common.MyAdapter;

public final class StatusAdapter extends MyAdapter<String> {

    public StatusAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    private final class ViewHolder extends BaseAdapter.ViewHolder {

        private TextView mTextView;

        private ViewHolder() {
            super(R.layout.status_item);
            mTextView = findViewById(R.id.tv_status_text);
        }

        @Override
        public void onBindView(int position) {
            // Both branches assign a background, so a view reused from position 0 loses the
            // rounded drawable when it is bound elsewhere.
            if(position == 0){
                itemView.setBackground(getDrawable(R.drawable.home_round_bg));
            }else {
                itemView.setBackgroundColor(getColor(R.color.white));
            }
            mTextView.setText(getItem(position));
        }
    }
}
