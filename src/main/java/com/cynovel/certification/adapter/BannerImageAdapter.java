package com.cynovel.certification.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cynovel.certification.R;
import com.cynovel.certification.info.DataBean;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * Banner pages: each DataBean's image URL is loaded with Glide into the library's image holder.
 * A null list counts as empty (the library replaces it with an empty one).
 */
public class BannerImageAdapter extends com.youth.banner.adapter.BannerImageAdapter<DataBean> {
    private Context mContext;

    public BannerImageAdapter(List<DataBean> mDatas, Context context) {
        super(mDatas);
        this.mContext = context;
    }

    @Override
    public void onBindView(BannerImageHolder holder, DataBean data, int position, int size) {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.loding_img);
        options.error(R.mipmap.lodingerror);
        Glide.with(mContext).load(data.getImageUrl()).apply(options).into(holder.imageView);
    }
}
