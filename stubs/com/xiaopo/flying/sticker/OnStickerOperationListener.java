// Stands in for StickerView.OnStickerOperationListener of the sticker-view library.
package com.xiaopo.flying.sticker;

public interface OnStickerOperationListener {

    void onStickerAdded();

    void onStickerClicked(Sticker sticker);

    void onStickerDeleted();

    void onStickerDragFinished();

    void onStickerFlipped();

    void onStickerZoomFinished();

    void onDoubleTapped();
}
