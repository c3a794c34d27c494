package contract;

import kotlin.jvm.functions.Function2;

public interface KProperty2 extends kotlin.reflect.KProperty, Function2 {

    Getter getGetter();

    Object get(Object receiver1, Object receiver2);


    /**
     * Getter adds nothing beyond the members of KProperty.Getter and Function2.
     */
    public interface Getter extends kotlin.reflect.KProperty.Getter, Function2 {

    }
}
