// Stand-in: QuickJS's script array, over a Rhino array.
package com.whl.quickjs.wrapper;

import org.mozilla.javascript.NativeArray;

public class JSArray extends JSObject {
    JSArray(QuickJSContext context, NativeArray value) {
        super(context, value);
    }
}
