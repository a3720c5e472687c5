/*
 * A TimerTask that, each time its timer runs it, queues a FunctionTask for the stored JSFunction
 * through Global.submit.
 */
package app.script;

import com.ixtevex.quickjs.method.Global;
import com.whl.quickjs.wrapper.JSFunction;

import app.misc.FunctionTask;

import java.util.Objects;
import java.util.TimerTask;

public final class ScriptTimerTask extends TimerTask {
	public static final int DEFAULT_PERIOD = 0;

	public final Global global;
	public final JSFunction function;

	public ScriptTimerTask(Global global, JSFunction function) {
		this.global = global;
		this.function = function;
	}

	@Override
	public final void run() {
		JSFunction f = function;
		// A null function throws NullPointerException here, before anything is submitted.
		Objects.requireNonNull(f);
		Global.submit(global, new FunctionTask(f, 7));
	}
}
