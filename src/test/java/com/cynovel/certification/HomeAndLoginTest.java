/*
 * Covers MainActivity's tabs and pull-to-refresh, the login screen and the home tab's content,
 * against a test server started once per class. get() fetches the expected home data straight from
 * the same server, so the assertions compare the screens with the server's own data instead of
 * fixed values. shownFragment finds the tab fragment currently visible in main_framelayout. layout
 * measures a list at a fixed 1080x1920 so that its rows exist as child views. reset restores
 * Const.HOST, which one test points at a dead port, and the login state, because both are static
 * and shared with other tests.
 */
package com.cynovel.certification;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovel.certification.activity.CertificateDetailsActivity;
import com.cynovel.certification.activity.LoginActivity;
import com.cynovel.certification.activity.SystemMessageActivity;
import com.cynovel.certification.ali.SharedPreferencesUtils;
import com.cynovel.certification.consts.Const;
import com.cynovel.certification.fragment.newpage.been.CertificateBean;
import com.cynovel.certification.fragment.newpage.been.CertificateResult;
import com.cynovel.certification.fragment.newpage.home.HomeNewFragment;
import com.cynovel.certification.fragment.newpage.testcenter.TestCenterNewFragment;
import com.cynovel.certification.fragment.newpage.testcenter.adapter.TestCenterNewAdapter;
import com.cynovel.certification.httpinfo.MessageInfo;
import com.cynovel.certification.httpinfo.FindInfo;
import com.cynovel.certification.utils.JsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The tabs and pull-to-refresh of MainActivity, logging in, the home tab. */
@RunWith(RobolectricTestRunner.class)
public class HomeAndLoginTest {
    /**
     * Read when the class loads, so reset can undo the HOST change made in the refresh test.
     */
    private static final String HOST = Const.HOST;

    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    @After
    public void reset() {
        Const.HOST = HOST;
        Const.LoginState = Const.LoginStateEnum.LOGOUT;
        Const.loginInfo = null;
    }

    /**
     * Several fragments can sit in main_framelayout, and the shown tab is the one that is not
     * hidden. Returns null if none matches.
     */
    private static Fragment shownFragment(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.main_framelayout && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    /**
     * Calls the server outside the app, with no token header, and parses the body with the app's
     * own JsonUtils, which gives the data the screens should show.
     */
    private static <T> T get(String path, Class<T> type) throws Exception {
        String body = new OkHttpClient().newCall(new Request.Builder().url(Const.getHttpUrl(path)).build())
                .execute().body().string();
        return JsonUtils.fromJson(body, type);
    }

    /** Lays a list out so that its rows exist as views. */
    private static void layout(View view) {
        // Without a measure and layout pass, the RecyclerView creates no child views for
        // TestSupport.texts to read.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    @Test
    public void tabsSwitchAndPullToRefreshReloadsTheCurrentTab() {
        MainActivity main = TestSupport.startMain();
        // Home is the tab shown at start.
        assertTrue(shownFragment(main) instanceof HomeNewFragment);

        main.findViewById(R.id.up_img_dwtext_layout2).performClick();
        TestSupport.await(() -> shownFragment(main) instanceof TestCenterNewFragment);
        RecyclerView list = main.findViewById(R.id.recycler_view_video);
        TestCenterNewAdapter adapter = (TestCenterNewAdapter) list.getAdapter();
        // The test centre list must have loaded before it is emptied, or the refill check below
        // could be met by the first load.
        TestSupport.await(() -> !adapter.getLists().isEmpty());

        // Emptying the list makes a reload visible, because only the refresh can fill it again.
        adapter.setLists(new ArrayList<>());
        SmartRefreshLayout refresh = main.findViewById(R.id.main_SmartRefresh);
        // autoRefresh returns true when it starts a refresh. The end of the reload is then learned
        // from the static flag MainActivity.islodin.
        assertTrue(refresh.autoRefresh());
        // While the refresh runs, tab clicks are ignored.
        main.findViewById(R.id.up_img_dwtext_layout1).performClick();
        // Runs pending fragment transactions now, so an unchanged tab proves the click was
        // ignored, not merely not yet applied.
        main.getSupportFragmentManager().executePendingTransactions();
        assertTrue(shownFragment(main) instanceof TestCenterNewFragment);
        TestSupport.await(() -> !MainActivity.islodin);
        // The refresh reloaded the tab that was showing, the test centre.
        assertFalse(adapter.getLists().isEmpty());

        main.findViewById(R.id.up_img_dwtext_layout1).performClick();
        TestSupport.await(() -> shownFragment(main) instanceof HomeNewFragment);
        assertTrue(refresh.autoRefresh());
        TestSupport.await(() -> !MainActivity.islodin);

        // A refresh whose request fails ends too, and the tabs work again.
        Const.HOST = "http://127.0.0.1:1";
        assertTrue(refresh.autoRefresh());
        TestSupport.await(() -> !MainActivity.islodin);
        main.findViewById(R.id.up_img_dwtext_layout4).performClick();
        // Any tab other than home being shown proves that clicks are accepted again after the
        // failed refresh.
        TestSupport.await(() -> !(shownFragment(main) instanceof HomeNewFragment));
    }

    @Test
    public void homeRepliesAfterTheAppIsClosedWriteToNoView() throws InterruptedException {
        // The activity is destroyed right after setup, while the home tab's requests are still
        // pending. The test passes if handling their late replies throws nothing.
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        TestSupport.idleFor(3000); // the notices reply arrives after the views are gone
    }

    @Test
    public void loginRefusesEmptyFieldsAndWrongPasswordAndAcceptsTheGoodOne() {
        MainActivity main = TestSupport.startMain();
        // checkLogin returns false while logged out and starts LoginActivity.
        assertFalse(main.checkLogin());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        EditText user = login.findViewById(R.id.login_user_edit);
        EditText password = login.findViewById(R.id.login_password_edit);
        Button button = login.findViewById(R.id.login_btn);

        user.setText("student");
        button.performClick();
        // With a user name but no password, the screen refuses before any request and shows the
        // prompt at once, so no wait is needed.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        password.setText("wrong");
        button.performClick();
        // A wrong password goes to the server, so the toast is awaited. The state must stay logged
        // out and the screen stay open.
        TestSupport.await(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Const.LoginStateEnum.LOGOUT, Const.LoginState);
        assertFalse(login.isFinishing());

        password.setText("123456");
        button.performClick();
        // A correct login finishes the screen, sets the static login state and name, and stores
        // the user id in shared preferences.
        TestSupport.await(login::isFinishing);
        assertEquals(Const.LoginStateEnum.LOGIN, Const.LoginState);
        assertEquals("张三", Const.loginInfo.getData().getUserName());
        assertEquals("u1001", new SharedPreferencesUtils(login).getParam("userId", ""));
        assertTrue(main.checkLogin());
    }

    @Test
    public void homeShowsNoticesUpdateDialogBannerAndCards() throws Exception {
        // Fetched first, so the expectations come from the same server data the home tab loads.
        List<FindInfo.DataBean> notices = get("/api/Cert/GetNotices", MessageInfo.class).getData();
        List<CertificateBean> certs = get("/api/NewCert/GetNewIndex", CertificateResult.class).getData();
        MainActivity main = TestSupport.startMain();

        MarqueeView marquee = main.findViewById(R.id.mine_message_txt);
        // There is one marquee child per notice, and the first child shows the first notice's
        // title.
        assertEquals(notices.size(), marquee.getChildCount());
        assertEquals(notices.get(0).getTitle(), TestSupport.texts(marquee.getChildAt(0)).get(0));

        // The home tab opens a dialog at start. The latest dialog must be showing and must contain
        // the version update title.
        Dialog update = ShadowDialog.getLatestDialog();
        assertNotNull(update);
        assertTrue(update.isShowing());
        assertTrue(TestSupport.texts(update.getWindow().getDecorView()).contains("版本更新"));

        Banner<?, ?> banner = main.findViewById(R.id.banner);
        // getRealCount counts the banner's own items, which are two here.
        assertEquals(2, banner.getRealCount());

        RecyclerView cards = main.findViewById(R.id.viewPagerRV);
        // Cards load asynchronously. Waiting for the full count keeps layout from seeing a partial
        // list.
        TestSupport.await(() -> cards.getAdapter().getItemCount() == certs.size());
        layout(cards);
        assertTrue(TestSupport.texts(cards).contains(certs.get(0).getName()));
        // Tapping the first card opens its certificate details, whose title bar and image must
        // show that certificate.
        cards.getChildAt(0).findViewById(R.id.vper_item_layout).performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        CertificateDetailsActivity detailsActivity = Robolectric.buildActivity(CertificateDetailsActivity.class, details).setup().get();
        assertTrue(TestSupport.texts(detailsActivity.findViewById(R.id.titleBarView)).contains(certs.get(0).getName()));
        ImageView image = detailsActivity.findViewById(R.id.details_img);
        // The details image loads after the activity starts, so its drawable is awaited.
        TestSupport.await(() -> image.getDrawable() != null);

        // Tapping a notice opens SystemMessageActivity, whose list must hold every notice and show
        // the first one's title and content.
        marquee.getChildAt(0).performClick();
        Intent messages = shadowOf(main).getNextStartedActivity();
        assertEquals(SystemMessageActivity.class.getName(), messages.getComponent().getClassName());
        SystemMessageActivity messageActivity = Robolectric.buildActivity(SystemMessageActivity.class, messages).setup().get();
        RecyclerView list = messageActivity.findViewById(R.id.recycler_view);
        TestSupport.await(() -> list.getAdapter().getItemCount() == notices.size());
        layout(list);
        List<String> shown = TestSupport.texts(list);
        assertTrue(shown.contains(notices.get(0).getTitle()));
        assertTrue(shown.contains(notices.get(0).getContent()));
    }
}
