package fragment;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

/** A category of a site with its chosen filters; refresh reloads it with them. */
public class CategoryFragment extends Fragment {
    public final Map<String, String> filters = new HashMap<>();
    public int page = 1;

    public void refresh() {
        page = 1;
    }
}
