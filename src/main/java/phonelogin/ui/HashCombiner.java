/*
 * Returns (hash of s + prime) × coefficient; int overflow wraps silently.
 */
package phonelogin.ui;

public abstract class HashCombiner {
    public static int combineHash(String s, int prime, int coefficient) {
        return (s.hashCode() + prime) * coefficient;
    }
}
