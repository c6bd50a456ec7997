// Stand-in for a Google Mobile Ads SDK internal range bound: holds nothing.
package ranges;

public final class RangeSpec {
}
