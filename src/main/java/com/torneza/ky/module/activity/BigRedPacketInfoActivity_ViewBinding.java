package com.torneza.ky.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torneza.ky.R;

/**
 * Connects BigRedPacketInfoActivity's view fields to the inflated layout. It sends clicks on the
 * back button, the receipt link, the like label and the send button to the activity's
 * onViewClicked. The constructor looks up every view and casts it to its field's type. It keeps
 * the four clickable views in fields of its own, so that unbind can null the activity's fields and
 * still detach those listeners. unbind may run only once.
 */
public class BigRedPacketInfoActivity_ViewBinding<T extends BigRedPacketInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back button view so unbind can detach its listener after the activity's field has
   * been nulled.
   */
  private View view2131296353;

  private View viewTvSituation;

  private View viewTvLike;

  private View viewTvSend;

  /**
   * Each required lookup throws if the id is missing from source, and the quoted text names the
   * field or method in the message. The debouncing listeners drop rapid repeat clicks.
   */
  @UiThread
  public BigRedPacketInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    view2131296353 = view;
    // All four clickable views share one handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvUrl = Utils.findRequiredViewAsType(source, R.id.tv_url, "field 'tvUrl'", TextView.class);
    target.imgRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView_img, "field 'imgRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_situation, "field 'tvSituation' and method 'onViewClicked'");
    target.tvSituation = Utils.castView(view, R.id.tv_situation, "field 'tvSituation'", TextView.class);
    viewTvSituation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_like, "field 'tvLike' and method 'onViewClicked'");
    target.tvLike = Utils.castView(view, R.id.tv_like, "field 'tvLike'", TextView.class);
    viewTvLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecyclerView'", RecyclerView.class);
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.edt_comment, "field 'edtComment'", EditText.class);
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

  /**
   * A second call throws, because target is cleared at the end of the first.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backBtn = null;
    target.title = null;
    target.toolBar = null;
    target.imgUser = null;
    target.tvName = null;
    target.tvMoney = null;
    target.tvCountDown = null;
    target.tvContent = null;
    target.tvUrl = null;
    target.imgRecyclerView = null;
    target.tvSituation = null;
    target.tvLike = null;
    target.srf = null;
    target.mRecyclerView = null;
    target.edtComment = null;
    target.tvSend = null;

    // The saved view references are used here because the target's fields were already nulled
    // above.
    view2131296353.setOnClickListener(null);
    view2131296353 = null;
    viewTvSituation.setOnClickListener(null);
    viewTvSituation = null;
    viewTvLike.setOnClickListener(null);
    viewTvLike = null;
    viewTvSend.setOnClickListener(null);
    viewTvSend = null;

    this.target = null;
  }
}
