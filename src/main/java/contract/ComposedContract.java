package contract;

/**
 * Declares no members of its own; it only joins the two parent interfaces.
 */
public interface ComposedContract extends s8.a_2, a8.c_2 {

}
