/*
 * Binds a FaRedPacketActivity to its layout: the constructor fills each of the thirteen @BindView
 * fields from source and sends clicks on the back button, add-image text and send text to
 * onViewClicked; unbind clears the fields and detaches those three listeners. Only the three
 * clickable views are kept in fields of this class, because unbind needs them to remove the
 * listeners.
 */
package com.torneza.ky.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torneza.ky.R;

public class FaRedPacketActivity_ViewBinding<T extends FaRedPacketActivity> implements Unbinder {
  protected T target;

  /**
   * Back button view, kept so unbind can remove its listener.
   */
  private View view2131296353;

  private View viewTvAddImg;

  private View viewTvSend;

  @UiThread
  public FaRedPacketActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting this description, when the id is missing from source;
    // clickable views are found as plain views first so the same object can take a listener.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    view2131296353 = view;
    // Debounced: a tap that arrives before the earlier click's re-enable post runs is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and cast in one step.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.edtUrl = Utils.findRequiredViewAsType(source, R.id.edt_url, "field 'edtUrl'", EditText.class);
    target.edtMoney = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'edtMoney'", EditText.class);
    target.edtNum = Utils.findRequiredViewAsType(source, R.id.edt_num, "field 'edtNum'", EditText.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    target.rgRange = Utils.findRequiredViewAsType(source, R.id.rg_range, "field 'rgRange'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_add_img, "field 'tvAddImg' and method 'onViewClicked'");
    target.tvAddImg = Utils.castView(view, R.id.tv_add_img, "field 'tvAddImg'", TextView.class);
    viewTvAddImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecyclerView'", RecyclerView.class);
    // Send and add-image both go into the one onViewClicked, which switches on the view's id.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    viewTvSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because the last step below sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backBtn = null;
    target.title = null;
    target.toolBar = null;
    target.edtName = null;
    target.edtContent = null;
    target.edtUrl = null;
    target.edtMoney = null;
    target.edtNum = null;
    target.rgType = null;
    target.rgRange = null;
    target.tvAddImg = null;
    target.mRecyclerView = null;
    target.tvSend = null;

    // Listeners are removed so the views no longer call into the activity.
    view2131296353.setOnClickListener(null);
    view2131296353 = null;
    viewTvAddImg.setOnClickListener(null);
    viewTvAddImg = null;
    viewTvSend.setOnClickListener(null);
    viewTvSend = null;

    this.target = null;
  }
}
