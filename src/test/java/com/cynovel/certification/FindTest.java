/*
 * Checks the fourth tab of MainActivity. FindFragment loads three articles into its RecyclerView,
 * and tapping a row starts TestDetailsActivity for that article. The server starts once for the
 * class. The test opens the tab, waits for the fragment's view and the full list, then taps each
 * row in order, builds the started details activity and waits for that article's title to appear.
 * find() searches the activity's fragment manager on every call because the fragment may not be
 * present right after the click.
 */
package com.cynovel.certification;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovel.certification.activity.TestDetailsActivity;
import com.cynovel.certification.fragment.FindFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Tab 4 (FindFragment): the articles of GetSysArticles; a tap opens TestDetailsActivity with that article. */
@RunWith(RobolectricTestRunner.class)
public class FindTest {

    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    @Test
    public void findTabListsArticlesAndEachTapShowsThatArticle() {
        MainActivity main = TestSupport.startMain();
        main.findViewById(R.id.up_img_dwtext_layout4).performClick();
        // find is called twice because the fragment and its view appear at different times after
        // the click.
        TestSupport.await(() -> find(main) != null && find(main).getView() != null);
        RecyclerView list = find(main).getView().findViewById(R.id.recycler_view);
        // The server's list holds three articles, and rows are read only once all of them are in
        // the adapter.
        TestSupport.await(() -> list.getAdapter().getItemCount() == 3);
        // Lets pending main-thread work, such as binding rows, run before the texts are collected.
        ShadowLooper.idleMainLooper(100, MILLISECONDS);
        List<String> texts = TestSupport.texts(list);
        assertTrue(texts.toString(), texts.contains("特种作业操作证复审须知") && texts.contains("夏季高温作业防护要点"));

        String[] titles = {"特种作业操作证复审须知", "如何备考安全生产管理人员考试", "夏季高温作业防护要点"};
        for (int i = 0; i < titles.length; i++) {
            ShadowLooper.idleMainLooper(600, MILLISECONDS); // past the double-tap guard
            list.findViewHolderForAdapterPosition(i).itemView.performClick();
            // getNextStartedActivity removes the intent it returns, so each tap is checked against
            // its own launch.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(TestDetailsActivity.class.getName(), next.getComponent().getClassName());
            TestDetailsActivity details = Robolectric.buildActivity(TestDetailsActivity.class, next).setup().get();
            View root = details.findViewById(android.R.id.content);
            String title = titles[i];
            TestSupport.await(() -> TestSupport.texts(root).contains(title));
            // Article ids follow list order as a1, a2, a3, so row i carries "a" + (i + 1); for i =
            // 2 that is "a3".
            assertEquals("a" + (i + 1), next.getStringExtra("Id"));
        }
        new FindFragment().setUserVisibleHint(true); // before its view, as a pager may call it: no reload
    }

    /**
     * Returns the FindFragment among the activity's fragments, or null while none has been added.
     */
    private static FindFragment find(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FindFragment) {
                return (FindFragment) f;
            }
        }
        return null;
    }
}
