package com.syrozo.coe_coach;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start command (README): the host's part of a first start. Robolectric creates
 * CoachApplication from the manifest and the launcher activity, the main looper runs the splash's
 * timer and routing, and every screen reached is saved as target/screens/NN-name.png. The user's
 * taps on a first start (agree, turn the guide pages, enter) lead on to the login screen.
 */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends CoachTestBase {

    private int shot;

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        save(splash.getWindow().getDecorView(), "splash");
        idleFor(1000);
        Dialog consent = ShadowDialog.getLatestDialog();
        save(consent.getWindow().getDecorView(), "consent");
        consent.findViewById(R.id.tv_agree).performClick();
        idleFor(100);
        Activity guide = followStartedActivity();
        ViewPager pager = guide.findViewById(R.id.viewpager);
        for (int page = 0; page < 3; page++) {
            pager.setCurrentItem(page, false);
            idleFor(500);
            save(guide.getWindow().getDecorView(), "guide-" + (page + 1));
        }
        guide.findViewById(R.id.tv_enter).performClick();
        Activity login = followStartedActivity();
        save(login.getWindow().getDecorView(), "login");
    }

    private void save(View view, String name) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, String.format("%02d-%s.png", ++shot, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}
