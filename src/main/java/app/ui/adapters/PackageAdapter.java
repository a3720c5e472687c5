package app.ui.adapters;

import com.ixtevex.android.tv.lvdou.bean.AdmGroup;

/** The packages for sale, name and price; a click goes to ActionClickHandler case 4. */
public final class PackageAdapter extends RowAdapter<AdmGroup.DataBean> {
    public PackageAdapter(Object listener) {
        super(listener, 4);
    }

    @Override
    protected String label(AdmGroup.DataBean item) {
        return item.getName() + "  " + item.getPrice();
    }
}
