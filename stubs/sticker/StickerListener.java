// Stands in for StickerView.OnStickerOperationListener of the sticker-view library.
package sticker;

public interface StickerListener {

    void onStickerAdded();

    void onStickerClicked(StickerBase sticker);

    void onStickerDeleted();

    void onStickerDragFinished();

    void onStickerFlipped();

    void onStickerZoomFinished();

    void onDoubleTapped();
}
