package app.callbacks;

import android.app.Activity;

import com.bumptech.glide.f_2;
import com.ixtevex.android.tv.lvdou.bean.AdmUser;
import com.ixtevex.android.tv.ui.activity.CardActivationActivity;

import app.home.SessionManager;

public final class CardDeviceInfoCallback extends f_2 {

    public final CardActivationActivity activity;

    public CardDeviceInfoCallback(CardActivationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void i(String 結果) {
        AdmUser adm = AdmUser.objectFromData(結果);
        if (adm != null && adm.getCode()==1  && adm.getData() != null) { //如果请求成功数据有效
            // Only a response with code 1 and non-null data replaces the stored user.
            SessionManager.saveUser(adm);
        }
        // The activation screen closes whether or not a user was saved.
        Activity target = activity;
        target.finish();
    }

    @Override
    public final void d(String err) {
        // This path also closes the activation screen.
        Activity target = activity;
        target.finish();
    }
}
