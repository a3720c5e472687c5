package dialog;

/** When the card dialog closes, the package list shows again. */
public final class PackageCardListener implements Runnable {
    public final PackageDialog dialog;

    public PackageCardListener(PackageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.show();
    }
}
