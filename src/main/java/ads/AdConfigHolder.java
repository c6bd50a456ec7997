/*
 * Public static slot holding one instance that carries a mutable text field.
 */
package ads;

public final class AdConfigHolder {
    public static AdConfigHolder instance;
    public String text;
}
