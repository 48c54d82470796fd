/*
 * Binds the 26 view fields of PartnerEquityActivity to views found under the source view. It
 * attaches click handlers to the back button, both tab headers and the FAQ link, and each handler
 * forwards to the activity's onViewClicked. The constructor throws as soon as a required view is
 * missing or has the wrong type, so a layout change that drops an id fails when the screen opens.
 * unbind clears every field and the four listeners and may run only once.
 */
package com.torneza.ky.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torneza.ky.R;

public class PartnerEquityActivity_ViewBinding<T extends PartnerEquityActivity> implements Unbinder {
    /**
     * Activity whose fields are filled in; null after unbind, which marks the binding as cleared.
     */
    protected T target;

    /**
     * Back button view, kept so unbind can detach its listener.
     */
    private View view2131296353;

    /**
     * Tab header view for ll_hehuo, kept for listener removal.
     */
    private View view2131296763;

    /**
     * Tab header view for ll_yunying, kept for listener removal.
     */
    private View view2131296802;

    /**
     * FAQ text view, kept for listener removal.
     */
    private View view2131297176;

    @UiThread
    public PartnerEquityActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // For views that are both fields and click targets, the view is found once, cast to the
        // field's type, stored for unbind, and then given a listener.
        view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
        target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
        view2131296353 = view;
        // The debouncing listener ignores a click that arrives before an earlier one has been
        // handled, so a quick double tap toggles a tab only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
        // viewBg1 and viewBg2 are plain View fields, so no cast is needed; any view type under
        // these ids is accepted.
        target.viewBg1 = Utils.findRequiredView(source, R.id.view_bg_1, "field 'viewBg1'");
        // The two tab headers share the activity's single onViewClicked, which branches on the
        // clicked view's id.
        view = Utils.findRequiredView(source, R.id.ll_hehuo, "field 'llHehuo' and method 'onViewClicked'");
        target.llHehuo = Utils.castView(view, R.id.ll_hehuo, "field 'llHehuo'", RelativeLayout.class);
        view2131296763 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same wiring as the first tab header, pointed at the other tab.
        view = Utils.findRequiredView(source, R.id.ll_yunying, "field 'llYunying' and method 'onViewClicked'");
        target.llYunying = Utils.castView(view, R.id.ll_yunying, "field 'llYunying'", RelativeLayout.class);
        view2131296802 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining fields are look-ups only; they get no listener, so unbind has nothing
        // extra to detach for them.
        target.viewBg2 = Utils.findRequiredView(source, R.id.view_bg_2, "field 'viewBg2'");
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.llHehuoQy = Utils.findRequiredViewAsType(source, R.id.ll_hehuo_qy, "field 'llHehuoQy'", LinearLayout.class);
        target.llYunyingQy = Utils.findRequiredViewAsType(source, R.id.ll_yunying_qy, "field 'llYunyingQy'", LinearLayout.class);
        target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
        target.tvHehuo = Utils.findRequiredViewAsType(source, R.id.tv_hehuo, "field 'tvHehuo'", TextView.class);
        target.tvYunying = Utils.findRequiredViewAsType(source, R.id.tv_yunying, "field 'tvYunying'", TextView.class);
        target.tvPartnerNum = Utils.findRequiredViewAsType(source, R.id.tv_partner_num, "field 'tvPartnerNum'", TextView.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
        target.tvBrokerageNum = Utils.findRequiredViewAsType(source, R.id.tv_brokerage_num, "field 'tvBrokerageNum'", TextView.class);
        // The FAQ label is a TextView, but it is also clickable through this listener.
        view = Utils.findRequiredView(source, R.id.tv_faq, "field 'tvFaq' and method 'onViewClicked'");
        target.tvFaq = Utils.castView(view, R.id.tv_faq, "field 'tvFaq'", TextView.class);
        view2131297176 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These labels receive the rank-based progress text written by the activity after its
        // network call.
        target.tvPartnerNum0 = Utils.findRequiredViewAsType(source, R.id.tv_partner_num0, "field 'tvPartnerNum0'", TextView.class);
        target.tvOrderNum0 = Utils.findRequiredViewAsType(source, R.id.tv_order_num0, "field 'tvOrderNum0'", TextView.class);
        target.llJm = Utils.findRequiredViewAsType(source, R.id.ll_jm, "field 'llJm'", LinearLayout.class);
        target.llYm = Utils.findRequiredViewAsType(source, R.id.ll_ym, "field 'llYm'", LinearLayout.class);
        target.tvOwnOrderMoney0 = Utils.findRequiredViewAsType(source, R.id.tv_own_order_money0, "field 'tvOwnOrderMoney0'", TextView.class);
        target.tvPartnerMoney0 = Utils.findRequiredViewAsType(source, R.id.tv_partner_money0, "field 'tvPartnerMoney0'", TextView.class);
        target.tvOwnOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_own_order_money, "field 'tvOwnOrderMoney'", TextView.class);
        target.tvPartnerMoney = Utils.findRequiredViewAsType(source, R.id.tv_partner_money, "field 'tvPartnerMoney'", TextView.class);
        target.tvPartnerPartnerMoney = Utils.findRequiredViewAsType(source, R.id.tv_partner_partner_money, "field 'tvPartnerPartnerMoney'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws here instead of reaching the nulled listener fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Every field is cleared so the activity no longer holds views after unbind.
        target.backBtn = null;
        target.title = null;
        target.toolBar = null;
        target.viewBg1 = null;
        target.llHehuo = null;
        target.llYunying = null;
        target.viewBg2 = null;
        target.llTop = null;
        target.llHehuoQy = null;
        target.llYunyingQy = null;
        target.llDetail = null;
        target.tvHehuo = null;
        target.tvYunying = null;
        target.tvPartnerNum = null;
        target.tvOrderNum = null;
        target.tvBrokerageNum = null;
        target.tvFaq = null;
        target.tvPartnerNum0 = null;
        target.tvOrderNum0 = null;
        target.llJm = null;
        target.llYm = null;
        target.tvOwnOrderMoney0 = null;
        target.tvPartnerMoney0 = null;
        target.tvOwnOrderMoney = null;
        target.tvPartnerMoney = null;
        target.tvPartnerPartnerMoney = null;

        // Each listener is removed before its holder field is cleared; removing one after clearing
        // its field would fail.
        view2131296353.setOnClickListener(null);
        view2131296353 = null;
        view2131296763.setOnClickListener(null);
        view2131296763 = null;
        view2131296802.setOnClickListener(null);
        view2131296802 = null;
        view2131297176.setOnClickListener(null);
        view2131297176 = null;

        // Clearing the target last lets the guard above detect any later call.
        this.target = null;
    }
}
