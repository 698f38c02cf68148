package view.hierarchy;

/**
 * Tree-walk callback passed to ViewHierarchySerializer.populateViewData; no caller uses a member of it.
 */
public interface BannerListener {
}
