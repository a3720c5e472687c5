package app.live;

import androidx.lifecycle.MutableLiveData;

import model.VodItem;

/** Where a crawl's result is posted. */
public class ResultHolder extends MutableLiveData<VodItem> {
    public void post(VodItem item) {
        postValue(item);
    }
}
