/*
 * Stand-in for Chaquopy's com.chaquo.python.PyObject (its native runtime is not served): a handle on
 * an object of the in-process stand-in Python stack in com.chaquo.python.modules. Python None is
 * Java null; attributes and methods are the public fields, methods and nested classes of the Java
 * object, found by reflection. Only the members the app calls.
 */
package com.chaquo.python;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PyObject {
    private final Object obj;

    private PyObject(Object obj) {
        this.obj = obj;
    }

    /** Wraps a Java value; null (None) stays null. */
    public static PyObject fromJava(Object o) {
        if (o == null) return null;
        return o instanceof PyObject ? (PyObject) o : new PyObject(o);
    }

    /** The Java object behind a handle (the value itself for anything else). */
    public static Object unwrap(Object o) {
        return o instanceof PyObject ? ((PyObject) o).obj : o;
    }

    /** getattr: the attribute's value, or null when it is missing or None. */
    public PyObject get(Object key) {
        Object v = attr(obj, String.valueOf(key));
        return v == MISSING ? null : fromJava(v);
    }

    @SuppressWarnings("unchecked")
    public PyObject callAttr(String name, Object... args) {
        if (name.equals("__setattr__")) {
            setAttr(obj, (String) unwrap(args[0]), unwrap(args[1]));
            return null;
        }
        // Only keys, values, get, pop and __setitem__ work on a map: any other name falls through
        // to attr, which answers MISSING for every map, so dict methods such as items or update
        // raise AttributeError, unlike Python. keys and values give list copies rather than live
        // views, and pop of an absent key gives None where Python raises KeyError.
        if (obj instanceof Map && name.equals("keys")) return fromJava(new ArrayList<>(((Map<?, ?>) obj).keySet()));
        if (obj instanceof Map && name.equals("values")) return fromJava(new ArrayList<>(((Map<?, ?>) obj).values()));
        if (obj instanceof Map && name.equals("get")) return fromJava(((Map<?, ?>) obj).get(unwrap(args[0])));
        if (obj instanceof Map && name.equals("pop")) return fromJava(((Map<?, ?>) obj).remove(unwrap(args[0])));
        if (obj instanceof Map && name.equals("__setitem__")) {
            ((Map<Object, Object>) obj).put(unwrap(args[0]), unwrap(args[1]));
            return null;
        }
        Object target = attr(obj, name);
        if (target == MISSING) throw new PyException("AttributeError: " + typeName(obj) + " has no attribute '" + name + "'");
        return fromJava(invoke(target, args));
    }

    public PyObject call(Object... args) {
        return fromJava(invoke(obj, args));
    }

    @SuppressWarnings("unchecked")
    public <T> T toJava(Class<T> c) {
        Object o = obj;
        if ((c == boolean.class || c == Boolean.class) && o instanceof Boolean) return (T) o;
        if (o instanceof Number && !(o instanceof Boolean)) {
            Number n = (Number) o;
            if (c == int.class || c == Integer.class) return (T) Integer.valueOf(n.intValue());
            if (c == long.class || c == Long.class) return (T) Long.valueOf(n.longValue());
            if (c == float.class || c == Float.class) return (T) Float.valueOf(n.floatValue());
            if (c == double.class || c == Double.class) return (T) Double.valueOf(n.doubleValue());
        }
        if (c.isInstance(o)) return (T) o;
        throw new ClassCastException("Cannot convert " + typeName(o) + " object to " + c.getName());
    }

    public List<PyObject> asList() {
        List<PyObject> out = new ArrayList<>();
        for (Object o : iterate(obj)) out.add(fromJava(o));
        return out;
    }

    public Map<PyObject, PyObject> asMap() {
        Map<PyObject, PyObject> out = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) obj).entrySet()) out.put(fromJava(e.getKey()), fromJava(e.getValue()));
        return out;
    }

    public int toInt() {
        return toJava(int.class);
    }

    /** str(obj). */
    @Override
    public String toString() {
        return str(obj);
    }

    @Override
    public boolean equals(Object other) {
        Object o = unwrap(other);
        if (obj instanceof byte[] && o instanceof byte[]) return Arrays.equals((byte[]) obj, (byte[]) o);
        // Java equality decides, so Integer 1 is unequal to Long 1 or Double 1.0, unlike Python,
        // where 1 == 1.0 is True.
        return obj.equals(o);
    }

    @Override
    public int hashCode() {
        // Every wrapped object hashes, lists and maps included, where Python raises TypeError for
        // an unhashable list or dict.
        return obj instanceof byte[] ? Arrays.hashCode((byte[]) obj) : obj.hashCode();
    }

    // ---- the object model shared with the stand-in modules -------------------------------------

    /** A Python exception raised by the stand-in stack (Chaquopy's PyException is unchecked too). */
    public static class PyException extends RuntimeException {
        public PyException(String message) {
            super(message);
        }
    }

    /** A method bound to its receiver (or a static function of a class or module). */
    public static final class Bound {
        final Object self;
        final Class<?> owner;
        final String name;

        Bound(Object self, Class<?> owner, String name) {
            this.self = self;
            this.owner = owner;
            this.name = name;
        }

        @Override
        public String toString() {
            return "<bound method " + name + ">";
        }
    }

    static final Object MISSING = new Object();

    /** hasattr: true also for an attribute whose value is None. */
    public static boolean hasAttr(Object o, String name) {
        return attr(unwrap(o), name) != MISSING;
    }

    static Object attr(Object o, String name) {
        if (o instanceof Class) {
            Class<?> c = (Class<?>) o;
            if (name.equals("__name__")) return c.getSimpleName();
            for (Class<?> k = c; k != null; k = k.getSuperclass()) {
                for (Class<?> nested : k.getDeclaredClasses()) {
                    if (nested.getSimpleName().equals(name) && Modifier.isPublic(nested.getModifiers())) return nested;
                }
            }
            Field f = field(c, name);
            if (f != null && Modifier.isStatic(f.getModifiers())) return read(f, null);
            return hasMethod(c, name) ? new Bound(null, c, name) : MISSING;
        }
        if (o instanceof Map) return MISSING;
        Field f = field(o.getClass(), name);
        if (f != null) return read(f, o);
        return hasMethod(o.getClass(), name) ? new Bound(o, o.getClass(), name) : MISSING;
    }

    static void setAttr(Object o, String name, Object value) {
        Field f = field(o instanceof Class ? (Class<?>) o : o.getClass(), name);
        if (f != null) {
            try {
                f.set(o instanceof Class ? null : o, value);
                return;
            } catch (IllegalAccessException e) {
                throw new PyException("AttributeError: " + name);
            }
        }
        throw new PyException("AttributeError: cannot set '" + name + "'");
    }

    public static Object invoke(Object target, Object[] args) {
        target = unwrap(target);
        Object[] raw = new Object[args == null ? 0 : args.length];
        for (int i = 0; i < raw.length; i++) raw[i] = unwrap(args[i]);
        if (target instanceof Bound) {
            Bound b = (Bound) target;
            for (Method m : b.owner.getMethods()) {
                if (!m.getName().equals(b.name) || (b.self == null) != Modifier.isStatic(m.getModifiers())) continue;
                Object[] conv = convert(m, raw);
                if (conv != null) return run(m, b.self, conv);
            }
            throw new PyException("TypeError: " + b.name + "() got unexpected arguments " + Arrays.toString(raw));
        }
        if (target instanceof Class) {
            for (Constructor<?> k : ((Class<?>) target).getConstructors()) {
                Object[] conv = convert(k, raw);
                if (conv != null) return run(k, null, conv);
            }
            throw new PyException("TypeError: " + ((Class<?>) target).getSimpleName() + "() got unexpected arguments");
        }
        if (target instanceof kotlin.jvm.functions.Function0 && raw.length == 0) return ((kotlin.jvm.functions.Function0<?>) target).invoke();
        if (target instanceof kotlin.jvm.functions.Function1 && raw.length == 1) {
            return ((kotlin.jvm.functions.Function1<Object, ?>) target).invoke(fromJava(raw[0]));
        }
        if (target instanceof kotlin.jvm.functions.Function2 && raw.length == 2) {
            return ((kotlin.jvm.functions.Function2<Object, Object, ?>) target).invoke(fromJava(raw[0]), fromJava(raw[1]));
        }
        if (target != null && hasMethod(target.getClass(), "__call__")) return invoke(new Bound(target, target.getClass(), "__call__"), raw);
        throw new PyException("TypeError: '" + typeName(target) + "' object is not callable");
    }

    private static Object run(Executable e, Object self, Object[] args) {
        try {
            return e instanceof Method ? ((Method) e).invoke(self, args) : ((Constructor<?>) e).newInstance(args);
        } catch (InvocationTargetException ite) {
            Throwable cause = ite.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            throw new PyException(String.valueOf(cause));
        } catch (ReflectiveOperationException roe) {
            throw new PyException(roe.toString());
        }
    }

    /** The arguments converted to the parameter types, or null when they do not fit. */
    private static Object[] convert(Executable e, Object[] args) {
        Class<?>[] p = e.getParameterTypes();
        boolean varargs = e.isVarArgs();
        int fixed = varargs ? p.length - 1 : p.length;
        if (varargs ? args.length < fixed : args.length != fixed) return null;
        Object[] out = new Object[p.length];
        for (int i = 0; i < fixed; i++) {
            Object[] one = fit(p[i], args[i]);
            if (one == null) return null;
            out[i] = one[0];
        }
        if (varargs) {
            if (args.length == p.length && args[fixed] != null && p[fixed].isInstance(args[fixed])) {
                out[fixed] = args[fixed];
                return out;
            }
            Class<?> comp = p[fixed].getComponentType();
            Object rest = Array.newInstance(comp, args.length - fixed);
            for (int i = fixed; i < args.length; i++) {
                Object[] one = fit(comp, args[i]);
                if (one == null) return null;
                Array.set(rest, i - fixed, one[0]);
            }
            out[fixed] = rest;
        }
        return out;
    }

    private static Object[] fit(Class<?> t, Object a) {
        if (a == null) return t.isPrimitive() ? null : new Object[] {null};
        if (t == PyObject.class) return new Object[] {fromJava(a)};
        if ((t == int.class || t == Integer.class) && a instanceof Number && !(a instanceof Double || a instanceof Float)) {
            return new Object[] {((Number) a).intValue()};
        }
        if ((t == long.class || t == Long.class) && a instanceof Number && !(a instanceof Double || a instanceof Float)) {
            return new Object[] {((Number) a).longValue()};
        }
        if ((t == double.class || t == Double.class) && a instanceof Number) return new Object[] {((Number) a).doubleValue()};
        if ((t == float.class || t == Float.class) && a instanceof Number) return new Object[] {((Number) a).floatValue()};
        if (t == boolean.class && a instanceof Boolean) return new Object[] {a};
        return t.isInstance(a) ? new Object[] {a} : null;
    }

    private static Field field(Class<?> c, String name) {
        try {
            return c.getField(name);
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    private static Object read(Field f, Object self) {
        try {
            return f.get(self);
        } catch (IllegalAccessException e) {
            throw new PyException(e.toString());
        }
    }

    private static boolean hasMethod(Class<?> c, String name) {
        for (Method m : c.getMethods()) if (m.getName().equals(name)) return true;
        return false;
    }

    static Iterable<?> iterate(Object o) {
        if (o instanceof Map) return ((Map<?, ?>) o).keySet();
        if (o instanceof Collection) return (Collection<?>) o;
        if (o instanceof Object[]) return Arrays.asList((Object[]) o);
        if (o instanceof byte[]) {
            List<Integer> l = new ArrayList<>();
            for (byte b : (byte[]) o) l.add(b & 0xff);
            return l;
        }
        // Strings are not iterable here, unlike Python, which iterates over their characters.
        throw new PyException("TypeError: '" + typeName(o) + "' object is not iterable");
    }

    static String typeName(Object o) {
        return o == null ? "NoneType" : o instanceof Class ? "type" : o.getClass().getSimpleName();
    }

    static String str(Object o) {
        if (o == null) return "None";
        if (o instanceof Boolean) return ((Boolean) o) ? "True" : "False";
        if (o instanceof Class) return "<class '" + ((Class<?>) o).getSimpleName() + "'>";
        if (o instanceof byte[]) {
            StringBuilder sb = new StringBuilder("b'");
            // Every byte is written as a \xNN escape, so the bytes of "ab" print as b'\x61\x62',
            // unlike Python, which shows printable ASCII bytes as themselves.
            for (byte b : (byte[]) o) sb.append(String.format("\\x%02x", b & 0xff));
            return sb.append("'").toString();
        }
        return o.toString();
    }
}
