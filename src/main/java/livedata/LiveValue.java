package livedata;

import androidx.lifecycle.MutableLiveData;

/** A value that observers see; post sets it from any thread. */
public class LiveValue<T> extends MutableLiveData<T> {
    public void post(T value) {
        postValue(value);
    }
}
