/*
 * A ViewPager subclass with no behavior of its own. Its two constructors let it be created in code
 * or inflated from XML with attributes.
 */
package com.cynovel.certification.question.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * 答题翻页
 */
public class QuestionViewPager extends ViewPager {
    public QuestionViewPager(Context context) {
        super(context);
    }

    public QuestionViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
