package listeners;

/**
 * Told when the user chose, from the dashboard's navigation dialog, to go on to trending.
 */
public interface ProgressListener {
    void onTrendingOpened();
}
