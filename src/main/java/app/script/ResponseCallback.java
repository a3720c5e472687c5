/*
 * Acts as the OkHttp Callback for a request started from script code: for either outcome it wraps
 * itself and the JSFunction in a task and passes it to Global.submit, doing no other work itself.
 */
package app.script;

import com.ixtevex.quickjs.method.Global;
import com.whl.quickjs.wrapper.JSFunction;

import app.fetch.FetchRequest;
import app.support.DispatchTask;
import app.util.DispatchRunnable;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class ResponseCallback implements Callback {
	public final Global global;
	public final JSFunction function;
	public final FetchRequest sink;

	public ResponseCallback(Global global, JSFunction function, FetchRequest sink) {
		this.global = global;
		this.function = function;
		this.sink = sink;
	}

	@Override
	public final void onFailure(Call call, IOException e) {
		Global.submit(global, new DispatchRunnable(this, function, 27));
	}

	@Override
	public final void onResponse(Call call, Response response) {
		// Only the success path forwards the sink and the Response to the task.
		Global.submit(global, new DispatchTask(this, function, sink, response, 2));
	}

}
