/*
 * Stand-in for Chaquopy's com.chaquo.python.Python (its native runtime and the Python packages are
 * not served): the one in-process interpreter, whose modules are the Java stand-ins in
 * com.chaquo.python.modules. Only the members the app calls.
 */
package com.chaquo.python;

import com.chaquo.python.modules.Builtins;
import com.chaquo.python.modules.EventBridge;
import com.chaquo.python.modules.LXMF;
import com.chaquo.python.modules.RNS;

public class Python {
    private static Python instance;
    private static Platform platform;

    /** What a platform hands the interpreter at start (AndroidPlatform on Android). */
    public abstract static class Platform {
    }

    private Python() {
    }

    public static synchronized boolean isStarted() {
        return instance != null;
    }

    public static synchronized void start(Platform platform) {
        if (instance != null) throw new IllegalStateException("Python already started");
        instance = new Python();
        Python.platform = platform;
    }

    /** The platform the app started the interpreter with; the stack's Android interfaces take their context from it. */
    public static Platform getPlatform() {
        return platform;
    }

    public static synchronized Python getInstance() {
        if (instance == null) throw new IllegalStateException("Python is not started");
        return instance;
    }

    /** import name: RNS, LXMF, the app's event bridge, builtins. */
    public PyObject getModule(String name) {
        switch (name) {
            case "RNS": return PyObject.fromJava(RNS.class);
            case "LXMF": return PyObject.fromJava(LXMF.class);
            case EventBridge.MODULE: return PyObject.fromJava(EventBridge.class);
            case "builtins": return getBuiltins();
            default: throw new PyObject.PyException("ModuleNotFoundError: No module named '" + name + "'");
        }
    }

    public PyObject getBuiltins() {
        return PyObject.fromJava(Builtins.class);
    }
}
