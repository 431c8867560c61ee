// Stand-in for kotlin Function1 under an R8 name (UnaryFunction); it is the same type as wu0, which it extends.
package unnamed;

public interface UnaryFunction extends wu0 {
}
