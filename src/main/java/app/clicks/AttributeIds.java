/*
 * Holds one public static array of fourteen consecutive integer ids. The class is abstract and has
 * no other members, so the array is reached only through the class name.
 */
package app.clicks;

public abstract class AttributeIds {
    public static final int[] attrIds = {
            2130969529,
            2130969530,
            2130969531,
            2130969532,
            2130969533,
            2130969534,
            2130969535,
            2130969536,
            2130969537,
            2130969538,
            2130969539,
            2130969540,
            2130969541,
            2130969542
    };
}
