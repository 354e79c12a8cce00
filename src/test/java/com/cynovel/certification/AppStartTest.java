package com.cynovel.certification;

import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertTrue;

/**
 * The start: the backend replacement runs, MainActivity opens on the home tab and fills it from the server.
 * With -Dquiet.tests=false it prints what the screen shows (the README's start command).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    @Test
    public void startOpensHomeTabFilledFromServer() {
        MainActivity activity = TestSupport.startMain();
        View root = activity.findViewById(android.R.id.content);
        TestSupport.await(() -> activity.findViewById(R.id.no_record_layout).getVisibility() != View.VISIBLE);
        List<String> texts = TestSupport.texts(root);
        System.out.println("MainActivity shows:");
        for (String text : texts) {
            System.out.println("  " + text);
        }
        assertTrue(texts.contains("首页"));
        assertTrue(texts.contains("安全生产管理人员"));
    }
}
