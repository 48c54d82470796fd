/*
 * Shows the invite rules screen from the activity_invite_friends_rule layout. Its only behaviour
 * is the back button, which closes the screen and returns to whatever started it, such as the
 * partner invite screen.
 */
package com.torneza.ky.module.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torneza.ky.R;
import com.torneza.ky.base.RxBaseActivity;

public class InviteFriendsRuleActivity extends RxBaseActivity {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;

    @Override
    public void initViews(Bundle savedInstanceState) {

    }

    @Override
    public void initToolBar() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_friends_rule;
    }


    /**
     * The view binding calls this when the back button is clicked, after a debounce. Calling
     * finish is the only exit this screen adds.
     */
    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }
}
