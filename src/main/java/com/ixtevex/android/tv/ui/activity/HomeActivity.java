package com.ixtevex.android.tv.ui.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fsttaf.viq.R;
import com.ixtevex.android.tv.lvdou.bean.AdmUser;
import com.ixtevex.android.tv.ui.custom.ProgressLayout;

import java.io.File;

import app.callbacks.HomeBackgroundCallback;
import app.callbacks.HomeUserCallback;
import app.home.LoginClient;
import app.home.SessionManager;
import app.image.ImageLoadListener;
import app.text2.ViewBindingWrapper;
import base.BaseActivity;
import files.FileUtil;

/** The launcher screen. */
public class HomeActivity extends BaseActivity {
    public static int classInit;

    /** The views of layout activity_home. */
    public static final class Binding implements ViewBindingWrapper {
        public final View root;
        public final ImageView backgroundImage;
        public final TextView user;
        public final Content content;

        Binding(View root) {
            this.root = root;
            this.backgroundImage = root.findViewById(R.id.background_image);
            this.user = root.findViewById(R.id.user);
            this.content = new Content(root);
        }

        @Override
        public View getRoot() {
            return root;
        }
    }

    /** The home content: the progress that the home screen shows, around the config entries. */
    public static final class Content {
        public final ProgressLayout progress;
        public final LinearLayout configList;

        Content(View root) {
            this.progress = root.findViewById(R.id.progress);
            this.configList = root.findViewById(R.id.config_list);
        }
    }

    public Binding binding;
    public boolean loading;

    @Override
    public ViewBindingWrapper createBinding() {
        binding = new Binding(getLayoutInflater().inflate(R.layout.activity_home, null, false));
        return binding;
    }

    public Binding getBinding() {
        return binding;
    }

    @Override
    public void initViews() {
        loadBackground();
        if (SessionManager.isLoggedIn()) {
            new LoginClient().requestUserInfo(new HomeUserCallback(this));
        } else {
            onUserInfoResult();
        }
    }

    /** Shows the stored wallpaper; the view stays hidden while there is none. */
    public void loadBackground() {
        File wall = FileUtil.getWallFile(0);
        ImageLoadListener<Drawable> listener = new HomeBackgroundCallback(this);
        Glide.with(this).load(wall).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean first) {
                return listener.onFailed();
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource source, boolean first) {
                listener.onLoaded(resource);
                return false;
            }
        }).into(binding.backgroundImage);
    }

    /** Shows who is signed in, once the user request has answered. */
    public void onUserInfoResult() {
        AdmUser user = SessionManager.getUser();
        binding.user.setText(user == null || user.getData() == null ? "未登录" : user.getData().getUserinfo().getUsername());
    }

    /** A background task finished: the wallpaper may have changed. */
    public void onTaskComplete() {
        loadBackground();
    }
}
