package app.misc;

import com.whl.quickjs.wrapper.JSFunction;

/** On a script's thread: kind 7 calls a script function (a timer's callback). */
public final class FunctionTask implements Runnable {
    public final JSFunction function;
    public final int kind;

    public FunctionTask(JSFunction function, int kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    public void run() {
        function.call();
    }
}
