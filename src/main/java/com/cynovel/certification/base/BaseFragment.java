/*
 * Base for fragments. onCreateView inflates bindLayout() without attaching it to the container,
 * then calls initView and doBusiness with the host activity. Clicks on views whose listener is
 * this fragment go to widgetClick.
 */
package com.cynovel.certification.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Fragment 基类：onCreateView 加载 bindLayout()，再调用 initView 和 doBusiness；点击交给 widgetClick。
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    public abstract int bindLayout();

    public abstract void initView(View view);

    public abstract void doBusiness(Context mContext);

    public abstract void widgetClick(View v);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(bindLayout(), container, false);
        initView(view);
        // getActivity() is the host here, because onCreateView runs only while the fragment is
        // attached.
        doBusiness(getActivity());
        return view;
    }

    @Override
    public void onClick(View v) {
        widgetClick(v);
    }
}
