/*
 * Connects the detail screen's widget fields and click handlers to the views inflated from its
 * layout, via the ButterKnife ViewBinder interface. bind walks a fixed list of view ids in the
 * source, finds each required view, casts it to the type of the matching field on the target and
 * assigns it. For three of those views it also installs a click listener that forwards to a method
 * on the target. unbind later clears every field it set, so the target stops holding the views.
 * bind must run before the target reads any of these fields, and unbind only after bind.
 */
package com.quavinor.android.modules.Personal.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavinor.android.R;

/**
 * The type bound T is the detail activity or a subclass, so every field and handler method
 * referenced below must stay reachable from this package with the same names and compatible types.
 */
public class AfterSafeDetail$$ViewBinder<T extends com.quavinor.android.modules.Personal.activity.AfterSafeDetail> implements ButterKnife.ViewBinder<T> {
    /**
     * Finder hides whether source is an activity, a view or a dialog, so one body serves all of
     * them. Each step finds a view and then casts it, and the steps run in the listed order.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup; each click listener is attached to whatever
        // it holds right after the matching cast.
        View view;
        // findRequiredView reports a failure naming the description string when the id has no view
        // in source, so a layout missing any of these ids fails at bind time rather than later
        // with a null field.
        view = finder.findRequiredView(source, R.id.tv_type_title, "field 'tvTypeTitle'");
        // castView converts the found view to the declared field type (TextView here), so a layout
        // whose view at this id is an incompatible class fails here, with the same description in
        // the message.
        target.tvTypeTitle = finder.castView(view, R.id.tv_type_title, "field 'tvTypeTitle'");
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
        target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
        view = finder.findRequiredView(source, R.id.tv_shouhuoType_title, "field 'tvShouhuoTypeTitle'");
        target.tvShouhuoTypeTitle = finder.castView(view, R.id.tv_shouhuoType_title, "field 'tvShouhuoTypeTitle'");
        view = finder.findRequiredView(source, R.id.tv_shouhuoType, "field 'tvShouhuoType'");
        target.tvShouhuoType = finder.castView(view, R.id.tv_shouhuoType, "field 'tvShouhuoType'");
        view = finder.findRequiredView(source, R.id.tv_phone_title, "field 'tvPhoneTitle'");
        target.tvPhoneTitle = finder.castView(view, R.id.tv_phone_title, "field 'tvPhoneTitle'");
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
        target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
        // etContent is declared as a TextView on the target, so the cast succeeds whether the
        // layout uses a TextView or an EditText at this id.
        view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
        target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
        // The recycler view is bound as-is; its layout manager and adapter are set later by the
        // activity, not here.
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.rl_moreProduct, "field 'rlMoreProduct'");
        target.rlMoreProduct = finder.castView(view, R.id.rl_moreProduct, "field 'rlMoreProduct'");
        // The description names both the field and the handler method, because this one lookup
        // serves both of them.
        view = finder.findRequiredView(source, R.id.ll_shouhou, "field 'llShouhou' and method 'shouhouPhone'");
        target.llShouhou = finder.castView(view, R.id.ll_shouhou, "field 'llShouhou'");
        // DebouncingOnClickListener drops extra clicks that arrive before the current one has been
        // dispatched, so a fast double tap on this row leads to a single shouhouPhone call and one
        // phone-number request.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(
                    View p0
                ) {
                    // p0 is the view that was clicked; the target's handler receives it unchanged.
                    target.shouhouPhone(
                        p0
                    );
                }
            });
        // This is the same pattern as the row above, but it routes to weiquanPhone, which on the
        // target sets the phone choice opposite to shouhouPhone.
        view = finder.findRequiredView(source, R.id.ll_weiqian, "field 'llWeiqian' and method 'weiquanPhone'");
        target.llWeiqian = finder.castView(view, R.id.ll_weiqian, "field 'llWeiqian'");
        // A second debounced listener is needed because each row sets its own phone flag before
        // any request is made.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(
                    View p0
                ) {
                    // The handler is invoked through the captured final target, which is why bind
                    // declares target final.
                    target.weiquanPhone(
                        p0
                    );
                }
            });
        view = finder.findRequiredView(source, R.id.tv_refuse_title, "field 'tvRefuseTitle'");
        target.tvRefuseTitle = finder.castView(view, R.id.tv_refuse_title, "field 'tvRefuseTitle'");
        view = finder.findRequiredView(source, R.id.ll_refuse_title, "field 'llRefuseTitle'");
        target.llRefuseTitle = finder.castView(view, R.id.ll_refuse_title, "field 'llRefuseTitle'");
        view = finder.findRequiredView(source, R.id.ll_refuse_desc, "field 'llRefuseDesc'");
        target.llRefuseDesc = finder.castView(view, R.id.ll_refuse_desc, "field 'llRefuseDesc'");
        view = finder.findRequiredView(source, R.id.tv_refuse_desc, "field 'tvRefuseDesc'");
        target.tvRefuseDesc = finder.castView(view, R.id.tv_refuse_desc, "field 'tvRefuseDesc'");
        view = finder.findRequiredView(source, R.id.ll_refuse, "field 'llRefuse'");
        target.llRefuse = finder.castView(view, R.id.ll_refuse, "field 'llRefuse'");
        view = finder.findRequiredView(source, R.id.tv_kks_refuse_title, "field 'tvKksRefuseTitle'");
        target.tvKksRefuseTitle = finder.castView(view, R.id.tv_kks_refuse_title, "field 'tvKksRefuseTitle'");
        view = finder.findRequiredView(source, R.id.ll_kks_refuse_title, "field 'llKksRefuseTitle'");
        target.llKksRefuseTitle = finder.castView(view, R.id.ll_kks_refuse_title, "field 'llKksRefuseTitle'");
        view = finder.findRequiredView(source, R.id.tv_kks_refuse_desc, "field 'tvKksRefuseDesc'");
        target.tvKksRefuseDesc = finder.castView(view, R.id.tv_kks_refuse_desc, "field 'tvKksRefuseDesc'");
        view = finder.findRequiredView(source, R.id.ll_kks_refuse_desc, "field 'llKksRefuseDesc'");
        target.llKksRefuseDesc = finder.castView(view, R.id.ll_kks_refuse_desc, "field 'llKksRefuseDesc'");
        view = finder.findRequiredView(source, R.id.ll_kks_refuse, "field 'llKksRefuse'");
        target.llKksRefuse = finder.castView(view, R.id.ll_kks_refuse, "field 'llKksRefuse'");
        view = finder.findRequiredView(source, R.id.tv_logistics_title, "field 'tvLogisticsTitle'");
        target.tvLogisticsTitle = finder.castView(view, R.id.tv_logistics_title, "field 'tvLogisticsTitle'");
        view = finder.findRequiredView(source, R.id.ll_logistics_title, "field 'llLogisticsTitle'");
        target.llLogisticsTitle = finder.castView(view, R.id.ll_logistics_title, "field 'llLogisticsTitle'");
        // The logistics name and code fields are EditText on the target, and castView produces
        // that type from this view.
        view = finder.findRequiredView(source, R.id.tv_logistics_Name, "field 'tvLogisticsName'");
        target.tvLogisticsName = finder.castView(view, R.id.tv_logistics_Name, "field 'tvLogisticsName'");
        view = finder.findRequiredView(source, R.id.ll_logistics_Name, "field 'llLogisticsName'");
        target.llLogisticsName = finder.castView(view, R.id.ll_logistics_Name, "field 'llLogisticsName'");
        view = finder.findRequiredView(source, R.id.tv_logistics_Code, "field 'tvLogisticsCode'");
        target.tvLogisticsCode = finder.castView(view, R.id.tv_logistics_Code, "field 'tvLogisticsCode'");
        view = finder.findRequiredView(source, R.id.ll_logistics_Code, "field 'llLogisticsCode'");
        target.llLogisticsCode = finder.castView(view, R.id.ll_logistics_Code, "field 'llLogisticsCode'");
        view = finder.findRequiredView(source, R.id.ll_logistics, "field 'llLogistics'");
        target.llLogistics = finder.castView(view, R.id.ll_logistics, "field 'llLogistics'");
        view = finder.findRequiredView(source, R.id.tv_vendor_logistics_title, "field 'tvVendorLogisticsTitle'");
        target.tvVendorLogisticsTitle = finder.castView(view, R.id.tv_vendor_logistics_title, "field 'tvVendorLogisticsTitle'");
        view = finder.findRequiredView(source, R.id.ll_vendor_logistics_title, "field 'llVendorLogisticsTitle'");
        target.llVendorLogisticsTitle = finder.castView(view, R.id.ll_vendor_logistics_title, "field 'llVendorLogisticsTitle'");
        view = finder.findRequiredView(source, R.id.tv_vendor_logistics_Name, "field 'tvVendorLogisticsName'");
        target.tvVendorLogisticsName = finder.castView(view, R.id.tv_vendor_logistics_Name, "field 'tvVendorLogisticsName'");
        view = finder.findRequiredView(source, R.id.ll_vendor_logistics_Name, "field 'llVendorLogisticsName'");
        target.llVendorLogisticsName = finder.castView(view, R.id.ll_vendor_logistics_Name, "field 'llVendorLogisticsName'");
        view = finder.findRequiredView(source, R.id.tv_vendor_logistics_Code, "field 'tvVendorLogisticsCode'");
        target.tvVendorLogisticsCode = finder.castView(view, R.id.tv_vendor_logistics_Code, "field 'tvVendorLogisticsCode'");
        view = finder.findRequiredView(source, R.id.ll_vendor_logistics_Code, "field 'llVendorLogisticsCode'");
        target.llVendorLogisticsCode = finder.castView(view, R.id.ll_vendor_logistics_Code, "field 'llVendorLogisticsCode'");
        view = finder.findRequiredView(source, R.id.ll_vendor_logistics, "field 'llVendorLogistics'");
        target.llVendorLogistics = finder.castView(view, R.id.ll_vendor_logistics, "field 'llVendorLogistics'");
        view = finder.findRequiredView(source, R.id.tv_wait, "field 'tvWait'");
        target.tvWait = finder.castView(view, R.id.tv_wait, "field 'tvWait'");
        view = finder.findRequiredView(source, R.id.ll_wait, "field 'llWait'");
        target.llWait = finder.castView(view, R.id.ll_wait, "field 'llWait'");
        // mBtnSubmit is both a field and a click source. The target's submit decides what to send
        // from its current status, so the same listener serves every state.
        view = finder.findRequiredView(source, R.id.mBtnSubmit, "field 'mBtnSubmit' and method 'submit'");
        target.mBtnSubmit = finder.castView(view, R.id.mBtnSubmit, "field 'mBtnSubmit'");
        // Debouncing here keeps a rapid double tap on submit from sending the same request twice
        // in one burst.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(
                    View p0
                ) {
                    // The clicked button is forwarded, although submit on the target acts only on
                    // its own status field.
                    target.submit(
                        p0
                    );
                }
            });
        // The root layout is bound after the submit wiring. Order only matters for which view the
        // shared local holds when a listener is attached.
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        // The last two lookups are the tuihuo type label and value, which the activity fills on
        // its first detail response.
        view = finder.findRequiredView(source, R.id.tv_tuihuoType_title, "field 'tvTuihuoTypeTitle'");
        target.tvTuihuoTypeTitle = finder.castView(view, R.id.tv_tuihuoType_title, "field 'tvTuihuoTypeTitle'");
        view = finder.findRequiredView(source, R.id.tv_tuihuoType, "field 'tvTuihuoType'");
        target.tvTuihuoType = finder.castView(view, R.id.tv_tuihuoType, "field 'tvTuihuoType'");
    }

    /**
     * unbind only nulls the fields; the click listeners stay attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        // Every field assigned in bind is cleared here. A field added to bind without a matching
        // line here would keep its view referenced after unbind.
        target.tvTypeTitle = null;
        target.tvType = null;
        target.tvShouhuoTypeTitle = null;
        target.tvShouhuoType = null;
        target.tvPhoneTitle = null;
        target.tvPhone = null;
        target.etContent = null;
        target.recyclerView = null;
        target.rlMoreProduct = null;
        target.llShouhou = null;
        target.llWeiqian = null;
        target.tvRefuseTitle = null;
        target.llRefuseTitle = null;
        target.llRefuseDesc = null;
        target.tvRefuseDesc = null;
        target.llRefuse = null;
        target.tvKksRefuseTitle = null;
        target.llKksRefuseTitle = null;
        target.tvKksRefuseDesc = null;
        target.llKksRefuseDesc = null;
        target.llKksRefuse = null;
        target.tvLogisticsTitle = null;
        target.llLogisticsTitle = null;
        target.tvLogisticsName = null;
        target.llLogisticsName = null;
        target.tvLogisticsCode = null;
        target.llLogisticsCode = null;
        target.llLogistics = null;
        target.tvVendorLogisticsTitle = null;
        target.llVendorLogisticsTitle = null;
        target.tvVendorLogisticsName = null;
        target.llVendorLogisticsName = null;
        target.tvVendorLogisticsCode = null;
        target.llVendorLogisticsCode = null;
        target.llVendorLogistics = null;
        target.tvWait = null;
        target.llWait = null;
        target.mBtnSubmit = null;
        target.layoutMain = null;
        target.tvTuihuoTypeTitle = null;
        target.tvTuihuoType = null;
    }
}
