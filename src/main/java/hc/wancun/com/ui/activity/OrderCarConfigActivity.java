/*
 * Shows the car configuration of one order in one of two layouts, chosen by the integer "type"
 * extra. onCreate binds the views, asks the presenter for the configuration of the "orderId" extra
 * and sets up the thumbnail grids for the chosen layout. The presenter then calls
 * getConfigSuccess, which fills the text rows, hides the rows with empty data and loads the image
 * lists. The adapters hold priceList and configList by reference, so the lists are changed in
 * place and the adapters notified. Tapping a thumbnail opens PhotoPageActivity with the whole list
 * and a 1-based index.
 */
package hc.wancun.com.ui.activity;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import hc.wancun.com.R;
import hc.wancun.com.adapter.OrderImgConfigAdapter;
import hc.wancun.com.mvp.ipresenter.order.OrderCarConfigPresenter;
import hc.wancun.com.mvp.ipresenter.order.OrderConfig;
import hc.wancun.com.mvp.iview.order.OrderCarConfigView;
import hc.wancun.com.mvp.presenterimpl.order.OrderCarConfigPresenterImpl;
import hc.wancun.com.ui.base.BaseActivity;
import hc.wancun.com.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderCarConfigActivity extends BaseActivity implements OrderCarConfigView {

	@BindView(R.id.img_back)
	ImageView imgBack;
	@BindView(R.id.img_back_ll)
	LinearLayout imgBackLl;
	@BindView(R.id.textView_title)
	TextView textViewTitle;
	@BindView(R.id.textView_back)
	TextView textViewBack;
	@BindView(R.id.textView_right)
	TextView textViewRight;
	@BindView(R.id.img_right)
	ImageView imgRight;
	@BindView(R.id.img_right_l)
	LinearLayout imgRightL;
	@BindView(R.id.config_img_cl)
	ConstraintLayout configImgCl;
	@BindView(R.id.quotation_img_cl)
	ConstraintLayout quotationImgCl;
	@BindView(R.id.car_money_detail_tv)
	TextView carMoneyDetailTv;
	@BindView(R.id.car_money_detail_cl)
	ConstraintLayout carMoneyDetailCl;
	@BindView(R.id.car_money_tv)
	TextView carMoneyTv;
	@BindView(R.id.car_money_cl)
	ConstraintLayout carMoneyCl;
	@BindView(R.id.sales_phone_tv)
	TextView salesPhoneTv;
	@BindView(R.id.sales_phone_cl)
	ConstraintLayout salesPhoneCl;
	@BindView(R.id.sales_name_tv)
	TextView salesNameTv;
	@BindView(R.id.sales_cl)
	ConstraintLayout salesCl;
	@BindView(R.id.store_name_tv)
	TextView storeNameTv;
	@BindView(R.id.store_cl)
	ConstraintLayout storeCl;
	@BindView(R.id.addr_tv)
	TextView addrTv;
	@BindView(R.id.addr_cl)
	ConstraintLayout addrCl;
	@BindView(R.id.line_1)
	LinearLayout line1;
	@BindView(R.id.tv3)
	TextView tv3;
	@BindView(R.id.line_2)
	LinearLayout line2;
	@BindView(R.id.img_ll)
	LinearLayout imgLl;
	@BindView(R.id.img_title)
	TextView imgTitle;
	@BindView(R.id.recycler_view)
	RecyclerView recyclerView;
	@BindView(R.id.find_ll)
	LinearLayout findLl;
	@BindView(R.id.config_et)
	TextView configTv;
	@BindView(R.id.config_ll)
	LinearLayout configLl;
	@BindView(R.id.recycler_view_2)
	RecyclerView recyclerView2;
	@BindView(R.id.find_ll2)
	LinearLayout findLl2;

	private OrderCarConfigPresenter carConfigPresenter;
	private OrderImgConfigAdapter adapter, adapter2;
	/**
	 * Both lists are passed to the adapters and never reassigned, so clear, addAll and then
	 * notifyDataSetChanged is the only way new data reaches the grids. They are created as
	 * ArrayList, which lets the click handlers cast them for putStringArrayListExtra.
	 */
	private List<String> priceList = new ArrayList<>();
	private List<String> configList = new ArrayList<>();
	/**
	 * A value of 0 selects the findLl layout with recyclerView3, and any other value selects
	 * findLl2 with recyclerView and recyclerView2. A missing extra reads as 0.
	 */
	private int type;
	@BindView(R.id.recycler_view3)
	RecyclerView recyclerView3;
	@BindView(R.id.config_title)
	TextView configTitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_car_config);
		ButterKnife.bind(this);

		textViewTitle.setText(R.string.car_config);

		carConfigPresenter = new OrderCarConfigPresenterImpl(this);
		// The presenter takes the activity in its constructor and is then attached as its view
		// before any request is made.
		carConfigPresenter.attachView(this);

		// The answer comes back through getConfigSuccess, which branches on type and uses the
		// adapters set up just below.
		carConfigPresenter.getCarConfig(getIntent().getStringExtra("orderId"));

		type = getIntent().getIntExtra("type", 0);
		// Only one of the two layouts stays visible, and only its grids get adapters.
		if (type == 0) {
			findLl2.setVisibility(View.GONE);
			initRecyclerView();
		} else {
			findLl.setVisibility(View.GONE);
			initRecyclerView2();
		}
	}

	/**
	 * Builds a three-column grid on recyclerView3 backed by priceList. Only adapter is created
	 * here, and the type 0 branch of getConfigSuccess touches no other adapter.
	 */
	private void initRecyclerView() {
		GridLayoutManager manager = new GridLayoutManager(this, 3);
		recyclerView3.setLayoutManager(manager);
		adapter = new OrderImgConfigAdapter(R.layout.order_img_config_item, priceList, this);
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// makeSceneTransitionAnimation exists only from Lollipop on, so older devices get
				// a plain start with the same extras.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					// The index sent is position plus one. Tapping the first thumbnail (position
					// 0) sends 1, and tapping the third sends 3.
					OrderCarConfigActivity.this.startActivity(new Intent(OrderCarConfigActivity.this, PhotoPageActivity.class)
							.putStringArrayListExtra("list", (ArrayList<String>) priceList)
							.putExtra("position", position + 1), ActivityOptions.makeSceneTransitionAnimation(OrderCarConfigActivity.this).toBundle());
				} else {
					OrderCarConfigActivity.this.startActivity(new Intent(OrderCarConfigActivity.this, PhotoPageActivity.class)
							.putStringArrayListExtra("list", (ArrayList<String>) priceList)
							.putExtra("position", position + 1));
				}
			}
		});
		recyclerView3.setAdapter(adapter);
	}


	/**
	 * Sets up two three-column grids: recyclerView shows priceList and recyclerView2 shows
	 * configList, both with the same item layout.
	 */
	private void initRecyclerView2() {
		GridLayoutManager manager = new GridLayoutManager(this, 3);
		recyclerView.setLayoutManager(manager);
		adapter = new OrderImgConfigAdapter(R.layout.order_img_config_item, priceList, this);
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					OrderCarConfigActivity.this.startActivity(new Intent(OrderCarConfigActivity.this, PhotoPageActivity.class)
							.putStringArrayListExtra("list", (ArrayList<String>) priceList)
							.putExtra("position", position + 1), ActivityOptions.makeSceneTransitionAnimation(OrderCarConfigActivity.this).toBundle());
				} else {
					OrderCarConfigActivity.this.startActivity(new Intent(OrderCarConfigActivity.this, PhotoPageActivity.class)
							.putStringArrayListExtra("list", (ArrayList<String>) priceList)
							.putExtra("position", position + 1));
				}
			}
		});
		recyclerView.setAdapter(adapter);


		// A second GridLayoutManager is needed because a LayoutManager already attached to one
		// RecyclerView cannot be attached to another.
		GridLayoutManager manager1 = new GridLayoutManager(this, 3);
		recyclerView2.setLayoutManager(manager1);
		adapter2 = new OrderImgConfigAdapter(R.layout.order_img_config_item, configList, this);
		// This handler sends configList rather than priceList, so the photo page opens on the
		// configuration images.
		adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					OrderCarConfigActivity.this.startActivity(new Intent(OrderCarConfigActivity.this, PhotoPageActivity.class)
							.putStringArrayListExtra("list", (ArrayList<String>) configList)
							.putExtra("position", position + 1), ActivityOptions.makeSceneTransitionAnimation(OrderCarConfigActivity.this).toBundle());
				} else {
					OrderCarConfigActivity.this.startActivity(new Intent(OrderCarConfigActivity.this, PhotoPageActivity.class)
							.putStringArrayListExtra("list", (ArrayList<String>) configList)
							.putExtra("position", position + 1));
				}
			}
		});
		recyclerView2.setAdapter(adapter2);
	}

	@OnClick(R.id.img_back_ll)
	public void onViewClicked() {
		// The back button only closes this screen.
		finish();
	}

	@Override
	public void onError() {

	}

	@Override
	public void getConfigSuccess(OrderConfig config) {
		if (type == 0) {
			// An empty configuration text hides the whole config row; otherwise the text is shown.
			if (StringUtils.isEmpty(config.getConfigure())) {
				configLl.setVisibility(View.GONE);
			} else {
				configTv.setText(config.getConfigure());
			}
			// An empty image list hides the image section, and a non-empty one first clears the
			// old entries. addAll runs in both cases and adds nothing when the list is empty, so 4
			// images leave 4 entries in priceList and 4 thumbnails.
			if (config.getImages().size() == 0) {
				imgLl.setVisibility(View.GONE);
			} else {
				priceList.clear();
			}
			priceList.addAll(config.getImages());
			adapter.notifyDataSetChanged();
		} else {
			// The address is set without a check. Each later field hides its own row when
			// StringUtils.isEmpty reports it empty.
			addrTv.setText(config.getAppoint().getAddr());
			if (StringUtils.isEmpty(config.getAppoint().getStore())) {
				storeCl.setVisibility(View.GONE);
			} else {
				storeNameTv.setText(config.getAppoint().getStore());
			}
			if (StringUtils.isEmpty(config.getAppoint().getSale())) {
				salesCl.setVisibility(View.GONE);
			} else {
				salesNameTv.setText(config.getAppoint().getSale());
			}
			if (StringUtils.isEmpty(config.getAppoint().getSale_phone())) {
				salesPhoneCl.setVisibility(View.GONE);
			} else {
				salesPhoneTv.setText(config.getAppoint().getSale_phone());
			}
			if (StringUtils.isEmpty(config.getAppoint().getPrice())) {
				carMoneyCl.setVisibility(View.GONE);
			} else {
				// The price goes through StringUtils.formatPrice and gets the yuan unit appended.
				carMoneyTv.setText(StringUtils.formatPrice(config.getAppoint().getPrice()) + "元");
			}
			if (StringUtils.isEmpty(config.getAppoint().getOther())) {
				carMoneyDetailCl.setVisibility(View.GONE);
			} else {
				carMoneyDetailTv.setText(config.getAppoint().getOther());
			}

			// In this layout the quotation images fill priceList for recyclerView, and the
			// configuration images fill configList for recyclerView2, each replacing the old
			// contents.
			if (config.getPriceImage().size() == 0) {
				quotationImgCl.setVisibility(View.GONE);
			} else {
				priceList.clear();
				priceList.addAll(config.getPriceImage());
				adapter.notifyDataSetChanged();
			}

			if (config.getImages().size() == 0) {
				configImgCl.setVisibility(View.GONE);
			} else {
				configList.clear();
				configList.addAll(config.getImages());
				adapter2.notifyDataSetChanged();
			}


			// The line1 separator is hidden only when both the price row and the extra-cost row
			// are hidden. If either one is shown, it stays visible.
			if (carMoneyCl.getVisibility() == View.GONE && carMoneyDetailCl.getVisibility() == View.GONE) {
				line1.setVisibility(View.GONE);
			}
		}
	}
}
