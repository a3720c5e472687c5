// Stand-in: QuickJS's context (its jar has no native library for this machine), handing on to Rhino: it evaluates
// scripts in one scope and turns JSON, maps and script values into the wrapper's objects; Java functions can be set on objects.
package com.whl.quickjs.wrapper;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.NativeJSON;
import org.mozilla.javascript.Scriptable;

public class QuickJSContext {
    final Scriptable scope;

    private QuickJSContext() {
        Context cx = enter();
        try {
            scope = cx.initStandardObjects();
        } finally {
            Context.exit();
        }
    }

    public static QuickJSContext create() {
        return new QuickJSContext();
    }

    static Context enter() {
        Context cx = Context.enter();
        cx.setOptimizationLevel(-1);
        cx.setLanguageVersion(Context.VERSION_ES6);
        return cx;
    }

    public Object evaluate(String script) {
        Context cx = enter();
        try {
            return wrap(cx.evaluateString(scope, script, "script", 1, null));
        } finally {
            Context.exit();
        }
    }

    public JSObject getGlobalObject() {
        return new JSObject(this, scope);
    }

    /** A JSON text as a script object. */
    public JSObject parse(String json) {
        Context cx = enter();
        try {
            return (JSObject) wrap(NativeJSON.parse(cx, scope, json, (c, s, thisObj, args) -> args[1]));
        } finally {
            Context.exit();
        }
    }

    Object wrap(Object value) {
        if (value instanceof NativeArray) return new JSArray(this, (NativeArray) value);
        if (value instanceof Function) return new JSFunction(this, (Function) value);
        if (value instanceof Scriptable) return new JSObject(this, (Scriptable) value);
        return Context.jsToJava(value, Object.class);
    }

    /** A script object as it is; a Java map as a script object; other values as Rhino takes them. */
    Object unwrap(Object value) {
        if (value instanceof java.util.Map) return parse(new com.google.gson.Gson().toJson(value)).value;
        return value instanceof JSObject ? ((JSObject) value).value : Context.javaToJS(value, scope);
    }
}
