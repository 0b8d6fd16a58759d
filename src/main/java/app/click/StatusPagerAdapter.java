package app.click;

import androidx.fragment.app.q0_2;
import androidx.fragment.app.u0_2;

public final class StatusPagerAdapter extends u0_2 {
    public final int type;
    public final int count;
    public StatusPagerAdapter(q0_2 fragmentManager, int count, int type) {
        super(fragmentManager);
        this.type = type;
        this.count = count;
    }

    /**
     * The page count is fixed when the adapter is built.
     */
    @Override
    public final int b() {
        return this.count;
    }
}
