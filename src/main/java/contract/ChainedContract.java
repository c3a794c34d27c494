package contract;

import m8.p_2;

public interface ChainedContract extends s8.g_2, p_2 {

    Link getLink();

    Object combine(Object one, Object other);


    /**
     * Link adds nothing beyond the members of ComposedContract and p_2.
     */
    public interface Link extends ComposedContract, p_2 {

    }
}
