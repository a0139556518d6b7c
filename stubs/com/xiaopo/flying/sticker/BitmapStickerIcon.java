// Small replacement for the sticker library's corner icon, which no registry here serves: a
// picture that the StickerView draws at one corner of the current sticker (0 top left, 1 top
// right, 2 bottom left, 3 bottom right) and the event that a touch on it starts.
package com.xiaopo.flying.sticker;

import android.graphics.drawable.Drawable;

public class BitmapStickerIcon {
    final Drawable drawable;
    final int corner;
    StickerIconEvent iconEvent;

    public BitmapStickerIcon(Drawable drawable, int corner) {
        this.drawable = drawable;
        this.corner = corner;
    }

    public void setIconEvent(StickerIconEvent iconEvent) {
        this.iconEvent = iconEvent;
    }
}
