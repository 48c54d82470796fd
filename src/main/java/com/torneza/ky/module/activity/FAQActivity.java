package com.torneza.ky.module.activity;

import com.torneza.ky.R;

/**
 * Partner FAQ opened from PartnerEquityActivity (text from the layout): the rules screen with its own layout.
 */
public class FAQActivity extends InviteFriendsRuleActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_faq;
    }
}
