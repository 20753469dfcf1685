package com.briveno.android;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.facebook.FacebookSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Every bound layout inflates through DataBindingUtil and the app's DataBinderMapper. */
@RunWith(RobolectricTestRunner.class)
public class BoundLayoutsTest {
    @Test
    public void everyBoundLayoutInflatesIntoItsBinding() throws Exception {
        // As SocialSignInActivity does before its layout, which holds Facebook's login button.
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication());
        List<String> bound = new ArrayList<>();
        // The app's own layouts (the build runs in the project folder).
        for (File file : new File("src/main/res/layout").listFiles()) {
            String name = file.getName().replace(".xml", "");
            if (!new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains("android:tag=\"layout/" + name + "_0\"")) continue;
            int layout = R.layout.class.getField(name).getInt(null);
            // A fresh screen each, since layouts that hold fragments share their ids.
            AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            LayoutInflater inflater = activity.getLayoutInflater();
            FrameLayout parent = new FrameLayout(activity);
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, parent, false);
            assertNotNull(name, binding);
            assertTrue(name, binding.getRoot().getTag() == null);
            bound.add(name);
        }
        assertEquals(107, bound.size());
    }
}
