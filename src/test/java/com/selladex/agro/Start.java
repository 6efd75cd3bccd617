/*
 * Logs in as one user and prints one block to standard output: the activity title, the drawer
 * header's name and type, the titles of the visible drawer items, and every visible non-empty text
 * on the start screen in layout order.
 */
package com.selladex.agro;

import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;

/**
 * The start: logs in with the mobile number given as -Dmobile against the backend replacement and
 * prints what the main screen shows. Run by the README's start command, not by the test suite.
 */
public class Start extends AppTest {

    @Test
    public void start() {
        MainActivity main = login(System.getProperty("mobile", "9000000001"));
        // Waits until main's dialog is hidden, so the screen's texts are read only after it
        // closes.
        waitFor(() -> !main.getDialog().isShowing());
        NavigationView navigation = main.findViewById(R.id.navigation);
        View header = navigation.getHeaderView(0);
        StringBuilder out = new StringBuilder("\n== " + main.getTitle() + " ==\n");
        out.append("User: ").append(((TextView) header.findViewById(R.id.tv_username)).getText())
                .append(" - ").append(((TextView) header.findViewById(R.id.tv_subheading)).getText()).append('\n');
        out.append("Drawer:");
        // Only visible items are printed, so the drawer line lists just the current type's group,
        // in menu order.
        for (int i = 0; i < navigation.getMenu().size(); i++) {
            MenuItem item = navigation.getMenu().getItem(i);
            if (item.isVisible()) {
                out.append(" [").append(item.getTitle()).append(']');
            }
        }
        out.append("\nScreen:");
        texts(main.findViewById(R.id.flayout), out);
        System.out.println(out.append('\n'));
    }

    /**
     * Depth-first walk that returns at a view that is not VISIBLE before reaching its children, so
     * nothing inside a hidden group is printed. Text views with empty text add nothing, and each
     * other text is appended after " | ".
     */
    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
