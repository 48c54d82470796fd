package com.torneza.ky;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.torneza.ky.entity.dmk.GoodsList.GoodsSearchResponseBean.GoodsListBean;
import com.torneza.ky.module.activity.BrowserActivity;
import com.torneza.ky.module.activity.DmkActivity;
import com.torneza.ky.module.activity.GoodsDetailsActivity;
import com.torneza.ky.module.activity.SearchActivity;
import com.torneza.ky.module.activity.ShareActivity;
import com.torneza.ky.module.common.CheckingActivity;
import com.torneza.ky.module.common.GuideActivity;
import com.torneza.ky.utils.SharePreferenceUtil;
import com.torneza.ky.utils.SignUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import cn.sharesdk.framework.Platform;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    /**
     * The screen under test. The bounded type lets CheckingActivity share the same helpers, which
     * the compiler only allows because it extends DmkActivity.
     */
    private ActivityController<? extends DmkActivity> shop;
    /**
     * Reset after recreate(), because the old view tree is gone by then.
     */
    private ViewPager pager;

    @Before
    public void login() {
        Env.login("wx_alice");
    }

    @After
    public void close() {
        // shop stays null only if a test never built a screen, so teardown is skipped in that
        // case.
        if (shop != null) {
            shop.pause().stop().destroy();
        }
    }

    /**
     * Builds and resumes the screen, then holds off until the view pager has an adapter, because
     * page() looks up fragments that the adapter creates.
     */
    private DmkActivity open(Class<? extends DmkActivity> screen) {
        shop = Robolectric.buildActivity(screen).setup();
        pager = shop.get().findViewById(R.id.viewpager);
        Env.waitFor(() -> pager.getAdapter() != null);
        return shop.get();
    }

    private View page(int i) {
        // This is the tag a FragmentPagerAdapter gives each page it adds: the pager's view id and
        // the position, for example "android:switcher:<id>:0" for the first page.
        String tag = "android:switcher:" + R.id.viewpager + ":" + i;
        // The pager lives inside the fragment tagged "0", so its pages are found in that
        // fragment's child manager and not in the activity's.
        FragmentManager pages = shop.get().getSupportFragmentManager().findFragmentByTag("0").getChildFragmentManager();
        Env.waitFor(() -> pages.findFragmentByTag(tag) != null);
        return pages.findFragmentByTag(tag).getView();
    }

    private static RecyclerView list(View page) {
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // A list counts as ready once it has an adapter with at least one row, so callers never
        // see the empty list it starts with.
        Env.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    private static List<GoodsListBean> rows(RecyclerView list) {
        // Reads the adapter's private "items" through reflection and copies it, so a test can sort
        // its copy without reordering the adapter's rows.
        return new ArrayList<>(ReflectionHelpers.<List<GoodsListBean>>getField(list.getAdapter(), "items"));
    }

    private static Intent next(Activity screen) {
        // Uses a one-slot array because the lambda can only write to an effectively final holder.
        // getNextStartedActivity consumes the intent, so it is kept on the first hit and not
        // fetched again.
        Intent[] started = {null};
        Env.waitFor(() -> (started[0] = shadowOf(screen).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text widths
    public void shopShowsCategoryTabsRecommendedGoodsAndMorePages() {
        // Six category tabs, with titles measured through native graphics so the width check uses
        // real text sizes.
        ViewGroup tabs = open(DmkActivity.class).findViewById(R.id.sliding_tabs);
        assertEquals(6, tabs.getChildCount());
        for (int i = 0; i < tabs.getChildCount(); i++) { // each title (运动户外 too) on one line that fits its tab
            TextView tab = (TextView) tabs.getChildAt(i);
            assertEquals(1, tab.getLineCount());
            // The first line's drawn width must not exceed the tab's width, so no title is
            // clipped.
            assertTrue(tab.getLayout().getLineWidth(0) <= tab.getWidth());
        }
        assertEquals("推荐", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("美食", ((TextView) tabs.getChildAt(1)).getText().toString());
        View recommended = page(0);
        RecyclerView list = list(recommended);
        // The first page holds 20 goods, and a load-more after it brings the count to 24.
        assertEquals(20, list.getAdapter().getItemCount());
        boolean[] told = {false};
        // The observer flags the adapter's notifyDataSetChanged, so the check waits for the
        // appended page and not just any redraw.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                told[0] = true;
            }
        });
        SmartRefreshLayout srf = recommended.findViewById(R.id.srf);
        Env.failedPulls(srf); // the last load-more asks for page 2, not 3
        Env.waitFor(() -> told[0]);
        assertEquals(24, list.getAdapter().getItemCount());

        tabs.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        // Tapping the second tab moves the pager to page 1, whose goods all carry ids in the same
        // hundred. For example, 100101 / 100 = 1001.
        List<GoodsListBean> food = rows(list(page(1)));
        assertEquals(6, food.size());
        for (GoodsListBean g : food) {
            assertEquals(1001, g.getGoods_id() / 100);
        }
    }

    @Test
    public void shopWithoutNetworkSaysSo() {
        // The screen is built without open() because no pager adapter arrives offline. The only
        // expected outcome is the network-failure toast.
        Env.offline();
        shop = Robolectric.buildActivity(DmkActivity.class).setup();
        Env.waitFor(() -> "网络连接失败，请检查网络再试".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void recreatedShopRestoresItsTabsAndGoods() {
        open(DmkActivity.class);
        list(page(0));
        // recreate() replaces the activity, so the pager and the page fragments are looked up
        // again. The restored first page must still hold all 20 goods.
        shop.recreate();
        pager = shop.get().findViewById(R.id.viewpager);
        Env.waitFor(() -> pager.getAdapter() != null);
        assertEquals(20, list(page(0)).getAdapter().getItemCount());
    }

    @Test
    public void eachSortOrdersTheGoodsAsNamed() {
        open(DmkActivity.class);
        View page = page(0);
        RecyclerView list = list(page);
        // Orders by the price paid after the coupon, i.e. min_group_price minus coupon_discount.
        Comparator<GoodsListBean> afterCoupon = Comparator.comparingLong(g -> g.getMin_group_price() - g.getCoupon_discount());
        // Each entry pairs the control to tap with the order that must follow. rl_price appears
        // twice because a second tap on it flips the price order from ascending to descending.
        Object[][] sorts = {
                {R.id.tv_brokerage, Comparator.comparingLong(GoodsListBean::getPromotion_rate).reversed()},
                {R.id.tv_sales, Comparator.comparingLong(GoodsListBean::getSold_quantity).reversed()},
                {R.id.rl_price, afterCoupon},
                {R.id.rl_price, afterCoupon.reversed()},
                {R.id.tv_synthesize, Comparator.comparingLong(GoodsListBean::getGoods_id)}};
        for (Object[] sort : sorts) {
            page.findViewById((Integer) sort[0]).performClick();
            @SuppressWarnings("unchecked") Comparator<GoodsListBean> order = (Comparator<GoodsListBean>) sort[1];
            Env.waitFor(() -> {
                List<GoodsListBean> rows = rows(list), sorted = new ArrayList<>(rows);
                sorted.sort(order);
                // Passes only when all 20 rows are present and already in the comparator's order,
                // so a half-loaded or unsorted list keeps the wait going.
                return rows.size() == 20 && rows.equals(sorted);
            });
        }
    }

    @Test
    public void bannerOpensItsPageOrDownloadsAndInstalls() {
        Activity a = open(DmkActivity.class);
        XBanner banner = page(0).findViewById(R.id.xbanner);
        // The banner shows two entries: the first links to a page and the second to a download.
        Env.waitFor(() -> banner.getChildCount() == 2);
        banner.getChildAt(0).performClick();
        Intent page = next(a);
        assertEquals(BrowserActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(Env.server.url() + "pages/promo.html", page.getStringExtra("url"));
        // Opens the browser with the same intent, so the WebView must load exactly the url it
        // carries.
        WebView web = Robolectric.buildActivity(BrowserActivity.class, page).setup().get().findViewById(R.id.web_view);
        assertEquals(page.getStringExtra("url"), shadowOf(web).getLastLoadedUrl());

        banner.getChildAt(1).performClick();
        assertEquals("开始下载", ShadowToast.getTextOfLatestToast());
        Intent install = next(a);
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install intent must point at a file that was actually written, not an empty one.
        assertTrue(new java.io.File(install.getData().getPath()).length() > 0);
    }

    @Test
    public void goodsRowOpensDetailThatBuysAndShares() {
        Activity a = open(DmkActivity.class);
        RecyclerView list = list(page(0));
        Env.waitFor(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        Intent detail = next(a);
        assertEquals(GoodsDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // Tapping the first row passes that goods' id under GOODS_ID, and the detail screen loads
        // its name from the server.
        assertEquals(100101L, detail.getLongExtra("GOODS_ID", 0));
        Activity goods = Robolectric.buildActivity(GoodsDetailsActivity.class, detail).setup().get();
        TextView name = goods.findViewById(R.id.tv_goods_name);
        Env.waitFor(() -> name.length() > 0);
        assertEquals("三只松鼠坚果礼盒 1.5kg", name.getText().toString());

        goods.findViewById(R.id.tv_buy).performClick();
        Intent buy = next(goods);
        assertEquals(BrowserActivity.class.getName(), buy.getComponent().getClassName());
        // The buy link ends with the goods id and the pid. The share text and both share targets
        // later reuse this same url.
        assertTrue(buy.getStringExtra("url"), buy.getStringExtra("url").endsWith("goods_id=100101&pid=1000001_1"));

        goods.findViewById(R.id.tv_share).performClick();
        Intent toShare = next(goods);
        assertEquals(ShareActivity.class.getName(), toShare.getComponent().getClassName());
        Activity share = Robolectric.buildActivity(ShareActivity.class, toShare).setup().get();
        assertEquals(2, ((RecyclerView) share.findViewById(R.id.hsv)).getAdapter().getItemCount());
        String text = ((EditText) share.findViewById(R.id.et_content)).getText().toString();
        // The share text must carry the after-coupon price and end with the buy link. Copying puts
        // exactly this text on the clipboard.
        assertTrue(text, text.contains("券后价】69.9元") && text.endsWith(buy.getStringExtra("url")));
        share.findViewById(R.id.ll_copy).performClick();
        ClipboardManager clip = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text, clip.getPrimaryClip().getItemAt(0).getText().toString());
        // Each share control paired with the platform name it must share to.
        Object[][] targets = {{R.id.ll_weixin, "Wechat"}, {R.id.ll_weixin_friend, "WechatMoments"}};
        for (Object[] target : targets) {
            Env.waitFor(() -> true);
            share.findViewById((Integer) target[0]).performClick();
            Env.waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(target[1], Platform.lastSharedTo);
            assertEquals(buy.getStringExtra("url"), Platform.lastShared.getUrl());
            ShadowToast.reset();
        }
    }

    @Test
    public void searchFindsGoodsByKeywordAndRefusesAnEmptyOne() {
        // The search field on the shop only opens SearchActivity. The search itself runs on that
        // screen.
        open(DmkActivity.class).findViewById(R.id.edt_search).performClick();
        Intent toSearch = next(shop.get());
        assertEquals(SearchActivity.class.getName(), toSearch.getComponent().getClassName());
        Activity search = Robolectric.buildActivity(SearchActivity.class, toSearch).setup().get();
        search.findViewById(R.id.tv_search).performClick();
        // An empty keyword is refused with a toast before any request.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.edt_search)).setText(" 手机 ");
        Env.waitFor(() -> true);
        search.findViewById(R.id.tv_search).performClick();
        // The results list is found from the content root. The keyword " 手机 " is typed with
        // surrounding spaces and gives 2 goods, each with 手机 in its name.
        RecyclerView list = list(search.findViewById(android.R.id.content));
        assertEquals(2, list.getAdapter().getItemCount());
        for (GoodsListBean g : rows(list)) {
            assertTrue(g.getGoods_name().contains("手机"));
        }
        ((EditText) search.findViewById(R.id.edt_search)).setText("M&M");
        search.findViewById(R.id.tv_search).performClick();
        Env.waitFor(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void mineTabShowsAmountsRowsHelpClosedInReviewAndLogsOut() {
        Activity a = open(DmkActivity.class);
        a.findViewById(R.id.tv_mine).performClick();
        Env.waitFor(() -> true);
        // The mine tab is the fragment tagged "1". It is shown while the shop fragment "0" is
        // hidden, not replaced.
        Fragment mine = shop.get().getSupportFragmentManager().findFragmentByTag("1");
        assertTrue(mine.isVisible() && shop.get().getSupportFragmentManager().findFragmentByTag("0").isHidden());
        TextView total = a.findViewById(R.id.tv_total_money);
        Env.waitFor(() -> !"0".equals(total.getText().toString()));
        assertEquals("小红", ((TextView) a.findViewById(R.id.tv_name)).getText().toString());
        // Each mine row paired with the short name of the activity it must start, checked as
        // ".module.activity.<name>Activity".
        Object[][] rows = {{R.id.rl_invite_he_huo, "InvitePartners"}, {R.id.rl_about_hehuo_info, "PartnerEquity"},
                {R.id.rl_my_team, "MyTeam"}, {R.id.rl_personal, "Personal"}, {R.id.rl_help, "Help"}, {R.id.rl_service, "OnlineService"},
                {R.id.rl_yin_si, "PrivacyPolicy"}, {R.id.tv_withdraw, "MyWallet"}, {R.id.ll_money_details, "FlowRecord"}};
        for (Object[] row : rows) {
            Env.waitFor(() -> true);
            a.findViewById((Integer) row[0]).performClick();
            assertEquals(".module.activity." + row[1] + "Activity", next(a).getComponent().getShortClassName());
        }

        // With isChecking set, the help row is refused with a toast instead of opening its screen.
        SharePreferenceUtil.setBooleanSP("isChecking", true);
        Env.waitFor(() -> true);
        a.findViewById(R.id.rl_help).performClick();
        assertEquals("暂未开启", ShadowToast.getTextOfLatestToast());
        Env.waitFor(() -> true);
        a.findViewById(R.id.tv_log_out).performClick();
        assertEquals(GuideActivity.class.getName(), next(a).getComponent().getClassName());
        // Logging out opens GuideActivity, finishes the screen and sets the "exist" flag.
        assertTrue(a.isFinishing() && SharePreferenceUtil.getBooleanSP("exist", false));
    }

    @Test
    public void reviewModeScreenIsTheShop() {
        // CheckingActivity must behave like the shop: the same six pages and 20 recommended goods.
        open(CheckingActivity.class);
        assertEquals(6, pager.getAdapter().getCount());
        assertEquals(20, list(page(0)).getAdapter().getItemCount());
    }

    @Test
    public void signIsUpperMd5OfSecretSortedNameValuesAndSecret() {
        // The expected hex digest is fixed. The second assert shows that the order of the
        // name=value pairs does not change the sign.
        assertEquals("5EE29085AF57D942F21F1C5BA3C2A90A", SignUtils.pddIntput("s", "b=2&a=1"));
        assertEquals(SignUtils.pddIntput("s", "b=2&a=1"), SignUtils.pddIntput("s", "a=1&b=2"));
    }
}
