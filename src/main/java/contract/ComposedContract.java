package contract;

/**
 * Declares no members of its own; it only joins the two parent interfaces.
 */
public interface ComposedContract extends kotlin.reflect.KProperty.Accessor, kotlin.reflect.KFunction {

}
