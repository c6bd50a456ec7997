package app.gallery;

/**
 * The screen a FilterAdapter's filters are applied to: the frame screen.
 */
public interface FrameHost {
}
