package h.g0;

import kotlin.text.StringsKt;

/**
 * Stand-in for the shrunk name of Kotlin's string tests: hands on to kotlin.text.StringsKt.
 * A trailing (int, Object) pair is a mask of the arguments that take their default:
 * ignoreCase, the argument after the strings, then is false.
 */
public final class g_2 {
    private g_2() {
    }

    private static boolean ignoreCase(boolean ignoreCase, int mask, int bit) {
        return (mask & bit) == 0 && ignoreCase;
    }

    public static boolean t(CharSequence text, CharSequence other, boolean ignoreCase, int mask, Object unused) {
        return StringsKt.contains(text, other, ignoreCase(ignoreCase, mask, 2));
    }

    public static boolean h(CharSequence text, CharSequence other, boolean ignoreCase, int mask, Object unused) {
        return t(text, other, ignoreCase, mask, unused);
    }

    public static boolean q(String text, String prefix, boolean ignoreCase, int mask, Object unused) {
        return StringsKt.startsWith(text, prefix, ignoreCase(ignoreCase, mask, 2));
    }

    public static boolean i(String text, String other, boolean ignoreCase) {
        return StringsKt.equals(text, other, ignoreCase);
    }

    public static String o(String text, String oldValue, String newValue, boolean ignoreCase, int mask, Object unused) {
        return StringsKt.replace(text, oldValue, newValue, ignoreCase(ignoreCase, mask, 4));
    }
}
