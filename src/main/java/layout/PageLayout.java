package layout;

/** A layout split into pages: one PageTable per page set. */
public final class PageLayout {
    public PageTable[] pages;
}
