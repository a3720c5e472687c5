package host;

import base.BaseActivity;

/** A screen that hosts the service and update dialogs. */
public abstract class HostActivity extends BaseActivity {
}
