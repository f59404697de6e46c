/*
 * Stand-in for Python's builtins module, as the app calls it through Chaquopy: list, set, type,
 * hasattr, len.
 */
package com.chaquo.python.modules;

import com.chaquo.python.PyObject;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Builtins {
    private Builtins() {
    }

    public static List<Object> list(Object iterable) {
        List<Object> out = new ArrayList<>();
        if (iterable instanceof Map) out.addAll(((Map<?, ?>) iterable).keySet());
        else if (iterable instanceof Collection) out.addAll((Collection<?>) iterable);
        else for (Object o : (Object[]) iterable) out.add(PyObject.unwrap(o));
        return out;
    }

    public static byte[] bytes(byte[] data) {
        return data.clone();
    }

    public static Map<Object, Object> dict() {
        return new java.util.LinkedHashMap<>();
    }

    public static Set<Object> set(Object iterable) {
        return new LinkedHashSet<>(list(iterable));
    }

    /**
     * Gives a Java Class, where Python gives a type object.
     */
    public static Class<?> type(Object o) {
        return o.getClass();
    }

    public static boolean hasattr(Object o, String name) {
        return PyObject.hasAttr(o, name);
    }

    public static int len(Object o) {
        if (o instanceof Map) return ((Map<?, ?>) o).size();
        if (o instanceof Collection) return ((Collection<?>) o).size();
        if (o instanceof byte[]) return ((byte[]) o).length;
        // Counts UTF-16 units: a character outside the Basic Multilingual Plane gives 2 here, 1 in
        // Python.
        if (o instanceof String) return ((String) o).length();
        if (o instanceof Object[]) return ((Object[]) o).length;
        throw new PyObject.PyException("TypeError: object of type '" + o.getClass().getSimpleName() + "' has no len()");
    }
}
