/*
 * Builds a dialog on the given activity with one TextView for each pending shared offer, each
 * filled from the shared_offer_line string with the sender's and the offer's names, plus a close
 * control that dismisses it.
 */
package com.zalmefen.connect.dialoges;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmefen.connect.models.ModelConfigApiResult;
import com.zalmefen.dohentertainer.R;

import java.util.List;

/**
 * dialog listing the offers that friends shared with the user
 */
public class DialogSharedOffersDisplay extends Dialog {

    public DialogSharedOffersDisplay(final Activity activity, final List<ModelConfigApiResult.ModelEntryObject> entryObjectList) {
        super(activity);
        setTitle(R.string.shared_offers_title);
        setContentView(R.layout.dialog_shared_offers);
        LinearLayout offersList = findViewById(R.id.shared_offers_list);
        // Lines are added in list order, so the second entry becomes child 1; an empty list shows
        // no lines, and a null list throws.
        for (ModelConfigApiResult.ModelEntryObject entry : entryObjectList) {
            TextView line = new TextView(activity);
            // The format takes the sender first and the offer second, so sender Lina and offer Spa
            // give "Lina shared Spa".
            line.setText(activity.getString(R.string.shared_offer_line, entry.getSender_name(), entry.getOffer_name()));
            offersList.addView(line);
        }
        findViewById(R.id.shared_offers_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                dismiss();
            }
        });
    }
}
