/*
 * Runs the app by hand rather than checking it: it launches the activity the manifest resolves for
 * the launcher intent, then lets the app run while acting as the system for the activities it
 * starts. The stack field plays the task's back stack; settle advances looper time and keeps the
 * stack in step, and print writes out the top activity's views, its dialogs and new toasts. Taps
 * named in the taps system property are looked up in dialogs first, then in the top activity, each
 * followed by settle and print.
 */
package com.garnorel.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The start: the host's part only. Robolectric creates the manifest's Application; this starts the
 * launcher activity from the manifest's launcher intent beside the backend stand-in, lets the main
 * looper run and prints what the screen shows. -Dtaps=a,b,... names what to tap in order (a view
 * id name, a visible text, or link:text for a link inside a text), printing the screen after each.
 */
public class Start extends AppTestBase {

    /**
     * The top of the deque is the activity in front; only it is resumed, the rest are stopped.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /**
     * How many toasts have been printed already, so each print shows only those shown since.
     */
    private int toasts;

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // setClassName fills in the component from the first resolved activity, which start needs
        // to load the class.
        launch.setClassName(app, app.getPackageManager().queryIntentActivities(launch, 0).get(0).activityInfo.name);
        stack.push(start(launch));
        settle();
        print("start");
        // With no taps property the split gives one empty string, which is skipped as blank.
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (tap.isBlank()) continue;
            tap(tap.trim());
            settle();
            print("after tap " + tap.trim());
        }
    }

    /** Runs six seconds of the app's time, starting the activities it asks for as the system would. */
    private void settle() throws Exception {
        // 120 steps of 50 ms give six seconds of looper time; the short sleep lets background
        // threads deliver results between steps.
        for (int step = 0; step < 120; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
            Intent next;
            // Drains every start request: each pauses and stops the current top before the new
            // activity is pushed, as in a real launch.
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                // An implicit intent names no class to build, so it is only printed.
                if (next.getComponent() == null) {
                    System.out.println("   (system intent " + next + ")");
                    continue;
                }
                if (!stack.isEmpty()) stack.peek().pause().stop();
                stack.push(start(next));
            }
            // Finished activities leave from the top, and each one uncovered is restarted and
            // resumed, so several finishing at once unwind in order.
            while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                stack.pop().pause().stop().destroy();
                if (!stack.isEmpty()) stack.peek().restart().resume();
            }
        }
    }

    private void tap(String what) {
        // Dialog decor views come before the activity's, so a dialog covering the screen is
        // searched first.
        for (View root : roots()) {
            View view = find(root, what);
            if (view != null) {
                if (what.startsWith("link:")) {
                    // A link: tap clicks the spans inside the text rather than the whole view.
                    clickLink((TextView) view, what.substring(5));
                } else {
                    view.performClick();
                }
                return;
            }
        }
        System.out.println("   nothing to tap: " + what);
    }

    private View find(View view, String what) {
        // A hidden view hides its whole subtree, so nothing under it can be tapped.
        if (view.getVisibility() != View.VISIBLE) return null;
        // Only positive ids are looked up by resource name; a view matched by id must also be
        // clickable, while one matched by text need not be.
        if (view.getId() != View.NO_ID && view.getId() > 0) {
            String name = view.getResources().getResourceEntryName(view.getId());
            if (name.equals(what) && view.isClickable()) return view;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // For link:Terms the text must contain "Terms" and be Spanned; otherwise the whole
            // text must equal the tap.
            if (what.startsWith("link:") ? text.toString().contains(what.substring(5)) && text instanceof Spanned : text.toString().equals(what)) return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), what);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void clickLink(TextView view, String text) {
        Spanned spanned = (Spanned) view.getText();
        int at = spanned.toString().indexOf(text);
        // Every ClickableSpan overlapping the first occurrence of the text is clicked, in the
        // order getSpans returns.
        for (ClickableSpan span : spanned.getSpans(at, at + text.length(), ClickableSpan.class)) {
            span.onClick(view);
        }
    }

    private Iterable<View> roots() {
        Deque<View> roots = new ArrayDeque<>();
        // push puts each dialog in front, so the last one in getShownDialogs is searched first;
        // add puts the activity last.
        for (Dialog dialog : dialogs()) roots.push(dialog.getWindow().getDecorView());
        if (!stack.isEmpty()) roots.add(stack.peek().get().getWindow().getDecorView());
        return roots;
    }

    /** The dialogs that show over the top activity. */
    private Deque<Dialog> dialogs() {
        Deque<Dialog> dialogs = new ArrayDeque<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // The dialog's context is unwrapped through ContextWrapper layers to its activity, so
            // dialogs of covered activities are left out.
            Context owner = dialog.getContext();
            while (!(owner instanceof Activity) && owner instanceof ContextWrapper) owner = ((ContextWrapper) owner).getBaseContext();
            if (dialog.isShowing() && !stack.isEmpty() && owner == stack.peek().get()) dialogs.add(dialog);
        }
        return dialogs;
    }

    private void print(String when) {
        System.out.println("=== screen " + when + ": " + (stack.isEmpty() ? "(no activity: the app has ended)" : stack.peek().get().getClass().getName()));
        if (!stack.isEmpty()) print(stack.peek().get().getWindow().getDecorView(), "   ");
        for (Dialog dialog : dialogs()) {
            System.out.println("   [dialog]");
            print(dialog.getWindow().getDecorView(), "     ");
        }
        // Printing catches the counter up to shownToastCount, and each line shows the latest
        // toast's text.
        for (; toasts < ShadowToast.shownToastCount(); toasts++) {
            System.out.println("   [toast] " + ShadowToast.getTextOfLatestToast());
        }
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        // Ids print as #name, and only for positive ids.
        String id = view.getId() > 0 ? "#" + view.getResources().getResourceEntryName(view.getId()) + " " : "";
        if (view instanceof WebView) {
            String url = shadowOf((WebView) view).getLastLoadedUrl();
            // A WebView shows its last loaded URL, else the data of its last loadData, else
            // nothing.
            System.out.println(indent + id + "WebView " + (url != null ? url : shadowOf((WebView) view).getLastLoadData() == null ? "" : shadowOf((WebView) view).getLastLoadData().data));
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String text = ((TextView) view).getText().toString().replace('\n', ' ');
            // Text is flattened to one line and cut to 80 characters plus an ellipsis.
            System.out.println(indent + id + view.getClass().getSimpleName() + " \"" + (text.length() > 80 ? text.substring(0, 80) + "…" : text) + "\"");
        } else if (!id.isEmpty() && !(view instanceof ViewGroup)) {
            // A leaf with an id but no text is still listed by class name, so views such as image
            // buttons appear.
            System.out.println(indent + id + view.getClass().getSimpleName());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children keep the same indent, so the output is a flat list, not a nested tree.
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
