/*
 * Fragment screen with a title bar padded by the status bar height and two tappable items. The
 * help icon opens a web page screen with sharing extras. The image opens a dialog whose three
 * options open that page or the car selection screen. Views are bound in onCreateView and released
 * in onDestroyView through the stored Unbinder.
 */
package hc.wancun.com.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import crossoverone.statuslib.StatusUtil;

import hc.wancun.com.R;
import hc.wancun.com.ui.activity.SelectCarActivity;
import hc.wancun.com.ui.activity.WebActivity;
import hc.wancun.com.ui.base.BaseFragment;
import hc.wancun.com.view.FindCarDialog;

public class FindCarFragment extends BaseFragment {

    @BindView(R.id.top_view)
    View topView;

    @BindView(R.id.find_car_title)
    TextView findCarTitle;

    @BindView(R.id.help_icon)
    ImageView helpIcon;

    @BindView(R.id.find_car_img)
    ImageView findCarImg;

    @BindView(R.id.tv)
    TextView tv;

    @BindView(R.id.tv1)
    TextView tv1;

    @BindView(R.id.tv2)
    TextView tv2;
    /**
     * Set in onCreateView and used in onDestroyView, so onDestroyView relies on onCreateView
     * having run.
     */
    Unbinder unbinder;
    private View view;

    private FindCarDialog dialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.find_car_fragment, container, false);
        // Binding must come before initTitle, which reads topView.
        unbinder = ButterKnife.bind(this, view);
        initTitle();
        initRecyclerView();
        return view;
    }

    private void initTitle() {
        // The cast assumes topView's parent is a ConstraintLayout; any other parent gives a
        // ClassCastException.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) topView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The height equals the status bar height, so the spacer sits under the status bar and
        // pushes the title below it.
        layoutParams.height = StatusUtil.getStatusBarHeight(getActivity());
        topView.setLayoutParams(layoutParams);
    }

    private void initRecyclerView() {
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields; a second call throws IllegalStateException.
        unbinder.unbind();
    }

    @OnClick({R.id.help_icon, R.id.find_car_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.help_icon:
                // WebActivity receives the same page address as both content and url, with share
                // set to true plus a share title, description and image.
                startActivity(new Intent(getActivity(), WebActivity.class)
                        .putExtra("title", "")
                        .putExtra("content", "https://wechat.carapp.example/events/nationwideSearch")
                        .putExtra("share", true)
                        .putExtra("share_title", "寻车助手： 你选车 我议价")
                        .putExtra("desc", "做您与4S店沟通的桥梁")
                        .putExtra("url", "https://wechat.carapp.example/events/nationwideSearch")
                        .putExtra("img", "https://wechat.carapp.example/img/logo-black.png"));
                break;
            case R.id.find_car_img:
                // A new dialog is built on each tap and replaces the earlier reference in the
                // field.
                dialog = new FindCarDialog(getActivity()).setOnClickListener(new FindCarDialog.OnClickListener() {
                    @Override
                    public void onExplainTvClick() {
                        startActivity(new Intent(getActivity(), WebActivity.class)
                                .putExtra("title", "")
                                .putExtra("content", "https://wechat.carapp.example/events/nationwideSearch")
                                .putExtra("share", true)
                                .putExtra("share_title", "寻车助手： 你选车 我议价")
                                .putExtra("desc", "做您与4S店沟通的桥梁")
                                .putExtra("url", "https://wechat.carapp.example/events/nationwideSearch")
                                .putExtra("img", "https://wechat.carapp.example/img/logo-black.png"));
                    }

                    @Override
                    public void onAllCountryTvClick() {
                        // find_type is sent as a String, not an int: onAllCountryTvClick sends "0"
                        // and onAssignTvClick sends "1".
                        startActivity(new Intent(getActivity(), SelectCarActivity.class)
                                .putExtra("find_type", "0")
                        );
                    }

                    @Override
                    public void onAssignTvClick() {
                        startActivity(new Intent(getActivity(), SelectCarActivity.class)
                                .putExtra("find_type", "1")
                        );
                    }
                });
                dialog.show();
                break;
        }
    }
}
