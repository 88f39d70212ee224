/*
 * Image view that shows the white-label header logo, found at runtime by the drawable name in
 * WLCompanyConstants and decoded into a bitmap.
 */
package com.zalmefen.connect.wlutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class LogoImageView extends AppCompatImageView {
    public LogoImageView(Context context) {
        super(context);
        loadLogo();
    }

    private void loadLogo() {
        // Every constructor calls this, so views made in code and views inflated from XML both get
        // the logo; the name must match a drawable in this app's package.
        int drawableId = getContext().getResources().getIdentifier(WLCompanyConstants.HEADER_LOGO_IMAGE_NAME, "drawable", getContext().getPackageName());
        Bitmap  bitmap = BitmapFactory.decodeResource(getContext().getResources(), drawableId);
        setImageBitmap(bitmap);
    }

    public LogoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadLogo();
    }

    public LogoImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadLogo();
    }
}
