/*
 * Declares an empty final class with no members of its own.
 */
package berserker.android.apps.blueputdroidlib;

public final class AttrIds {}
