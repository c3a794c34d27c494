package contract;

import kotlin.jvm.functions.Function2;

public interface ChainedContract extends kotlin.reflect.KProperty, Function2 {

    Link getLink();

    Object combine(Object one, Object other);


    /**
     * Link adds nothing beyond the members of ComposedContract and Function2.
     */
    public interface Link extends ComposedContract, Function2 {

    }
}
