/*
 * Loads a template's text and sticker components from CardStore in the background and files them
 * in the card's stickerMap under each item's order value. On the UI thread it builds one view per
 * entry in ascending key order and adds it to the shared sticker container. Placeholder texts are
 * swapped for default hints, and the original wording is kept on the card. loadedCount counts the
 * views made, and the loading dialog closes once the map is empty, or once every entry has a view
 * and the card's allLoaded flag is set.
 */
package photoeditor.lab.Newyeardpmaker.activities;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import photoeditor.lab.Newyeardpmaker.extra.CardStore;
import photoeditor.lab.Newyeardpmaker.extra.GreetingCardHelper;
import photoeditor.lab.Newyeardpmaker.editor.sticker.model.StickerItem;
import photoeditor.lab.Newyeardpmaker.sticker.core.view.StickerView;
import photoeditor.lab.Newyeardpmaker.stickerhelper.textsticker.TextStickerItem;
import photoeditor.lab.Newyeardpmaker.stickerhelper.textsticker.TextStickerView;

class CardItemsLoadTask extends AsyncTask<String, String, Boolean> {
    final GreetingCard_EditorCard card;

    CardItemsLoadTask(GreetingCard_EditorCard card) {
        this.card = card;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Boolean doInBackground(String... params) {
        CardStore db = CardStore.getInstance(this.card.getApplicationContext());
        db.loadComponents(this.card.templateId, "SHAPE");
        ArrayList<TextStickerItem> textItems = db.loadTextStickers(this.card.templateId);
        ArrayList<StickerItem> stickerItems = db.loadComponents(this.card.templateId, "STICKER");
        // The store is closed before the map is built because both lists are already fully read
        // into memory.
        db.close();
        // A fresh map drops the items of any template loaded before.
        this.card.stickerMap = new HashMap<>();
        // Placeholder texts are kept on the card and replaced by the default hints
        for (TextStickerItem textItem : textItems) {
            // Matching ignores case and spaces, so "Enter Name Here" and "entername here" both
            // equal "enternamehere".
            if (textItem.getText().toLowerCase().replace(" ", "").equals("enternamehere")) {
                this.card.nameText = textItem.getText();
                textItem.setText(GreetingCardHelper.defaultNameHint);
            } else if (textItem.getText().toLowerCase().replace(" ", "").equals("enterdiwalitext")) {
                this.card.diwaliText = textItem.getText();
                textItem.setText(GreetingCardHelper.defaultHoliHint);
            } else if (textItem.getText().toLowerCase().replace(" ", "").equals("enteryourname")) {
                this.card.yourNameText = textItem.getText();
                textItem.setText(GreetingCardHelper.defaultYourNameHint);
            } else if (textItem.getText().toLowerCase().replace(" ", "").equals("from")) {
                this.card.fromText = textItem.getText();
                textItem.setText(GreetingCardHelper.defaultFromText);
            }
            // Texts and stickers share one map keyed by order, so a later put with the same order
            // replaces the earlier item.
            this.card.stickerMap.put(textItem.getOrder(), textItem);
        }
        // Stickers go in after texts, so when a sticker and a text have the same order, the
        // sticker is the one kept.
        for (StickerItem stickerItem : stickerItems) {
            this.card.stickerMap.put(stickerItem.getOrder(), stickerItem);
        }
        return true;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        // With nothing to show, the dialog is closed at once, since no view will ever raise
        // loadedCount.
        if (this.card.stickerMap.size() == 0) {
            this.card.loadingDialog.dismiss();
        }
        // The keys must be mutually comparable for sorting; views are then appended in ascending
        // order, e.g. orders 3, 1, 2 are added as 1, 2, 3.
        List keys = new ArrayList<>(this.card.stickerMap.keySet());
        Collections.sort(keys);
        int keySize = keys.size();
        for (int i = 0; i < keySize; i++) {
            Object item = this.card.stickerMap.get(keys.get(i));
            // Any entry that is not a StickerItem is treated as a TextStickerItem.
            if (!(item instanceof StickerItem)) {
                TextStickerView textStickerView = new TextStickerView(this.card);
                GreetingCard_EditorCard.stickerContainer.addView(textStickerView);
                TextStickerItem textItem = (TextStickerItem) item;
                textStickerView.setTextInfo(textItem, false);
                textStickerView.setCanvasSize(GreetingCard_EditorCard.canvasWidth, GreetingCard_EditorCard.canvasHeight);
                textStickerView.setOnTouchCallbackListener((TextStickerView.TouchEventListener) this.card);
                textStickerView.setBorderVisibility(false);
                // These card fields are overwritten for each text item, so after the loop they
                // hold the values of the text with the highest order.
                this.card.textFont = textItem.getFontName();
                this.card.textShadow = textItem.getShadowProg();
                this.card.textColor = textItem.getTextColor();
                this.card.textStrokeColor = textItem.getOutlineColor();
                this.card.textAlpha = textItem.getTextAlpha();
                this.card.textX = textItem.getPosX();
                this.card.textY = textItem.getPosY();
                this.card.textRotation = textItem.getRotation();
                this.card.textScale = textItem.getScale();
            } else {
                StickerItem stickerItem = (StickerItem) item;
                // A sticker with a non-empty path gets no view here, and the continue also skips
                // the loadedCount increment.
                if (!stickerItem.getStickerPath().equals("")) {
                    continue;
                }
                StickerView stickerView = new StickerView(this.card);
                GreetingCard_EditorCard.stickerContainer.addView(stickerView);
                stickerView.setFontStyle(this.card.stickerFont, GreetingCard_EditorCard.stickerFontSize);
                stickerView.setComponentInfo(stickerItem);
                stickerView.setCanvasSize(GreetingCard_EditorCard.canvasWidth, GreetingCard_EditorCard.canvasHeight);
                stickerView.setOnTouchCallbackListener((StickerView.TouchEventListener) this.card);
                stickerView.setBorderVisibility(false);
            }
            this.card.loadedCount++;
        }
        // Both conditions are needed: the count must equal the map size, meaning no sticker was
        // skipped, and allLoaded must already be set on the card.
        if (this.card.stickerMap.size() == this.card.loadedCount && this.card.allLoaded) {
            this.card.loadingDialog.dismiss();
        }
    }
}
