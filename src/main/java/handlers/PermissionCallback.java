package handlers;

import java.util.List;

import app.util.ToastUtil;

/** The answer to a permission request: kind 12 tells whether storage may be used. */
public final class PermissionCallback implements p0.b_2 {
    public final Object target;
    public final int kind;

    public PermissionCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void d(boolean allGranted, List granted, List denied) {
        ToastUtil.show(allGranted ? "已获得存储权限" : "未获得存储权限");
    }
}
