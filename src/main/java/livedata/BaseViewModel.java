package livedata;

import androidx.lifecycle.ViewModel;

/** A screen's model that outlives its views. */
public abstract class BaseViewModel extends ViewModel {
}
