/*
 * Hosts the app's five bottom-tab pages in one FrameLayout and sends pull-to-refresh to whichever
 * page is showing. Views are bound in initView; doBusiness then configures the refresh layout and
 * builds the pages, so it depends on initView having run first. Taps on the bottom bar reach
 * widgetClick, which picks a page and calls showFragment to hide the current page and add or show
 * the new one. A static islodin flag, shared with the refresh callbacks, blocks tab switching from
 * the start of a refresh until a page calls MfinishRefresh or MfinishLoadMore.
 */
package com.cynovel.certification;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.cynovel.certification.activity.LoginActivity;
import com.cynovel.certification.ali.StatusBarUtil;
import com.cynovel.certification.base.BaseActivity;
import com.cynovel.certification.consts.Const;
import com.cynovel.certification.fragment.ExercisesFragment;
import com.cynovel.certification.fragment.FindFragment;
import com.cynovel.certification.fragment.newpage.home.HomeNewFragment;
import com.cynovel.certification.fragment.MineFragment;
import com.cynovel.certification.fragment.newpage.testcenter.TestCenterNewFragment;
import com.cynovel.certification.view.TopimgDowntextView;

public class MainActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    /**
     * Starts true, so tab taps are ignored until the first MfinishRefresh or MfinishLoadMore call
     * sets it to false.
     */
    public static boolean islodin=true;
    private FragmentPage fragmentpage = FragmentPage.FRAGMENT1;

    TopimgDowntextView MainBottomView;
    FrameLayout mainFramelayout;
    SmartRefreshLayout mainSmartRefresh;
    public View mainSpinKit;
    public static Activity activity;

    private HomeNewFragment homeFragment;
    private TestCenterNewFragment testCenterFragment;
    private ExercisesFragment exercisesFragment;
    private FindFragment findFragment;
    private MineFragment mineFragment;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    public RefreshType refreshType = RefreshType.Type1;
    /**
     * A bare Fragment that is never added, so the first showFragment call always sees a different
     * fragment and has a non-null reference to hide.
     */
    private Fragment currentFragment = new Fragment();
    private enum FragmentPage {
        FRAGMENT1, FRAGMENT2, FRAGMENT3, FRAGMENT4, FRAGMENT5
    }

    public enum RefreshType {
        Type1, Type2
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // 不调用super，不保存Fragment状态
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initParameter(Bundle parameter) {

    }

    @Override
    public void initView(View view) {
        // Must run before doBusiness, which uses MainBottomView and mainSmartRefresh as filled in
        // by this bind.
        ButterKnife.bind(MainActivity.this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
        activity = this;
        homeFragment = new HomeNewFragment();
        testCenterFragment = new TestCenterNewFragment();
        exercisesFragment = new ExercisesFragment();
        findFragment = new FindFragment();
        mineFragment = new MineFragment();
        MainBottomView.setMyOnClickListener(this);
        fragmentManager=getSupportFragmentManager();
        mainSmartRefresh.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止内容的一切手势操作（默认false）
        mainSmartRefresh.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的内容滚动（默认false）
        mainSmartRefresh.setEnableLoadMore(false);
        mainSmartRefresh.setOnRefreshListener(this);


        // initFragment replaces four of the pages just created above with new instances carrying a
        // "tag" argument from 1 to 4; mineFragment keeps the instance made here and gets no
        // arguments.
        initFragment();
    }

    @Override
    public void widgetClick(View v) {
        // While islodin is true, a tap on the bar changes nothing, so the bar cannot switch pages
        // during an unfinished refresh.
        if(islodin){
            return;
        }
        // Each bar item id maps to one page and the matching bar index; for example, tapping
        // up_img_dwtext_layout3 highlights index 3 and shows exercisesFragment.
        if (v.getId() == R.id.up_img_dwtext_layout1) {
            mainSmartRefresh.setEnableRefresh(true);//是否启用下拉刷新功能
            fragmentpage = FragmentPage.FRAGMENT1;
            MainBottomView.setDwtextTextImg(1);
            showFragment(homeFragment);
        } else if (v.getId() == R.id.up_img_dwtext_layout2) {
            mainSmartRefresh.setEnableRefresh(true);
            fragmentpage = FragmentPage.FRAGMENT2;
            MainBottomView.setDwtextTextImg(2);
            showFragment(testCenterFragment);
        } else if (v.getId() == R.id.up_img_dwtext_layout3) {
            mainSmartRefresh.setEnableRefresh(true);
            fragmentpage = FragmentPage.FRAGMENT3;
            MainBottomView.setDwtextTextImg(3);
            showFragment(exercisesFragment);
        } else if (v.getId() == R.id.up_img_dwtext_layout4) {
            mainSmartRefresh.setEnableRefresh(true);
            fragmentpage = FragmentPage.FRAGMENT4;
            MainBottomView.setDwtextTextImg(4);
            showFragment(findFragment);
        } else if (v.getId() == R.id.up_img_dwtext_layout5) {
            mainSmartRefresh.setEnableRefresh(true);
            fragmentpage = FragmentPage.FRAGMENT5;
            MainBottomView.setDwtextTextImg(5);
            showFragment(mineFragment);
        }
    }

    private void initFragment() {
        String[] titles = {"首页", "考试中心", "练习题", "发现", "我的"};
        // Sets the five labels in bar order, then highlights index 1 to match the home page that
        // is shown at the end of this method.
        MainBottomView.setDwtextTextImg(titles);
        MainBottomView.setDwtextTextImg(1);
        MainBottomView.setMyOnClickListener(this);
        Bundle bundle = new Bundle();
        bundle.putInt("tag", 1);
        homeFragment = new HomeNewFragment();
        homeFragment.setArguments(bundle);

        Bundle bundle2 = new Bundle();
        bundle2.putInt("tag", 2);
        testCenterFragment = new TestCenterNewFragment();
        testCenterFragment.setArguments(bundle2);

        Bundle bundle3 = new Bundle();
        bundle3.putInt("tag", 3);
        exercisesFragment = new ExercisesFragment();
        exercisesFragment.setArguments(bundle3);

        Bundle bundle4 = new Bundle();
        bundle4.putInt("tag", 4);
        findFragment = new FindFragment();
        findFragment.setArguments(bundle4);
        showFragment(homeFragment);
    }

    private void showFragment(Fragment fragment) {
        if (currentFragment != fragment) {
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.hide(currentFragment);
            currentFragment = fragment;
            // A page is added to main_framelayout only the first time it is shown; after that it
            // stays in the manager and is only hidden and shown again, so it is not recreated on
            // each tab switch.
            if (!fragment.isAdded()) {
                fragmentTransaction.add(R.id.main_framelayout, fragment).show(fragment).commit();
            } else {
                fragmentTransaction.show(fragment).commit();
            }
        }
    }

    /**
     * Switches to the exercises page without the islodin check that widgetClick applies.
     */
    public void showF3() {
        fragmentpage = FragmentPage.FRAGMENT3;
        MainBottomView.setDwtextTextImg(3);
        showFragment(exercisesFragment);
    }

    public void startLoginPage() {
        startActivity(LoginActivity.class, true);
    }

    /**
     * Returns true only when Const.LoginState is LOGIN; otherwise it opens LoginActivity before
     * returning false.
     */
    public boolean checkLogin() {
        if (Const.LoginState != Const.LoginStateEnum.LOGIN) {
            startLoginPage();
            return false;
        }
        return true;
    }
    /**
     * Called by pages when their refresh work ends: clears islodin so the tabs respond again, and
     * ends the stored layout's refresh with the given success flag.
     */
    public void MfinishRefresh(boolean success){
        islodin=false;
        // refreshLayout is set only once onRefresh or onLoadMore has run, so it is null before the
        // first refresh.
        if(refreshLayout!=null) {
            refreshLayout.finishRefresh(success);
        }
    }
    public void MfinishLoadMore(boolean success){
        islodin=false;
        if(refreshLayout!=null) {
            refreshLayout.finishRefresh(success);
        }
    }

    /**
     * Kept from the latest onRefresh or onLoadMore so that a page can later end the spinner
     * through MfinishRefresh or MfinishLoadMore.
     */
    private RefreshLayout refreshLayout;
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        islodin=true;
        this.refreshLayout=refreshLayout;
        // Dispatch compares currentFragment by identity against the five page fields. If it
        // matches none of them, as with the initial placeholder, no page is asked to refresh and
        // islodin stays true.
        if(currentFragment==homeFragment){
            homeFragment.OnRefresh(refreshLayout);
        }else if(currentFragment == testCenterFragment){
            testCenterFragment.OnRefresh(refreshLayout);
        }else if(currentFragment == exercisesFragment){
            exercisesFragment.OnRefresh(refreshLayout);
        }else if(currentFragment == findFragment){
            findFragment.OnRefresh(refreshLayout);
        }else if(currentFragment == mineFragment){
            mineFragment.OnRefresh(refreshLayout);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Only records the layout and blocks the tabs; no page is asked to load more here.
        islodin=true;
        this.refreshLayout=refreshLayout;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
