/*
 * Walks the app from its splash activity through the activities each screen starts, under
 * Robolectric, and prints each screen's visible texts. Each step waits until the current activity
 * has queued a start intent or a dialog is showing, prints the screen, then builds the next
 * activity from that intent, or prints the dialog and stops. At most ten screens are visited.
 */
package com.briveno.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briveno.android.view.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static com.briveno.android.AppDriver.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README), not a test: starts the backend stand-in, launches the app from its
 * launcher activity as a new install would, follows the screens it starts and prints each screen
 * reached, or the dialog it waits on, with the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        System.out.println("backend stand-in at " + backend().baseUrl());
        deviceWithLocation();
        Activity screen = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        deliverFix(screen, 51.5072, -0.1276);
        // The ten-step cap ends the walk even if screens keep starting one another.
        for (int step = 0; step < 10 && screen != null; step++) {
            Activity shown = screen;
            Dialog[] waiting = new Dialog[1];
            waitFor("the next screen or a dialog", () -> {
                // A one-slot array carries the dialog out of the lambda, which may only capture
                // effectively final locals; a dialog that was dismissed does not count.
                waiting[0] = ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null;
                return shadowOf(shown).peekNextStartedActivity() != null || waiting[0] != null;
            });
            System.out.println("screen: " + shown.getClass().getSimpleName() + " " + texts(shown.getWindow().getDecorView()));
            Intent next = shadowOf(shown).getNextStartedActivity();
            // No queued intent means the wait ended on a showing dialog, so the walk stops at it.
            if (next == null) {
                System.out.println("  waits on dialog: " + texts(waiting[0].getWindow().getDecorView()));
                return;
            }
            try {
                // The intent goes to buildActivity so the next screen gets the extras its
                // predecessor set.
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Collects only shown, non-empty TextViews, depth first, with parents before children.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
