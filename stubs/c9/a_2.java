/*
 * Stand-in for the realtime database's class mapper: turns a node's value (a map of its children)
 * into an object of the given class, child by child into the fields of the same name.
 */
package c9;

import java.lang.reflect.Field;
import java.util.Map;

public final class a_2 {
    private a_2() {
    }

    public static <T> T b(Object value, Class<T> type) {
        if (!(value instanceof Map)) {
            return type.cast(value);
        }
        try {
            T object = type.getDeclaredConstructor().newInstance();
            for (Map.Entry<?, ?> child : ((Map<?, ?>) value).entrySet()) {
                for (Field field : type.getDeclaredFields()) {
                    if (field.getName().equals(child.getKey())) {
                        field.setAccessible(true);
                        field.set(object, child.getValue());
                    }
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Can't convert to " + type.getName(), e);
        }
    }
}
