/*
 * Declares an empty final class with no fields or methods.
 */
package berserker.android.ads;

public final class AdsHolder {
}
