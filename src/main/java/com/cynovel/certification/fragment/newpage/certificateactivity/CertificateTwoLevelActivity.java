/*
 * Shows a second-level certificate screen: it lists the sub-types of one certificate type from
 * /api/NewCert/GetVideoTwo. Above the list it shows a video block described by a CertificateBean
 * passed in as JSON under "details". initParameter reads the bundle and parses that JSON with
 * Gson, and initView binds the views. doBusiness then fills the title, wires the adapter and
 * refresh layout, starts the first load, and shows or hides the video block. Tapping a row opens
 * CertificateThreeLevelAcrivity for that row; tapping the video block opens PolyvDianBoActivity
 * for a logged-in user.
 */
package com.cynovel.certification.fragment.newpage.certificateactivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cynovel.certification.R;
import com.cynovel.certification.activity.PolyvDianBoActivity;
import com.cynovel.certification.ali.StatusBarUtil;
import com.cynovel.certification.ali.ToastUtils;
import com.cynovel.certification.base.BaseActivity;
import com.cynovel.certification.consts.Const;
import com.cynovel.certification.fragment.newpage.been.CertificateBean;
import com.cynovel.certification.fragment.newpage.been.CertificateResult;
import com.cynovel.certification.fragment.newpage.certificateactivity.adapter.CertificateTwoAdapter;
import com.cynovel.certification.interfaces.OnCallBack;
import com.cynovel.certification.interfaces.OnRecyclerItemClickerListener;
import com.cynovel.certification.utils.JsonUtils;
import com.cynovel.certification.utils.OkHttpUtils;
import com.cynovel.certification.view.StatusBarHeightView;
import com.cynovel.certification.view.TitleView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CertificateTwoLevelActivity extends BaseActivity implements OnRecyclerItemClickerListener, OnRefreshListener {

    @BindView(R.id.main_StatusBarHeightView)
    StatusBarHeightView mainStatusBarHeightView;
    @BindView(R.id.titleBarView)
    TitleView titleBarView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.text_name)
    TextView text_name;
    @BindView(R.id.item_image)
    ImageView item_image;
    @BindView(R.id.item_title)
    TextView item_title;
    @BindView(R.id.item_time)
    TextView item_time;
    @BindView(R.id.item_layout_onclick)//整个布局点击
    AutoRelativeLayout item_layout_onclick;
    @BindView(R.id.line_shiting)//视听内容
    AutoLinearLayout line_shiting;//没有视频时直接隐藏
    @BindView(R.id.main_SmartRefresh)
    SmartRefreshLayout mainSmartRefresh;

    CertificateTwoAdapter adapter;
    private String CertTypeId;
    private String LevelType;
    /**
     * Replaced by each successful load; row tap positions are looked up in it.
     */
    List<CertificateBean> lists;
    /**
     * Parsed once from the "details" JSON; both doBusiness and the video tap read it, so it must
     * be non-null by then.
     */
    CertificateBean details;
    private String name;


    @Override
    public int bindLayout() {
        return R.layout.acttivity_certificate_twolevel;
    }

    @Override
    public void initParameter(Bundle parame) {
        if (parame != null) {

            CertTypeId = parame.getString("CertTypeId");
            LevelType = parame.getString("LevelType");
            name = parame.getString("name");
            String detailsJson = parame.getString("details");

            Gson gson = new Gson();
            // Gson maps the JSON string onto CertificateBean; the video id, title, images and
            // duration shown here all come from this object.
            details = gson.fromJson(detailsJson, CertificateBean.class);

        }
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
    }


    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
        titleBarView.setTitleBarText(name);
        titleBarView.setLeftImageOnClickListerner(this);
        // The same name appears both in the title bar and in text_name.
        text_name.setText(name);
        mainSmartRefresh.setOnRefreshListener(this);
        //关闭上拉加载
        mainSmartRefresh.setEnableLoadMore(false);
        recyclerView.setFocusable(false);
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new CertificateTwoAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClick(this);
        // widgetClick handles this layout's id alongside the title bar's left image.
        item_layout_onclick.setOnClickListener(this);
        // The list request starts before the video block is filled; neither step depends on the
        // other.
        getListData();
        //没有视频id就隐藏
        if (TextUtils.isEmpty(details.getVid())) {
            line_shiting.setVisibility(View.GONE);

        } else {
            line_shiting.setVisibility(View.VISIBLE);
            // Glide loads the cover URL into item_image, while title and duration are shown as the
            // plain strings held in details.
            Glide.with(mContext).load(details.getVideoImgUrl()).into(item_image);
            item_title.setText(details.getVideoTitle());
            item_time.setText(details.getVideoDuration());

        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.left_img_view:
                activityFinish(true);
                break;
            case R.id.item_layout_onclick:

                // Only logged-in users reach the player; otherwise the tap ends here.
                if (!checkLogin())
                    return;
                //播放试听视频
                Intent intent = new Intent(this, PolyvDianBoActivity.class);
                // The player gets the video id, title and detail image; the image extra is
                // getVideoDetailImg, not the cover URL shown in the block.
                intent.putExtra("vid", details.getVid());
                intent.putExtra("title", details.getVideoTitle());
                intent.putExtra("image", details.getVideoDetailImg());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onRecyclerItemClick(View v, int position) {
        switch (v.getId()) {
            case R.id.rela_item:
                // The child screen gets the row's id as its CertTypeId and the row's name as its
                // title, with LevelType passed through unchanged; these are the keys
                // CertificateThreeLevelAcrivity reads in initParameter.
                Intent intent = new Intent(CertificateTwoLevelActivity.this, CertificateThreeLevelAcrivity.class);
                intent.putExtra("CertTypeId", lists.get(position).getId());
                intent.putExtra("LevelType", LevelType);
                intent.putExtra("name", lists.get(position).getName());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onRecyclerItemLongClick(View v, int position) {

    }

    /**
     * Requests the sub-types for CertTypeId and LevelType. On code 10000 with non-null data it
     * stores the list and refreshes the adapter; other codes show the server's message. A null
     * parse result or null data leaves the list as it was, and no empty-state placeholder is
     * toggled here.
     */
    private void getListData() {
        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        //回调接口
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String response) {
                CertificateResult result = JsonUtils.fromJson(response, CertificateResult.class);
                if (result == null)
                    return;
                if (result.getCode() == 10000) {

                    if (result.getData() == null)
                        return;
                    lists = result.getData();
                    adapter.setLists(lists);
                    adapter.notifyDataSetChanged();
                } else if (result.getCode() == 401) {
                    ToastUtils.showToast(CertificateTwoLevelActivity.this, result.getMessage());
                } else {
                    ToastUtils.showToast(CertificateTwoLevelActivity.this, result.getMessage());
                }
            }


            @Override
            public void callErrorBack(String response) {
                ToastUtils.showToast(CertificateTwoLevelActivity.this, response);
            }
        });
        //设置请求参数
        Map<String, String> params = new HashMap<>();
        //get
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/NewCert/GetVideoTwo") + "?CertTypeId=" + CertTypeId + "&&LevelType=" + LevelType, params, null);

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The refresh indicator closes after one second whether or not the reload has answered.
        mainSmartRefresh.finishRefresh(1000);
        getListData();
    }
}
