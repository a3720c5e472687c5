/*
 * Routes a click to one of three actions chosen by kind: kind 0 opens a home configuration entry
 * through HomeConfigRouter, kind 1 toggles an item's selection inside a ChannelDialog, and any
 * other kind acts on a SelectionPresenter according to its mode. target and data are untyped, so
 * each branch casts them to the types it expects. A handler built with a kind that does not match
 * its target and data fails with ClassCastException on the first click.
 */
package app.home;

import android.app.Activity;
import android.view.View;

import com.ixtevex.android.tv.lvdou.bean.Adm;

import app.ui.adapters.ItemPresenter;
import app.ui.adapters.SelectionPresenter;

import app.dialogs.DetailDialog;
import app.dialogs.ChannelDialog;

import java.util.List;
import java.util.Objects;

import app.model.ListItemModel;
import app.model.ItemModel;

public final class ClickHandler implements View.OnClickListener {

    public final Object target;      // Activity 或 Presenter
    public final Object data;        // List 或列表项
    public final int position;
    public final int kind;

    public ClickHandler(Object target, Object data, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
        this.position = position;
    }

    /**
     * Fixes kind at 1, so the presenter and item passed here are exactly the types the list-item
     * branch of onClick casts target and data to.
     */
    public ClickHandler(ItemPresenter presenter,
                        int position,
                        ListItemModel item) {
        this.kind = 1;
        this.target = presenter;
        this.position = position;
        this.data = item;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {

            // =======================================================================
            // KIND 0：首页配置跳转
            // =======================================================================
            case 0: {
                Activity activity = (Activity) target;
                // Unchecked cast; position must be a valid index into this list, or get throws
                // IndexOutOfBoundsException.
                List<Adm.DataBean.HomeConfigBean> data = (List<Adm.DataBean.HomeConfigBean>) this.data;

                HomeConfigRouter.openHomeConfig(activity, data.get(position));
                break;
            }

            // =======================================================================
            // KIND 1：列表项点击
            // =======================================================================
            case 1: {
                ItemPresenter presenter = (ItemPresenter) target;
                ListItemModel model = (ListItemModel) this.data;
                // Fails fast with NullPointerException when the presenter has no listener, instead
                // of failing later at dialog.adapter.
                ChannelDialog dialog = (ChannelDialog) presenter.listener;
                Objects.requireNonNull(dialog);

                model.setSelected(!model.isSelected());  // 取反选择状态
                model.update();
                // The model is flipped and updated before the adapter redraws only row position,
                // so the redrawn row shows the new state.
                dialog.adapter.updateItem(position);
                break;
            }

            // =======================================================================
            // 其他：按 mode 处理点击
            // =======================================================================
            default: {
                SelectionPresenter presenter = (SelectionPresenter) target;
                ItemModel item = (ItemModel) this.data;

                // The three mode checks are separate ifs, but the modes exclude each other, so at
                // most one action runs: mode 0 passes the item to the DetailDialog listener and
                // closes that dialog, while modes 1 and 2 flip the primary or secondary flag.
                if (presenter.mode == 0) {
                    DetailDialog dialog = (DetailDialog) presenter.host;
                    dialog.listener.onItemSelected(item);
                    dialog.dialog.dismiss();
                }
                if (presenter.mode == 1) {
                    item.setPrimary(!item.isPrimary());
                    item.update();
                }
                if (presenter.mode == 2) {
                    item.setSecondary(!item.isSecondary());
                    item.update();
                }
                // Mode 0 has already dismissed its dialog, so only the other modes redraw the row;
                // a mode other than 1 or 2 redraws it unchanged.
                if (presenter.mode != 0) {
                    presenter.updateItem(position);
                }
                break;
            }
        }
    }
}
