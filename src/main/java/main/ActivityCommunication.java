package main;

/**
 * Implemented by the host activity (DashboardActivity); the player reads and sets the rate-dialog
 * and preview-navigation state through activityController.
 */
public interface ActivityCommunication {

    final class ActivityController {
        public boolean isRateDialogShown;
        public boolean isPreviewNavVisible;
    }

    ActivityController CONTROLLER = new ActivityController();

    default ActivityController getActivityController() {
        return CONTROLLER;
    }
}
