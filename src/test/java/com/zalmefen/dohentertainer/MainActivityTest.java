package com.zalmefen.dohentertainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.zalmefen.connect.wlutils.LogoImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchShowsTheHeaderLogo() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View header = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(header instanceof LogoImageView);
        Bitmap logo = ((BitmapDrawable) ((LogoImageView) header).getDrawable()).getBitmap();
        assertEquals(160, logo.getWidth());
        assertEquals(0xFFC8102E, logo.getPixel(0, 0));
    }
}
