/*
 * Click and long-click handlers that receive the item view and its position in the list.
 */
package com.cynovel.certification.interfaces;

import android.view.View;

/**
 * 列表条目点击
 */
public interface OnRecyclerItemClickerListener {
    void onRecyclerItemClick(View view, int position);

    void onRecyclerItemLongClick(View view, int position);
}
