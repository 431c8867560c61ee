// Compile-only stand-in for an R8-renamed library internal (Compose SpanStyle); nothing the app runs reaches it (TextStyles.java).
package unnamed;

public final class n23 {
    public yb3 a;
    public long b;
    public at0 c;
    public ws0 d;
    public xs0 e;
    public zr0 f;
    public String g;
    public long h;
    public kk i;
    public zb3 j;
    public xn1 k;
    public long l;
    public fa3 m;
    public ky2 n;
    public gc2 o;
    public ug0 p;

    public n23(yb3 a, long b, at0 c, ws0 d, xs0 e, zr0 f, String g, long h, kk i, zb3 j, xn1 k, long l, fa3 m, ky2 n, gc2 o, ug0 p) { throw new UnsupportedOperationException(); }
}
