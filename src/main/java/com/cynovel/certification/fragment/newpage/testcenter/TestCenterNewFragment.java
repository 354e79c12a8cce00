/*
 * Shows certificate exam categories in a vertical list loaded from the GetExamIndex endpoint, and
 * opens an exam or sub-list page when a row is tapped. initView binds the views and keeps the host
 * activity, which must be a MainActivity. doBusiness then builds the adapter, registers this
 * fragment as its click listener and starts the first request. Each successful response replaces
 * the adapter's list, and a pull-to-refresh sends the same request, with the host's MfinishRefresh
 * told whether it succeeded.
 */
package com.cynovel.certification.fragment.newpage.testcenter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.cynovel.certification.MainActivity;
import com.cynovel.certification.R;
import com.cynovel.certification.activity.ExamDetailsActivity;
import com.cynovel.certification.ali.ToastUtils;
import com.cynovel.certification.base.BaseFragment;
import com.cynovel.certification.consts.Const;
import com.cynovel.certification.fragment.newpage.been.CertificateBean;
import com.cynovel.certification.fragment.newpage.been.CertificateResult;
import com.cynovel.certification.fragment.newpage.testcenter.activity.TestCenterTwoLevelListActivity;
import com.cynovel.certification.fragment.newpage.testcenter.adapter.TestCenterNewAdapter;
import com.cynovel.certification.interfaces.OnCallBack;
import com.cynovel.certification.interfaces.OnRecyclerItemClickerListener;
import com.cynovel.certification.interfaces.OnRefreshAndLoadMoreListener;
import com.cynovel.certification.utils.JsonUtils;
import com.cynovel.certification.utils.OkHttpUtils;

import java.util.HashMap;
import java.util.List;

public class TestCenterNewFragment extends BaseFragment implements OnRecyclerItemClickerListener, OnRefreshAndLoadMoreListener {

    /**
     * Created in initVideo; click handling reads rows back from it by position.
     */
    TestCenterNewAdapter adapter;
    List<CertificateBean> videoCenterInfoData;
    @BindView(R.id.recycler_view_video)
    RecyclerView recyclerviewvideo;


    private Unbinder unbinder;
    private MainActivity activity;
    @Override
    public int bindLayout() {
        return R.layout.activity_newtest_center;
    }

    @Override
    public void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        // The cast fails for any other host; the activity is used for the login check and to end
        // refreshes.
        activity= (MainActivity) getActivity();
    }

    @Override
    public void doBusiness(Context context) {
        initVideo();
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void onRecyclerItemClick(View view, int position) {
        // Only clicks on views with id mine_service_layout are handled; other ids fall through.
        switch (view.getId()) {
            case R.id.mine_service_layout:
                String CertTypeId= adapter.getLists().get(position).getId();
                String LevelType= adapter.getLists().get(position).getLevelType();
                // LevelType picks the target: "0" opens exam details and needs a login, while "1"
                // and "2" both open the two-level list with the row name added.
                if(LevelType.equals("0")){
                    // checkLogin returning false aborts without opening anything.
                    if(!activity.checkLogin()){
                        return;
                    }
                    Intent website = new Intent(getContext(), ExamDetailsActivity.class);
                    website.putExtra("CertTypeId",CertTypeId);
                    website.putExtra("LevelType",LevelType);
                    startActivity(website);

                }else if(LevelType.equals("1")){
                    Intent website = new Intent(getContext(), TestCenterTwoLevelListActivity.class);
                    website.putExtra("name", adapter.getLists().get(position).getName());
                    website.putExtra("CertTypeId",CertTypeId);
                    website.putExtra("LevelType",LevelType);
                    startActivity(website);
                }else if(LevelType.equals("2")){
                    Intent website = new Intent(getContext(), TestCenterTwoLevelListActivity.class);
                    website.putExtra("name", adapter.getLists().get(position).getName());
                    website.putExtra("CertTypeId",CertTypeId);
                    website.putExtra("LevelType",LevelType);
                    startActivity(website);
                }
                break;

        }
    }

    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }


    public void initVideo() {
        recyclerviewvideo.setFocusable(false);
        recyclerviewvideo.setNestedScrollingEnabled(false);
        // The adapter is set up with its listener before the data request, so rows are clickable
        // as soon as they arrive.
        adapter = new TestCenterNewAdapter(getContext());

        recyclerviewvideo.setLayoutManager(new LinearLayoutManager(getContext()));

        recyclerviewvideo.setAdapter(adapter);
        adapter.setOnItemClick(this);
        getListData();
    }



    private void getListData() {
        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        // The callback is registered on the instance returned by getInstance before the request is
        // sent, so it is in place when the response arrives.
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String response) {
                CertificateResult certificateResult = JsonUtils.fromJson(response, CertificateResult.class);
                // A null parse result returns without any toast or refresh update.
                if (certificateResult == null) {
                    return;
                }
                // 10000 is the success code; a null data list returns early, leaving the current
                // list and refresh state as they are.
                if (certificateResult.getCode() == 10000) {
                    if (certificateResult.getData() == null) {
                        return;
                    }
                    videoCenterInfoData = certificateResult.getData();

                    // The adapter gets the new list by reference and a full redraw, then the host
                    // ends refreshing as successful.
                    adapter.setLists(videoCenterInfoData);
                    adapter.notifyDataSetChanged();
                    activity.MfinishRefresh(true);
                } else if(certificateResult.getCode() == 401){
                    ToastUtils.showToast(getActivity(), certificateResult.getMessage());
                    activity.MfinishRefresh(false);
                }else {
                    ToastUtils.showToast(getActivity(), certificateResult.getMessage());
                }
            }

            @Override
            public void callErrorBack(String response) {
                // On a request error the refresh ends as failed and the error text is shown as a
                // toast.
                activity.MfinishRefresh(false);
                ToastUtils.showToast(getActivity(), response);
            }
        });
        HashMap<String, Object> params = new HashMap<>();
        String url = Const.getHttpUrl("/api/NewCert/GetExamIndex");
        okHttpUtils.requestDataFromeGet(url, params, null);
    }



    @Override
    public void OnRefresh(RefreshLayout refreshlayout) {
        // Pull-to-refresh reloads the whole list with the same request.
        getListData();
    }

    @Override
    public void LoadMore(RefreshLayout refreshlayout) {

    }
}
