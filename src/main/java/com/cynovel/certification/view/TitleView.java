/*
 * Title bar that inflates view_title into itself and offers setters for the centre text and for
 * the back image's click listener.
 */
package com.cynovel.certification.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynovel.certification.R;

/**
 * 标题栏：左边返回图片（id left_img_view），中间标题
 */
public class TitleView extends RelativeLayout {
    private ImageView leftImgView;
    private TextView titleText;

    public TitleView(Context context) {
        // Delegates with null attributes so both constructors inflate the same layout.
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true places the layout's views under this RelativeLayout, so the two
        // findViewById lookups only work after this line.
        LayoutInflater.from(context).inflate(R.layout.view_title, this, true);
        leftImgView = findViewById(R.id.left_img_view);
        titleText = findViewById(R.id.title_text);
    }

    public void setTitleBarText(String text) {
        titleText.setText(text);
    }

    /** The listener gets the click of the back image, whose id is R.id.left_img_view. */
    public void setLeftImageOnClickListerner(OnClickListener listener) {
        leftImgView.setOnClickListener(listener);
    }
}
