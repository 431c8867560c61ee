// Stand-in for an R8-renamed throw helper (a call returning kotlin Nothing); it throws as the original does.
package unnamed;

public final class v80 {
    public static void h() { throw new kotlin.KotlinNothingValueException(); }
}
