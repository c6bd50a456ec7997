// Stands in for FastSave's exception (thrown when the library was not initialised).
package androidx.fragment.app;

public class b0_2 extends RuntimeException {

    public b0_2(String message) {
        super(message);
    }
}
