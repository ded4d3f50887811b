/*
 * Connects each widget field of a CreateBuyCarActivity to the view with the matching resource id,
 * and later clears those fields. A constructor looks up every view once under a root view and
 * stores it straight into the activity's fields, so those fields must be reachable from this
 * package. The binding keeps the activity in its own field until unbind runs. Unbind then nulls
 * every field it set, drops the activity, and may succeed only once per binding.
 */
package hc.wancun.com.ui.activity.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.hjq.widget.layout.SettingBar;
import com.hjq.widget.layout.SettingEditTextBar;
import com.hjq.widget.view.SwitchButton;

import hc.wancun.com.R;
import hc.wancun.com.view.CheckableLinearLayout;

/**
 * Implements the ButterKnife Unbinder contract, so whoever holds this instance is expected to call
 * unbind when the activity's views go away.
 */
public class CreateBuyCarActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled; it is null after unbind, which is how a second
   * unbind is detected.
   */
  private CreateBuyCarActivity target;

  /**
   * Searches the whole window, starting at its decor view, so the activity must already have its
   * content view set or the required lookups fail.
   */
  public CreateBuyCarActivity_ViewBinding(CreateBuyCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id, or a view of another class, makes
   * findRequiredViewAsType throw IllegalStateException. Construction then stops at the first
   * mismatch, and the fields assigned before it keep their values.
   */
  public CreateBuyCarActivity_ViewBinding(CreateBuyCarActivity target, View source) {
    this.target = target;

    // The quoted text only names the field in the error message, while the class argument sets the
    // type the view is cast to. A field's type here and in the activity must therefore change
    // together.
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", TitleBar.class);
    target.carImg = Utils.findRequiredViewAsType(source, R.id.car_img, "field 'carImg'", AppCompatImageView.class);
    target.carBrand = Utils.findRequiredViewAsType(source, R.id.car_brand, "field 'carBrand'", AppCompatTextView.class);
    target.carName = Utils.findRequiredViewAsType(source, R.id.car_name, "field 'carName'", AppCompatTextView.class);
    target.carOfficialPrice = Utils.findRequiredViewAsType(source, R.id.car_official_price, "field 'carOfficialPrice'", AppCompatTextView.class);
    target.typeTitle = Utils.findRequiredViewAsType(source, R.id.type_title, "field 'typeTitle'", AppCompatTextView.class);
    target.deliveryNumber = Utils.findRequiredViewAsType(source, R.id.delivery_number, "field 'deliveryNumber'", AppCompatTextView.class);
    target.tab1Title = Utils.findRequiredViewAsType(source, R.id.tab1_title, "field 'tab1Title'", AppCompatTextView.class);
    target.tab1Price = Utils.findRequiredViewAsType(source, R.id.tab1_price, "field 'tab1Price'", AppCompatTextView.class);
    // The three tabs are looked up as CheckableLinearLayout, so the layout must declare that exact
    // class, or a subclass of it, for these ids.
    target.tab1 = Utils.findRequiredViewAsType(source, R.id.tab1, "field 'tab1'", CheckableLinearLayout.class);
    target.tab1Cv = Utils.findRequiredViewAsType(source, R.id.tab1_cv, "field 'tab1Cv'", CardView.class);
    target.tab2Title = Utils.findRequiredViewAsType(source, R.id.tab2_title, "field 'tab2Title'", AppCompatTextView.class);
    target.tab2Price = Utils.findRequiredViewAsType(source, R.id.tab2_price, "field 'tab2Price'", AppCompatTextView.class);
    target.tab2 = Utils.findRequiredViewAsType(source, R.id.tab2, "field 'tab2'", CheckableLinearLayout.class);
    target.tab3Title = Utils.findRequiredViewAsType(source, R.id.tab3_title, "field 'tab3Title'", AppCompatTextView.class);
    target.tab3Price = Utils.findRequiredViewAsType(source, R.id.tab3_price, "field 'tab3Price'", AppCompatTextView.class);
    target.tab3 = Utils.findRequiredViewAsType(source, R.id.tab3, "field 'tab3'", CheckableLinearLayout.class);
    target.typeHint = Utils.findRequiredViewAsType(source, R.id.type_hint, "field 'typeHint'", AppCompatTextView.class);
    target.userNameBar = Utils.findRequiredViewAsType(source, R.id.user_name_bar, "field 'userNameBar'", SettingEditTextBar.class);
    target.userPhoneBar = Utils.findRequiredViewAsType(source, R.id.user_phone_bar, "field 'userPhoneBar'", SettingEditTextBar.class);
    target.userCityBar = Utils.findRequiredViewAsType(source, R.id.user_city_bar, "field 'userCityBar'", SettingBar.class);
    target.callCreateSwitch = Utils.findRequiredViewAsType(source, R.id.call_create_switch, "field 'callCreateSwitch'", SwitchButton.class);
    target.userContactBar = Utils.findRequiredViewAsType(source, R.id.user_contact_bar, "field 'userContactBar'", SettingBar.class);
    target.getPriceBox = Utils.findRequiredViewAsType(source, R.id.get_price_box, "field 'getPriceBox'", AppCompatTextView.class);
    target.noPriceBox = Utils.findRequiredViewAsType(source, R.id.no_price_box, "field 'noPriceBox'", AppCompatTextView.class);
    target.carStoreBar = Utils.findRequiredViewAsType(source, R.id.car_store_bar, "field 'carStoreBar'", SettingEditTextBar.class);
    target.carStorePriceBar = Utils.findRequiredViewAsType(source, R.id.car_store_price_bar, "field 'carStorePriceBar'", SettingEditTextBar.class);
    target.findNationalHint = Utils.findRequiredViewAsType(source, R.id.find_national_hint, "field 'findNationalHint'", AppCompatTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.payPrice = Utils.findRequiredViewAsType(source, R.id.pay_price, "field 'payPrice'", TextView.class);
    target.payPriceHint = Utils.findRequiredViewAsType(source, R.id.pay_price_hint, "field 'payPriceHint'", TextView.class);
    // The order button is bound as a plain LinearLayout; only the lookup type is enforced here and
    // no click handling is attached.
    target.createOrderBtn = Utils.findRequiredViewAsType(source, R.id.create_order_btn, "field 'createOrderBtn'", LinearLayout.class);
    target.tab1PriceHint = Utils.findRequiredViewAsType(source, R.id.tab1_price_hint, "field 'tab1PriceHint'", AppCompatTextView.class);
    target.tab2PriceHint = Utils.findRequiredViewAsType(source, R.id.tab2_price_hint, "field 'tab2PriceHint'", AppCompatTextView.class);
    target.tab3PriceHint = Utils.findRequiredViewAsType(source, R.id.tab3_price_hint, "field 'tab3PriceHint'", AppCompatTextView.class);
    // A new layout id needs a field in the activity plus a line here and in unbind, or the view
    // stays unbound or its reference survives unbind.
    target.createOrderPriceDetailLayout = Utils.findRequiredViewAsType(source, R.id.create_order_price_detail_layout, "field 'createOrderPriceDetailLayout'", CardView.class);
  }

  @Override
  public void unbind() {
    // Copies the activity to a local so the binding's own field can be cleared before the
    // activity's fields are.
    CreateBuyCarActivity target = this.target;
    // A second call to unbind reaches this check, because the first call nulled the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first means the binding drops its reference to the activity before any of the
    // view fields are reset.
    this.target = null;

    // From here on, code in the activity that touches these fields sees null, so all view access
    // must end before unbind is called.
    target.top = null;
    target.carImg = null;
    target.carBrand = null;
    target.carName = null;
    target.carOfficialPrice = null;
    target.typeTitle = null;
    target.deliveryNumber = null;
    target.tab1Title = null;
    target.tab1Price = null;
    target.tab1 = null;
    target.tab1Cv = null;
    target.tab2Title = null;
    target.tab2Price = null;
    target.tab2 = null;
    target.tab3Title = null;
    target.tab3Price = null;
    target.tab3 = null;
    target.typeHint = null;
    target.userNameBar = null;
    target.userPhoneBar = null;
    target.userCityBar = null;
    target.callCreateSwitch = null;
    target.userContactBar = null;
    target.getPriceBox = null;
    target.noPriceBox = null;
    target.carStoreBar = null;
    target.carStorePriceBar = null;
    target.findNationalHint = null;
    target.recyclerView = null;
    target.payPrice = null;
    target.payPriceHint = null;
    target.createOrderBtn = null;
    target.tab1PriceHint = null;
    target.tab2PriceHint = null;
    target.tab3PriceHint = null;
    // Last field cleared; the list mirrors the constructor's lookups one for one, 36 fields in
    // all.
    target.createOrderPriceDetailLayout = null;
  }
}
