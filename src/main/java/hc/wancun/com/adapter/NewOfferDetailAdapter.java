/*
 * Drives a multi-type form list with text rows prefilled from a title-keyed map and two image
 * rows. Each image row has its own nested grid adapter over a caller-owned path list. Binding an
 * image row stores its add button, grid and nested adapter in fields. The add button opens the
 * Album picker through addConfigPhoto or addPricePhoto, and the picker's result callback updates
 * the list and those stored views. Tapping a grid cell opens PhotoPageActivity, and a child click
 * removes a path. getConfigImg and getPriceImg return the same lists for the host to read.
 */
package hc.wancun.com.adapter;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import hc.wancun.com.R;
import hc.wancun.com.mvp.model.QuickMultipleEntity;
import hc.wancun.com.ui.activity.PhotoPageActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Form for a new offer. Types EDITTEXT_Y and EDITTEXT are input rows. Types CONFIG_IMG and PRICE_IMG are image upload rows that
 * hold at most 3 pictures each. The config and price image lists are the caller's lists and are
 * changed in place.
 */
public class NewOfferDetailAdapter extends BaseMultiItemQuickAdapter<QuickMultipleEntity, BaseViewHolder> {

    private Context context;
    /**
     * Nested grid adapters are replaced on each bind of their row. The picker and delete callbacks
     * refresh whichever instance is current.
     */
    private ConfigUpLoadAdapter configAdapter;
    private PriceUpLoadAdapter priceAdapter;

    /**
     * Add buttons from the latest bind. Each is hidden once its list reaches three paths and shown
     * again after a delete.
     */
    private TextView configAddTv;
    private TextView priceAddTv;

    private RecyclerView configRecyclerView;
    private RecyclerView priceRecyclerView;

    /**
     * The constructor replaces these defaults with its arguments. The adapter therefore works on
     * the caller's lists directly and passes the same references to the nested grid adapters.
     */
    private List<String> configImg = new ArrayList<>();
    private List<String> priceImg = new ArrayList<>();

    /**
     * Prefill values for text rows, keyed by the row title. It may be null, in which case text
     * rows are not prefilled.
     */
    private Map<String,String> map = new HashMap<>();


    /**
     * Stores the map and both lists by reference. On Lollipop and later, context is cast to
     * Activity for preview transitions, so it must be an Activity there.
     */
    public NewOfferDetailAdapter(List<QuickMultipleEntity> data, Map<String,String> map, List<String> priceImg, List<String> configImg, Context context) {
        super(data);
        this.context = context;
        this.map = map;
        this.priceImg = priceImg;
        this.configImg = configImg;

        // Types EDITTEXT_Y and EDITTEXT share one layout and differ only in how convert sets them up.
        addItemType(QuickMultipleEntity.EDITTEXT, R.layout.add_config_edittext_item);
        addItemType(QuickMultipleEntity.EDITTEXT_Y, R.layout.add_config_edittext_item);
        addItemType(QuickMultipleEntity.CONFIG_IMG, R.layout.add_config_upload_item);
        addItemType(QuickMultipleEntity.PRICE_IMG, R.layout.add_config_upload_item2);


    }

    @Override
    protected void convert(BaseViewHolder helper, QuickMultipleEntity item) {
        switch (helper.getItemViewType()) {
            case QuickMultipleEntity.EDITTEXT:
                helper.setText(R.id.title_tv, item.getAddConfig().getTitle());
                helper.setVisible(R.id.yuan_tv, false);
                EditText configEt = helper.getView(R.id.et);
                configEt.setHint(item.getAddConfig().getHit());
                // TYPE_CLASS_TEXT is set explicitly because this layout is shared with number
                // rows, and a recycled view may still carry the number input type.
                configEt.setInputType(InputType.TYPE_CLASS_TEXT);
                if(map != null) {
                    // The value is looked up by title, so two rows with the same title show the
                    // same value. A title missing from the map yields null.
                    helper.setText(R.id.et, map.get(item.getAddConfig().getTitle()));
                }
                break;
            case QuickMultipleEntity.EDITTEXT_Y:
                helper.setText(R.id.title_tv, item.getAddConfig().getTitle());
                helper.setVisible(R.id.yuan_tv, true);
                EditText yuanEt = helper.getView(R.id.et);
                yuanEt.setHint(item.getAddConfig().getHit());
                // Number-only keyboard for amounts, with the unit label shown.
                yuanEt.setInputType(InputType.TYPE_CLASS_NUMBER);
                if(map != null) {
                    helper.setText(R.id.et, map.get(item.getAddConfig().getTitle()));
                }
                break;
            case QuickMultipleEntity.CONFIG_IMG:
                helper.setText(R.id.title_tv, item.getAddConfig().getTitle());
                // These fields are overwritten on every bind of this row. addConfigPhoto uses the
                // views and the adapter from the latest bind, so a CONFIG_IMG row must have been bound
                // before it runs.
                configAddTv = helper.getView(R.id.upload_tv);
                // Three is the cap on config images. INVISIBLE rather than GONE keeps the button's
                // space in the layout.
                configAddTv.setVisibility(configImg.size() >= 3 ? View.INVISIBLE : View.VISIBLE);
                configRecyclerView = helper.getView(R.id.recyclerView);

                // A fresh three-column grid and nested adapter are built on every bind over the
                // same configImg list. They therefore always start from the list's current
                // contents.
                GridLayoutManager manager = new GridLayoutManager(context, 3);
                configRecyclerView.setLayoutManager(manager);

                configAdapter = new ConfigUpLoadAdapter(R.layout.img_offer_config_item, configImg, context);
                configRecyclerView.setAdapter(configAdapter);

                configAddTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        addConfigPhoto();
                    }
                });

                // A child click in a grid cell removes the path at that position from the caller's
                // list. It then shows the add button again, because the list is now below three.
                configAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        configAddTv.setVisibility(View.VISIBLE);
                        configImg.remove(position);
                        configAdapter.notifyDataSetChanged();
                    }

                });

                // Opens the preview with the whole list and the tapped index plus one; for
                // example, tapping the first cell sends position 1. The cast requires configImg to
                // be an ArrayList.
                configAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Scene transitions need API 21, and the Activity cast requires context to
                        // be an Activity. Older devices start the preview without the animation.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            context.startActivity(new Intent(context, PhotoPageActivity.class)
                                    .putStringArrayListExtra("list", (ArrayList<String>) configImg)
                                    .putExtra("position",position + 1), ActivityOptions.makeSceneTransitionAnimation((Activity) context)
                                    .toBundle());
                        } else {
                            context.startActivity(new Intent(context, PhotoPageActivity.class)
                                    .putStringArrayListExtra("list", (ArrayList<String>) configImg)
                                    .putExtra("position",position + 1));
                        }
                    }
                });
                break;
            case QuickMultipleEntity.PRICE_IMG:
                helper.setText(R.id.title_tv, item.getAddConfig().getTitle());
                // Same steps as the config row, but over priceImg with its own fields, layout and
                // picker.
                priceAddTv = helper.getView(R.id.upload_tv);
                priceAddTv.setVisibility(priceImg.size() >= 3 ? View.INVISIBLE : View.VISIBLE);
                priceRecyclerView = helper.getView(R.id.recyclerView);

                GridLayoutManager manager2 = new GridLayoutManager(context, 3);
                priceRecyclerView.setLayoutManager(manager2);

                priceAdapter = new PriceUpLoadAdapter(R.layout.img_offer_config_item, priceImg, context);
                priceRecyclerView.setAdapter(priceAdapter);

                priceAddTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        addPricePhoto();
                    }
                });

                priceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        priceAddTv.setVisibility(View.VISIBLE);
                        priceImg.remove(position);
                        priceAdapter.notifyDataSetChanged();
                    }

                });

                priceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            context.startActivity(new Intent(context, PhotoPageActivity.class)
                                    .putStringArrayListExtra("list", (ArrayList<String>) priceImg)
                                    .putExtra("position",position + 1), ActivityOptions.makeSceneTransitionAnimation((Activity) context)
                                    .toBundle());
                        } else {
                            context.startActivity(new Intent(context, PhotoPageActivity.class)
                                    .putStringArrayListExtra("list", (ArrayList<String>) priceImg)
                                    .putExtra("position",position + 1));
                        }
                    }

                });


                break;
        }
        // Runs after every row type. The tag string lets the host's child click listener recognise
        // the right-hand view.
        helper.addOnClickListener(R.id.right).setTag(R.id.right, "right");
    }

    /**
     * Opens a multi-select picker with camera, limited to the slots still free. For example, with
     * one path stored, selectCount is 3 - 1 = 2.
     */
    private void addConfigPhoto() {
        Album.image(context).multipleChoice().camera(true)
                .columnCount(3).selectCount(3-configImg.size())
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        // Fewer than three picks are inserted at index 0 one at a time, so they
                        // land in reverse order ahead of existing paths. For example, [a] plus
                        // picks [x, y] becomes [y, x, a], and reaching three hides the add button.
                        if (result.size() < 3) {
                            for (int i = 0; i < result.size(); i++) {
                                configImg.add(0,result.get(i).getPath());
                            }
                            if (configImg.size() == 3) {
                                configAddTv.setVisibility(View.INVISIBLE);
                            }
                        }
                        // Exactly three picks are appended in pick order and hide the add button.
                        // The two size checks do not overlap, so a result is handled by at most
                        // one branch.
                        if (result.size() == 3) {
                            configAddTv.setVisibility(View.INVISIBLE);
                            for (int i = 0; i < result.size(); i++) {
                                configImg.add(result.get(i).getPath());
                            }
                        }
                        // Refreshes the grid adapter from the latest CONFIG_IMG bind, which is the
                        // one set on that row's grid.
                        configAdapter.notifyDataSetChanged();
                    }
                })
                .onCancel(new Action<String>() {
                    // Cancelling leaves the list and the add button as they were.
                    @Override
                    public void onAction(String result) {

                    }

                })
                .start();
    }

    /**
     * Mirror of addConfigPhoto for priceImg, priceAddTv and priceAdapter, with the same three-slot
     * limit and the same insertion order.
     */
    private void addPricePhoto() {
        Album.image(context).multipleChoice().camera(true)
                .columnCount(3).selectCount(3-priceImg.size())
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        if (result.size() < 3) {
                            for (int i = 0; i < result.size(); i++) {
                                priceImg.add(0,result.get(i).getPath());
                            }
                            if (priceImg.size() == 3) {
                                priceAddTv.setVisibility(View.INVISIBLE);
                            }
                        }
                        if (result.size() == 3) {
                            priceAddTv.setVisibility(View.INVISIBLE);
                            for (int i = 0; i < result.size(); i++) {
                                priceImg.add(result.get(i).getPath());
                            }
                        }
                        priceAdapter.notifyDataSetChanged();
                    }
                })
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(String result) {

                    }

                })
                .start();
    }

    /**
     * Both getters return the live lists, not copies, so the host sees every add and delete made
     * through the form.
     */
    public List<String> getConfigImg(){
        return configImg;
    }
    public List<String> getPriceImg(){
        return priceImg;
    }
}
