package app.ui2;

public final class ItemViewHolder extends androidx.recyclerview.widget.c0_2 {
    public final BaseTabFragment fragment;
    public final int switchingField;

    /**
     * mode is stored as given, with no range check.
     */
    public ItemViewHolder(BaseTabFragment baseTabFragment, int mode) {
        this.switchingField = mode;
        this.fragment = baseTabFragment;
    }
}
