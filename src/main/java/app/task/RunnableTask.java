package app.task;

import app.callbacks.ResultCallback;
import com.ixtevex.android.tv.App;

import app.cache.CacheInfo;
import app.image.ImageTask;

public final class RunnableTask implements Runnable {

  public final int kind;
  public final ResultCallback target;

  public RunnableTask(ResultCallback target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
	public final void run() {
    // Kind 0 calls onDone() without a null check; any other kind clears the cache directory, then posts
    // ImageTask to the main thread only for a non-null target.
    switch (kind) {
      case 0:
        target.onDone();
        break;
      default:
        ResultCallback t = target;
				CacheInfo.clear(CacheInfo.dir());
				if (t != null)
					App.runOnMainThread(new ImageTask(t, 6));
    }
  }

}
