package app.trending

/**
 * The screen that hosts a trending adapter (the grid or the pager player); the adapters reach it
 * through their listener.
 */
interface TrendingListener
