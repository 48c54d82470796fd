package com.torneza.ky.module.activity;

import com.torneza.ky.R;

/**
 * Help: how the app's red packets, sending, withdrawing and range work (text from the layout): the rules screen with its own layout.
 */
public class HelpActivity extends InviteFriendsRuleActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_help;
    }
}
