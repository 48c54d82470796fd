/*
 * Binds the share screen's views from a source view onto the fields of a ShareActivity and wires
 * four of them (ll_copy, ll_weixin, ll_weixin_friend, back_btn) to the target's
 * onViewClicked(View) through debouncing click listeners. The constructor fills every field before
 * the activity can use them, and it must run on the UI thread. unbind undoes the work: it nulls
 * each field, detaches the four listeners and drops the target. A second call to unbind throws, so
 * each binding instance can be cleared only once.
 */
package com.torneza.ky.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torneza.ky.R;

public class ShareActivity_ViewBinding<T extends ShareActivity> implements Unbinder {
    /**
     * Held until unbind nulls it; that null is what the guard at the top of unbind tests for.
     */
    protected T target;

    /**
     * Keeps each clickable view so unbind can remove its listener even after the matching target
     * field has been set to null.
     */
    private View view2131296754;
    private View view2131296799;
    private View view2131296800;
    private View view2131296353;

    @UiThread
    public ShareActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or
        // the view has the wrong type, so the layout must contain every one of these ids.
        target.hsv = Utils.findRequiredViewAsType(source, R.id.hsv, "field 'hsv'", RecyclerView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.goodsTitle = Utils.findRequiredViewAsType(source, R.id.goods_title, "field 'goodsTitle'", TextView.class);
        target.tvYouhuiNumber = Utils.findRequiredViewAsType(source, R.id.tv_youhui_number, "field 'tvYouhuiNumber'", TextView.class);
        target.tvPinNumber = Utils.findRequiredViewAsType(source, R.id.tv_pin_number, "field 'tvPinNumber'", TextView.class);
        target.llSharepic = Utils.findRequiredViewAsType(source, R.id.ll_sharepic, "field 'llSharepic'", LinearLayout.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.llSv = Utils.findRequiredViewAsType(source, R.id.ll_sv, "field 'llSv'", LinearLayout.class);
        // Each clickable view is looked up once, cast into its field, stored for unbind and then
        // given a listener; this one local variable is reused for all four.
        View view;
        view = Utils.findRequiredView(source, R.id.ll_copy, "field 'llCopy' and method 'onViewClicked'");
        target.llCopy = Utils.castView(view, R.id.ll_copy, "field 'llCopy'", LinearLayout.class);
        view2131296754 = view;
        // The debouncing listener ignores further clicks that arrive in quick succession, so a
        // double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view through, so the single onViewClicked(View) handler can
                // tell which of the four buttons fired.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_weixin, "field 'llWeixin' and method 'onViewClicked'");
        target.llWeixin = Utils.castView(view, R.id.ll_weixin, "field 'llWeixin'", LinearLayout.class);
        view2131296799 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_weixin_friend, "field 'llWeixinFriend' and method 'onViewClicked'");
        target.llWeixinFriend = Utils.castView(view, R.id.ll_weixin_friend, "field 'llWeixinFriend'", LinearLayout.class);
        view2131296800 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
        target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
        target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
        view2131296353 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, since this.target is set to null at the end of the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.hsv = null;
        target.tvPrice = null;
        target.goodsTitle = null;
        target.tvYouhuiNumber = null;
        target.tvPinNumber = null;
        target.llSharepic = null;
        target.etContent = null;
        target.llSv = null;
        target.llCopy = null;
        target.llWeixin = null;
        target.llWeixinFriend = null;
        target.llShare = null;
        target.tvOriginalPrice = null;
        target.backBtn = null;
        target.title = null;
        target.toolBar = null;

        // Uses the stored views rather than the target's fields, which were nulled just above.
        view2131296754.setOnClickListener(null);
        view2131296754 = null;
        view2131296799.setOnClickListener(null);
        view2131296799 = null;
        view2131296800.setOnClickListener(null);
        view2131296800 = null;
        view2131296353.setOnClickListener(null);
        view2131296353 = null;

        // Cleared last, so a repeat call fails at the guard instead of calling methods on
        // already-nulled views.
        this.target = null;
    }
}
