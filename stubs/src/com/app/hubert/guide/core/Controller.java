// Stand-in for NewbieGuide (com.app.hubert.guide): shows a guide's pages over the activity's content
// (added to the window's decor view, on a dimmed background that takes the touches) and removes them.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

public class Controller {

    private static final String PREFS = "NewbieGuide";

    private final Builder builder;
    private Activity activity;
    private FrameLayout shownPage;
    private int pageIndex = -1;

    Controller(Builder builder) {
        this.builder = builder;
    }

    void show() {
        activity = builder.fragment.requireActivity();
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Activity.MODE_PRIVATE);
        // A missing label becomes the key "null" here and the guide still shows; NewbieGuide's
        // Builder.show() instead throws when no label was set.
        if (!builder.alwaysShow && prefs.getBoolean(String.valueOf(builder.label), false)) {
            return;
        }
        prefs.edit().putBoolean(String.valueOf(builder.label), true).apply();
        showPage(0);
    }

    private void showPage(int index) {
        removeShownPage();
        pageIndex = index;
        if (index >= builder.pages.size()) {
            return;
        }
        GuidePage page = builder.pages.get(index);
        FrameLayout overlay = new FrameLayout(activity);
        overlay.setBackgroundColor(0xB2000000);
        overlay.setClickable(true);
        if (page.isEverywhereCancelable()) {
            overlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPage(pageIndex + 1);
                }
            });
        }
        View content = LayoutInflater.from(activity).inflate(page.getLayoutRes(), overlay, true);
        for (int id : page.getClickToNextIds()) {
            View view = content.findViewById(id);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPage(pageIndex + 1);
                    }
                });
            }
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(overlay,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        shownPage = overlay;
        if (page.getEnterAnimation() != null) {
            overlay.startAnimation(page.getEnterAnimation());
        }
        if (page.getOnLayoutInflatedListener() != null) {
            page.getOnLayoutInflatedListener().onLayoutInflated(overlay, this);
        }
    }

    private void removeShownPage() {
        if (shownPage == null) {
            return;
        }
        FrameLayout page = shownPage;
        shownPage = null;
        Animation exit = builder.pages.get(pageIndex).getExitAnimation();
        if (exit != null) {
            // A view removed while it animates is still drawn by its parent until the animation ends.
            page.startAnimation(exit);
        }
        ((ViewGroup) page.getParent()).removeView(page);
    }

    /** Takes the guide away. */
    public void remove() {
        removeShownPage();
        pageIndex = builder.pages.size();
    }
}
