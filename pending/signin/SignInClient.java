/*
 * Adds no members; it only extends f5.a_2.f_2 under its own name.
 */
package signin;

public interface SignInClient extends f5.a_2.f_2 {
}
