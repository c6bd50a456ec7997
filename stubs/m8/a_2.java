// Stands in for WaveLoadingView.ShapeType of the WaveLoadingView library.
package m8;

public enum a_2 {
    CIRCLE,
    SQUARE
}
