/*
 * Bottom tab bar of five image-over-text tabs inflated from view_topimg_downtext. The constructor
 * caches each tab's layout, image and text in three parallel arrays indexed 0 to 4, which the
 * setters then walk. One setter sets titles, one marks a single tab selected, and one registers a
 * shared click listener on every tab layout.
 */
package com.cynovel.certification.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynovel.certification.R;

/**
 * 底部五个标签（上图下文字），标签 id 为 up_img_dwtext_layout1..5
 */
public class TopimgDowntextView extends LinearLayout {
    private final LinearLayout[] layouts = new LinearLayout[5];
    private final ImageView[] images = new ImageView[5];
    private final TextView[] texts = new TextView[5];

    public TopimgDowntextView(Context context) {
        this(context, null);
    }

    public TopimgDowntextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_topimg_downtext, this, true);
        // The three id arrays are index-aligned, so entry i of each belongs to the same tab.
        int[] layoutIds = {R.id.up_img_dwtext_layout1, R.id.up_img_dwtext_layout2, R.id.up_img_dwtext_layout3,
                R.id.up_img_dwtext_layout4, R.id.up_img_dwtext_layout5};
        int[] imgIds = {R.id.up_img1, R.id.up_img2, R.id.up_img3, R.id.up_img4, R.id.up_img5};
        int[] textIds = {R.id.dw_text1, R.id.dw_text2, R.id.dw_text3, R.id.dw_text4, R.id.dw_text5};
        for (int i = 0; i < 5; i++) {
            layouts[i] = findViewById(layoutIds[i]);
            images[i] = findViewById(imgIds[i]);
            texts[i] = findViewById(textIds[i]);
        }
    }

    /** The five tab titles, in tab order. */
    public void setDwtextTextImg(String[] titles) {
        // Titles beyond five are ignored, and a shorter array leaves the remaining tabs' text
        // unchanged.
        for (int i = 0; i < 5 && i < titles.length; i++) {
            texts[i].setText(titles[i]);
        }
    }

    /** Shows tab (1..5) as the selected one. */
    public void setDwtextTextImg(int tab) {
        for (int i = 0; i < 5; i++) {
            // tab is 1-based, so tab 3 selects index 2; a value outside 1 to 5 shows every tab
            // unselected.
            boolean selected = i == tab - 1;
            layouts[i].setSelected(selected);
            images[i].setImageResource(selected ? R.drawable.tab_selected : R.drawable.tab_normal);
            texts[i].setTextColor(getResources().getColor(selected ? R.color.colorPrimary : R.color.text_gray));
        }
    }

    public void setMyOnClickListener(OnClickListener listener) {
        for (LinearLayout layout : layouts) {
            layout.setOnClickListener(listener);
        }
    }
}
