/*
 * Lets the user enter or edit a postal address, choosing the region from a three-level province,
 * city and zone picker, and saves it to the server. afterInject reads an optional existing address
 * and an id from the intent, builds the picker from region lists cached on the application, wires
 * the click handler and prefills the form. Saving validates the fields, checks the phone number,
 * and sends the region keys pid, cid and zid. onResponse then either finishes with result 0 or,
 * when the activity extra is 28, refetches the address list and returns the saved entry with
 * result 28.
 */
package com.quavinor.android.modules.Address.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.Response;
import com.bigkoo.pickerview.OptionsPickerView;
import com.quavinor.android.R;
import com.quavinor.android.application.BaseApplication;
import com.quavinor.android.modules.bean.AddressInfo;
import com.quavinor.android.modules.bean.AddressListResponse;
import com.quavinor.android.modules.bean.BaseResponse;
import com.quavinor.android.modules.bean.DataResponse;
import com.quavinor.android.modules.bean.ZipcodeInfo;
import com.quavinor.android.modules.common.TitleBarActivity;
import com.quavinor.android.utils.RequestUtils;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.myframework.utils.MyLogUtils;
import com.quavinor.myframework.utils.StringUtil;
import com.quavinor.myframework.view.MyToast;

import java.util.ArrayList;
import java.util.List;

public class AddressEditSave extends TitleBarActivity implements Response.Listener<BaseResponse> {

    @Bind(R.id.address_name)
    EditText addressName;
    @Bind(R.id.address_phone)
    EditText addressPhone;
    @Bind(R.id.address_city)
    TextView addressCity;
    @Bind(R.id.address_code)
    EditText addressCode;
    @Bind(R.id.address_detail)
    EditText addressDetail;
    @Bind(R.id.cbDefault)
    CheckBox cbDefault;
    @Bind(R.id.mBtnSave)
    TextView mBtnSave;
    /**
     * Passed unchanged to addressSave; it comes from the "id" extra and is null when that extra is
     * absent.
     */
    private String id;
    /**
     * The three region keys sent on save are set by initData from an existing item or by the
     * picker selection, and stay null if neither happens.
     */
    private String pid;
    private String cid;
    private String zid;
    private String idDefault;
    /**
     * Written only by checkEditItem and true only when every required field is non-empty.
     */
    private boolean canSave = false;
    /**
     * The id returned by a successful save, used to find the saved entry in the refreshed address
     * list.
     */
    private String addressId;
    private AddressListResponse.DataEntity addressListItem;

    //地址选择器
    private BaseApplication app;
    /**
     * These lists run in parallel: options2Items.get(p) holds the cities of province p, and
     * options3Items.get(p).get(c) holds the zones of that city.
     */
    private ArrayList<AddressInfo> options1Items;
    private ArrayList<ArrayList<AddressInfo>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<AddressInfo>>> options3Items = new ArrayList<>();
    OptionsPickerView pvOptions;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_address_editsave;
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        setTitle(UIUtiles.getString(R.string.insert_manager));
        app = BaseApplication.getInstance();
        Intent intent = getIntent();
        addressListItem = (AddressListResponse.DataEntity) intent.getSerializableExtra("addressListItem");
        id = intent.getStringExtra("id");
        // The picker must be built before the address_city click can show it.
        initCitySelector();
        addressCity.setOnClickListener(onClickListener);
        mBtnSave.setOnClickListener(onClickListener);
        cbDefault.setOnClickListener(onClickListener);

        // The checkbox state is kept in the selected flag rather than checked, so starting
        // selected makes a new address default to "y".
        cbDefault.setSelected(true);
        mBtnSave.setSelected(true);
        // Runs after the picker is set up and replaces pid, cid and zid only when an existing item
        // was passed in.
        initData();
    }

    public void initData() {
        // Without an existing address, the fields stay empty and the region keys stay null until
        // the picker is used.
        if (addressListItem != null) {
            addressName.setText(addressListItem.getName());
            addressPhone.setText(addressListItem.getMobile());
            addressCity.setText(addressListItem.getProvinceName() + addressListItem.getCityName() + addressListItem.getZoneName());
            addressCode.setText(addressListItem.getPostcode());
            addressDetail.setText(addressListItem.getAddress());

            pid = addressListItem.getProvinceId();
            cid = addressListItem.getCityId();
            zid = addressListItem.getZoneId();
        }
    }

    @Override
    public void onResponse(BaseResponse response) {
        if (response != null) {
            if (response instanceof AddressListResponse) {
                AddressListResponse addressListResponse = (AddressListResponse) response;
                List<AddressListResponse.DataEntity> items = addressListResponse.getData();
                if (items != null && items.size() > 0) {
                    for (int i = 0; i < items.size(); i++) {
                        AddressListResponse.DataEntity item = items.get(i);
                        // A matching entry is returned to the caller as the "city" extra with
                        // result 28; if none matches, the activity stays open.
                        if (addressId != null && addressId.equals(item.getId())) {
                            Intent intent = getIntent();
                            intent.putExtra("city", item);
                            setResult(28, intent);
                            finish();
                        }
                    }
                }
            } else if (response instanceof DataResponse) {
                DataResponse dataResponse = (DataResponse) response;
                if (response.isSuccess()) {
                    // The data of a successful save reply is taken as the address id.
                    addressId = dataResponse.getData();
                    Intent intent = getIntent();
                    int i = intent.getIntExtra("activity", -1);
                    // Callers that set the activity extra to 28 get the full saved entry back, so
                    // the list is fetched before finishing; other callers get result 0 with the
                    // original intent.
                    if (i == 28) {
                        RequestUtils.addressList(AddressEditSave.this, null);
                    } else {
                        setResult(0, intent);
                        finish();
                    }
                } else {
                    MyToast.showMiddle(dataResponse.getMsg());
                }
            }
        }
    }

    /**
     * 验证字段
     */
    private void checkEditItem() {
        // Reset first so that a true left over from an earlier pass cannot let an invalid form
        // through.
        canSave = false;
        // The checks run in screen order and stop at the first empty field, showing a toast built
        // from that field's hint; addressCity is a TextView, so its text is checked as a string.
        if (StringUtil.isNull(addressName)) {
            MyToast.showMiddle("请输入" + addressName.getHint());
            return;
        } else if (StringUtil.isNull(addressPhone)) {
            MyToast.showMiddle("请输入" + addressPhone.getHint());
            return;
        } else if (StringUtil.isNull(addressCity.getText().toString())) {
            MyToast.showMiddle("请输入" + addressCity.getHint());
            return;
        } else if (StringUtil.isNull(addressCode)) {
            MyToast.showMiddle("请输入" + addressCode.getHint());
            return;
        } else if (StringUtil.isNull(addressDetail)) {
            // The last branch needs no return because canSave stays false.
            MyToast.showMiddle("请输入" + addressDetail.getHint());
        } else {
            canSave = true;
        }
    }

    private void initCitySelector() {
        pvOptions = new OptionsPickerView<>(this);

        // The region lists are shared through the application and loaded only when the cached copy
        // is null, so later screens reuse the same lists.
        options1Items = app.getOptions1Items();
        options2Items = app.getOptions2Items();
        options3Items = app.getOptions3Items();
        if (options1Items == null) {
            app.loadOptions1Items();
            options1Items = app.getOptions1Items();
        }
        if (options2Items == null) {
            app.loadOptions2Items();
            options2Items = app.getOptions2Items();
        }
        if (options3Items == null) {
            app.loadOptions3Items();
            options3Items = app.getOptions3Items();
        }

        //三级联动效果
        pvOptions.setPicker(options1Items, options2Items, options3Items, true);
        pvOptions.setTitle("选择城市");
        //設置是否循環滾動
        pvOptions.setCyclic(true, true, true);
        //设置默认选中的三级项目
        pvOptions.setSelectOptions(0, 0, 0);
        //监听确定选择按钮
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置

                AddressInfo province = options1Items.get(options1);
                // The positions index into the parallel lists; for example a selection of (2, 5,
                // 1) takes province 2, its city 5 and that city's zone 1.
                AddressInfo city = options2Items.get(options1).get(option2);
                AddressInfo area = options3Items.get(options1).get(option2).get(options3);

                String tx = province.getPickerViewText() + city.getPickerViewText() + area.getPickerViewText();
                addressCity.setText(tx);

                // Keys, not display names, are what addressSave sends.
                pid = province.getKey();
                cid = city.getKey();
                zid = area.getKey();

                //设置邮编
                ZipcodeInfo zipcode = app.getDao().findZipcode(area.getKey());
                // The postcode is looked up by zone key and replaces whatever the user typed.
                addressCode.setText(zipcode.getZip());
            }
        });
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.mBtnSave:
                    checkEditItem();
                    if (canSave) {
                        // The default flag is sent as "y" or "n" from the checkbox's selected
                        // state.
                        idDefault = cbDefault.isSelected() ? "y" : "n";
                        String phone = getInput(addressPhone);
                        if (!StringUtil.checkPhone(phone)) {
                            MyToast.showMiddle("请输入正确的电话号码");
                            // Leaving the switch here skips the request, so the form stays open
                            // for correction.
                            break;
                        }
                        // The activity itself is passed as the response listener, so the reply
                        // arrives in onResponse.
                        RequestUtils.addressSave(id, pid, cid, zid, getInput(addressCode), getInput(addressDetail), getInput(addressName), phone, idDefault, AddressEditSave.this, getLoadingView());
                    }
                    break;
                case R.id.cbDefault:
                    // The selected state is toggled by hand because the save path reads
                    // isSelected, not isChecked.
                    boolean selected = !cbDefault.isSelected();
                    cbDefault.setSelected(selected);
                    MyLogUtils.d("idDefault: " + selected);
                    break;
                case R.id.address_city:
                    // The null check keeps a click from failing if the picker was never created.
                    if (pvOptions != null) {
                        pvOptions.show();
                    }
                    break;
            }
        }
    };

    public String getInput(EditText editText) {
        return StringUtil.getInput(editText);
    }
}
