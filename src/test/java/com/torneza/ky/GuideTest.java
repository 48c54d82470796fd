package com.torneza.ky;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.torneza.ky.module.activity.ProtocolActivity;
import com.torneza.ky.module.common.GuideActivity;
import com.torneza.ky.utils.SharePreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Issue 2: the guide, its protocol link and the first open's location. */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    @Before
    public void setUp() {
        // Restores the seed server state and the location properties, which
        // firstOpenStoresTheFixOrSaysItFailed partly clears.
        Env.start();
    }

    /**
     * The drawable resource a dot's background was inflated from, so selected and default dots can
     * be told apart.
     */
    private static int dotRes(LinearLayout indicator, int i) {
        return shadowOf(indicator.getChildAt(i).getBackground()).getCreatedFromResId();
    }

    @Test
    public void pagesAndDotsAtFirstOpen() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.view_pager);
        LinearLayout indicator = guide.findViewById(R.id.indicator);
        View login = guide.findViewById(R.id.rl_login);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(5, indicator.getChildCount());
        // The first dot starts selected; after moving to page 2 only the dot at that index holds
        // the selected drawable.
        assertEquals(R.drawable.shape_dots_select2, dotRes(indicator, 0));
        assertEquals(View.GONE, login.getVisibility());

        pager.setCurrentItem(2);
        assertEquals(R.drawable.shape_dots_select2, dotRes(indicator, 2));
        assertEquals(R.drawable.shape_dots_default2, dotRes(indicator, 0));
        assertEquals(View.GONE, login.getVisibility());
        // The login area and the protocol row appear only on the last of the five pages, index 4.
        pager.setCurrentItem(4);
        assertEquals(View.VISIBLE, login.getVisibility());
        assertEquals(View.VISIBLE, guide.findViewById(R.id.ll_protocol).getVisibility());
    }

    @Test
    public void laterOpenShowsLoginAtOnce() {
        // With firstOpen stored as false the guide shows the login area without paging through.
        SharePreferenceUtil.setBooleanSP("firstOpen", false);
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertEquals(View.VISIBLE, guide.findViewById(R.id.rl_login).getVisibility());
        assertEquals(View.VISIBLE, guide.findViewById(R.id.ll_protocol).getVisibility());
    }

    @Test
    public void protocolOpensAndBackReturns() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        guide.findViewById(R.id.tv_protocol).performClick();
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(ProtocolActivity.class.getName(), next.getComponent().getClassName());
        // The started intent is fed to a new ProtocolActivity, as the system would do, so its back
        // button can be checked.
        ProtocolActivity protocol = Robolectric.buildActivity(ProtocolActivity.class, next).setup().get();
        protocol.findViewById(R.id.back_btn).performClick();
        assertTrue(protocol.isFinishing());
    }

    @Test
    public void firstOpenStoresTheFixOrSaysItFailed() {
        Robolectric.buildActivity(GuideActivity.class).setup();
        // The fix is stored asynchronously, so this waits for the district; the expected values
        // are the location properties Env.start set.
        Env.waitFor(() -> SharePreferenceUtil.getStringSP("district", null) != null);
        assertEquals("北京市", SharePreferenceUtil.getStringSP("province", ""));
        assertEquals("东城区", SharePreferenceUtil.getStringSP("district", ""));

        // Without a latitude the location fix fails, and the second guide must toast the failure
        // instead of storing a place.
        System.clearProperty("ky.location.latitude");
        Robolectric.buildActivity(GuideActivity.class).setup();
        Env.waitFor(() -> "定位失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
