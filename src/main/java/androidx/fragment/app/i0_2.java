package androidx.fragment.app;

/** The pager adapter the app's tab and banner pagers extend: fragment pages whose state is saved and restored. */
public abstract class i0_2 extends FragmentStatePagerAdapter {
    public i0_2(FragmentManager fragmentManager, int behavior) {
        super(fragmentManager, behavior);
    }
}
